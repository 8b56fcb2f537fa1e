/*
 * Inflates the template's layoutId with no parent; subclasses change only layoutId.
 */
package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import appres.main.resources.generated.R;

/** Native ad template: inflates the shared ad layout (its call_to_action also serves GroMore). */
public class DefaultNativeTemplate {

    protected int layoutId = R.layout.native_ad_view;

    public View createView(Context context) {
        // With a null root, the layout's root params are not applied, and the caller attaches the
        // returned view.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
