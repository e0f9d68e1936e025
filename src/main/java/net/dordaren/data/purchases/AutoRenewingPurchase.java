package net.dordaren.data.purchases;

/**
 * A mixin interface for purchases that have an auto-renewing state.
 */
public interface AutoRenewingPurchase extends PurchaseDetails {

  /**
   * Implementers must also supply the token and sku through PurchaseDetails.
   */
  boolean isAutoRenewing();

}
