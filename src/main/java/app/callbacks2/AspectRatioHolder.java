/*
 * Holds a single shared aspect ratio in a public mutable field.
 */
package app.callbacks2;

import android.util.Rational;

public abstract class AspectRatioHolder {
    public Rational ratio;
}
