/*
 * Builds one layout in two forms: the agreement prompt, or the notice after a refusal. The form
 * changes only the text and the cancel button's label. Confirm and cancel both go through
 * BaseDialog's callback.
 */
package common;

import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.androidcall.projects.fingertip.R;

/** The agreement dialog (privacy text) or, after a refusal, the notice dialog: a text and two buttons. */
public class PrivacyDialog extends BaseDialog {

    /** @param ask the user must answer: back key and outside touches do not close it */
    public PrivacyDialog(Context context, boolean ask) {
        // The agreement form, not the notice.
        this(context, ask, false);
    }

    /** @param notice the notice shown after the agreement was refused */
    public PrivacyDialog(Context context, boolean ask, boolean notice) {
        super(context);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_privacy_dialog);
        // When ask is true the dialog cannot be cancelled, so the cancel listener fires only in
        // the other form, turning the back key or an outside touch into refuse.
        setCancelable(!ask);
        setOnCancelListener(dialog -> refuse());
        ((TextView) findViewById(R.id.privacy_text))
                .setText(notice ? R.string.splash_notice_text : R.string.splash_privacy_text);
        ((TextView) findViewById(R.id.privacy_cancel)).setText(notice ? R.string.splash_exit : R.string.splash_refuse);
        findViewById(R.id.privacy_confirm).setOnClickListener(v -> confirm());
        findViewById(R.id.privacy_cancel).setOnClickListener(v -> refuse());
    }
}
