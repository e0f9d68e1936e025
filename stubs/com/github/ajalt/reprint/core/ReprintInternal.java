/*
 * Stand-in for the reprint fingerprint library's state holder (com.github.ajalt.reprint), which no
 * package registry serves. Only the members the app calls.
 */
package com.github.ajalt.reprint.core;

import android.content.Context;

import androidx.core.os.CancellationSignal;

import java.util.concurrent.atomic.AtomicReference;

/** Process-wide fingerprint state: the installed module and the read in progress. */
public final class ReprintInternal {

    public static final ReprintInternal INSTANCE = new ReprintInternal();

    /** The application context, set once at start-up. */
    public Context context;

    /** The module that reads fingerprints, or null when the device has none. */
    public ReprintModule module;

    /** Cancels the read in progress; null when nothing is listening. */
    public final AtomicReference<CancellationSignal> cancellationSignal = new AtomicReference<>();

    private ReprintInternal() {
    }

    /**
     * Starts one read through the installed module. A read still running is cancelled first, so
     * only the newest listener hears the result. Without a usable module the listener is told so
     * at once.
     */
    public void authenticate(AuthenticationListener listener) {
        ReprintModule current = module;
        if (current == null || !current.isHardwarePresent()) {
            listener.onStatusChanged(AuthenticationFailureReason.NO_HARDWARE, null);
            return;
        }
        if (!current.hasFingerprintRegistered()) {
            listener.onStatusChanged(AuthenticationFailureReason.NO_FINGERPRINTS_REGISTERED, null);
            return;
        }
        CancellationSignal signal = new CancellationSignal();
        CancellationSignal previous = cancellationSignal.getAndSet(signal);
        if (previous != null) {
            previous.cancel();
        }
        current.authenticate(signal, listener);
    }
}
