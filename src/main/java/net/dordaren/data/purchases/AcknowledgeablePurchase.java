/*
 * Contract for purchases that report whether they are acknowledged and expose a possibly null
 * purchase token.
 */
package net.dordaren.data.purchases;

import androidx.annotation.Nullable;

public interface AcknowledgeablePurchase {
  boolean isAcknowledged();

  @Nullable
  String getPurchaseToken();
}
