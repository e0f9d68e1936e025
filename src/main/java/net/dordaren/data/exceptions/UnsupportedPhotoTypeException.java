/*
 * Memberless checked exception outside the AiException tree; only its type carries meaning.
 */
package net.dordaren.data.exceptions;

public class UnsupportedPhotoTypeException extends Exception {
}
