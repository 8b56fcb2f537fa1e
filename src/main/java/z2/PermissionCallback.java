package z2;

import com.hjq.permissions.OnPermissionCallback;

/** The app's permission callback: XXPermissions' callback under the app's own name. */
public interface PermissionCallback extends OnPermissionCallback {
}
