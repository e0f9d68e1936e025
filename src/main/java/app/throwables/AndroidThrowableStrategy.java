/*
 * Handles suppressed exceptions for Kotlin's platform hooks. On a known SDK level below 19 it
 * defers to the inherited implementation; otherwise it uses Throwable's own addSuppressed and
 * getSuppressed. The level is read once, lazily, through a nested holder class.
 */
package app.throwables;

import kotlin.collections.ArraysKt;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class AndroidThrowableStrategy extends kotlin.internal.PlatformImplementations {

   // Platform SDK level read reflectively; null when it cannot be determined.
   public static final class SdkIntHolder {
      /**
       * Initialised on first access, which is the first addSuppressed or getSuppressed call.
       */
      public static final Integer SDK_INT;

      static {
         Integer fallback = null;
         Integer sdkInt;
         try {
            // Reflection avoids linking against Android classes; any failure, including the class
            // being absent, yields null.
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if(value instanceof Integer) {
               sdkInt = (Integer) value;
            } else {
               sdkInt = null;
            }
         } catch(Throwable e) {
            sdkInt = null;
         }
         // Zero or negative levels count as unknown and become null.
         SDK_INT = sdkInt != null && sdkInt.intValue() > 0 ? sdkInt : fallback;
      }
   }

   @Override
   public final void addSuppressed(Throwable cause, Throwable exception) {
      Intrinsics.checkNotNullParameter(cause, "cause");
      Intrinsics.checkNotNullParameter(exception, "exception");
      Integer sdkInt = SdkIntHolder.SDK_INT;
      // An unknown level takes the Throwable path, as levels 19 and above do.
      if(sdkInt != null && sdkInt.intValue() < 19) {
         super.addSuppressed(cause, exception);
      } else {
         cause.addSuppressed(exception);
      }
   }

   @Override
   public final List<Throwable> getSuppressed(Throwable exception) {
      Intrinsics.checkNotNullParameter(exception, "exception");
      Integer sdkInt = SdkIntHolder.SDK_INT;
      // Same level rule as addSuppressed, so suppressed exceptions are read back the way they were stored.
      if(sdkInt != null && sdkInt.intValue() < 19) {
         return super.getSuppressed(exception);
      } else {
         Throwable[] suppressed = exception.getSuppressed();
         Intrinsics.checkNotNullExpressionValue(suppressed, "getSuppressed(...)");
         // Wraps the array as a list.
         return ArraysKt.asList(suppressed);
      }
   }
}
