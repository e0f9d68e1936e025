/*
 * AiException subtype built from either a message or a wrapped cause, each passed to the matching
 * base constructor.
 */
package net.dordaren.data.exceptions;

public class OtherAiException extends AiException {

  public OtherAiException(String message) {
    super(message);
  }

  public OtherAiException(Throwable throwable) {
    super(throwable);
  }

}
