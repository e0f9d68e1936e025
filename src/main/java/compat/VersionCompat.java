/*
 * Reads the platform SDK level once, by reflection, into a nullable Integer.
 */
package compat;

import app.throwables.AndroidThrowableStrategy;

public final class VersionCompat extends AndroidThrowableStrategy {

    public static final class SdkInt {

        public static final Integer sdkInt;

        static {
            Integer result = null;
            try {

                // Reflection lets this class load where android.os.Build is absent, and any
                // failure leaves result null.
                Object value = Class.forName("android.os.Build$VERSION")
                        .getField("SDK_INT")
                        .get(null);

                if (value instanceof Integer) {result = (Integer) value;}
            }
            catch (Throwable e) {result = null;}
            // Zero, negative or missing values become null, so sdkInt is either a positive level
            // or null.
            sdkInt = (result != null && result > 0) ? result : null;
        }
    }
}
