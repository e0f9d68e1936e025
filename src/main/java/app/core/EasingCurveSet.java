/*
 * Builds eased path pieces between consecutive knots. The constructor turns each interval's kind
 * code into a segment kind, then makes one CurveSegment per coordinate pair from the point rows at
 * both ends of the interval. A CurveSegment either stores straight-line velocity or samples a
 * quarter ellipse into progressTable. setProgress maps a knot position to an angle, and tangentX
 * and tangentY read its sine and cosine, so setProgress must run first.
 */
package app.core;

import math.InterpolationUtil;
import java.util.Arrays;

public final class EasingCurveSet
{
    public final CurveSegment[][] segments;

    public EasingCurveSet(int[] kinds, float[] knots, float[][] points) {

        // Knots of length n give n - 1 rows; kinds needs at least n - 1 entries and points at
        // least n rows.
        this.segments = new CurveSegment[knots.length - 1][];

        int direction = 1;
        // unknown codes keep the previous segment kind
        int segmentKind = 1;

        for (int i = 0; i < this.segments.length; i++) {
            
            int kind = kinds[i];
            
            switch (kind)
            {
                case 0: segmentKind = 3; break;
                case 1: direction = 1; segmentKind = direction; break;
                case 2: direction = 2; segmentKind = direction; break;
                // Code 3 toggles between kinds 1 and 2 from the last one chosen, so codes {1, 3,
                // 3} give kinds 1, 2, 1; codes 0, 4 and 5 leave that toggle alone.
                case 3: {
                    if (direction == 1) {
                        direction = 2;
                    }
                    else {
                        direction = 1;
                    }
                    segmentKind = direction; break;
                }
                case 4: segmentKind = 4; break;
                case 5: segmentKind = 5; break;
            }

            float[] segPoints = points[i];
            float[] points2 = points[i + 1];
            float start = knots[i];
            float end = knots[i + 1];
            // Each row holds ceil(length / 2) segments, one per (x, y) pair; the next point row
            // must be at least as long as this one.
            segments[i] = new CurveSegment[segPoints.length / 2 + segPoints.length % 2];
            for (int j = 0; j < this.segments[i].length; j++) {
                int i0 = j * 2;
                int i1 = i0 + 1;
                this.segments[i][j] = new CurveSegment(segmentKind,
                    start,
                    end,
                    segPoints[i0],
                    segPoints[i1],
                    points2[i0],
                    points2[i1]);
            }
        }
    }

    public static final class CurveSegment
    {
        public final float startX;
        public final float endX;
        public final float startPointX;
        public final float startPointY;
        public final float endPointX;
        public final float endPointY;
        public final float direction;
        public final float inverseRange;
        public float cosine;
        public float sine;
        public final float[] progressTable;
        public final float arcLength;
        public final float lengthScale;
        public final float scaledDx;
        public final float scaledDy;
        public final float originX;
        public final float originY;
        public final boolean isLinear;
        
