/*
 * Ties a process-wide lifecycle owner and app-level state to the Application. attach stores the
 * application, marks its own lifecycle RESUMED and adds a process lifecycle observer that writes
 * foreground or background into ForegroundStateHolder. It also puts the current connectivity into
 * NetworkStateHolder, registers a receiver for later changes, and sets up ToastHelper. The stored
 * application is used by the network setup and the accessors, so attach must run before they are
 * called.
 */
package com.frame.base.core.common.app.lifecycle

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log
import android.view.Gravity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.toolkit.android.utils.system.device.network.NetworkUtils2
import z2.DensityUtils
import z2.NetworkState
import z2.ToastHelper

/**
 * 应用声明周期
 */
object AppLifecycle : LifecycleOwner {
    private var application: Application? = null // 应用程序
    /**
     * Its own lifecycle, separate from the process lifecycle; the shown code only moves it to
     * RESUMED, in attach.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    private var networkReceiver: NetworkStateReceiver? = null // 网络监测变化广播

    fun getTag(): String {
        describeSelf()
        // The simple name is doubled, so "AppLifecycle" gives "AppLifecycleAppLifecycle".
        return javaClass.simpleName.let { "$it$it" }
    }

    fun warmUp() {
        repeat(11) { }
        describeSelf()
    }

    private fun describeSelf(): String = javaClass.simpleName.let { "$it$it" }

    fun doubledName(): String = javaClass.simpleName.let { "$it$it" }

    fun delayShort() {
        repeat(14) { }
    }

    fun delayLong() {
        repeat(34) { }
    }

    /**
     * 注册声明周期事件观察着
     */
    private fun registerProcessObserver() {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(ApplicationObserver())
    }

    /**
     * 注册网络广播、网络状态
     */
    private fun registerNetworkReceiver() {
        // 1.添加当前网络状态到网络状态观察者
        val isNetworkAvailable: Boolean = NetworkUtils2.isNetworkAvailable(application)
        // Seeds the holder before the receiver exists, so observers have a value before the first
        // connectivity broadcast.
        NetworkStateHolder.getInstance().networkState.value = NetworkState(isNetworkAvailable)
        // 2.注册广播，监听网络变化
        networkReceiver = NetworkStateReceiver()
        // Nothing is registered if application is null.
        application?.registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun attach(application: ViewModelStoreOwner) {
        // The argument must be an Application, or this cast throws; it must also be stored before
        // registerNetworkReceiver reads it.
        this.application = application as Application
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        // 注册声明周期事件观察着
        registerProcessObserver()
        // 注册网络广播、网络状态
        registerNetworkReceiver()
        // 初始化前/后台Toast
        ToastHelper.initialize(application)
        // Toasts sit at the bottom centre, raised by 80dp converted to pixels for this device.
        ToastHelper.setToastOffset(
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0,
            DensityUtils.dp2px(application, 80f)
        )
    }

    /**
     * Throws if attach has not stored an application or it was cleared through
     * setApplication(null).
     */
    fun getViewModelStoreOwner(): ViewModelStoreOwner = application as ViewModelStoreOwner
    fun getLifecycleOwner(): LifecycleOwner = this
    fun setApplication(application: Application?) {
        this.application = application
    }
    fun getApplication(): Application? = application

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * @description 应用级观察者
     */
    private class ApplicationObserver : LifecycleObserver {
        /**
         * The process lifecycle sends ON_START when the app comes to the foreground.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private fun onAppForeground() {
            Log.w("ApplicationObserver", "APP进入前台")
            ForegroundStateHolder.getInstance().foregroundState.value = true
        }

        /**
         * The process lifecycle sends ON_STOP when the app goes to the background.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private fun onAppBackground() {
            Log.w("ApplicationObserver", "APP进入后台")
            ForegroundStateHolder.getInstance().foregroundState.value = false
        }
    }
}
