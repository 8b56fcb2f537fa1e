/*
 * Abstract data-binding class for layout apfglakvdy that exposes its RecyclerView as a public
 * final field set at construction. The static bind and inflate methods follow the same chain as
 * ContentBinding: default-component variants pass DataBindingUtil's default component to the
 * variants that take a component. Those call ViewDataBinding's bind or inflateInternal with the
 * layout id and cast the result. Name helpers return the simple class name doubled.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.androidcall.projects.fingertip.R;

public abstract class ListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is final and public, so callers reach the list directly, and it stays the view
        // given here.
        this.recyclerView = recyclerView;
    }

    public String getNameChained() {
        // Calls getSimpleNameOnly and discards it, then returns the simple name doubled, e.g. AB
        // becomes ABAB. An empty name stays empty.
        getSimpleNameOnly();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String getNameTwice() {
        // Chains into getNameChained, which calls getSimpleNameOnly, so one call computes the
        // doubled name three times.
        getNameChained();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String getSimpleNameOnly() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public static ListBinding bindDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListBinding bindWithComponent(@NonNull View view
            , @Nullable Object bindingComponent) {
        // Casts the binding that bind returns for apfglakvdy to this type.
        return (ListBinding)bind(bindingComponent, view, R.layout.apfglakvdy);
    }

    @NonNull
    public static ListBinding inflateDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object bindingComponent) {
        return (ListBinding)inflateInternal(inflater, R.layout.apfglakvdy, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ListBinding inflateNoParent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, using the given component.
        return (ListBinding)inflateInternal(inflater, R.layout.apfglakvdy, null, false, bindingComponent);
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    private void idleSpinB() {
        final int idleTicks = 82;
        for (int i = 0; i < idleTicks; i++) { continue; }
    }}
