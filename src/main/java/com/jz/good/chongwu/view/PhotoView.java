/*
 * Zooms and pans by changing the view's own scale and translation, not the image matrix. The scale
 * detector drives zoomTo, one-finger scrolling moves the picture within bounds, and a double tap
 * resets it. onTouchEvent also tells the parent not to intercept while the scale is above 1.
 */
package com.jz.good.chongwu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image page of the viewer: the picture fits the view; two fingers zoom it between 1x and 3x, one
 * finger moves a zoomed picture, and a double tap goes back to 1x. While zoomed the pager does not
 * take the touches, so moving the picture does not turn the page.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new MoveListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detectors get the touch in the parent's coordinates, which do not move while the
        // picture is zoomed and moved.
        MotionEvent parentEvent = MotionEvent.obtain(event);
        // obtain makes a copy, so the original event reaches super unchanged; recycle releases the
        // copy.
        parentEvent.transform(getMatrix());
        scaleDetector.onTouchEvent(parentEvent);
        gestureDetector.onTouchEvent(parentEvent);
        parentEvent.recycle();
        if (getParent() != null) {
            // Checked on every event, so once the picture is back at 1x the pager may intercept
            // and turn pages again.
            getParent().requestDisallowInterceptTouchEvent(getScaleX() > 1f);
        }
        // Taps still reach the click listener.
        super.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view even when super does
        // not consume it.
        return true;
    }

    /**
     * Sets the zoom; at 1x the picture is centred again.
     */
    void zoomTo(float scale) {
        // Clamped to the range 1 to 3: 1.2 × 3 = 3.6 becomes 3, and 0.8 becomes 1.
        scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        setScaleX(scale);
        setScaleY(scale);
        if (scale == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The detector's factor is relative to the previous event, so multiplying it with the
            // current scale gives the new scale: 2 × 1.1 = 2.2.
            zoomTo(getScaleX() * detector.getScaleFactor());
            return true;
        }
    }

    class MoveListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // At 1x a scroll does nothing, so the picture stays centred.
            if (getScaleX() > 1f) {
                // The picture may move until its edge reaches the view's edge.
                float maxX = getWidth() * (getScaleX() - 1f) / 2f;
                float maxY = getHeight() * (getScaleY() - 1f) / 2f;
                // With the default centre pivot, a 1000px-wide view at 2x draws 2000px wide, so
                // maxX is 500. The distance is the previous position minus the current one, so
                // subtracting it moves the picture with the finger.
                setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() - distanceX)));
                setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() - distanceY)));
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            zoomTo(1f);
            return true;
        }
    }
}
