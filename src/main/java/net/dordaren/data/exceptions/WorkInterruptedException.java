/*
 * Checked exception outside the AiException tree, carrying a message supplied by the thrower.
 */
package net.dordaren.data.exceptions;

public class WorkInterruptedException extends Exception {

  public WorkInterruptedException(String message) {
    super(message);
  }

}
