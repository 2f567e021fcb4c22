/*
 * Checks that SlidingPanelWithoutSwipe ignores touches until setCanslide(true) and then handles
 * them: a panel with two children is measured and laid out at 400 by 400, and one touch-down is
 * offered to it before and after sliding is turned on.
 */
package vt.diseasedisoders.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlidingPanelWithoutSwipeTest {

    @Test
    public void ignoresTouchesUntilSlidingIsTurnedOn() {
        SlidingPanelWithoutSwipe panel = new SlidingPanelWithoutSwipe(RuntimeEnvironment.getApplication());
        panel.addView(new View(panel.getContext()), new ViewGroup.LayoutParams(300, 400));
        panel.addView(new View(panel.getContext()), new ViewGroup.LayoutParams(300, 400));
        // Measuring and laying out first gives the panel and its children real sizes, which touch
        // handling needs.
        panel.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 400, 400);
        // A single touch-down at x 350, y 200, inside the panel's 400 by 400 bounds.
        MotionEvent down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 350, 200, 0);

        // While sliding is off, the panel neither intercepts nor consumes the touch, so it passes
        // to the children.
        assertFalse(panel.onInterceptTouchEvent(down));
        assertFalse(panel.onTouchEvent(down));

        panel.setCanslide(true);
        assertTrue(panel.onTouchEvent(down));
    }
}
