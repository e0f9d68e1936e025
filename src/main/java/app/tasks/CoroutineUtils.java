/*
 * Static helpers: precondition checks that throw IllegalArgumentException, IllegalStateException
 * or NullPointerException, a fast float cube-root approximation, and Bundle helpers that store a
 * value under "value" or read a field checked against an expected type.
 */
package app.tasks;

import app.compat.ToStringHelper;

import android.os.Bundle;

public final class CoroutineUtils {
   public static void checkArgument(String message, boolean expression) {
      if (!expression) {
         // String.valueOf turns a null message into the text "null".
         throw new IllegalArgumentException(String.valueOf(message));
      }
   }

   public static void checkArgumentNoMessage(boolean expression) {
      if (!expression) {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Both bounds are inclusive; checkInRange(5, 0, 3, "n") fails with "n is out of range of [0, 3]
    * (too high)".
    */
   public static void checkInRange(int value, int lower, int upper, String name) {
      if (value < lower) {
         throw new IllegalArgumentException(name + " is out of range of [" + lower + ", " + upper + "] (too low)");
      } else if (value > upper) {
         throw new IllegalArgumentException(name + " is out of range of [" + lower + ", " + upper + "] (too high)");
      }
   }

   public static void checkNonNegative(int value) {
      if (value < 0) {
         throw new IllegalArgumentException();
      }
   }

   public static void checkNotNull(Object reference, String message) {
      if (reference == null) {
         throw new NullPointerException(String.valueOf(message));
      }
   }

   public static void checkState(String message, boolean expression) {
      if (!expression) {
         // Unlike checkArgument, the message is passed as is, so a null message stays null.
         throw new IllegalStateException(message);
      }
   }

   // Bit-level initial guess refined by two Newton steps.
   public static final float approximateCubeRoot(float value) {
      float estimate = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3) + 709952852);
      // Each step is Newton's update x - (x³ - v) / (3x²), rewritten as x - (x - v/x²) / 3.
      float refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334F;
      return refined - (refined - value / (refined * refined)) * 0.33333334F;
   }

   public static void putValue(Bundle bundle, Object value) {
      // Only Double and Long keep their type; Integer, Boolean and every other value are stored as
      // text, and a null value throws on toString.
      if(value instanceof Double) {
         bundle.putDouble("value", ((Double)value).doubleValue());
      } else if(value instanceof Long) {
         bundle.putLong("value", ((Long)value).longValue());
      } else {
         bundle.putString("value", value.toString());
      }
   }

   public static Object getTypedProperty(Bundle conditionalUserProperty, String key, Class type, Object defaultValue) {
      Object value = conditionalUserProperty.get(key);

      // A missing key and a key mapped to null both return the default.
      if (value == null) {
         return defaultValue;
      }

      // Subclasses pass, so a Long is accepted when the expected type is Number.
      if (type.isAssignableFrom(value.getClass())) {
         return value;
      }

      String canonicalName = type.getCanonicalName();
      String canonicalName1 = value.getClass().getCanonicalName();

      // The message names the key, the expected class and the actual class.
      throw new IllegalStateException(
              ToStringHelper.build(
                      new StringBuilder("Invalid conditional user property field type. '")
                              .append(key)
                              .append("' expected [")
                              .append(canonicalName)
                              .append("] but was ["),
                      canonicalName1,
                      "]"
              )
      );
   }

}
