/*
 * Shows a like animation where the user double taps the video detail page, and marks the item
 * liked through the nested LikeButtonPresenter. onCreate builds a gesture listener and wraps it in
 * a tap handler, and onBind attaches that handler to the video container. A double tap, or a
 * single tap that comes soon after the last like, calls showLikeAt. showLikeAt updates the like
 * state, reports the like, then places a pooled or new animation view at the tap point with a
 * random tilt. Each view returns to the pool when its animation ends, and both pool and container
 * are emptied when the page becomes invisible.
 */
package com.kwad.components.ct.detail.photo.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.kwad.components.core.page.PageEventListener;
import com.kwad.components.ct.detail.DetailPresenterBase;
import com.kwad.components.ct.detail.photo.like.LikeButtonPresenter;
import com.kwad.components.ct.report.ContentReporter;
import com.kwad.components.ct.widget.KsAdFrameLayout;
import com.kwad.lottie.LottieAnimationView;
import com.kwad.sdk.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class DoubleTapLikePresenter extends DetailPresenterBase implements PageEventListener {
    private static final int ANGLE_MAX_VALUE = 15;
    private static final int ANGLE_MIN_VALUE = -15;
    /**
     * Used when showLikeAt gets negative coordinates and centers the view instead. The int
     * multiply truncates, so a 75 px base size becomes 90 px.
     */
    private static final float SCREEN_CENTER_LIKE_SCALE = 1.2f;
    public RelativeLayout likeContainer;
    private GestureDetector.SimpleOnGestureListener gestureListener;
    /**
     * Set on every double tap and every tap-driven like; isTapWithinTimeout measures from here.
     */
    public long lastTapTime;
    /**
     * Set by likeFromTap so that onDoubleTap skips its own showLikeAt while a tap sequence is
     * already liking; cleared by a single tap that arrives after the timeout.
     */
    public boolean tapHandled;
    private KsAdFrameLayout videoContainer;

    private final Random random = new Random();
    /**
     * Filled in onCreate; showLikeAt picks one entry uniformly per tap-located like.
     */
    private List<Integer> rotationAngles = new ArrayList<>();

    public com.kwad.components.ct.detail.photo.widget.TapGestureHandler touchView;

    private int likeViewSize;

    /**
     * Views stay children of likeContainer while pooled, so reuse needs no re-adding.
     */
    public LinkedList<LottieAnimationView> likeViewPool = new LinkedList<>();

    /**
     * Posted 500 ms after each like; every new like removes and reposts it, so only the last
     * like's timer runs.
     */
    public final Runnable resetDelayTask = new Runnable() {
        @Override
        public final void run() {
            touchView.clickDelay = com.kwad.components.ct.detail.photo.widget.TapGestureHandler.DEFAULT_CLICK_DELAY;
        }
    };

    /**
     * Registered when the page becomes visible and removed when it becomes invisible or on unbind.
     */
    public PageEventListener likeCallback = new PageEventListener() {
    };

    private com.kwad.components.core.page.PageVisibleListener pageListener = new com.kwad.components.core.page.PageVisibleListenerAdapter() {
        @Override
        public final void onPageVisible() {
            super.onPageVisible();
            callerContext.pageEventListeners.add(likeCallback);
        }

        @Override
        public final void onPageInvisible() {
            super.onPageInvisible();
            // Drops a pending reset and restores the default delay at once, so a hidden page keeps
            // no raised delay.
            likeContainer.removeCallbacks(resetDelayTask);
            touchView.clickDelay = com.kwad.components.ct.detail.photo.widget.TapGestureHandler.DEFAULT_CLICK_DELAY;
            callerContext.pageEventListeners.remove(likeCallback);
            if (likeContainer != null) {
                for (int i = 0; i < likeContainer.getChildCount(); i++) {
                    if (likeContainer.getChildAt(i) instanceof LottieAnimationView) {
                        if (((LottieAnimationView)likeContainer.getChildAt(i)).aII.aJk.isRunning()) {
                            ((LottieAnimationView)likeContainer.getChildAt(i)).pV();
                        }
                    }
                }
            }
            // The pool is cleared before the views are detached, so it never holds views outside
            // the container; later likes create fresh views.
            likeViewPool.clear();
            if (likeContainer != null) {
                likeContainer.removeAllViews();
            }
        }
    };

    private LikeButtonPresenter likePresenter = new LikeButtonPresenter();

    public DoubleTapLikePresenter() {
        addPresenter(likePresenter);
    }

    private void initGestureListener() {
        if (gestureListener == null) {
            gestureListener = new GestureDetector.SimpleOnGestureListener() {
                @Override
                public final boolean onDoubleTap(MotionEvent event) {
                    // Recording the time lets a single tap that follows quickly count as another
                    // like.
                    lastTapTime = SystemClock.elapsedRealtime();
                    if (!tapHandled) {
                        showLikeAt(event.getX(), event.getY());
                    }
                    return true;
                }

                @Override
                public final boolean onSingleTapConfirmed(MotionEvent e) {
                    return super.onSingleTapConfirmed(e);
                }

                @Override
                public final boolean onSingleTapUp(MotionEvent event) {
                    // Rapid taps after a like keep adding hearts; a late tap resets tapHandled so
                    // the next double tap is handled again.
                    if (isTapWithinTimeout()) {
                        likeFromTap(event.getX(), event.getY());
                    } else {
                        tapHandled = false;
                    }
                    return super.onSingleTapUp(event);
                }
            };
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        callerContext.pageVisibleListeners.add(pageListener);
        // Paired with removeTouchHandler in onUnbind; touchView is built once in onCreate and
        // reused across binds.
        videoContainer.addTouchHandler(touchView);
        likeContainer.setVisibility(View.VISIBLE);
    }

    public final boolean showLikeAt(float downX, float downY) {
        // Raises the handler's click delay to 500 ms while likes are coming; resetDelayTask
        // restores it 500 ms after the last one.
        touchView.clickDelay = 500L;
        likeContainer.removeCallbacks(resetDelayTask);
        likeContainer.postDelayed(resetDelayTask, 500);
        // A first like sets state 2, bumps the count, notifies listeners and reports with 1; an
        // already-liked item is only reported, with 2.
        if (!likePresenter.likeButton.isLiked()) {
            likePresenter.likeButton.setLikeState(2);
            likePresenter.likeButton.setLikeCount(likePresenter.likeCount += 1);
            LikeButtonPresenter.LikeNotifier.notifyLiked(likePresenter.likeData);
            ContentReporter.getInstance();
            ContentReporter.reportLike(likePresenter.callerContext.mAdTemplate, 1, 1);
        } else {
            ContentReporter.getInstance();
            ContentReporter.reportLike(likePresenter.callerContext.mAdTemplate, 2, 1);
        }
        if (getContext() != null) {
            // 控制批量点赞动画的大小变化
            boolean valid = downX > -1 && downY > -1;
            // Coordinates of -1 or below mean "center the like", which uses the enlarged size.
            int dstViewSize = likeViewSize;
            if (!valid) {
                dstViewSize *= SCREEN_CENTER_LIKE_SCALE;
            }
            // A new view is added at base size, but its params are overwritten below just like a
            // pooled one's.
            LottieAnimationView likeView = likeViewPool.pollFirst();
            if (likeView == null) {
                likeView = new LottieAnimationView(getContext());
                likeView.aII.qa();
                likeContainer.addView(likeView, new RelativeLayout.LayoutParams(likeViewSize, likeViewSize));
            }
            RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) likeView.getLayoutParams();
            layoutParams.width = dstViewSize;
            layoutParams.height = dstViewSize;

            if (valid) {
                float centerOffset = dstViewSize / 2f;
                likeView.setTranslationX(downX - centerOffset);
                // Centers the view on the touch point and lifts it by a third of the base size:
                // with size 90 and a tap at (300, 500), translation is (255, 425).
                likeView.setTranslationY(downY - centerOffset - likeViewSize / 3f);
                likeView.setRotation(rotationAngles.get(random.nextInt(rotationAngles.size())));
                // Clears CENTER_IN_PARENT that a pooled view may carry from an earlier centered
                // use.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            } else {
                likeView.setTranslationX(0);
                likeView.setTranslationY(0);
                likeView.setRotation(0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            }
            likeView.setLayoutParams(layoutParams);
            likeView.pV();
            // Kept hidden until the listener's onAnimationStart makes it visible.
            likeView.setVisibility(View.INVISIBLE);
            likeView.setAnimation(R.raw.ksad_detail_center_like_anim_new_ui);
            // Tap-located likes play at double speed, centered ones at 1.5.
            likeView.setSpeed(valid ? 2f : 1.5f);

            final LottieAnimationView animView = likeView;
            likeView.a(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    ((com.kwad.lottie.c.a) animView.aII.aJk).removeListener(this);
                    // Views detached by the page-invisible cleanup are not pooled, so the pool
                    // only ever refers to live children.
                    if (likeContainer.indexOfChild(animView) >= 0) {
                        animView.setVisibility(View.INVISIBLE);
                        if (!likeViewPool.contains(animView)) { // 防止重复回收
                            likeViewPool.offer(animView);
                        }
                    }
                }

                @Override
                public final void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    animView.setVisibility(View.VISIBLE);
                }
            });
            likeView.pU();
        }
        return true;
    }

    public final boolean likeFromTap(float x, float y) {
        lastTapTime = SystemClock.elapsedRealtime();
        tapHandled = true;
        return showLikeAt(x, y);
    }

    public final boolean isTapWithinTimeout() {
        // True while less than the platform jump-tap timeout has passed since the last like or
        // double tap.
        return SystemClock.elapsedRealtime() - lastTapTime < ViewConfiguration.getJumpTapTimeout();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        if (getContext() != null) {
            // With no context, likeViewSize stays 0 and showLikeAt skips drawing anyway.
            likeViewSize = getContext().getResources()
                    .getDimensionPixelSize(R.dimen.ksad_slide_play_center_like_view_size);
        }
        likeContainer = (RelativeLayout) findViewById(R.id.ksad_slide_play_like_image);
        videoContainer = (KsAdFrameLayout) findViewById(R.id.ksad_video_container);
        initGestureListener();
        // 控制批量点赞动画的角度变化
        for (int i = ANGLE_MIN_VALUE; i < ANGLE_MAX_VALUE; i++) {
            // The upper bound is exclusive, so the list holds the 30 angles from -15 to 14.
            rotationAngles.add(i);
        }
        videoContainer.setClickable(true);
        // Created only once; later onCreate calls reuse the existing handler.
        if (touchView == null) {
            if (gestureListener == null) {
                initGestureListener();
            }
            touchView = new com.kwad.components.ct.detail.photo.widget.TapGestureHandler(getContext(), gestureListener);
        }
    }

    @Override
    public final void onDestroy() {
        if (likeContainer != null) {
            // Stops a pending reset from running after the presenter is destroyed.
            likeContainer.removeCallbacks(resetDelayTask);
        }
        super.onDestroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Detaches the touch listeners and handler set up for this bind, and unregisters
        // likeCallback in case the page never went invisible.
        mRootView.setOnTouchListener(null);
        likeContainer.setOnTouchListener(null);
        videoContainer.removeTouchHandler(touchView);
        callerContext.pageEventListeners.remove(likeCallback);
    }
}
