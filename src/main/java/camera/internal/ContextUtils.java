package camera.internal;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Objects;

public final class ContextUtils {
    /**
     * Returns the application context. From API 34 it carries the given context's device id, and
     * from API 30 its attribution tag.
     */
    public static Context getSafeContext(Context context) {
        Context applicationContext = context.getApplicationContext();

        // Carry the device id and the attribution tag of the given context over to the
        // application context where they differ.
        if (Build.VERSION.SDK_INT >= 34) {
            // Only rebuilt when the ids differ; otherwise the application context is kept as is.
            int deviceId = DeviceContextApi.getDeviceId(context);
            if (deviceId != DeviceContextApi.getDeviceId(applicationContext)) {
                applicationContext =
                        DeviceContextApi.createDeviceContext(deviceId, applicationContext);
            }
        }

        // Runs after the device step, so when both apply the attribution context is built on the
        // device context.
        if (Build.VERSION.SDK_INT >= 30) {
            String attributionTag = AttributionContextApi.getAttributionTag(context);
            // Objects.equals handles a null tag on either side.
            if (!Objects.equals(attributionTag,
                    AttributionContextApi.getAttributionTag(applicationContext))) {
                applicationContext = AttributionContextApi.createAttributionContext(
                        applicationContext,
                        attributionTag);
            }
        }

        return applicationContext;
    }

    /**
     * Newer Context calls sit in API-annotated classes and are reached only behind the version
     * checks above.
     */
    @RequiresApi(30)
    public static final class AttributionContextApi {
        /** Gets the attribution tag stored in the Context. */
        public static String getAttributionTag(Context context) {
            return context.getAttributionTag();
        }

        /** Creates a new context from an existing context with a given attributionTag. */
        public static Context createAttributionContext(Context context,
                @Nullable String attributionTag) {
            return context.createAttributionContext(attributionTag);
        }
    }

    @RequiresApi(34)
    public static final class DeviceContextApi {
        /**
         * Gets the device ID stored in the Context.
         */
        public static int getDeviceId(Context context) {
            return context.getDeviceId();
        }

        /**
         * Creates a new context from an existing context associated with the given device ID.
         *
         * @param deviceId The ID of the device to associate with the new context.
         * @param context The existing context to create a new device context from.
         * @return A newly created device context associated with the given device ID.
         */
        public static Context createDeviceContext(int deviceId, Context context) {
            return context.createDeviceContext(deviceId);
        }
    }

}
