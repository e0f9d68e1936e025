/*
 * Immutable snapshot of a subscription: a state code, a sub-state code, an optional expiry time in
 * epoch milliseconds and the SKU it applies to. The fields are public and final, so callers read
 * them directly. toString renders the state as Subscribed or Unsubscribed, maps the sub-state
 * through formatSubState, and converts the expiry to local time in the device's default zone using
 * the shared formatter, printing N/A when no expiry was given.
 */
package net.dordaren.data.purchases;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.internal.ErrorLogger;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.Locale;

public final class SubscriptionState {

  /**
   * Numeric pattern separated by underscores with a fixed Locale.US, so the output does not vary
   * with the device locale.
   */
  public final static DateTimeFormatter dateTimeFormatter = new DateTimeFormatterBuilder()
      .append(DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss", Locale.US))
      .toFormatter();

  /**
   * 0 means subscribed, any other value means unsubscribed.
   */
  public final int state;

  /**
   * Sub-state code, read by formatSubState; the constructor does not check its range.
   */
  public final int subState;

  /**
   * Epoch milliseconds; toString treats 0 or any negative value as no expiry.
   */
  public final long expiration;
  @Nullable
  public final String expirySku;

  /**
   * For states without an expiry: stores expiration 0 and a null SKU, so toString prints N/A for
   * the expiry.
   */
  public SubscriptionState(int state, int subState) {
    this(0, null, state, subState);
  }

  public SubscriptionState(long expiration, @Nullable String expirySku, int state, int subState) {
    this.state = state;
    this.subState = subState;
    this.expiration = expiration;
    this.expirySku = expirySku;
  }

  @NonNull
  @Override
  public String toString() {
    return "SubscriptionState{" +
        "state=" + (0 == state ? "Subscribed" : "Unsubscribed") +
        ", subState=" + formatSubState(subState) +
        ", expiration=" + (expiration > 0 ? Instant.ofEpochMilli(expiration).atZone(ZoneId.systemDefault()).toLocalDateTime().format(dateTimeFormatter) : "N/A") +
        ", expirySku=" + expirySku +
        '}';
  }

  private String formatSubState(int subState) {
    String result;
    if (0 == subState) {
      result = "Cancelled";
    } else if (1 == subState) {
      result = "On Hold";
    } else if (2 == subState) {
      result = "Paused";
    } else if (3 == subState) {
      result = "Deferred";
    } else if (4 == subState) {
      result = "Free trial";
    } else if (5 == subState) {
      result = "Grace period";
    } else if (6 == subState) {
      result = "Active";
    } else if (7 == subState) {
      result = "To be paused";
    } else if (8 == subState) {
      result = "To be cancelled";
    } else {
      // A code outside 0 to 8 is logged and rendered as N/A instead of throwing, so toString still
      // works.
      ErrorLogger.log("Unknown sub-state detected. Should not happen!");
      result = "N/A";
    }
    return result;
  }

}
