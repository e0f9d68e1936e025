/*
 * Gson-mapped holder for a cancel survey's reason code and free-text reason; the fields have no
 * accessors here.
 */
package net.dordaren.data.purchases;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelSurveyResult {
  @Expose
  @SerializedName("cancelSurveyReason")
  private int m_cancelSurveyReason = 0;

  @Expose
  @SerializedName("userInputCancelReason")
  private String m_userInputCancelReason;

}
