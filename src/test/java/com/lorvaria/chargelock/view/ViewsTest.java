package com.lorvaria.chargelock.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** O4: the lucky icon's chain of animation stages and the scroll view's drag reports. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void luckyIconRunsEachStageInTurnAndComesBackToRest() {
        LuckyIconView view = new LuckyIconView(RuntimeEnvironment.getApplication());
        run(5000);
        // each stage's end starts the next: squash, rise, then the swings, which end at rest
        assertEquals(1f, view.squashAnimator.getAnimatedFraction(), 0f);
        assertEquals(1f, view.bounceAnimator.getAnimatedFraction(), 0f);
        assertEquals(1f, view.swingAnimator.getAnimatedFraction(), 0f);
        assertEquals(0, view.state);
    }

    @Test
    public void scrollViewReportsFinishOnlyForVerticalDrags() {
        ObservableScrollView view = new ObservableScrollView(
                RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        final List<String> seen = new ArrayList<>();
        view.setScrollListener(new ObservableScrollView.ScrollListener() {
            public void onScroll(int scrollY) {
                seen.add("scroll " + scrollY);
            }

            public void onScrollFinish() {
                seen.add("finish");
            }

            public void onScrollBottom() {
                seen.add("bottom");
            }
        });
        drag(view, 0, 200);
        drag(view, 200, 0);
        assertEquals("[finish]", seen.toString());
    }

    private static void drag(ObservableScrollView view, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        view.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        view.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
    }
}
