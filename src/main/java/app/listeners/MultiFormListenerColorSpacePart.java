package app.listeners;

import app.ranges.RangeUtils;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

/**
 * Compose's Rgb colour space transfer step (the origin OETF clamped to the space's range), which
 * the release build had merged into MultiFormListener. The served compose-ui holds its own; this
 * one reads Rgb's oetfOrig, min and max, which the served library keeps private, and nothing in
 * the app creates it, so this file stays out of the build.
 */
final class MultiFormListenerColorSpacePart implements DoubleFunction {
   public final Object target;

   MultiFormListenerColorSpacePart(Object target) {
      this.target = target;
   }

   @Override
   public double invoke(double value) {
      Rgb colorSpace = (Rgb) target;
      // The origin transfer result is coerced into the color space's min to max bounds before it
      // is returned.
      return RangeUtils.coerceIn(colorSpace.oetfOrig.invoke(value), colorSpace.min, colorSpace.max);
   }
}
