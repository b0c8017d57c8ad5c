/*
 * Three view tests that run without an activity: the chained animators of LuckyIconView after 5 s
 * of main-looper time, the text JustifyTextView draws for its first line, and the listener calls
 * ObservableScrollView makes during synthetic drags. Time moves only when run advances the paused
 * main looper, so animators and posted work progress only inside those calls.
 */
package com.lorvaria.chargelock.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The lucky icon's stages, the scroll view's drag reports, the justified text's lines. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /**
     * Advances the main looper's clock by millis, running each message and animation frame due in
     * that span.
     */
    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void luckyIconRunsEachStageInTurnAndComesBackToRest() {
        LuckyIconView view = new LuckyIconView(RuntimeEnvironment.getApplication());
        // 5000 ms is long enough for every stage to reach its end.
        run(5000);
        // each stage's end starts the next: squash, rise, then the swings, which end at rest
        assertEquals(1f, view.squashAnimator.getAnimatedFraction(), 0f);
        assertEquals(1f, view.bounceAnimator.getAnimatedFraction(), 0f);
        assertEquals(1f, view.swingAnimator.getAnimatedFraction(), 0f);
        // Once the swings end, state is back at 0.
        assertEquals(0, view.state);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void justifiedLineStartingWithTwoSpacesDrawsEveryCharacter() {
        JustifyTextView view = new JustifyTextView(RuntimeEnvironment.getApplication(), null);
        // The two leading spaces are the edge case: they must be drawn as part of the first line.
        view.setText("  abcdefghij klmnopqrst uvwxyz");
        view.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), 0);
        view.layout(0, 0, 120, view.getMeasuredHeight());
        final List<String> texts = new ArrayList<>();
        final List<Float> baselines = new ArrayList<>();
        // drawText is overridden to record each piece and its baseline instead of drawing it.
        view.onDraw(new Canvas(Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                baselines.add(y);
            }
        });
        StringBuilder firstLine = new StringBuilder();
        // Pieces drawn on the first baseline make up the first line, joined in draw order.
        for (int i = 0; i < texts.size() && baselines.get(i).equals(baselines.get(0)); i++) {
            firstLine.append(texts.get(i));
        }
        // the first of several lines is justified, so it is drawn piece by piece
        assertEquals(view.getText().subSequence(0, view.getLayout().getLineEnd(0)).toString(), firstLine.toString());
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
        // The first drag is vertical (dy 200), the second horizontal (dx 200); only the vertical
        // one must report finish, and neither reports scroll or bottom.
        drag(view, 0, 200);
        drag(view, 200, 0);
        assertEquals("[finish]", seen.toString());
    }

    private static void drag(ObservableScrollView view, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp and go only through onInterceptTouchEvent, not
        // onTouchEvent.
        view.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        view.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
    }
}
