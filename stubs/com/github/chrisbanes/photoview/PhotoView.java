/*
 * Stand-in for PhotoView 2 (com.github.chrisbanes.photoview), a zoomable ImageView that no package
 * registry serves. Only the members the app calls: the scale bounds, zooming to a scale around a
 * point, and a double-tap listener.
 */
package com.github.chrisbanes.photoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows its drawable fitted into the view and zoomed by a scale factor between the minimum and the
 * maximum scale. Taps go to the double-tap listener.
 */
public class PhotoView extends AppCompatImageView {

    private static final long ZOOM_DURATION_MS = 200L;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private GestureDetector.OnDoubleTapListener doubleTapListener;
    private float minimumScale = 1.0f;
    private float maximumScale = 3.0f;
    private ValueAnimator zoomAnimator;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return doubleTapListener != null && doubleTapListener.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return doubleTapListener != null && doubleTapListener.onDoubleTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return doubleTapListener != null && doubleTapListener.onDoubleTapEvent(e);
            }
        });
    }

    /** The listener that gets single taps and double taps on the photo. */
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        doubleTapListener = listener;
    }

    /** The current zoom factor; 1 is the drawable fitted into the view. */
    public float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    /** Sets the largest zoom factor; it must not be below the minimum scale. */
    public void setMaximumScale(float maximumScale) {
        if (maximumScale < minimumScale) {
            throw new IllegalArgumentException("Maximum scale must not be smaller than the minimum scale");
        }
        this.maximumScale = maximumScale;
    }

    /**
     * Zooms to {@code scale} keeping the view point ({@code focalX}, {@code focalY}) in place,
     * either at once or in a short animation.
     */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        if (scale < minimumScale || scale > maximumScale) {
            throw new IllegalArgumentException("Scale must be within the minimum and maximum scale");
        }
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }
        if (!animate) {
            zoomTo(scale, focalX, focalY);
            return;
        }
        zoomAnimator = ValueAnimator.ofFloat(getScale(), scale);
        zoomAnimator.setDuration(ZOOM_DURATION_MS);
        zoomAnimator.addUpdateListener(animation -> zoomTo((Float) animation.getAnimatedValue(), focalX, focalY));
        zoomAnimator.start();
    }

    private void zoomTo(float scale, float focalX, float focalY) {
        float factor = scale / getScale();
        zoomMatrix.postScale(factor, factor, focalX, focalY);
        keepInBounds();
        applyMatrix();
    }

    /** Moves the zoomed drawable so that it leaves no gap at an edge it could cover. */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        float width = getWidth();
        float height = getHeight();
        float dx;
        if (rect.width() <= width) {
            dx = (width - rect.width()) / 2 - rect.left;
        } else {
            dx = rect.left > 0 ? -rect.left : (rect.right < width ? width - rect.right : 0);
        }
        float dy;
        if (rect.height() <= height) {
            dy = (height - rect.height()) / 2 - rect.top;
        } else {
            dy = rect.top > 0 ? -rect.top : (rect.bottom < height ? height - rect.bottom : 0);
        }
        zoomMatrix.postTranslate(dx, dy);
    }

    /** Fits the drawable into the view, centred, and drops any zoom. */
    private void resetBaseMatrix() {
        if (baseMatrix == null) {
            // Called from the ImageView constructor, before this class has set up its fields.
            return;
        }
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        zoomMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, getWidth(), getHeight());
            baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
