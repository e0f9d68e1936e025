package camera.control;

import androidx.camera.core.impl.r_2;
import androidx.camera.core.impl.s_2;
import androidx.camera.core.impl.t_2;
import androidx.camera.core.impl.v_2;

import base.ConfigBuilder;

/**
 * Holds the config given at construction and returns it from m().
 */
public class CaptureConfigHolder implements v_2 {
    public final androidx.camera.core.impl.k_2 mConfig;

    public CaptureConfigHolder(androidx.camera.core.impl.k_2 config) {
        mConfig = config;
    }

    @Override
    public final androidx.camera.core.impl.k_2 m() {
        return mConfig;
    }

    /** The builder used to create a {@code CaptureConfigHolder}. */
    public static final class Builder implements ConfigBuilder<CaptureConfigHolder> {
        public final s_2 options = s_2.W();

        /**
         * Starts from an empty builder, then passes it together with the source config to that
         * config.
         */
        public static CaptureConfigHolder.Builder from(androidx.camera.core.impl.k_2 config) {
            CaptureConfigHolder.Builder builder = new CaptureConfigHolder.Builder();
            config.i(new VarargsCallback(builder, config));
            return builder;
        }

        @Override
        public final r_2 getCaptureConfig() {
            throw null;
        }

        public final CaptureConfigHolder build() {
            return new CaptureConfigHolder(t_2.V(options));
        }
    }
}
