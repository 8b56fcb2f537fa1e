/*
 * Splash screen activity that fills in BaseSplashActivity's layout and ad container ids, runs a
 * consent flow and decides how to close. When handleAgreement must show the agreement, it chains
 * two Rx Observables. The privacy dialog's answer feeds the notice step, which is skipped when
 * that answer was yes. The final answer goes to onAgreementResult, which calls the listener and
 * then either initialises the app or finishes. The launchedFromOther flag, read from the launching
 * intent in onCreate, is used later by finishActivity to choose between a plain finish and
 * removing the whole task.
 */
package app.splash.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.androidcall.projects.fingertip.R;
import com.base.module.common.ui.splash.activity.BaseSplashActivity;
import com.base.module.common.ui.splash.activity.SplashContract;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.xuexiang.xui.utils.OooO0O0;

import z2.AnalyticsTracker;
import common.AppInitializer;
import common.BaseDialog;
import common.DialogCallback;
import z2.PermissionCallback;
import common.PrivacyDialog;
import z2.StringDecoder;
import common.TaskPolicy;
import z2.Tracker;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import session.core.data.state.model.manager.AppSession;
import support.system.task.util.TaskExitHelper;

/**
 * 注释：启动页-开屏广告
 */
public class SplashActivity extends BaseSplashActivity {

