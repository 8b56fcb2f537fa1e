/*
 * Binding for the image layout with an included content layout. It finds the image view and the
 * include through viewIdMap and binds the include as its own binding. Execution, pending checks
 * and invalidation are forwarded to that child so both stay in step.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.androidcall.projects.fingertip.R;

import widget.common.include.binding.IncludeLayoutBinding;

public class ImageLayoutBindingImpl extends ImageLayoutBinding {
    /**
     * Maps view ids to indexes in the bindings array; indexes 1 and 2 are used, so mapBindings is
     * asked for 3 slots.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.image_view, 1);
        viewIdMap.put(R.id.content_include, 2);
    }

    private long mDirtyFlags = -1;

    public ImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include view at index 2 is bound with the binding_include layout, which yields the
        // child binding kept in contentBinding.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (IncludeLayoutBinding) bind(bindingComponent, (View) bindings[2], R.layout.binding_include));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public synchronized void executeBindings() {
        mDirtyFlags = 0;
        // Executes the child after clearing its own flag, so the included views are bound in the
        // same pass.
        contentBinding.executePendingBindings();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        // Pending if either this binding or the include still has work.
        return mDirtyFlags != 0 || contentBinding.hasPendingBindings();
    }

    @Override
    public synchronized void invalidateAll() {
        mDirtyFlags = 1;
        // Invalidates the child too, so a full rebind reaches the included views.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
