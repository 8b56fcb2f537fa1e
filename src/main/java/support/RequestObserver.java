/*
 * Observer that ignores subscription, values and completion, so a request subscribed with it
 * leaves a trace only when it fails: onError writes a warning with the throwable under the class
 * tag.
 */
package support;

import android.util.Log;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** Observer handed to a request's subscribe: the reply already went to the callback; failures are logged. */
public class RequestObserver implements Observer<Object> {
    private static final String TAG = "RequestObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object result) {
    }

    @Override
    public void onError(Throwable e) {
        Log.w(TAG, "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
