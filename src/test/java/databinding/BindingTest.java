/*
 * Checks the binding classes: each inflate or bind call must return a binding whose fields are the
 * views with the matching ids in the inflated layout. Attaching to the parent must be honoured,
 * and the pending-bindings flag must follow invalidateAll and executeBindings. Each test gets a
 * new activity whose content is an empty FrameLayout, used as the parent for inflation.
 */
package databinding;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.androidcall.projects.fingertip.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private Activity activity;
    private LayoutInflater inflater;
    private FrameLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        inflater = activity.getLayoutInflater();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    @Test
    public void contentAndListBindingsHoldTheirLayouts() {
        // With attach set to true the root is added as the parent's first child.
        ContentBinding content = ContentBinding.inflateDefault(inflater, parent, true);
        assertSame(parent.getChildAt(0), content.getRoot());
        assertSame(content.getRoot(), ContentBinding.bindDefault(content.getRoot()).getRoot());
        // Inflating without a parent leaves the root detached.
        assertNull(ContentBinding.inflate(inflater).getRoot().getParent());
        ListBinding list = ListBinding.inflateDefault(inflater, parent, true);
        // The list layout's root is the RecyclerView itself, added after the content layout as
        // child 1.
        assertSame(parent.getChildAt(1), list.recyclerView);
        assertSame(list.recyclerView, ListBinding.bindDefault(list.getRoot()).recyclerView);
        list = ListBinding.inflate(inflater);
        assertSame(list.getRoot(), list.recyclerView);
    }

    @Test
    public void imageLayoutBindingHoldsImageAndIncludeBinding() {
        ImageLayoutBinding image = ImageLayoutBinding.inflateWithParent(inflater, parent, true);
        View root = parent.getChildAt(0);
        assertSame(root, image.getRoot());
        assertSame(root.findViewById(R.id.image_view), image.imageView);
        // The include binding's root is the view carrying the include's id.
        assertSame(root.findViewById(R.id.content_include), image.contentBinding.getRoot());
        assertSame(image.contentBinding.getRoot(), ImageLayoutBinding.bind(root).contentBinding.getRoot());
        image = ImageLayoutBinding.inflate(inflater);
        // Without a parent the include is still nested directly inside the root.
        assertSame(image.getRoot(), image.contentBinding.getRoot().getParent());
    }

    @Test
    public void lottieAndSplashAdBindingsHoldTheirViews() {
        View lottie = inflater.inflate(R.layout.binding_lottie, parent, false);
        assertSame(lottie.findViewById(R.id.lav_anim),
                new LottieBinding(DataBindingUtil.getDefaultComponent(), lottie).lavAnim);
        View splash = inflater.inflate(R.layout.binding_splash_ad, parent, false);
        SplashAdBinding sb = new SplashAdBinding(null, splash);
        assertSame(splash.findViewById(R.id.iv_pic), sb.ivPic);
        assertSame(splash.findViewById(R.id.fl_ad), sb.flAd);
    }

    @Test
    public void mapBindingsPutsFirstViewOfEachMappedIdAtItsIndex() {
        LinearLayout root = new LinearLayout(activity);
        FrameLayout box = new FrameLayout(activity);
        root.addView(withId(new ImageView(activity), R.id.iv_pic));
        root.addView(box);
        View nested = withId(new LottieAnimationView(activity), R.id.lav_anim);
        box.addView(nested);
        root.addView(withId(new LottieAnimationView(activity), R.id.lav_anim));
        // lav_anim appears twice, first nested inside box and then at the top level; the binding
        // must hold the one met first in depth-first order.
        assertSame(nested, new LottieBinding(null, root).lavAnim);
    }

    private static View withId(View view, int id) {
        view.setId(id);
        return view;
    }

    @Test
    public void pendingStateFollowsInvalidateAllAndExecuteBindings() {
        SplashAdBinding sb = new SplashAdBinding(null, inflater.inflate(R.layout.binding_splash_ad, null));
        ImageLayoutBinding image = ImageLayoutBinding.inflate(inflater);
        // New bindings start with pending work, which idling the looper runs.
        assertTrue(sb.hasPendingBindings() && image.hasPendingBindings());
        ShadowLooper.idleMainLooper();
        assertFalse(sb.hasPendingBindings() || image.hasPendingBindings());
        sb.invalidateAll();
        // Invalidating only the include's binding makes the outer binding report pending work as
        // well.
        image.contentBinding.invalidateAll();
        assertTrue(sb.hasPendingBindings() && image.hasPendingBindings());
        sb.executeBindings();
        // executeBindings clears the splash binding at once, while the image binding clears only
        // once the looper runs its pending work.
        assertFalse(sb.hasPendingBindings());
        ShadowLooper.idleMainLooper();
        assertFalse(image.hasPendingBindings());
    }
}
