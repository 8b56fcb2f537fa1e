/*
 * Process-wide single holder of the foreground flag as LiveData. It holds null until the first
 * value is set, so observers see no state before then.
 */
package com.frame.base.core.common.app.lifecycle;

import androidx.lifecycle.MutableLiveData;

/** Whether the app is in the foreground, set by AppLifecycle's process observer. */
public class ForegroundStateHolder {
    private static final ForegroundStateHolder INSTANCE = new ForegroundStateHolder();
    private final MutableLiveData<Boolean> foregroundState = new MutableLiveData<>();

    public static ForegroundStateHolder getInstance() {
        return INSTANCE;
    }

    public MutableLiveData<Boolean> getForegroundState() {
        return foregroundState;
    }
}
