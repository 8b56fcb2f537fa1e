// Stand-in for XXPermissions (com.github.getActivity:XXPermissions; not served by any registry): checks the requested
// runtime permissions, asks the activity for those not granted yet and hands grants and denials to the callback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static int requestCount;
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * Granted permissions are answered at once; the others are asked of the activity (a ComponentActivity), except
     * a permission without a name, which the system neither asks for nor grants: it is denied.
     */
    public void request(final OnPermissionCallback callback) {
        final List<String> granted = new ArrayList<>();
        final List<String> denied = new ArrayList<>();
        final List<String> ask = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                (TextUtils.isEmpty(permission) ? denied : ask).add(permission);
            }
        }
        if (ask.isEmpty()) {
            deliver(granted, denied, callback);
            return;
        }
        @SuppressWarnings("unchecked")
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register(
                "XXPermissions#" + (++requestCount), new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    for (String permission : ask) {
                        (Boolean.TRUE.equals(result.get(permission)) ? granted : denied).add(permission);
                    }
                    deliver(granted, denied, callback);
                });
        launcher[0].launch(ask.toArray(new String[0]));
    }

    /** never: no denied permission may be asked for again. */
    private void deliver(List<String> granted, List<String> denied, OnPermissionCallback callback) {
        if (!denied.isEmpty()) {
            boolean never = true;
            for (String permission : denied) {
                never &= !((Activity) context).shouldShowRequestPermissionRationale(permission);
            }
            callback.onDenied(denied, never);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
    }
}
