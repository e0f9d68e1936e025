/*
 * Gson model of a subscription purchase record that implements AutoRenewingPurchase. Exposed
 * fields come from the JSON keys named on them. Many fields start from sentinels, NOT_SET for
 * times and amounts and UNSPECIFIED for the cancel reason and payment state, and Gson keeps these
 * initial values for keys missing from the JSON, so a missing key stays distinct from a real 0.
 * The purchase token and SKU are not mapped and must be set afterwards through setPurchaseToken
 * and setSku. isPurchased depends only on whether a payment state arrived, and the nested IntDefs
 * name the codes the getters return.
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

import net.dordaren.data.purchases.AutoRenewingPurchase;
import net.dordaren.data.purchases.CancelSurveyResult;
import net.dordaren.data.purchases.IntroductoryPriceInfo;
import net.dordaren.data.purchases.PriceChange;

public class SubscriptionPurchase implements AutoRenewingPurchase {

  /**
   * Sentinel for the millisecond and micro fields: test for it before converting, because
   * Instant.ofEpochMilli(-1) gives a moment just before the epoch, not an absent value.
   */
  public static final long NOT_SET = -1;

  /**
   * Starts at UNSPECIFIED (-1), so a record without cancelReason is not read as USER_CANCELED (0).
   */
  @Expose
  @SerializedName("cancelReason")
  private int m_cancelReason = CancelReason.UNSPECIFIED;

  @Expose
  @SerializedName("cancelSurveyResult")
  private CancelSurveyResult m_cancelSurveyResult;

  @Expose
  @SerializedName("countryCode")
  private String m_countryCode;

  @Expose
  @SerializedName("emailAddress")
  private String m_emailAddress;

  /**
   * Stays NOT_SET unless the JSON supplies expiryTimeMillis.
   */
  @Expose
  @SerializedName("expiryTimeMillis")
  private long m_expiryTimeMillis = NOT_SET;

  @Expose
  @SerializedName("familyName")
  private String m_familyName;

  @Expose
  @SerializedName("givenName")
  private String m_givenName;

  @Expose
  @SerializedName("introductoryPriceInfo")
  private IntroductoryPriceInfo m_introductoryPriceInfo;

  @Nullable
  @Expose
  @SerializedName("kind")
  private String m_kind;

  @Expose
  @SerializedName("linkedPurchaseToken")
  private String m_linkedPurchaseToken;

  @Expose
  @SerializedName("orderId")
  private String m_orderId;

  /**
   * UNSPECIFIED (-1) means no paymentState key was present; isPurchased relies on this default.
   */
  @Expose
  @SerializedName("paymentState")
  private int m_paymentState = PaymentState.UNSPECIFIED;

  /**
   * Price in micros; stays NOT_SET when the key is absent.
   */
  @Expose
  @SerializedName("priceAmountMicros")
  private long m_priceAmountMicros = NOT_SET;

  @Expose
  @SerializedName("priceChange")
  private PriceChange m_priceChange;

  @Expose
  @SerializedName("priceCurrencyCode")
  private String m_priceCurrencyCode;

  @Expose
  @SerializedName("profileId")
  private String m_profileId;

  @Expose
  @SerializedName("profileName")
  private String m_profileName;

  /**
   * Not mapped from JSON; filled by setPurchaseToken.
   */
  private String m_purchaseToken;

  /**
   * Defaults to TEST (0), the only declared code, so a missing key reads the same as an explicit
   * 0.
   */
  @Expose
  @SerializedName("purchaseType")
  private int m_purchaseType = PurchaseType.TEST;

  @Expose
  @SerializedName("startTimeMillis")
  private long m_startTimeMillis = NOT_SET;

  @Expose
  @SerializedName("userCancellationTimeMillis")
  private long m_userCancellationTimeMillis = NOT_SET;

  /**
   * Not mapped from JSON; filled by setSku.
   */
  private String m_sku;

  @Expose
  @SerializedName("autoResumeTimeMillis")
  private long m_autoResumeTimeMillis = NOT_SET;

  /**
   * Whether the subscription will automatically be renewed when it reaches its current expiry time.
   */
  @Expose
  @SerializedName("autoRenewing")
  private boolean m_autoRenewing;

  /**
   * Defaults to NOT_ACKNOWLEDGED, so isAcknowledged returns false when the key is missing.
   */
  @Expose
  @SerializedName("acknowledgementState")
  private int m_acknowledgementState = Acknowledgement.NOT_ACKNOWLEDGED;

  @Nullable
  public String getKind() {
    return m_kind;
  }

  public long getStartTimeMillis() {
    return m_startTimeMillis;
  }

  /**
   * Returns NOT_SET (-1) when the record carried no expiry, so compare against it before using the
   * value as a time.
   */
  public long getExpiryTimeMillis() {
    return m_expiryTimeMillis;
  }

  /**
   * NOT_SET unless the record carries autoResumeTimeMillis.
   */
  public long getAutoResumeTimeMillis() {
    return m_autoResumeTimeMillis;
  }

  public String getCountryCode() {
    return m_countryCode;
  }

  public long getPriceAmountMicros() {
    return m_priceAmountMicros;
  }

  @PaymentState
  public int getPaymentState() {
    return m_paymentState;
  }

  public String getPriceCurrencyCode() {
    return m_priceCurrencyCode;
  }

  /**
   * NOT_SET unless the record carries userCancellationTimeMillis.
   */
  public long getUserCancellationTimeMillis() {
    return m_userCancellationTimeMillis;
  }

  public String getProfileName() {
    return m_profileName;
  }

  public String getEmailAddress() {
    return m_emailAddress;
  }

  public String getGivenName() {
    return m_givenName;
  }

  public String getFamilyName() {
    return m_familyName;
  }

  public String getProfileId() {
    return m_profileId;
  }

  @CancelReason
  public int getCancelReason() {
    return m_cancelReason;
  }

  /**
   * Null when the JSON had no cancelSurveyResult object, since Gson leaves absent object fields
   * unset.
   */
  public CancelSurveyResult getCancelSurveyResult() {
    return m_cancelSurveyResult;
  }

  public String getOrderId() {
    return m_orderId;
  }

  public String getLinkedPurchaseToken() {
    return m_linkedPurchaseToken;
  }

  @PurchaseType
  public int getPurchaseType() {
    return m_purchaseType;
  }

  public PriceChange getPriceChange() {
    return m_priceChange;
  }

  /**
   * Returns whatever setPurchaseToken last stored, or null before the first call.
   */
  @NonNull
  @CheckResult
  @Override
  public String getPurchaseToken() {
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
   * Only code 1 counts; the default 0 and any unexpected code give false.
   */
  public boolean isAcknowledged() {
    return Acknowledgement.ACKNOWLEDGED == m_acknowledgementState;
  }

  @Override
  public boolean isAutoRenewing() {
    return m_autoRenewing;
  }

  /**
   * Purchased once any payment state is set.
   */
  public boolean isPurchased() {
    // Any delivered payment state counts, including PENDING (0) and FREE_TRIAL (2); only the -1
    // default returns false.
    return PaymentState.UNSPECIFIED != m_paymentState;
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
    // The output includes personal fields such as the email address and names, plus the purchase
    // token.
    return "SubscriptionPurchase{" +
        "m_kind='" + m_kind + '\'' +
        ", m_startTimeMillis=" + m_startTimeMillis +
        ", m_expiryTimeMillis=" + m_expiryTimeMillis +
        ", m_autoResumeTimeMillis=" + m_autoResumeTimeMillis +
        ", m_autoRenewing=" + m_autoRenewing +
        ", m_priceCurrencyCode='" + m_priceCurrencyCode + '\'' +
        ", m_priceAmountMicros=" + m_priceAmountMicros +
        ", m_introductoryPriceInfo=" + m_introductoryPriceInfo +
        ", m_countryCode='" + m_countryCode + '\'' +
        ", m_paymentState=" + m_paymentState +
        ", m_cancelReason=" + m_cancelReason +
        ", m_userCancellationTimeMillis=" + m_userCancellationTimeMillis +
        ", m_cancelSurveyResult=" + m_cancelSurveyResult +
        ", m_orderId='" + m_orderId + '\'' +
        ", m_linkedPurchaseToken='" + m_linkedPurchaseToken + '\'' +
        ", m_purchaseType=" + m_purchaseType +
        ", m_priceChange=" + m_priceChange +
        ", m_profileName='" + m_profileName + '\'' +
        ", m_emailAddress='" + m_emailAddress + '\'' +
        ", m_givenName='" + m_givenName + '\'' +
        ", m_familyName='" + m_familyName + '\'' +
        ", m_profileId='" + m_profileId + '\'' +
        ", m_acknowledgementState=" + m_acknowledgementState +
        ", m_purchaseToken='" + m_purchaseToken + '\'' +
        ", m_sku='" + m_sku + '\'' +
        '}';
  }

  /**
   * UNSPECIFIED (-1) is the field's local default; lint checks the listed values only at compile
   * time.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({PaymentState.PENDING, PaymentState.RECEIVED, PaymentState.FREE_TRIAL, PaymentState.DEFERRED, PaymentState.UNSPECIFIED})
  public @interface PaymentState {
    int PENDING = 0;
    int RECEIVED = 1;
    int FREE_TRIAL = 2;
    int DEFERRED = 3;
    int UNSPECIFIED = -1;
  }

  /**
   * UNSPECIFIED is the local default for the cancel-reason field; other codes from JSON are stored
   * unchecked.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({CancelReason.USER_CANCELED, CancelReason.SYSTEM_CANCELED, CancelReason.REPLACED_WITH_NEW_SUBSCRIPTION, CancelReason.DEVELOPER_CANCELED,
      CancelReason.UNSPECIFIED})
  public @interface CancelReason {
    int USER_CANCELED = 0;
    int SYSTEM_CANCELED = 1;
    int REPLACED_WITH_NEW_SUBSCRIPTION = 2;
    int DEVELOPER_CANCELED = 3;
    int UNSPECIFIED = -1;
  }

  /**
   * Declares only TEST, so lint flags any other code used where this annotation applies.
   */
  @SuppressWarnings("TabulationAsWhitespace")
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({PurchaseType.TEST})
  public @interface PurchaseType {
    int TEST = 0;
  }

  /**
   * Same values as InAppPurchase.Acknowledgement, but declared as a separate annotation type.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({Acknowledgement.NOT_ACKNOWLEDGED, Acknowledgement.ACKNOWLEDGED})
  public @interface Acknowledgement {
    int NOT_ACKNOWLEDGED = 0;
    int ACKNOWLEDGED = 1;
  }

}
