/*
 * Stand-in for the reprint fingerprint library's module interface (com.github.ajalt.reprint),
 * which no package registry serves. Only the members the app calls.
 */
package com.github.ajalt.reprint.core;

import androidx.core.os.CancellationSignal;

/** One way of reading fingerprints, installed into {@link ReprintInternal#module}. */
public interface ReprintModule {

    /** Identifies the module kind, so the same kind is not installed twice. */
    int tag();

    /** Whether the device has a fingerprint sensor this module can use. */
    boolean isHardwarePresent();

    /** Whether at least one fingerprint is enrolled on the device. */
    boolean hasFingerprintRegistered();

    /** Listens for one touch until it ends or {@code cancellationSignal} is cancelled. */
    void authenticate(CancellationSignal cancellationSignal, AuthenticationListener listener);
}
