/*
 * Owns one ViewModelStore for the whole process, so view models kept there outlive any screen, and
 * starts AppLifecycle when the application is created.
 */
package com.androidcall.projects.fingertip;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.frame.base.core.common.app.lifecycle.AppLifecycle;

/** The application: holds the app-wide ViewModelStore and attaches the app lifecycle. */
public class App extends Application implements ViewModelStoreOwner {
    private final ViewModelStore viewModelStore = new ViewModelStore();

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so the Application is set up before AppLifecycle attaches to
        // it.
        AppLifecycle.INSTANCE.attach(this);
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