        public CurveSegment(int kind, float ea, float eb, float ca, float cb, float ea2, float eb2) {
            this.startX = ea;
            this.endX = eb;
            this.startPointX = ca;
            this.startPointY = cb;
            this.endPointX = ea2;
            this.endPointY = eb2;
            float xSpace = this.endPointX - this.startPointX;
            float ySpan = this.endPointY - this.startPointY;
            // b makes direction -1 for kind 1, for kind 4 rising in y, and for kind 5 falling in
            // y; every other case gives +1.
            final boolean b = kind == 1 || (kind == 4 && ySpan > 0.0f) || (kind == 5 && ySpan < 0.0f);
            this.direction = (b ? -1.0f : 1.0f);
            this.inverseRange = 1.0f / (this.endX - this.startX);
            this.progressTable = new float[101];
            final boolean b2 = kind == 3;
            // Kind 3, or a span under 0.001 on either axis, is a straight line: spans 3 and 4 over
            // knots 0 to 2 give arcLength 5, lengthScale 2.5, and originX 1.5 and originY 2 as
            // change per unit of knot.
            if (b2 || Math.abs(xSpace) < 0.001f || Math.abs(ySpan) < 0.001f) {
                this.arcLength = (float)Math.hypot(ySpan, xSpace);
                this.lengthScale = this.arcLength * this.inverseRange;
                this.originX = xSpace * this.inverseRange;
                this.originY = ySpan * this.inverseRange;
                // With NaN here, tangentX and tangentY return NaN for a straight segment.
                this.scaledDx = Float.NaN;
                this.scaledDy = Float.NaN;
                this.isLinear = true;
                return;
            }
            this.scaledDx = xSpace * this.direction;
            this.scaledDy = -this.direction * ySpan;
            // The origin is the ellipse corner: end x with start y when direction is -1, otherwise
            // start x with end y.
            this.originX = (b ? this.endPointX : this.startPointX);
            this.originY = b ? this.startPointY : this.endPointY;
            xSpace = this.endPointX - this.startPointX;
            ySpan = this.startPointY - this.endPointY;
            // samples a quarter ellipse in one-degree steps, accumulating arc length
            final float[] arcLengthTable = ArcLengthSamples.arcLengthTable;
            float x = 0.0f;
            float y = ySpan;
            float total = 0.0f;
            // Step counts degrees from 1 to 90; points (sin * xSpace, cos * ySpan) start from (0,
            // ySpan) at angle 0, and each chord length joins the running total.
            int step = 1;
            while (true) {
                final float angle = (float)Math.toRadians(step * 90.0 / 90);
                final float sin = (float)Math.sin(angle);
                final float cos = (float)Math.cos(angle);
                final float px = sin * xSpace;
                final float py = cos * ySpan;
                total += (float)Math.hypot(px - x, py - y);
                arcLengthTable[step] = total;
                if (step == 90) {
                    break;
                }
                step++;
                x = px;
                y = py;
            }
            this.arcLength = total;
            // After division, entry 90 is 1 and each entry is a fraction of the full arc.
            for (int k = 1; k <= 90; ++k) {
                arcLengthTable[k] /= total;
            }
            // Inverts the table: for each of 101 evenly spaced arc fractions, finds the angle
            // fraction reaching it. If entries 44 and 45 were 0.49 and 0.51, fraction 0.5 gets
            // insertion point 45 and stores (44 + 0.5) / 90.
            for (int k = 0; k < this.progressTable.length; ++k) {
                final float fraction = k / 100.0f;
                int index = Arrays.binarySearch(arcLengthTable, 0, 91, fraction);
                if (index >= 0) {
                    this.progressTable[k] = index / 90.0f;
                }
                else if (index == -1) {
                    this.progressTable[k] = 0.0f;
                }
                else {
                    index = -index - 1;
                    final float low = arcLengthTable[index - 1];
                    this.progressTable[k] = (index - 1 + (fraction - low) / (arcLengthTable[index] - low)) / 90.0f;
                }
            }
            // Arc length per unit of knot, used by the tangent methods as the speed; isLinear is
            // false on this path.
            this.lengthScale = this.arcLength * this.inverseRange;
            this.isLinear = b2;
        }

        public final float tangentX() {
            // The result vector has length lengthScale: the ellipse direction at the stored angle
            // is divided by its own hypot length, so speed is constant at any angle.
            return this.direction * this.scaledDx * this.cosine * (this.lengthScale / (float) Math.hypot(this.scaledDx * this.cosine, -this.scaledDy * this.sine));
        }
        
        public final float tangentY() {
            return this.direction * -this.scaledDy * this.sine * (this.lengthScale / (float)Math.hypot(this.scaledDx * this.cosine, -this.scaledDy * this.sine));
        }

        // maps the position to an eased quarter-turn angle and stores its sine and cosine
        public final void setProgress(float position) {
            // t is the covered fraction of the knot interval, measured back from endX when
            // direction is -1, and clamps to 0 and 1; knots 0 to 2, position 0.5 and direction +1
            // give t 0.25 and table index 25.
            final float t = (this.direction == -1.0f ? this.endX - position : position - this.startX) * this.inverseRange;
            float eased = 0.0f;
            if (!(t <= 0.0f)) {
                eased = 1.0f;
                if (!(t >= 1.0f)) {
                    final float scaled = t * 100;
                    final int index = (int) scaled;
                    final float[] table = this.progressTable;
                    final float low = table[index];
                    eased = InterpolationUtil.interpolate(table[index + 1], low, scaled - index, low);
                }
            }
            final double angle = eased * 1.5707964f;
            this.sine = (float) Math.sin(angle);
            this.cosine = (float) Math.cos(angle);
        }
    }
}
