/*
 * Models scrolling and flinging. startScroll records a fixed-duration move that starts at the
 * origin. fling turns a velocity into a duration and an end point, using a friction model scaled
 * by screen density, and clamps that end point to [0, max]. Spline tables are built once at class
 * load, and a nested viscous-fluid curve is the default interpolator. Each start call overwrites
 * the public state fields, and mode records which motion is running: 0 for a scroll and 1 for a
 * fling.
 */
package ui.scroll;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import math.InterpolationUtil;

public final class FlingScroller {

    /**
     * The default easing curve when the constructor gets no interpolator, normalized so that input
     * 1 maps to 1.
     */
    public static final class ViscousFluidInterpolator implements Interpolator {

        public static final float NORMALIZATION;
        public static final float OFFSET;

        public static float viscousFluid(float x) {
            // Input is stretched by 8, so inputs below 0.125 take the first branch and the rest go
            // to InterpolationUtil.interpolate with exp(1 - x) and two fixed constants.
            x *= 8.0f;
            if (x < 1.0f) {
                return x - (1.0f - (float) Math.exp(-x));
            }
            return InterpolationUtil.interpolate(1.0f, (float) Math.exp(1.0f - x),
                    0.63212055f, 0.36787945f);
        }

        @Override
        public final float getInterpolation(float input) {
            final float interpolated = viscousFluid(input) * NORMALIZATION;
            // Only positive values get OFFSET added, so input 0 still maps to exactly 0.
            if (interpolated > 0) {
                return interpolated + OFFSET;
            }
            return interpolated;
        }

        static {
            // NORMALIZATION scales viscousFluid(1) to 1, and OFFSET takes up any float rounding
            // that remains.
            NORMALIZATION = 1.0f / viscousFluid(1.0f);
            OFFSET = 1.0f - NORMALIZATION * viscousFluid(1.0f);
        }
    }

    /**
     * About 2.358; fling uses DECELERATION_RATE - 1 and DECELERATION_RATE / (DECELERATION_RATE -
     * 1) as exponents.
     */
    public static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    /**
     * Indices 0 to 100 hold samples at alpha = i / 100, filled by the static block below.
     */
    public static final float[] SPLINE_POSITION = new float[101];
    public static final float[] SPLINE_TIME = new float[101];
    public final float scrollFriction;
    public final float deceleration;
    public int mode;
    public int startX, startY;
    public int finalX, finalY;
    public int maxX;
    public int maxY;
    public int currX;
    public int currY;
    public long startTime;
    public int duration;
    public float durationInverse;
    public float floatX, floatY;
    public boolean finished;
    public final Interpolator interpolator;
    public float currentVelocity;
    public int distance;
    public float initialVelocity;
    public final float flingDeceleration;
    public final boolean flywheel;

    public FlingScroller(Context context, DecelerateInterpolator interpolator, boolean flywheel) {

        this.finished = true;
        this.scrollFriction = ViewConfiguration.getScrollFriction();
        if (interpolator == null) {
            this.interpolator = new ViscousFluidInterpolator();
        } else {
            this.interpolator = interpolator;
        }

        // For example, density 2 gives ppi 320, and deceleration becomes 320 * 386.0878 * 0.84,
        // about 103,780.
        float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        // 386.0878 is the earth's gravity in inches per second squared
        float mDeceleration = ppi * 386.0878f * ViewConfiguration.getScrollFriction();
        this.flingDeceleration = mDeceleration;
        this.flywheel = flywheel;
        this.deceleration = ppi * 386.0878f * 0.84f;
    }

