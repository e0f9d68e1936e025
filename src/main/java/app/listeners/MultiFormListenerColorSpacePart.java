package app.listeners;

import app.ranges.RangeUtils;
import colorspace.DoubleTransfer;
import colorspace.RgbColorSpace;

/**
 * Compose's Rgb colour space transfer step (the origin OETF clamped to the space's range), which
 * the release build had merged into MultiFormListener. The served compose-ui holds its own; this
 * one reads colour-space internals known only by their release names and nothing in the app
 * creates it, so this file stays out of the build.
 */
final class MultiFormListenerColorSpacePart implements DoubleTransfer {
   public final Object target;

   MultiFormListenerColorSpacePart(Object target) {
      this.target = target;
   }

   @Override
   public double transform(double value) {
      RgbColorSpace colorSpace = (RgbColorSpace) target;
      // The origin transfer result is coerced into the color space's min to max bounds before it
      // is returned.
      return RangeUtils.coerceIn(colorSpace.oetfOrigin.transform(value), colorSpace.min, colorSpace.max);
   }
}
