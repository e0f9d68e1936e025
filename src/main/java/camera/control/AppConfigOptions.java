/*
 * Declares the option key under which a Camera2CaptureRequestConfigurator is stored and looked up
 * in a Config.
 */
package camera.control;

import androidx.camera.camera2.interop.Camera2CaptureRequestConfigurator;
import androidx.camera.core.impl.Config;

public final class AppConfigOptions {
    public static final Config.Option<Camera2CaptureRequestConfigurator> CAPTURE_REQUEST_CONFIGURATOR =
            Config.Option.create(
                    "camerax.core.appConfig.captureRequestConfigurator",
                    Camera2CaptureRequestConfigurator.class);

}
