/*
 * Gives view models the app-wide lifecycle owner from AppLifecycle, so work bound through
 * getLifecycleOwner follows the app's lifecycle rather than a screen's.
 */
package com.framework.mvvm.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import com.frame.base.core.common.app.lifecycle.AppLifecycle;

/** Base of the app's view models: their requests are bound to the app-wide lifecycle owner. */
public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public LifecycleOwner getLifecycleOwner() {
        return AppLifecycle.INSTANCE.getLifecycleOwner();
    }
}
