/*
 * Default answers that only dismiss; subclasses override them to act on the answer.
 */
package common;

import android.app.Dialog;

/** Answer of a BaseDialog; by default either answer closes the dialog. */
public class DialogCallback {

    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
    }

    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
