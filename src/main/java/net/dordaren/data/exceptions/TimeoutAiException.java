/*
 * Memberless AiException subtype, distinguished from the other AI failures by type alone.
 */
package net.dordaren.data.exceptions;

public class TimeoutAiException extends AiException {
}
