/*
 * Gson-mapped record of a pending subscription price change: a nested new price plus an integer
 * state code.
 */
package net.dordaren.data.purchases;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceChange {

  @Expose
  @SerializedName("newPrice")
  private NewPrice m_newPrice;

  @Expose
  @SerializedName("state")
  private int m_state;

  public static class NewPrice {
    @Expose
    @SerializedName("currency")
    private String m_currency;

    /**
     * Kept as a String here, unlike the long micro amounts elsewhere in the package.
     */
    @Expose
    @SerializedName("priceMicros")
    private String m_priceMicros;

    /**
     * Private no-arg constructor: Gson can still instantiate NewPrice reflectively, while other
     * classes cannot.
     */
    private NewPrice() {
    }
  }

}
