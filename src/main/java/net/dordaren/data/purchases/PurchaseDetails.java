package net.dordaren.data.purchases;

import androidx.annotation.CheckResult;

/**
 * Common interface for both in-app and subscription purchases.
 */
public interface PurchaseDetails {
  /**
   * Callers must use the returned token; lint flags a result that is ignored.
   */
  @CheckResult
  String getPurchaseToken();
  String getSku();
}
