/*
 * Memberless checked exception extending Exception directly, so an AiException catch does not
 * intercept it.
 */
package net.dordaren.data.exceptions;

public class PermissionDeniedException extends Exception {
}
