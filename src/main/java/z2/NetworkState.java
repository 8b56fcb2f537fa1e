/*
 * Immutable value holding one availability flag, set by the constructor and read back through
 * isAvailable.
 */
package z2;

/** A network state: whether the network is available. */
public class NetworkState {
    private final boolean available;

    public NetworkState(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
