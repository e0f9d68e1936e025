/*
 * Memberless AiException subtype; its type alone identifies the failure to catch blocks.
 */
package net.dordaren.data.exceptions;

public class DailyLimitReachedAiException extends AiException {
}
