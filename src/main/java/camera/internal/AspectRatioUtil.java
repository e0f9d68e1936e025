package camera.internal;

import android.graphics.RectF;
import android.util.Rational;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.camera.core.internal.utils.SizeUtil;
import androidx.core.util.Preconditions;
import java.util.Comparator;

/**
 * Utility class that provides helper methods to handle an aspect ratio
 */
public final class AspectRatioUtil {

    /**
     * Common ratios as width over height, in both landscape and portrait forms.
     */
    public static final Rational RATIO_4_3 = new Rational(4, 3);
    public static final Rational RATIO_3_4 = new Rational(3, 4);
    public static final Rational RATIO_16_9 = new Rational(16, 9);
    public static final Rational RATIO_9_16 = new Rational(9, 16);

    /**
     * Returns true if the given resolution matches the aspect ratio within tolerance.
     *
     * <p>The aspect ratio value is (width / height). The tolerance is 16 pixels in unit of
     * width/height.
     */
    public static boolean isSupportedAspectRatio(@NonNull Rational expectedRatio,
            @NonNull Size resolution) {

        Size minimumSize = SizeUtil.RESOLUTION_VGA;
        // Returns false on null even though the parameter is marked non-null.
        if (expectedRatio == null) {
            return false;
        }
        // Rational reduces on construction, so 1920x1080 becomes 16/9 and equals RATIO_16_9.
        if (expectedRatio.equals(new Rational(resolution.getWidth(), resolution.getHeight()))) {
            // If the given resolution is simply a scaling of expected ratio,
            // return true to shortcut the calculation.
            return true;
        }
        // Resolutions with a smaller area than the minimum size never match.
        if (resolution.getWidth() * resolution.getHeight()
                < SizeUtil.getArea(minimumSize)) {
            return false;
        }

        final int width = resolution.getWidth();
        final int height = resolution.getHeight();
        // Sides are judged in 16-pixel blocks, with one block of tolerance.
        final int blockSize = 16;
        boolean isMatch = false;

        //noinspection UnaryPlus
        Rational reverseRatio = new Rational(+expectedRatio.getDenominator(),
                +expectedRatio.getNumerator());

        // The 16-aligned side is always passed as inputWidth, and the ratio is inverted when that
        // side is the height. If neither side is aligned, no inner branch runs and the result is
        // false. When both are aligned, one block is first taken off the side being checked: for
        // 1920x1088 and 16/9, 1072 * 16 / 9 = 1905.8, which lies between 1904 and 1936, so it
        // matches.
        if ((width % blockSize != 0) || (height % blockSize != 0)) {
            // At least either one of width or height is not in 16 pixel alignment. Determine
            // which one is not in 16 pixel alignment first then apply the illation logic.
            if (width % blockSize == 0) {
                if (isWithinAspectTolerance(height, width, expectedRatio)) {
                    isMatch = true;
                }
            } else if (height % blockSize == 0) {
                if (isWithinAspectTolerance(width, height, reverseRatio)) {
                    isMatch = true;
                }
            }
        } else {
            // Both width and height are in 16 pixel alignment. Applying the illation logic for
            // both case.
            if (isWithinAspectTolerance(Math.max(0, height - blockSize), width, expectedRatio)
                    || isWithinAspectTolerance(Math.max(0, width - blockSize), height,
                    reverseRatio)) {
                isMatch = true;
            }
        }
        return isMatch;
    }

    /**
     * Scales inputHeight by the ratio and tests whether the result lies strictly within one block
     * of inputWidth.
     */
    public static boolean isWithinAspectTolerance(int inputHeight, int inputWidth,
            Rational expectedRatio) {
        Preconditions.checkArgument(inputWidth % 16 == 0);
        final int blockSize = 16;
        // Example: a height of 1080 at 4/3 gives an expected width of 1440.0.
        double expectedWidth = inputHeight * expectedRatio.getNumerator()
                / (double) expectedRatio.getDenominator();
        // The tolerance is one block size.
        double upperBoundWidth = Math.max(0, inputWidth - blockSize);
        double lowerBoundWidth = inputWidth + blockSize;
        // Both bounds are exclusive. For width 1920 the match range is 1904 < w < 1936. Math.max
        // keeps the first bound at 0 or above for widths under 16.
        return expectedWidth > upperBoundWidth && expectedWidth < lowerBoundWidth;
    }

    /**
     * Sorts first the ratios whose rectangle covers the expected ratio's rectangle, smallest area
     * first. The rest follow, largest overlap with it first.
     */
    public static final class AspectRatioComparator implements Comparator {

        public final Rational targetRatio;

        public final RectF targetRect;

        public AspectRatioComparator(@NonNull Rational expectedRatio, @Nullable Rational defaultRatio) {
            // A null default falls back to 4:3. All rectangles are sized inside this frame.
            this.targetRatio = defaultRatio == null ? new Rational(4, 3) : defaultRatio;
            // Must come after targetRatio is set, because toRectF reads it.
            targetRect = toRectF(expectedRatio);
        }

        // Returns the rectangle whose aspect ratio is given by {@code ratio}
        @NonNull
        public final RectF toRectF(@NonNull Rational ratio) {
            // Wider ratios keep the frame width, narrower ones keep its height. With a 4:3 frame,
            // 16:9 gives 4 x 2.25 and 1:1 gives 3 x 3. Exact float equality picks the frame
            // itself.
            if (ratio.floatValue() == targetRatio.floatValue()) {
                return new RectF(0, 0, targetRatio.getNumerator(), targetRatio.getDenominator());
            } else if (ratio.floatValue() > targetRatio.floatValue()) {
                return new RectF(0, 0, targetRatio.getNumerator(),
                        (float) ratio.getDenominator() * targetRatio.getNumerator()
                                / ratio.getNumerator());
            } else {
                return new RectF(0, 0, ratio.getNumerator() * (float) targetRatio.getDenominator()
                        / ratio.getDenominator(), targetRatio.getDenominator());
            }
        }

        // Returns the area of intersection of two rectangles.
        public static float intersectionArea(@NonNull RectF r0, @NonNull RectF r1) {
            // Valid only because every rectangle here is anchored at (0, 0). The overlap is then
            // the smaller width times the smaller height.
            final float w = r0.width() < r1.width() ? r0.width() : r1.width();
            final float h = r0.height() < r1.height() ? r0.height() : r1.height();
            return w * h;
        }

        @Override
        public int compare(@NonNull Object o0, @NonNull Object o1) {
            Rational ratio0 = (Rational) o0;
            Rational ratio1 = (Rational) o1;

            // Equal reduced ratios compare as 0 without building any rectangles.
            if (ratio0.equals(ratio1)) {
                return 0;
            }

            final RectF r0 = toRectF(ratio0);
            final RectF r1 = toRectF(ratio1);

            // Covering means at least as wide and at least as tall as the target.
            final boolean r0Contains = r0.width() >= targetRect.width()
                    && r0.height() >= targetRect.height();
            final boolean r1Contains = r1.width() >= targetRect.width()
                    && r1.height() >= targetRect.height();

            if (r0Contains && r1Contains) {
                // signum turns the float area difference into -1, 0 or 1.
                return (int) Math.signum(r0.width() * r0.height() - r1.width() * r1.height());
            } else if (r0Contains) {
                return -1;
            } else if (r1Contains) {
                return 1;
            } else {
                return -(int) Math.signum(intersectionArea(r0, targetRect) - intersectionArea(r1,
                        targetRect));
            }
        }
    }
}
