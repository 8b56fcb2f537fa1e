// Stand-in for androidx.databinding.DataBindingUtil of the data-binding runtime (not served by any registry):
// only the default component the bindings ask for.
package androidx.databinding;

public class DataBindingUtil {
    // This app sets no app-wide DataBindingComponent, so bindings get none.
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }
}
