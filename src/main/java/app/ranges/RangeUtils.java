/*
 * Static clamping helpers for float, double, int and long values, plus builders for stepped and
 * end-exclusive int ranges. Each clamp returns a bound only when the value lies outside it. The
 * coerceIn overloads reject an inverted range before they compare anything.
 */
package app.ranges;

import graphics.DrawableLoader;
import kotlin.jvm.internal.Intrinsics;

public class RangeUtils extends DrawableLoader {
    public static float coerceAtLeast(final float value, final float minimumValue) {
        if (value < minimumValue) {
            return minimumValue;
        }
        return value;
    }

    public static double coerceIn(final double value, final double minimumValue, final double maximumValue) {
        // Equal bounds are allowed and pin every input to that bound; only a minimum above the
        // maximum throws.
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        if (value > maximumValue) {
            return maximumValue;
        }
        return value;
    }

    public static float coerceIn(final float value, final float minimumValue, final float maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        if (value > maximumValue) {
            return maximumValue;
        }
        return value;
    }

    public static int coerceIn(final int value, final int minimumValue, final int maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        if (value > maximumValue) {
            return maximumValue;
        }
        return value;
    }

    public static long clampToSafeRange(final long value) {
        // Clamps to fixed limits that mirror each other around zero, so any long outside them,
        // including Long.MIN_VALUE and Long.MAX_VALUE, comes back as the nearer limit.
        if (value < -4611686018427387903L) {
            return -4611686018427387903L;
        } else if (value > 4611686018427387903L) {
            return 4611686018427387903L;
        } else {
            return value;
        }
    }

    public static IntProgression withStep(final IntRange range, final int step) {
        Intrinsics.checkNotNullParameter(range, "<this>");
        final boolean positive = step > 0;
        final Integer boxedStep = step;
        // Only the size of the step comes from the caller; zero and negative steps throw.
        if (!positive) {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + '.');
        }
        final int first = range.first;
        final int last = range.last;
        int signedStep;
        // The direction follows the source range's step, so range 1..10 with step 3 yields 1, 4, 7
        // and 10.
        if (range.step > 0) {
            signedStep = step;
        } else {
            signedStep = -step;
        }
        return new IntProgression(first, last, signedStep);
    }

    public static IntRange until(final int start, final int end) {
        // end - 1 would overflow at MIN_VALUE, and since nothing lies below it the result is
        // EMPTY. Otherwise until(0, 5) gives 0..4, and until(3, 3) gives the empty 3..2.
        if (end <= Integer.MIN_VALUE) {
            return IntRange.EMPTY;
        }
        return new IntRange(start, end - 1, 1);
    }
}
