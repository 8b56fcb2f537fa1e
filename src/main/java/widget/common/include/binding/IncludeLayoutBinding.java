/*
 * Abstract data-binding base for the include layout; it declares no views or variables and only
 * passes the binding component, root and local field count up to ViewDataBinding.
 */
package widget.common.include.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

// Binding of layout binding_include, the <include> of image_layout.
public abstract class IncludeLayoutBinding extends ViewDataBinding {
    protected IncludeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
