package camera.control;

public final class AppConfigOptions {
    /**
     * Option key built from this identifier and the configurator class.
     */
    public static final androidx.camera.core.impl.c_2 CAPTURE_REQUEST_CONFIGURATOR =
            androidx.camera.core.impl.k_2.a_2.a(
                    "camerax.core.appConfig.captureRequestConfigurator",
                    CaptureRequestConfigurator.class);

}
