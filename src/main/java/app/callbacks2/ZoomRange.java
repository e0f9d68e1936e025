/*
 * Mutable holder for a minimum and maximum zoom and an aspect ratio, with no checks.
 */
package app.callbacks2;

import android.util.Rational;

public final class ZoomRange {
    public Rational aspectRatio;
    public float maxZoom;
    public float minZoom;
}
