/*
 * Gson model of an in-app product purchase record that implements PurchaseDetails. The fields
 * marked @Expose are filled from the JSON keys named on them, and keys absent from the JSON leave
 * the Java defaults of 0 or null. The purchase token and SKU are not mapped and are attached
 * afterwards through setPurchaseToken and setSku. The nested IntDef annotations name the integer
 * codes that the state getters return. isPurchased combines the purchase state and the consumption
 * state, and isAcknowledged compares the acknowledgement code with ACKNOWLEDGED.
 */
package net.dordaren.data.purchases.retrofit;

import androidx.annotation.CheckResult;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.dordaren.data.purchases.PurchaseDetails;

public class InAppPurchase implements PurchaseDetails {

  @Expose
  @SerializedName("acknowledgementState")
  private int m_acknowledgementState;

  /**
   * Code from ConsumptionState; isPurchased needs NOT_CONSUMED (0).
   */
  @Expose
  @SerializedName("consumptionState")
  private int m_consumptionState;

  @Expose
  @SerializedName("kind")
  private String m_kind;

  @Expose
  @SerializedName("orderId")
  private String m_orderId;

  /**
   * Code from PurchaseState; an absent key reads as 0, which equals PURCHASED.
   */
  @Expose
  @SerializedName("purchaseState")
  private int m_purchaseState;

  @Expose
  @SerializedName("purchaseTimeMillis")
  private long m_purchaseTimeMillis;

  @Expose
  @SerializedName("purchaseType")
  private int m_purchaseType;

  /**
   * Not mapped from JSON; stays null until setPurchaseToken stores a value.
   */
  @Nullable
  private String m_purchaseToken;

  /**
   * Not mapped from JSON; stays null until setSku stores a value.
   */
  @Nullable
  private String m_sku;

  @NonNull
  @CheckResult
  @Override
  public String getPurchaseToken() {
    // Returns whatever setPurchaseToken last stored, or null before the first call.
    return m_purchaseToken;
  }

  @Nullable
  @Override
  public String getSku() {
    return m_sku;
  }

  @Acknowledgement
  public int getAcknowledgementState() {
    return m_acknowledgementState;
  }

  /**
   * True only for code 1; the default 0 or any other code counts as not acknowledged.
   */
  public boolean isAcknowledged() {
    return Acknowledgement.ACKNOWLEDGED == m_acknowledgementState;
  }

  @ConsumptionState
  private int getConsumptionState() {
    return m_consumptionState;
  }

  @Nullable
  public String getKind() {
    return m_kind;
  }

  @Nullable
  public String getOrderId() {
    return m_orderId;
  }

  @PurchaseState
  public int getPurchaseState() {
    return m_purchaseState;
  }

  public long getPurchaseTimeMillis() {
    return m_purchaseTimeMillis;
  }

  @PurchaseType
  public int getPurchaseType() {
    return m_purchaseType;
  }

  /**
   * Purchased and not yet consumed.
   */
  public boolean isPurchased() {
    // Both checks must pass: state 0 with consumption 1 gives false, as does pending state 2; if
    // neither key was in the JSON, both fields stay 0 and the result is true.
    return PurchaseState.PURCHASED == m_purchaseState &&
        ConsumptionState.NOT_CONSUMED == m_consumptionState;
  }

  public void setPurchaseToken(String purchaseToken) {
    m_purchaseToken = purchaseToken;
  }

  public void setSku(String sku) {
    m_sku = sku;
  }

  @NonNull
  @Override
  public String toString() {
    // The output includes the full purchase token and SKU together with the mapped fields.
    return "InAppPurchase{" +
        "m_acknowledgementState=" + m_acknowledgementState +
        ", m_consumptionState=" + m_consumptionState +
        ", m_kind='" + m_kind + '\'' +
        ", m_orderId='" + m_orderId + '\'' +
        ", m_purchaseState=" + m_purchaseState +
        ", m_purchaseTimeMillis=" + m_purchaseTimeMillis +
        ", m_purchaseType=" + m_purchaseType +
        ", m_purchaseToken='" + m_purchaseToken + '\'' +
        ", m_sku='" + m_sku + '\'' +
        '}';
  }

  /**
   * Source-retention IntDefs are checked by lint only; any integer from the JSON is still stored
   * as given.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({ConsumptionState.NOT_CONSUMED, ConsumptionState.CONSUMED})
  public @interface ConsumptionState {
    int NOT_CONSUMED = 0;
    int CONSUMED = 1;
  }

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({Acknowledgement.NOT_ACKNOWLEDGED, Acknowledgement.ACKNOWLEDGED})
  public @interface Acknowledgement {
    int NOT_ACKNOWLEDGED = 0;
    int ACKNOWLEDGED = 1;
  }

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({PurchaseState.PURCHASED, PurchaseState.CANCELED, PurchaseState.PENDING})
  public @interface PurchaseState {
    int PURCHASED = 0;
    int CANCELED = 1;
    int PENDING = 2;
  }

  @SuppressWarnings("TabulationAsWhitespace")
  @Retention(RetentionPolicy.SOURCE)
  @IntDef(
      {
          PurchaseType.TEST,
          PurchaseType.PROMO,
          PurchaseType.REWARDED,
      })
  public @interface PurchaseType {
    int TEST = 0;
    int PROMO = 1;
    int REWARDED = 2;
  }

}
