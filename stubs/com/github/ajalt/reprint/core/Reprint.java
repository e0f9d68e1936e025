/*
 * Stand-in for the reprint fingerprint library's entry point (com.github.ajalt.reprint), which no
 * package registry serves. Only the members the app calls.
 */
package com.github.ajalt.reprint.core;

/** Static entry point for fingerprint reads. */
public final class Reprint {

    /** Receives the errors a module meets while talking to the sensor. */
    public interface Logger {
        void onError(Exception e);
    }

    private Reprint() {
    }

    /** Starts listening for a fingerprint; the result goes to {@code listener}. */
    public static void authenticate(AuthenticationListener listener) {
        ReprintInternal.INSTANCE.authenticate(listener);
    }
}
