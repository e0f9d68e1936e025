/*
 * Stand-in for the reprint fingerprint library's failure reasons (com.github.ajalt.reprint),
 * which no package registry serves. Listeners branch on the ordinal: the first three mean that no
 * fingerprint can be read at all, TIMEOUT means that listening may simply start again.
 */
package com.github.ajalt.reprint.core;

/** Why a fingerprint read ended without success. */
public enum AuthenticationFailureReason {
    NO_HARDWARE,
    HARDWARE_UNAVAILABLE,
    NO_FINGERPRINTS_REGISTERED,
    SENSOR_FAILED,
    LOCKED_OUT,
    TIMEOUT,
    AUTHENTICATION_FAILED,
    UNKNOWN
}
