package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;

public final class ThreeTextBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueText;

  public ThreeTextBinding2(@NonNull final LinearLayout rootView,
      @NonNull final TextView titleText, @NonNull final TextView valueText,
      @NonNull final TextView unitText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Binds the date block of the main top bar: the day number goes into titleText, the weekday into
   * valueText and the year-month into unitText, the constructor's order.
   */
  @NonNull
  public static ThreeTextBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_date_number;
      TextView dateNumber = ViewBindings.findChildViewById(rootView, id);
      if (dateNumber == null) {
        break missingId;
      }

      id = R.id.text_weekday;
      TextView weekday = ViewBindings.findChildViewById(rootView, id);
      if (weekday == null) {
        break missingId;
      }

      id = R.id.text_year_month;
      TextView yearMonth = ViewBindings.findChildViewById(rootView, id);
      if (yearMonth == null) {
        break missingId;
      }

      return new ThreeTextBinding2((LinearLayout) rootView, dateNumber, weekday, yearMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