    /**
     * 是否外部打开
     */
    private boolean launchedFromOther;

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.apfglakvls;
    }

    /**
     * 获取广告容器id
     *
     * @return 广告容器id
     */
    @Override
    public int getAdContainerId() {
        return R.id.splash_ad_container;
    }

    /**
     * 获取事件订阅key
     *
     * @return 事件订阅key
     */
    @Override
    public String getEventKey() {
        return StringDecoder.decode("");
    }

    /**
     * 方法描述：发送事件并关闭
     */
    @Override
    public void postEventAndFinish() {
        // Posts a null payload on the LiveEventBus channel named by the decoded key, then closes
        // through finishActivity rather than a plain finish, so the same task-handling rules
        // apply.
        LiveEventBus.get(StringDecoder.decode("")).post(null);
        finishActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooO0O0.OooOoOO(this);
        // Reads the launch-source flag from the intent. An absent extra yields false, which makes
        // finishActivity treat the launch as internal.
        launchedFromOther = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
    }

    /**
     * 协议处理
     * @param isAgree 为true时依次展示协议弹窗和通知弹窗
     * @param listener 协议监听
     */
    @SuppressLint("CheckResult")
    @Override
    public void handleAgreement(boolean isAgree, SplashContract.AgreementListener listener) {
        // With isAgree true, both dialogs run before the listener hears anything. With false, no
        // dialog is shown and consent is treated as already given.
        if (isAgree) {
            Tracker.onEvent(StringDecoder.decode(""));
            // Observable.create runs lazily, so the privacy dialog appears only on subscribe.
            // flatMap passes its single Boolean into the notice step. For example, cancelling the
            // privacy dialog gives false, so the notice dialog appears; confirming it gives true,
            // so onAgreementResult receives true.
            createAgreementObservable(true)
                    .flatMap(
                            (Function<Boolean, ObservableSource<Boolean>>) isAgreePermission ->
                                    createPermissionObservable(isAgreePermission))
                    .subscribe(agreed -> onAgreementResult(listener, agreed));
        } else {
            // Here the app is initialised before onAgree is called, the reverse of the order used
            // in onAgreementResult.
            initApp();
            // A throwing listener is only printed, so it cannot break out of this method.
            try {
                listener.onAgree();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * 处理弹窗结果：同意则初始化，拒绝则关闭页面
     * @param listener 协议监听
     * @param isAgree 是否同意
     */
    private void onAgreementResult(SplashContract.AgreementListener listener, Boolean isAgree) throws Throwable {
        // Declared to throw Throwable so it fits the Rx consumer given to subscribe. isAgree is
        // true when either dialog was confirmed and false only when both were cancelled.
        if (isAgree) {
            try {
                listener.onAgree();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            initApp();
        } else {
            try {
                listener.onRefuse();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // The listener hears the refusal before the activity is asked to finish. finish does
            // not return early, so the record below still runs.
            finish();
        }
        // Runs after both branches, so the outcome is recorded whether the user agreed or refused.
        AnalyticsTracker.record(StringDecoder.decode(""), isAgree);
    }

    /**
     * 展示协议弹窗
     * @param isAgree 传给弹窗的标志
     * @param emitter 发射器
     */
    @SuppressLint("CheckResult")
    private void showPrivacyDialog(boolean isAgree, ObservableEmitter emitter) throws Throwable {
        // The flag is handed to the dialog unchanged. The only shown caller, handleAgreement,
        // passes true.
        BaseDialog privacyDialog = new PrivacyDialog(this, isAgree);
        privacyDialog.setDialogCallback(new DialogCallback() {
            @SuppressLint("CheckResult")
            @Override
            public void onConfirm(Dialog dialog) {
                super.onConfirm(dialog);
                Tracker.onEvent(StringDecoder.decode(""));
                // Each button emits one value and then completes, so the Observable carries a
                // single Boolean and flatMap builds the notice step once.
                emitter.onNext(true);
                emitter.onComplete();

            }

            @Override
            public void onCancel(Dialog dialog) {
                super.onCancel(dialog);
                Tracker.onEvent(StringDecoder.decode(""));
                emitter.onNext(false);
                emitter.onComplete();
            }
        });
        privacyDialog.show();
    }

    /**
     * 初始化App
     */
    private void initApp() {
        AppInitializer.init(this);
    }

    /**
     * 获取协议Observable
     *
     * @return 协议Observable
     */
    private Observable<Boolean> createAgreementObservable(boolean isAgree) {
        // Nothing is shown until subscription, and each new subscription would show a new dialog.
        return Observable.create(emitter -> showPrivacyDialog(isAgree, emitter));
    }

    /**
     * 获取权限Observable
     *
     * @return 权限Observable
     */
    private Observable<Boolean> createPermissionObservable(boolean isAgree) {
        // The Boolean received is the privacy dialog's answer, which decides whether the notice
        // dialog is needed.
        return Observable.create(emitter -> showNoticeDialog(isAgree, emitter));
    }

    /**
     * 展示通知弹窗
     * @param isAgree 为true时不展示弹窗，直接发射true
     * @param emitter 发射器
     * @throws Throwable 异常
     */
    @SuppressLint("CheckResult")
    private void showNoticeDialog(boolean isAgree, ObservableEmitter emitter) throws Throwable {
        // A yes from the privacy dialog passes straight through as true. Only a refusal shows the
        // second dialog, whose answer then becomes the final result.
        if (isAgree) {
            emitter.onNext(true);
            emitter.onComplete();
        }else {
            // The three-argument PrivacyDialog serves as the notice dialog. Its callbacks emit the
            // same true/false shape as the privacy dialog.
            BaseDialog noticeDialog = new PrivacyDialog(this, true, true);
            noticeDialog.setDialogCallback(new DialogCallback() {
                @SuppressLint("CheckResult")
                @Override
                public void onConfirm(Dialog dialog) {
                    super.onConfirm(dialog);
                    Tracker.onEvent(StringDecoder.decode(""));
                    emitter.onNext(true);
                    emitter.onComplete();

                }

                @Override
                public void onCancel(Dialog dialog) {
                    super.onCancel(dialog);
                    Tracker.onEvent(StringDecoder.decode(""));
                    emitter.onNext(false);
                    emitter.onComplete();
                }
            });
            // The tracking event after show is recorded when the dialog is displayed, whichever
            // button is pressed later.
            noticeDialog.show();
            //展示通知弹窗
            Tracker.onEvent(StringDecoder.decode(""));
        }

    }

    /**
     * 动态权限申请
     */
    private void requestPermission() {
        // Requests one runtime permission through XXPermissions. Granted and denied both end in
        // finishActivity, so the result does not change where the user goes.
        XXPermissions.with(this)
                .permission(new String[]{StringDecoder.decode("")})
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        finishActivity();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        finishActivity();
                    }
                });
    }

    /**
     * 方法描述：关闭Activity
     */
    private void finishActivity() {
        // Runs before either way of finishing.
        TaskExitHelper.beforeFinish(this);

        // The condition reduces to: session active, or shouldKeepTask true, or launchedFromOther
        // true. Example: an inactive session, shouldKeepTask false and an internal launch give
        // finishAndRemoveTask, which removes the whole task. An active session always gives a
        // plain finish and leaves the task in place.
        if ((TaskPolicy.shouldKeepTask() && !AppSession
                .getInstance().isActive()) || AppSession.getInstance().isActive() || (launchedFromOther && !AppSession.getInstance().isActive())) {
            finish();
        } else {
            finishAndRemoveTask();
        }
    }

    // 以下方法没有实际作用

    private void scanNetworkStatePermission() {
        // Only checks the ACCESS_NETWORK_STATE grant. When it is granted, the loop returns at i ==
        // 10, and the method yields nothing.
        if (checkSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 28; i++) {
                if (i == 10) {
                    return;
                }
            }
        }
    }

    private void pollNetworkStatePermission() {
        if (checkSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 88; i++) {
                if (i == 10) {
                    return;
                }
            }
        }
    }

    private void touchNames() {
        getNameDoubled();
        for (int i = 0; i < 27; i++) {}
        getNameDoubledChained();
    }

    private String getNameDoubled() {
        // Returns the simple class name twice, e.g. SplashActivity becomes
        // SplashActivitySplashActivity. An empty simple name is returned as is.
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private String getNameDoubledChained() {
        // Calls getClassNameDoubled and discards its result before computing the same doubled name
        // itself.
        getClassNameDoubled();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getClassNameDoubled() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void scanInternetPermission() {
        if (checkSelfPermission("android.permission.INTERNET") == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 15; i++) {
                if (i == 10) {
                    return;
                }
            }
        }
    }

    public void pollInternetPermission() {
        if (checkSelfPermission("android.permission.INTERNET") == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 60; i++) {
                if (i == 10) {
                    return;
                }
            }
        }
    }

    private void findOwnTask() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            for (ActivityManager.AppTask appTask : appTasks) {
                // Walks this app's tasks and stops at the first one whose top activity is this
                // class. No result is returned either way.
                if (appTask.getTaskInfo().topActivity.getClassName().equals(getClass().getName())) {
                    return;
                }
            }
        }
    }

    public void lookUpOwnTask() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            for (ActivityManager.AppTask appTask : appTasks) {
                if (appTask.getTaskInfo().topActivity.getClassName().equals(getClass().getName())) {
                    return;
                }
            }
        }
    }

    private void spinFew() {
        for (int i = 0; i < 5; i++) {}
    }

    private void spinMany() {
        for (int i = 0; i < 92; i++) {}
    }

    public void spinIdle() {
        for (int i = 0; i < 83; i++) {}
    }
}
