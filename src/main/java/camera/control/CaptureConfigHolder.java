/*
 * Wraps a Config as a ReadableConfig. Its builder collects options in a mutable bundle, and build
 * turns them into an OptionsBundle.
 */
package camera.control;

import androidx.camera.core.ExtendableBuilder;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.ReadableConfig;

public class CaptureConfigHolder implements ReadableConfig {
    public final Config mConfig;

    public CaptureConfigHolder(Config config) {
        mConfig = config;
    }

    @Override
    public final Config getConfig() {
        return mConfig;
    }

    /** The builder used to create a {@code CaptureConfigHolder}. */
    public static final class Builder implements ExtendableBuilder<CaptureConfigHolder> {
        /**
         * Each builder starts with its own empty bundle; build reads whatever has been put here.
         */
        public final MutableOptionsBundle options = MutableOptionsBundle.create();

        public static CaptureConfigHolder.Builder from(Config config) {
            CaptureConfigHolder.Builder builder = new CaptureConfigHolder.Builder();
            config.i(new VarargsCallback(builder, config));
            return builder;
        }

        @Override
        public final MutableConfig getMutableConfig() {
            throw null;
        }

        public final CaptureConfigHolder build() {
            // Each call wraps the options present at that moment in a new holder.
            return new CaptureConfigHolder(OptionsBundle.from(options));
        }
    }
}
