package util;

/**
 * Float comparisons for goal targets, with a small tolerance so that a value a hair off the target
 * from float rounding still counts.
 */
public final class FloatUtils {
    private static final float TOLERANCE = 0.00001F;

    /**
     * Whether value reaches target: at most target when atMost (a limit, such as calories while
     * losing weight), else at least target.
     */
    public static boolean isTargetReached(float value, float target, boolean atMost) {
        return atMost ? value <= target + TOLERANCE : value >= target - TOLERANCE;
    }
}
