// Stand-in for androidx.databinding.ViewDataBinding of the data-binding runtime (not served by any registry):
// maps views by id, makes bindings through the app's DataBinderMapperImpl, rebinds on the main thread.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static DataBinderMapper mapper;

    private final View root;
    private boolean pendingRebind;

    /**
     * Unlike the library, only the root is kept: no observers are made for the localFieldCount
     * fields, so nothing here calls onFieldChange.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return mapper;
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return mapper().getDataBinder((DataBindingComponent) bindingComponent, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) bind(bindingComponent, view, layoutId);
    }

    // bindings[0] is the root, bindings[i] the first view below it whose id viewsWithIds maps to i.
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // Unlike the library, includes and bindingComponent are ignored and views are matched by
        // id only, never by binding tags.
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int index = viewsWithIds.get(child.getId(), -1);
            if (index > 0 && bindings[index] == null) {
                bindings[index] = child;
            }
            mapChildren(child, bindings, viewsWithIds);
        }
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected void requestRebind() {
        if (!pendingRebind) {
            pendingRebind = true;
            // The library waits for the next frame through Choreographer where it can; this stub
            // posts a plain main-thread message.
            new Handler(Looper.getMainLooper()).post(() -> {
                pendingRebind = false;
                executePendingBindings();
            });
        }
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    // Layouts a binding takes in through <include>; the callers pass none.
    protected static class IncludedLayouts {
    }
}
