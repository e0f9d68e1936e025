/*
 * Memberless AiException subtype; its type alone tells a catch block which failure occurred.
 */
package net.dordaren.data.exceptions;

public class AccessDeniedAiException extends AiException {
}
