/*
 * AiException subtype whose message is supplied by the thrower and passed straight to the base
 * class.
 */
package net.dordaren.data.exceptions;

public class ApiAiException extends AiException {

  public ApiAiException(String message) {
    super(message);
  }

}
