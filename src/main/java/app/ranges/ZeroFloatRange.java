/*
 * A stateless value standing for the float range 0.0..0.0: all instances are equal and share a
 * fixed hash code and text.
 */
package app.ranges;

public final class ZeroFloatRange {

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof ZeroFloatRange) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.valueOf(0.0f).hashCode() * 31 + Float.valueOf(0.0f).hashCode();
    }

    @Override
    public final String toString() {
        return "0.0..0.0";
    }
}
