/*
 * Exercises DoubleTapLikePresenter on the real detail page layout. Double taps on the video
 * container should like the photo once, report every like, and play a heart animation at the tap
 * point, taking views from a pool that is emptied when the page hides. setUp pauses the
 * Choreographer and idles in 10 ms steps, so frame callbacks and tap timeouts advance with the
 * fake clock. Reports are read from the ContentReporter singleton's list, which is cleared before
 * each test.
 */
package com.kwad.components.ct.detail.photo.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.kwad.components.core.page.PageVisibleListener;
import com.kwad.components.ct.detail.DetailCallerContext;
import com.kwad.components.ct.detail.photo.like.LikeButton;
import com.kwad.components.ct.detail.photo.widget.TapGestureHandler;
import com.kwad.components.ct.report.ContentReporter;
import com.kwad.components.ct.widget.KsAdFrameLayout;
import com.kwad.lottie.LottieAnimationView;
import com.kwad.sdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoubleTapLikePresenterTest {
    private final DoubleTapLikePresenter presenter = new DoubleTapLikePresenter();
    private final DetailCallerContext page = new DetailCallerContext();
    /**
     * This is the singleton's own list, so reports from earlier tests stay in it unless it is
     * cleared.
     */
    private final List<ContentReporter.LikeReport> reports = ContentReporter.getInstance().likeReports;
    private KsAdFrameLayout video;
    private RelativeLayout likes;

    @Before
    public void setUp() {
        reports.clear();
        // With the Choreographer paused, animation frames run only as the looper clock is
        // advanced.
        ShadowChoreographer.setPaused(true);
        idle(1000);
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setContentView(R.layout.ksad_detail_page);
        presenter.create(activity.findViewById(android.R.id.content));
        page.mAdTemplate = "photo-1";
        presenter.bind(page);
        // Makes the page visible, which is what the presenter listens for before it reacts to
        // taps.
        for (PageVisibleListener l : page.pageVisibleListeners) l.onPageVisible();
        video = activity.findViewById(R.id.ksad_video_container);
        likes = activity.findViewById(R.id.ksad_slide_play_like_image);
    }

    private void idle(long ms) { // in steps, so that animation frames run as time passes
        // A value under 10 still runs one step: idle(5) advances 10 ms, because the loop runs once
        // for i = 0.
        for (long i = 0; i < ms; i += 10) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /**
     * Down and up share the same down time, with the up 10 ms later, which counts as a short tap.
     */
    private void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        video.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(10);
        video.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The second down comes 110 ms after the first (10 ms press plus 100 ms gap).
     */
    private void doubleTap(float x, float y) {
        tap(x, y);
        idle(100);
        tap(x, y);
    }

    private static RelativeLayout.LayoutParams params(View v) {
        return (RelativeLayout.LayoutParams) v.getLayoutParams();
    }

    @Test
    public void doubleTapLikesOnceThenReplaysUntilPageHides() {
        LikeButton button = likes.getRootView().findViewById(R.id.ksad_photo_like_button);
        doubleTap(300, 400);
        assertTrue(button.isLiked());
        // The counter shows one like.
        assertEquals("Like 1", button.getText().toString());
        assertEquals(1, reports.size());
        // The first like on an unliked photo is type 1, and later likes while it is liked are type
        // 2.
        assertEquals(1, reports.get(0).likeType);
        assertEquals("photo-1", reports.get(0).adTemplate);
        assertEquals(1, likes.getChildCount());
        LottieAnimationView view = (LottieAnimationView) likes.getChildAt(0);
        assertEquals(0xFFFF3B5C, ((ColorDrawable) view.getDrawable()).getColor());
        // A tap at (300, 400) yields these translations, and the rotation must lie within -15 to
        // 14 degrees.
        assertEquals(250f, view.getTranslationX(), 0.01f);
        assertEquals(316.67f, view.getTranslationY(), 0.01f);
        assertTrue(view.getRotation() >= -15 && view.getRotation() <= 14);
        assertEquals(View.VISIBLE, view.getVisibility());
        // After 1000 ms the first heart animation has finished.
        idle(1000);
        doubleTap(100, 100);
        assertEquals(2, reports.size());
        assertEquals(2, reports.get(1).likeType);
        // A second double tap is reported but does not raise the counter.
        assertEquals("Like 1", button.getText().toString());
        assertTrue(view.aII.aJk.isRunning());
        for (PageVisibleListener l : page.pageVisibleListeners) l.onPageInvisible();
        // Hiding the page stops the running animation, removes every heart view and leaves the
        // pool empty.
        assertFalse(view.aII.aJk.isRunning());
        assertEquals(0, likes.getChildCount());
        assertTrue(presenter.likeViewPool.isEmpty());
    }

    @Test
    public void invalidPositionCentresAndEndedViewIsReused() {
        // Negative coordinates are treated as invalid: the heart is centred in its parent and is
        // 120 wide instead of 100.
        doubleTap(-5, -5);
        View view = likes.getChildAt(0);
        assertEquals(120, params(view).width);
        assertEquals(RelativeLayout.TRUE, params(view).getRule(RelativeLayout.CENTER_IN_PARENT));
        idle(1000);
        // A finished view becomes INVISIBLE and goes back to the front of the pool.
        assertSame(view, presenter.likeViewPool.peekFirst());
        assertEquals(View.INVISIBLE, view.getVisibility());
        doubleTap(300, 400);
        assertEquals(1, likes.getChildCount());
        assertTrue(presenter.likeViewPool.isEmpty());
        assertEquals(100, params(view).width);
        // The pooled view is reused at the tap point: width 100 again and the centring rule
        // removed (0).
        assertEquals(0, params(view).getRule(RelativeLayout.CENTER_IN_PARENT));
    }

    @Test
    public void fastTapLikesAgainAndRestartsClickDelay() {
        doubleTap(300, 400);
        // After a double tap the click delay is raised to 500 ms.
        assertEquals(500L, presenter.touchView.clickDelay);
        idle(300);
        // A single tap 300 ms after the double tap counts as another like.
        tap(310, 410);
        assertEquals(2, reports.size());
        assertEquals(2, reports.get(1).likeType);
        idle(300);
        assertEquals(500L, presenter.touchView.clickDelay);
        idle(250);
        // Each fast tap restarts the 500 ms window: 300 ms after that tap it is still 500, and by
        // 550 ms it has gone back to the default.
        assertEquals(TapGestureHandler.DEFAULT_CLICK_DELAY, presenter.touchView.clickDelay);
    }
}
