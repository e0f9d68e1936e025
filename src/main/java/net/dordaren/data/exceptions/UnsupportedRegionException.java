/*
 * Memberless subtype of AiException, so it is caught together with the other AI failures.
 */
package net.dordaren.data.exceptions;

public class UnsupportedRegionException extends AiException {
}
