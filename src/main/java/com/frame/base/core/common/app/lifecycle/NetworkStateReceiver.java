/*
 * Turns each connectivity broadcast into a fresh NetworkState in NetworkStateHolder.
 */
package com.frame.base.core.common.app.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.toolkit.android.utils.system.device.network.NetworkUtils2;

import z2.NetworkState;

/** Receives connectivity changes and stores the new state in NetworkStateHolder. */
public class NetworkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // setValue needs the main thread, where onReceive runs by default; a new NetworkState is
        // set on every broadcast, even when the state is unchanged.
        NetworkStateHolder.getInstance().getNetworkState()
                .setValue(new NetworkState(NetworkUtils2.isNetworkAvailable(context)));
    }
}
