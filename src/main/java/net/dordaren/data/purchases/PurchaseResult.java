/*
 * Result of a purchase operation: either a bare success flag, or a successful result carrying a
 * value and a message.
 */
package net.dordaren.data.purchases;

public final class PurchaseResult {

  public final boolean successful;
  public final boolean hasValue;
  public String message;
  public Object value;

  public PurchaseResult(boolean successful) {
    this.hasValue = false;
    this.successful = successful;
  }

  /**
   * Generic only at the call site; the value is stored as Object, so readers must cast it back.
   */
  public <T> PurchaseResult(T value, String message) {
    this.hasValue = true;
    this.successful = true;
    this.message = message;
    this.value = value;
  }

}
