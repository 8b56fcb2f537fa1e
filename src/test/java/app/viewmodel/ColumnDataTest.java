/*
 * Checks that DataViewModel fetches the column list over HTTP and posts it to its LiveData, using
 * a local ColumnServer that serves a JSON file. The server URL reaches the request code through a
 * system property. RxJava's io scheduler is swapped for a trampoline so requests run on the test
 * thread, and both changes are undone after each test, when the server is also stopped. attach
 * gets the model from the app-wide view-model store, attaches it to the app lifecycle owner, and
 * drains the main looper before reading the posted value.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;

import com.frame.base.core.common.app.lifecycle.AppLifecycle;
import com.sun.net.httpserver.HttpServer;

import entity.response.column.bean.ColumnResponse;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import server.ColumnServer;
import support.RequestFactory;
import support.RequestObserver;

@RunWith(RobolectricTestRunner.class)
public class ColumnDataTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Stays null in tests that never call serve, hence the null check in tearDown.
     */
    private HttpServer server;

    @Before
    public void runIoInline() {
        // Trampoline runs each io task at once on the calling thread, so the HTTP call finishes
        // before attach returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        System.clearProperty(RequestFactory.SERVER_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(String cols) throws Exception {
        File file = tmp.newFile("cols.json");
        Files.write(file.toPath(), cols.getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port; the real port is read back to build the URL.
        server = ColumnServer.start(0, file);
        System.setProperty(RequestFactory.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    private ColumnResponse attach() {
        DataViewModel model = new ViewModelProvider(AppLifecycle.INSTANCE.getViewModelStoreOwner(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(RuntimeEnvironment.getApplication()))
                .get(DataViewModel.class);
        model.attach(AppLifecycle.INSTANCE.getLifecycleOwner());
        // Idled twice, so work posted to the main looper during the first pass also runs before
        // the value is read.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        return model.listData.getValue();
    }

    @Test
    public void attachPostsServedColumns() throws Exception {
        serve("[{\"id\":7,\"name\":\"News\"},{\"id\":9,\"name\":\"Video\"}]");
        ColumnResponse posted = attach();
        assertEquals(2, posted.getData().getCols().size());
        // Columns keep the server's order: index 1 is the second entry, Video.
        assertEquals("Video", posted.getData().getCols().get(1).getString("name"));
    }

    @Test
    public void emptyColumnListIsNotPosted() throws Exception {
        serve("[]");
        // An empty array leaves listData unset, so the value is null rather than an empty
        // response.
        assertNull(attach());
    }

    @Test
    public void serverDownPostsNothing() throws Exception {
        int port;
        // Binding port 0 finds a free port; the socket is closed at once so nothing listens there
        // and the request fails to connect.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty(RequestFactory.SERVER_PROPERTY, "http://127.0.0.1:" + port);
        assertNull(attach());
    }

    @Test
    public void destroyedOwnerDropsReply() throws Exception {
        serve("[{\"id\":1}]");
        // An owner with its own registry, independent of the app lifecycle, so the test can
        // destroy it.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        registry.setCurrentState(Lifecycle.State.RESUMED);
        AtomicReference<ColumnResponse> got = new AtomicReference<>();
        // The request is bound to the owner and subscribed while it is RESUMED. The owner is
        // destroyed before the main looper delivers the reply, so the callback must never be
        // called.
        RequestFactory.create(new HashMap<>()).bindLifecycle(owner).setCallback(got::set)
                .subscribe(new RequestObserver());
        registry.setCurrentState(Lifecycle.State.DESTROYED);
        ShadowLooper.idleMainLooper();
        assertNull(got.get());
    }
}
