/*
 * Abstract data-binding class for layout apfglakvnb, with no view fields of its own. Every static
 * bind or inflate method ends in ViewDataBinding's bind or inflateInternal with that layout id and
 * casts the result. The default-component variants fill in DataBindingUtil's default component and
 * delegate to the variants that take a component. Name helpers return the simple class name
 * doubled.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.androidcall.projects.fingertip.R;

public abstract class ContentBinding extends ViewDataBinding {

    private String getBindingNameTwice() {
        // Calls getBindingName and discards it, then returns the simple name doubled, or an empty
        // name unchanged.
        getBindingName();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    private String getBindingNameChained() {
        getBindingNameTwice();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String getBindingName() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ContentBinding bindDefault(@NonNull View view) {
        // Uses whatever default component was set through DataBindingUtil, which is null if none
        // was set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentBinding bindWithComponent(@NonNull View view
            , @Nullable Object bindingComponent) {
        // bind produces the binding for layout apfglakvnb, and the result is cast to this type.
        return (ContentBinding)bind(bindingComponent, view, R.layout.apfglakvnb);
    }

    @NonNull
    public static ContentBinding inflateDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return (ContentBinding)inflateInternal(inflater, R.layout.apfglakvnb, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ContentBinding inflateNoParent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root view is neither attached nor given layout parameters
        // from a container.
        return (ContentBinding)inflateInternal(inflater, R.layout.apfglakvnb, null, false, bindingComponent);
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    private void idleSpin() {
        final int idleTicks = 79;
        int tick = 0;
        while (tick < idleTicks) {
            tick++;
        }
    }

    public void pulse() {
        final int pulseTicks = 58;
        for (int i = 0; i < pulseTicks; i++) { continue; }
    }

    public void throttle() {
        final int throttleTicks = 96;
        for (int i = 0; i < throttleTicks; i++) { continue; }
    }}
