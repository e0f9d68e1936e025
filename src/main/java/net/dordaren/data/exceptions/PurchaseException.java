/*
 * Checked exception whose message combines a Play Billing BillingResult's response code and debug
 * message, so the failure details survive in logs.
 */
package net.dordaren.data.exceptions;

import com.android.billingclient.api.BillingResult;

public class PurchaseException extends Exception {
  public PurchaseException(BillingResult result) {
    super("Response code: " + result.getResponseCode() + "; Response message: " + result.getDebugMessage());
  }
}
