/*
 * Holds the 25 view references of a statistics card under a MaterialCardView root: a title and an
 * icon, a divider, rows and several container layouts, two RingWithProgress charts and a set of
 * value text views. It is built only through its constructor, which stores the references in the
 * order given, and getRoot returns the card.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.charts.RingWithProgress;

public final class StatisticsCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout layoutGoal;

  @NonNull
  public final RelativeLayout ringContainer1;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final RelativeLayout layoutMiddle;

  @NonNull
  public final LinearLayout layoutOpenGoal;

  @NonNull
  public final RelativeLayout layoutRing;

  @NonNull
  public final LinearLayout row7;

  @NonNull
  public final RingWithProgress ring1;

  @NonNull
  public final RingWithProgress ring2;

  @NonNull
  public final TextView value1;

  /**
   * Sits among the value fields in the constructor's order, between value1 and value3, although
   * its name marks it as a title.
   */
  @NonNull
  public final TextView titleBurned;

  @NonNull
  public final TextView value3;

  @NonNull
  public final TextView value4;

  @NonNull
  public final TextView value5;

  @NonNull
  public final TextView value6;

  @NonNull
  public final TextView value7;

  @NonNull
  public final TextView value8;

  @NonNull
  public final TextView value9;

  /**
   * Takes 25 arguments, and the TextView, LinearLayout and RelativeLayout ones each repeat a type
   * many times; the compiler cannot catch two swapped arguments of the same type, so calls must
   * follow the parameter order exactly.
   */
  public StatisticsCardBinding(@NonNull MaterialCardView root, @NonNull TextView titleText,
      @NonNull View divider, @NonNull ImageView icon, @NonNull LinearLayout row1,
      @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull LinearLayout layoutGoal,
      @NonNull RelativeLayout ringContainer1, @NonNull LinearLayout layoutLeft,
      @NonNull RelativeLayout layoutMiddle, @NonNull LinearLayout layoutOpenGoal,
      @NonNull RelativeLayout layoutRing, @NonNull LinearLayout row7,
      @NonNull RingWithProgress ring1, @NonNull RingWithProgress ring2, @NonNull TextView value1,
      @NonNull TextView titleBurned, @NonNull TextView value3, @NonNull TextView value4,
      @NonNull TextView value5, @NonNull TextView value6, @NonNull TextView value7,
      @NonNull TextView value8, @NonNull TextView value9) {
    // Stores each reference without any check; @NonNull is only an annotation and does not reject
    // null.
    this.root = root;
    this.titleText = titleText;
    this.divider = divider;
    this.icon = icon;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.layoutGoal = layoutGoal;
    this.ringContainer1 = ringContainer1;
    this.layoutLeft = layoutLeft;
    this.layoutMiddle = layoutMiddle;
    this.layoutOpenGoal = layoutOpenGoal;
    this.layoutRing = layoutRing;
    this.row7 = row7;
    this.ring1 = ring1;
    this.ring2 = ring2;
    this.value1 = value1;
    this.titleBurned = titleBurned;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
    this.value7 = value7;
    this.value8 = value8;
    this.value9 = value9;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
