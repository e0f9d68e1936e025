package security;

import com.github.ajalt.reprint.core.ReprintInternal;
import com.github.ajalt.reprint.core.ReprintModule;

/**
 * Whether the PIN lock can offer fingerprint unlock: the module installed at start-up finds a
 * sensor and at least one enrolled fingerprint.
 */
public final class FingerprintSupport {
    private FingerprintSupport() {
    }

    public static boolean isAvailable() {
        ReprintModule module = ReprintInternal.INSTANCE.module;
        return module != null && module.isHardwarePresent() && module.hasFingerprintRegistered();
    }
}
