/*
 * Stand-in for the reprint fingerprint library's module for the platform fingerprint API
 * (com.github.ajalt.reprint), which no package registry serves. It reads fingerprints through
 * androidx.core's FingerprintManagerCompat.
 */
package com.github.ajalt.reprint.module.marshmallow;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.AuthenticationListener;
import com.github.ajalt.reprint.core.Reprint;
import com.github.ajalt.reprint.core.ReprintModule;

/** Reads fingerprints with the platform sensor API. */
public final class MarshmallowReprintModule implements ReprintModule {

    /** The tag of this module kind. */
    public static final int TAG = 1;

    private final FingerprintManagerCompat fingerprintManager;
    private final Reprint.Logger logger;

    public MarshmallowReprintModule(Context context, Reprint.Logger logger) {
        this.fingerprintManager = FingerprintManagerCompat.from(context.getApplicationContext());
        this.logger = logger;
    }

    @Override
    public int tag() {
        return TAG;
    }

    /** A sensor that cannot be queried counts as absent; the error goes to the logger. */
    @Override
    public boolean isHardwarePresent() {
        try {
            return fingerprintManager.isHardwareDetected();
        } catch (RuntimeException e) {
            logger.onError(e);
            return false;
        }
    }

    @Override
    public boolean hasFingerprintRegistered() {
        try {
            return fingerprintManager.hasEnrolledFingerprints();
        } catch (RuntimeException e) {
            logger.onError(e);
            return false;
        }
    }

    /**
     * Maps the platform callbacks onto the listener. A finger that is not recognised is reported
     * as AUTHENTICATION_FAILED; platform errors are mapped by their code.
     */
    @Override
    public void authenticate(CancellationSignal cancellationSignal, AuthenticationListener listener) {
        try {
            fingerprintManager.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    if (!cancellationSignal.isCanceled()) {
                        listener.onStatusChanged(reasonFor(errMsgId), errString);
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    listener.onStatusChanged(AuthenticationFailureReason.AUTHENTICATION_FAILED, null);
                }
            }, null);
        } catch (RuntimeException e) {
            logger.onError(e);
            listener.onStatusChanged(AuthenticationFailureReason.SENSOR_FAILED, null);
        }
    }

    /** Platform error codes (FingerprintManager.FINGERPRINT_ERROR_*) to failure reasons. */
    private static AuthenticationFailureReason reasonFor(int errorCode) {
        switch (errorCode) {
            case 1: // FINGERPRINT_ERROR_HW_UNAVAILABLE
                return AuthenticationFailureReason.HARDWARE_UNAVAILABLE;
            case 2: // FINGERPRINT_ERROR_UNABLE_TO_PROCESS
                return AuthenticationFailureReason.SENSOR_FAILED;
            case 3: // FINGERPRINT_ERROR_TIMEOUT
                return AuthenticationFailureReason.TIMEOUT;
            case 7: // FINGERPRINT_ERROR_LOCKOUT
            case 9: // FINGERPRINT_ERROR_LOCKOUT_PERMANENT
                return AuthenticationFailureReason.LOCKED_OUT;
            case 11: // FINGERPRINT_ERROR_NO_FINGERPRINTS
                return AuthenticationFailureReason.NO_FINGERPRINTS_REGISTERED;
            case 12: // FINGERPRINT_ERROR_HW_NOT_PRESENT
                return AuthenticationFailureReason.NO_HARDWARE;
            default:
                return AuthenticationFailureReason.UNKNOWN;
        }
    }
}
