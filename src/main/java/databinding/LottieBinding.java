/*
 * Concrete binding for a layout whose root is a LinearLayout holding one LottieAnimationView. The
 * constructor maps the root's views into a two-slot array through viewIdMap and hands the
 * animation view to BaseLottieBinding. It then marks itself dirty. With no variables or
 * expressions, executeBindings only clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.androidcall.projects.fingertip.R;

public class LottieBinding extends BaseLottieBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;

        viewIdMap = new SparseIntArray();
        // The view with id lav_anim lands in slot 1 of the bindings array. Slot 0 is read as the
        // root layout in the private constructor.
        viewIdMap.put(R.id.lav_anim, 1);
    }

    private String getSimpleNameDoubled() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, which counts as pending. invalidateAll sets it to 1, and executeBindings
     * resets it to 0; hasPendingBindings checks for nonzero.
     */
    private long mDirtyFlags = -1;


    public LottieBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private LottieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[1]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's own tag, then tags the root through setRootTag so ViewDataBinding can
        // find this binding from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    private void idleSpinC() {
        final int idleTicks = 22;
        int tick = 0;
        while (tick < idleTicks) {
            tick++;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending. requestRebind then schedules a pass that
            // reaches executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    public void idleSpinD() {
        final int idleTicks = 62;
        int tick = 0;
        while (tick < idleTicks) {
            tick++;
        }
    }}
