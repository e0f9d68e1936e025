/*
 * Binds a LinearLayout row holding three text views for a date range, a name and a number. bind
 * looks up each child by id, throws at the first one that is absent, and otherwise builds the
 * holder, whose getRoot hands back the row.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

import androidx.viewbinding.ViewBinding;

public final class DateRangeItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView dateRangeText;

  public final TextView nameText;

  public final TextView numberText;

  public DateRangeItemBinding(LinearLayout rootView, TextView dateRangeText, TextView nameText,
      TextView numberText) {
    this.rootView = rootView;
    this.dateRangeText = dateRangeText;
    this.nameText = nameText;
    this.numberText = numberText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * id is reassigned before each lookup, in the order date range, name, number, so after a break
   * it still names the first view that was not found.
   */
  public static DateRangeItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text_date_range;
      TextView dateRangeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateRangeText == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView numberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      return new DateRangeItemBinding((LinearLayout) rootView, dateRangeText, nameText, numberText);
    }

    // The id is turned into its resource name so the exception reports a readable name rather than
    // a bare integer.
    String missingViewName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingViewName));
  }
}
