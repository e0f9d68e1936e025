/*
 * Gson-mapped holder for an introductory offer's price, currency, cycle count and period, mapped
 * from the JSON keys named on each field.
 */
package net.dordaren.data.purchases;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntroductoryPriceInfo {

  /**
   * Amount as a long count of millionths of the currency unit, following the Play micros
   * convention.
   */
  @Expose
  @SerializedName("introductoryPriceAmountMicros")
  private long m_introductoryPriceAmountMicros;

  @Expose
  @SerializedName("introductoryPriceCurrencyCode")
  private String m_introductoryPriceCurrencyCode;

  @Expose
  @SerializedName("introductoryPriceCycles")
  private int m_introductoryPriceCycles;

  @Expose
  @SerializedName("introductoryPricePeriod")
  private String m_introductoryPricePeriod;

}
