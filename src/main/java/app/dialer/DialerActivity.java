/*
 * Shows a full-screen card for a phone number. start() packs a title, a phone number and a mode
 * into an intent and launches it. onCreate reads those extras back to fill the title and content
 * views, wires four buttons and loads a feed ad into a container sized from the screen width. The
 * static on...Click helpers forward to private actions that call the number after a runtime
 * permission, send an SMS, open SplashActivity or just close. Call and SMS read the phoneNumber
 * field that onCreate sets, so they depend on onCreate having run first.
 */
package app.dialer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import ads.feed.FeedAdLoader;

import com.app.common.base.BaseActivity;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import app.splash.activity.SplashActivity;

import view.dialer.layout.databinding.ActivityDialerBinding;

import z2.ClickHandler;
import z2.ClickHandler2;
import z2.ClickHandler3;
import z2.ClickHandler4;
import z2.AnalyticsTracker;
import z2.IntentFactory;
import z2.ActivityLauncher;
import z2.PermissionCallback;
import z2.StringDecoder;
import z2.TextResolver;
import z2.Tracker;
import z2.ToastHelper;

public class DialerActivity extends BaseActivity {
    /**
     * Mode values read from the launch intent. onCreate gives MODE_TWO and MODE_THREE a different
     * content prefix from any other value, and MODE_THREE also replaces the title.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;

    private ActivityDialerBinding binding;
    private String content;
    /**
     * Stays MODE_ONE when the intent has no mode extra. If the key is present but does not hold an
     * int, getIntExtra's fallback of -1 is stored instead, and onCreate treats -1 like MODE_ONE.
     */
    private int mode = MODE_ONE;
    /**
     * Set only when the intent carries a non-empty phone extra. Otherwise it stays null, and the
     * call and SMS actions pass "" in its place.
     */
    private String phoneNumber;

    private String doubledClassName() {
        String simple = getClass().getSimpleName();
        return simple.isEmpty() ? simple : simple + simple;
    }

    public void prepare() {
        int idx = 0;
        while (true) {
            if (idx < 6 + 47) {
                idx++;
            } else {
                doubledClassName();
                return;
            }
        }
    }