    // Precomputes the spline positions and times by bisection
    static {
        // xMin and yMin carry over between alphas, so as alpha rises each search starts from the
        // previous lower bound.
        float xMin = 0.0f;
        float yMin = 0.0f;
        // For each alpha, bisection finds the point where one cubic equals alpha within 1e-5, then
        // stores the other cubic at that point; the two loops swap which cubic is searched and
        // which is stored.
        for (int i = 0; i < 100; i++) {
            float alpha = i / 100.0f;

            float xMax = 1.0f;
            while (true) {
                float x = (xMax - xMin) / 2.0f + xMin;
                float oneMinusX = 1.0f - x;
                float coef = x * 3.0f * oneMinusX;
                float cube = x * x * x;
                // Both cubics have the form (a*x + b*(1-x)) * 3x(1-x) + x^3, so each is 0 at x = 0
                // and 1 at x = 1.
                float tx = (x * 0.35000002f + oneMinusX * 0.175f) * coef + cube;
                if (Math.abs(tx - alpha) < 1e-05) {
                    SPLINE_POSITION[i] = (oneMinusX * 0.5f + x) * coef + cube;
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }

            float yMax = 1.0f;
            while (true) {
                float y = (yMax - yMin) / 2.0f + yMin;
                float oneMinusY = 1.0f - y;
                float coef = y * 3.0f * oneMinusY;
                float cube = y * y * y;
                float dy = (oneMinusY * 0.5f + y) * coef + cube;
                if (Math.abs(dy - alpha) < 1e-05) {
                    SPLINE_TIME[i] = (y * 0.35000002f + oneMinusY * 0.175f) * coef + cube;
                    break;
                }
                if (dy > alpha) {
                    yMax = y;
                } else {
                    yMin = y;
                }
            }
        }
        // The loop stops at index 99, so the endpoint entries are set here.
        SPLINE_TIME[100] = 1.0f;
        SPLINE_POSITION[100] = 1.0f;
    }

    /**
     * Moves from (0, 0) to (dx, dy); a duration of 0 makes durationInverse infinite instead of
     * throwing, because the division is in float.
     */
    public final void startScroll(int dx, int dy, int duration) {
        this.mode = 0;
        this.finished = false;
        this.duration = duration;
        this.startTime =
                AnimationUtils.currentAnimationTimeMillis();
        this.startX = 0;
        this.startY = 0;
        this.finalX = dx;
        this.finalY = dy;
        this.floatX = (float) dx;
        this.floatY = (float) dy;
        this.durationInverse = 1.0f / ((float) this.duration);
    }

    public final void fling(int startX, int startY, int velocityX, int velocityY,
                            int maxX, int maxY) {
        // With flywheel on and a motion still running, that motion's speed along its own direction
        // is added to the new velocity, but only when both axes keep their signs.
        if (this.flywheel && !this.finished) {
            float velocityScale = this.mode == 1 ? this.currentVelocity : this.initialVelocity -
                    (this.flingDeceleration
            * ((float) ((int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime)))
                    / 2000.0f);
            float distanceX = (float) (this.finalX - this.startX);
            float distanceY = (float) (this.finalY - this.startY);
            float norm = (float) Math.hypot((double) distanceX, (double) distanceY);
            float normX = (distanceX / norm) * velocityScale;
            float normY = (distanceY / norm) * velocityScale;
            // If the earlier motion covered no distance, norm is 0 and normX is NaN, so these sign
            // checks fail and nothing is added.
            if (Math.signum((float) velocityX) == Math.signum(normX)) {
                if (Math.signum((float) velocityY) == Math.signum(normY)) {
                    velocityX = (int) (((float) velocityX) + normX);
                    velocityY = (int) (((float) velocityY) + normY);
                }
            }
        }
        this.mode = 1;
        this.finished = false;
        float velocity = (float) Math.hypot((double) velocityX, (double) velocityY);
        this.initialVelocity = velocity;
        // Duration in ms is 1000 * r^(1 / (DECELERATION_RATE - 1)), where r = |v| * 0.35 /
        // (scrollFriction * deceleration); r = 0.5 gives about 600 ms, and v = 0 gives 0.
        this.duration = (int) (Math.exp(Math.log(Math.abs(velocity) * 0.35f /
                (this.scrollFriction * this.deceleration)) / (DECELERATION_RATE - 1.0)) * 1000.0);
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        float fx = velocity == 0.0f ? 1.0f : ((float) velocityX) / velocity;
        float fy = velocity != 0.0f ? ((float) velocityY) / velocity : 1.0f;
        double log = Math.log((double) ((Math.abs(velocity) * 0.35f) /
                (this.scrollFriction * this.deceleration)));
        // Distance is scrollFriction * deceleration * r^(DECELERATION_RATE / (DECELERATION_RATE -
        // 1)); r = 0.5 gives about 0.30 of that product, which fx and fy then split between the
        // axes.
        double totalDistance = Math.exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0) * log)
                * (this.scrollFriction * this.deceleration);
        this.distance = (int) (Math.signum(velocity) * totalDistance);
        this.maxX = maxX;
        this.maxY = maxY;
        int x = startX + ((int) Math.round(fx * totalDistance));
        this.finalX = x;
        // min and then max clamp the end point into [0, maxX], with max applied last, so a
        // negative maxX gives 0; a start of 100 plus 500 with maxX 400 ends at 400.
        this.finalX = Math.min(x, this.maxX);
        this.finalX = Math.max(this.finalX, 0);
        int y = ((int) Math.round(totalDistance * fy)) + this.startY;
        this.finalY = y;
        this.finalY = Math.min(y, this.maxY);
        this.finalY = Math.max(this.finalY, 0);
    }
}
