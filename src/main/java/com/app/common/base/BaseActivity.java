/*
 * Registers each screen with AppSession from creation until destruction; AppSession.isActive
 * counts these entries.
 */
package com.app.common.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import session.core.data.state.model.manager.AppSession;

/** Base of the app's screens: a FragmentActivity that the app session counts while it lives. */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSession.getInstance().add(this);
    }

    @Override
    protected void onDestroy() {
        // The entry is removed before super.onDestroy, so the session no longer lists this screen
        // while destruction goes on.
        AppSession.getInstance().remove(this);
        super.onDestroy();
    }
}
