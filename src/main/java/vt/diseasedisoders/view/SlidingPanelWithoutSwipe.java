/*
 * SlidingPaneLayout whose touch handling stays off until setCanslide(true). While canSlide is
 * false it neither intercepts nor consumes touches, so swipes cannot move the pane and events go
 * to the children. Programmatic opening and closing do not depend on this flag.
 */
package vt.diseasedisoders.view;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SlidingPanelWithoutSwipe extends SlidingPaneLayout
{

    private  boolean canSlide = false;
    public SlidingPanelWithoutSwipe(Context context) {
        super(context);
    }

    public SlidingPanelWithoutSwipe(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SlidingPanelWithoutSwipe(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.canSlide) {
            return super.onInterceptTouchEvent(ev);
        }
        else {
            // Not intercepting leaves the gesture to the child views.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (this.canSlide) {
            return super.onTouchEvent(ev);
        }
        else {
            // Not consuming lets the touch pass back up to the parent.
            return false;
        }
    }

    public void setCanslide(boolean canslide) {
        this.canSlide = canslide;
    }

}
