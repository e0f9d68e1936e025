/*
 * Checked exception outside the AiException tree whose message is supplied by the thrower.
 */
package net.dordaren.data.exceptions;

public class MalformedBackupException extends Exception {

  public MalformedBackupException(String message) {
    super(message);
  }

}
