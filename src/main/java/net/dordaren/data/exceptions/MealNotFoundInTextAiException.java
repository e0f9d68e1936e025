/*
 * Memberless AiException subtype; catch blocks tell it apart from the other AI failures by type.
 */
package net.dordaren.data.exceptions;

public class MealNotFoundInTextAiException extends AiException {
}
