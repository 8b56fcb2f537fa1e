/*
 * Process-wide single holder of the latest NetworkState as LiveData; readers see null until
 * NetworkStateReceiver has set a value.
 */
package com.frame.base.core.common.app.lifecycle;

import androidx.lifecycle.MutableLiveData;

import z2.NetworkState;

/** App-wide network state, kept up to date by NetworkStateReceiver. */
public class NetworkStateHolder {
    private static final NetworkStateHolder INSTANCE = new NetworkStateHolder();
    private final MutableLiveData<NetworkState> networkState = new MutableLiveData<>();

    public static NetworkStateHolder getInstance() {
        return INSTANCE;
    }

    public MutableLiveData<NetworkState> getNetworkState() {
        return networkState;
    }
}