    public void checkWifiStatePermission() {
        if (checkSelfPermission("android.permission.ACCESS_WIFI_STATE") == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 22 + 10; i++) {
                if (i == 10) {
                    return;
                }
            }
        }
    }

    public void checkStoragePermission() {
        if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 22 + 10; i++) {
                if (i == 10) {
                    return;
                }
            }
        }
    }

    private void finishIfRunning() {
        android.app.ActivityManager activityManager = (android.app.ActivityManager) getSystemService(android.content.Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return;
        }
        java.util.List<android.app.ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
        for (android.app.ActivityManager.AppTask appTask : appTasks) {
            if (appTask.getTaskInfo().topActivity.getClassName().equals(getClass().getName())) {
                return;
            }
        }
    }

    /**
     * Static forwarders that take the activity explicitly, letting code outside the class reach
     * the private actions; each one only delegates.
     */
    public static void onCallBackClick(DialerActivity dialerActivity, View view) {
        dialerActivity.requestCallPermission(view);
    }

    public static void onMessageClick(DialerActivity dialerActivity, View view) {
        dialerActivity.sendMessage(view);
    }

    public static void onOpenAppClick(DialerActivity dialerActivity, View view) {
        dialerActivity.openNextActivity(view);
    }

    public static void onCloseClick(DialerActivity dialerActivity, View view) {
        dialerActivity.finishActivity(view);
    }

    private void idleSpin() {
        for (int i = 0; i < 22 + 73; i++) {
        }
    }

    /**
     * Opens SplashActivity with a boolean extra set to true, then finishes so this card is not
     * left in the back stack beneath it.
     */
    private void openNextActivity(View view) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra(StringDecoder.decode(""), true);
        startActivity(intent);
        finish();
    }

    /**
     * Requests one runtime permission through XXPermissions. On grant it dials and closes the
     * card. On denial it only shows a toast and leaves the card open.
     */
    private void requestCallPermission(View view) {
        XXPermissions.with(this)
                .permission(new String[]{StringDecoder.decode("")})
                .request(new PermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        ToastHelper.show(StringDecoder.decode(""));
                    }

                    @SuppressLint("MissingPermission")
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // The try block keeps a failure inside PhoneUtils.call from skipping
                        // finish(); the stack trace is printed and the card still closes.
                        try {
                            PhoneUtils.call(TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                });
    }

    private void finishActivity(View view) {
        finish();
    }

    /**
     * Opens an SMS to phoneNumber, or to "" when none was given, with an empty body. Any error is
     * printed and finish() still runs.
     */
    private void sendMessage(View view) {
        try {
            PhoneUtils.sendSms(TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Builds an intent with the title, phone and mode extras and hands it to ActivityLauncher
     * rather than calling startActivity. Any Throwable is printed and swallowed, so callers never
     * see a failure.
     */
    public static void start(Context context, String title, String phone, int mode) {
        try {
            Intent intent = IntentFactory.create();
            intent.setClass(context, DialerActivity.class);
            intent.putExtra(StringDecoder.decode(""), title);
            intent.putExtra(StringDecoder.decode(""), phone);
            intent.putExtra(StringDecoder.decode(""), mode);
            ActivityLauncher.launch(context, intent);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDialerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Tracker.track(StringDecoder.decode(""));
        // Collects a mode-dependent prefix followed by the content extra; the result becomes the
        // content view's text.
        StringBuilder extraContent = new StringBuilder();
        if (getIntent().hasExtra(StringDecoder.decode(""))) {
            // Mode is overwritten only when its key is present.
            mode = getIntent().getIntExtra(StringDecoder.decode(""), -1);
            // Any mode other than 2 or 3, including 1 and -1, gets the first prefix; modes 2 and 3
            // share the second.
            extraContent.append(mode != MODE_TWO && mode != MODE_THREE ? StringDecoder.decode("") : StringDecoder.decode(""));
        }
        // Title precedence: the resolved text if it is non-empty, else the raw number. With no
        // usable phone extra, a fixed string is used instead.
        if (getIntent().hasExtra(StringDecoder.decode("")) && !TextUtils.isEmpty(getIntent().getStringExtra(StringDecoder.decode("")))) {
            phoneNumber = getIntent().getStringExtra(StringDecoder.decode(""));
            String resolved = TextResolver.resolve(this, phoneNumber);
            if (!TextUtils.isEmpty(resolved)) {
                binding.titleView.setText(resolved);
            } else {
                binding.titleView.setText(phoneNumber);
            }
        } else {
            binding.titleView.setText(StringDecoder.decode(""));
        }
        // When the content extra is absent, content is null, and the concatenation below appends
        // the text "null" after the four spaces.
        content = getIntent().getStringExtra(StringDecoder.decode(""));
        extraContent.append("    " + content);
        // Runs after the phone-based title is set, so mode 3 always overrides it.
        if (mode == MODE_THREE) {
            binding.titleView.setText(StringDecoder.decode(""));
        }
        binding.contentView.setText(extraContent.toString());
        binding.backButton.setOnClickListener(new ClickHandler4(this));
        binding.callButton.setOnClickListener(new ClickHandler2(this));
        binding.nextButton.setOnClickListener(new ClickHandler3(this));
        binding.closeButton.setOnClickListener(new ClickHandler(this));
        FeedAdLoader feedAd = new FeedAdLoader();
        // Screen width in pixels times 0.844, converted to dp. For example, a 1080 px wide screen
        // at density 3 gives 911.52 px, which px2dp turns into about 304 dp.
        int adHeight = SizeUtils.px2dp(ScreenUtils.getScreenWidth() * 0.844f);
        // The listener only changes the container's visibility. It shows the container when the
        // loader reports a visible ad, hides it on close and ignores clicks. Before any callback,
        // the container's visibility is whatever the layout sets.
        feedAd.load(this, StringDecoder.decode(""), binding.adContainer, adHeight, new FeedAdLoader.Listener() {
            @Override
            public void onLoaded(boolean visible) {
                if (visible) {
                    binding.adContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onClose() {
                binding.adContainer.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Both analytics end calls run before super.onDestroy(), while the activity is still
        // intact.
        AnalyticsTracker.end(StringDecoder.decode(""));
        AnalyticsTracker.end(StringDecoder.decode(""));
        super.onDestroy();
    }
}
