/*
 * Routes confirm and refuse from subclasses to a DialogCallback that can be replaced.
 */
package common;

import android.app.Dialog;
import android.content.Context;

/** Dialog with a confirm and a cancel answer, handed to its DialogCallback. */
public class BaseDialog extends Dialog {
    /**
     * The default callback dismisses on either answer, so a dialog without setDialogCallback still
     * closes.
     */
    private DialogCallback dialogCallback = new DialogCallback();

    public BaseDialog(Context context) {
        super(context);
    }

    public void setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    protected void confirm() {
        dialogCallback.onConfirm(this);
    }

    protected void refuse() {
        dialogCallback.onCancel(this);
    }
}
