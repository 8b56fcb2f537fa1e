/*
 * RequestFactory delivers its parsed ColumnResponse through this callback.
 */
package network.download.callback.util;

/** Receives a request's parsed reply on the main thread. */
public interface ResultCallback<T> {
    void onResult(T result);
}
