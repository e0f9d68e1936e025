/*
 * Binds the days-in-row list item. inflate builds it from list_item_achievements_days_in_row, and
 * bind finds the badge, the clickable layout and the text view under the root. Lookups run in a
 * labeled block that records each ID before searching, so a miss breaks out and throws a
 * NullPointerException naming that ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.DaysInRowBadgeView;

import app.ui.binding.UtilsHelper;

public final class DaysInRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final DaysInRowBadgeView badge;

  public final LinearLayout dayViewLayout;

  public final TextView title;

  public DaysInRowBinding(LinearLayout rootView, DaysInRowBadgeView badge,
      LinearLayout dayViewLayout, TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.dayViewLayout = dayViewLayout;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DaysInRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout params and the caller adds the
    // view itself.
    View root = inflater.inflate(R.layout.list_item_achievements_days_in_row, parent, false);
    return bind(root);
  }

  public static DaysInRowBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so on break it still holds the missing ID; for example, it
    // holds R.id.clickable if the badge was found but the layout was not.
    missingId: {
      id = R.id.badge;
      DaysInRowBadgeView badge;
      badge = (DaysInRowBadgeView) UtilsHelper.findViewByIdRecursive(rootView, R.id.badge);
      if (badge == null) {
        break missingId;
      }
      id = R.id.clickable;
      LinearLayout dayViewLayout;
      dayViewLayout = (LinearLayout) UtilsHelper.findViewByIdRecursive(rootView, R.id.clickable);
      if (dayViewLayout == null) {
        break missingId;
      }
      id = R.id.text;
      TextView title;
      title = (TextView) UtilsHelper.findViewByIdRecursive(rootView, R.id.text);
      if (title == null) {
        break missingId;
      }
      // Reached only when all three views were found; the root itself must be a LinearLayout.
      return new DaysInRowBinding((LinearLayout) rootView, badge, dayViewLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
