// Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime (not served by any registry):
// the component handed to bindings; this app's layouts use no binding adapters, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
