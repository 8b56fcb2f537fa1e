// Stand-in for androidx.databinding.DataBinderMapper of the data-binding runtime (not served by any registry):
// the app's DataBinderMapperImpl extends it and makes the binding for a layout id.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /**
     * The library's class also declares a View[] overload and id lookups; this stub has only this
     * one.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
