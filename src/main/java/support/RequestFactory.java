/*
 * Sends POST requests to the column server. create wraps the params, bindLifecycle and setCallback
 * configure the request, and subscribe runs fetch on an IO thread. The parsed ColumnResponse goes
 * to the callback and then to the observer, both on the main thread. When an owner is bound, its
 * destruction ends the stream through takeUntil, so nothing is delivered afterwards. The server
 * address is read again on every fetch.
 */
package support;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Executor;

import entity.response.column.bean.ColumnResponse;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import network.download.callback.util.ResultCallback;
import z2.StringDecoder;

/** Requests to the column server, whose address is the system property column.server. */
public final class RequestFactory {
    /**
     * Read on each fetch, with DEFAULT_SERVER as the fallback; COLUMNS_PATH is appended to it as
     * given.
     */
    public static final String SERVER_PROPERTY = "column.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080";
    private static final String COLUMNS_PATH = StringDecoder.decode("");

    private RequestFactory() {
    }

    public static Request create(Map<String, Object> params) {
        return new Request(params);
    }

    public static final class Request {
        private final Map<String, Object> params;
        private LifecycleOwner owner;
        private ResultCallback<ColumnResponse> callback;

        Request(Map<String, Object> params) {
            this.params = params;
        }

        /** The request is dropped when this owner is destroyed. */
        public Request bindLifecycle(LifecycleOwner owner) {
            this.owner = owner;
            return this;
        }

        public Request setCallback(ResultCallback<ColumnResponse> callback) {
            this.callback = callback;
            return this;
        }

        /** Posts the parameters off the main thread; the parsed reply goes to the callback on the main thread. */
        public void subscribe(RequestObserver observer) {
            // A main-thread Executor built from Handler.post; results, and the removal of the
            // lifecycle observer, run through it.
            Executor main = new Handler(Looper.getMainLooper())::post;
            // doOnNext sits after observeOn, so the callback runs on the main thread just before
            // the observer's onNext.
            Observable<ColumnResponse> call = Observable.fromCallable(this::fetch)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.from(main))
                    .doOnNext(callback::onResult);
            if (owner != null) {
                // takeUntil subscribes to destroyed on the calling thread, where addObserver then
                // runs; androidx lifecycle registries require the main thread, so subscribe must
                // be called there when an owner is bound.
                call = call.takeUntil(destroyed(owner.getLifecycle(), main));
            }
            // Errors from fetch reach observer.onError; the callback is called only on success.
            call.subscribe(observer);
        }

        private ColumnResponse fetch() throws Exception {
            String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
            HttpURLConnection conn = (HttpURLConnection) new URL(server + COLUMNS_PATH).openConnection();
            try {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    // The params map is written as one JSON object in UTF-8.
                    out.write(new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8));
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // HttpURLConnection throws here for a status of 400 or above, so such a reply ends
                // as an error rather than a parsed body.
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[8192];
                    // Reads up to 8192 bytes at a time until -1; a 20000-byte body needs at least
                    // three reads (8192 + 8192 + 3616).
                    for (int n; (n = in.read(buf)) != -1; ) {
                        body.write(buf, 0, n);
                    }
                }
                return new ColumnResponse(new JSONObject(body.toString("UTF-8")));
            } finally {
                // Runs on success and on failure, so the connection is always released.
                conn.disconnect();
            }
        }

        private static Observable<Lifecycle.Event> destroyed(Lifecycle lifecycle, Executor main) {
            return Observable.create(emitter -> {
                // An owner that is already destroyed ends the stream at once, so no result is
                // delivered.
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    emitter.onNext(Lifecycle.Event.ON_DESTROY);
                    return;
                }
                LifecycleEventObserver watcher = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        emitter.onNext(event);
                    }
                };
                lifecycle.addObserver(watcher);
                // Disposal may come from any thread, so the observer is removed through the main
                // Executor.
                emitter.setCancellable(() -> main.execute(() -> lifecycle.removeObserver(watcher)));
            });
        }
    }
}
