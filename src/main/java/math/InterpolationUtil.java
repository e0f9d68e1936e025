package math;

/**
 * Linear interpolation shared by the easing curves, the fling scroller and the charts.
 */
public final class InterpolationUtil {
    private InterpolationUtil() {
    }

    /**
     * Returns base plus the difference to - from scaled by fraction. With base equal to from this
     * is the linear interpolation from "from" (fraction 0) to "to" (fraction 1).
     */
    public static float interpolate(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
