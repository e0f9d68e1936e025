/*
 * Abstract checked base for the AI failure types, so callers can catch them all with one clause;
 * subclasses choose the constructor they need.
 */
package net.dordaren.data.exceptions;

public abstract class AiException extends Exception {

  public AiException() {
  }

  public AiException(String message) {
    super(message);
  }

  public AiException(Throwable throwable) {
    super(throwable);
  }

}
