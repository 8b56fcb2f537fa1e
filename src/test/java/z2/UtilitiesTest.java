/*
 * Unit checks for small helpers in z2, each in its own test. The nested Payload, Base, Sub and Bad
 * classes give JsonFieldReader a mapped field inherited from a superclass, and a field of a type
 * without the expected method. Tests that change static state in JsonFieldReader or VideoCacheLog
 * put it back before returning.
 */
package z2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import core.worker.queue.task.RunnableTask;
import java.time.Duration;
import kotlin.jvm.KotlinReflectionNotSupportedError;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    static class Payload {
        JSONObject json() throws Exception { return new JSONObject("{\"a\":1}"); }
    }
    static class Base { Payload payload = new Payload(); }
    static class Sub extends Base { }
    /**
     * Its payload is a String, which has no json method.
     */
    static class Bad { Object payload = "x"; }

    @Test
    public void intRange() {
        IntRange r = new IntRange(1, 3);
        // Both ends are inclusive, so 3 is contained and 4 is not.
        assertTrue(r.containsInt(3) && r.contains(2) && !r.contains(4) && !r.isEmpty());
        assertEquals("1..3", r.toString());
        assertEquals(new IntRange(1, 3), r);
        assertEquals(r.hashCode(), new IntRange(1, 3).hashCode());
        assertNotEquals(new IntRange(1, 4), r);
        // A start above the end makes an empty range, which equals EMPTY and hashes to -1.
        IntRange empty = new IntRange(5, 1);
        assertTrue(empty.isEmpty() && !empty.containsInt(3));
        assertEquals(IntRange.Companion.getEMPTY(), empty);
        assertEquals(-1, empty.hashCode());
    }

    @Test
    public void propertyReference() {
        PropertyReference ref = new PropertyReference(this) {
            @Override public Object get() { return receiver; }
        };
        // invoke returns whatever get returns, here the receiver passed to the constructor.
        assertSame(this, ref.invoke());
        try {
            // Asking for the getter must throw, because reflection is not supported.
            ref.getGetter();
            fail();
        } catch (KotlinReflectionNotSupportedError expected) {
        }
    }

    @Test
    public void jsonFieldReader() {
        // FIELD_MAP and jsonMethodName are static, so the finally block restores them for other
        // tests.
        String saved = JsonFieldReader.jsonMethodName;
        JsonFieldReader.FIELD_MAP.put(Base.class.getName(), "payload");
        JsonFieldReader.FIELD_MAP.put(Bad.class.getName(), "payload");
        JsonFieldReader.jsonMethodName = "json";
        try {
            // Sub has no mapping of its own; the Base mapping is found through the superclass, and
            // calling json on its payload gives {"a":1}.
            assertEquals(1, JsonFieldReader.readJson(new Sub()).optInt("a"));
            // A class with no mapping, directly or through a superclass, gives null.
            assertNull(JsonFieldReader.findMappedField(String.class));
            assertNull(JsonFieldReader.readJson(new Bad()));
            assertNull(JsonFieldReader.readJson(null));
            JsonFieldReader.FIELD_MAP.put(Base.class.getName(), "none");
            // A mapping to a field that does not exist gives null rather than an exception.
            assertNull(JsonFieldReader.readJson(new Sub()));
        } finally {
            JsonFieldReader.jsonMethodName = saved;
            JsonFieldReader.FIELD_MAP.remove(Base.class.getName());
            JsonFieldReader.FIELD_MAP.remove(Bad.class.getName());
        }
    }

    @Test
    public void reflectUtilsFailures() {
        // Each failure path returns null instead of throwing.
        assertNull(ReflectUtils.getDeclaredField(Base.class, "none"));
        assertNull(ReflectUtils.getStaticFieldValue("no.Such", "x"));
        assertSame(IntRange.Companion.getEMPTY(), ReflectUtils.getStaticFieldValue("z2.IntRange", "EMPTY"));
        assertEquals(System.lineSeparator(), ReflectUtils.invokeNoArgStaticMethod("java.lang.System", "lineSeparator"));
        assertNull(ReflectUtils.invokeMethod(null, "json", new Class[0], new Object[0]));
        // Base has no json method, so invoking it gives null.
        assertNull(ReflectUtils.invokeMethod(new Base(), "json", new Class[0], new Object[0]));
        // Sub has no constructor taking an int, so creating it gives null.
        assertNull(ReflectUtils.newInstanceWithArgs(Sub.class, new Class[]{int.class}, new Object[]{1}));
    }

    @Test
    public void videoCacheLogSwitch() {
        VideoCacheLog.i("off");
        // Logging is off at first, so nothing reaches the VideoCache tag.
        assertTrue(ShadowLog.getLogsForTag("VideoCache").isEmpty());
        VideoCacheLog.setEnabled(true);
        VideoCacheLog.w("on");
        // Turned off again so later tests see logging disabled.
        VideoCacheLog.setEnabled(false);
        assertEquals("on", ShadowLog.getLogsForTag("VideoCache").get(0).msg);
    }

    @Test
    public void wheelFling() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity);
        activity.setContentView(wheel);
        // A negative y velocity scrolls down (scrollY grows), and the fling is consumed, hence
        // true.
        assertTrue(new WheelFlingListener(wheel).onFling(null, null, 0f, -2000f));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int early = wheel.getScrollY();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int end = wheel.getScrollY();
        // The scroll has moved after 100 ms and keeps moving afterwards, so the fling is animated
        // rather than a single jump.
        assertTrue(early > 0 && end > early);
        new WheelFlingListener(wheel).onFling(null, null, 0f, 2000f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A positive velocity scrolls back up from where the first fling ended.
        assertTrue(wheel.getScrollY() < end);
    }

    @Test
    public void runnableTaskRunsJob() {
        int[] runs = {0};
        // run calls the wrapped job exactly once.
        new RunnableTask(() -> runs[0]++).run();
        assertEquals(1, runs[0]);
    }
}
