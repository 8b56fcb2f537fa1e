/*
 * Binding with no variables or observed fields, so its dirty flag only marks whether a rebind is
 * pending.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ContentBindingImpl extends ContentBinding {
    /**
     * Starts at -1 (all bits set), so the binding counts as pending until the first
     * executeBindings; invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1;

    public ContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public synchronized void executeBindings() {
        // There is nothing to bind, so clearing the flag is all a rebind does.
        mDirtyFlags = 0;
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public synchronized void invalidateAll() {
        mDirtyFlags = 1;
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
