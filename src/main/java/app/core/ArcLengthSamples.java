package app.core;

/**
 * One slot per degree from 0 to 90.
 */
public final class ArcLengthSamples
{
    // shared scratch table for arc length sampling
    public static final float[] arcLengthTable = new float[91];
}
