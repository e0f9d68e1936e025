/*
 * Memberless checked exception that extends Exception directly, so an AiException catch does not
 * intercept it.
 */
package net.dordaren.data.exceptions;

public class BackupFromNewerAppException extends Exception {
}
