/*
 * Stand-in for the reprint fingerprint library's authentication listener
 * (com.github.ajalt.reprint), which no package registry serves.
 */
package com.github.ajalt.reprint.core;

/** Receives the outcome of one fingerprint read, with a message that can be shown to the user. */
public interface AuthenticationListener {

    void onStatusChanged(AuthenticationFailureReason status, CharSequence message);
}
