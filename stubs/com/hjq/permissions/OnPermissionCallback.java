// Stand-in for XXPermissions' OnPermissionCallback (com.github.getActivity:XXPermissions; not served by any registry):
// receives the granted and the denied permissions of one request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Permissions granted; all = every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** Permissions denied; never = the user chose not to be asked again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
