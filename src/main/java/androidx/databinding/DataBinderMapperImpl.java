/*
 * Maps a layout id to its binding class so the data-binding runtime can build a binding for an
 * inflated view. Each matching branch constructs a new binding over the given view.
 */
package androidx.databinding;

import android.view.View;

import com.androidcall.projects.fingertip.R;

import databinding.ContentBindingImpl;
import databinding.ImageLayoutBindingImpl;
import databinding.ListBindingImpl;
import widget.common.include.binding.IncludeLayoutBindingImpl;

// The app's layout id -> binding table, found by name by the data-binding runtime.
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.apfglakvnb) {
            return new ContentBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.apfglakvdy) {
            return new ListBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.image_layout) {
            return new ImageLayoutBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.binding_include) {
            return new IncludeLayoutBindingImpl(bindingComponent, view);
        }
        // Any layout id not listed yields null, and no binding is built.
        return null;
    }
}
