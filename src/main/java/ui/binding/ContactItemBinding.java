/*
 * Holds the icon, name and number views of a contact row under a LinearLayout root. The views are
 * either passed in directly or found by bind in an inflated row.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.dordaren.R;

import app.ui.binding.UtilsHelper;
import androidx.viewbinding.ViewBinding;

public final class ContactItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView icon;

  public final TextView name;

  public final TextView number;

  public ContactItemBinding(LinearLayout rootView, ImageView icon,
      TextView name, TextView number) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.number = number;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each lookup first stores its ID in id, so breaking out of the labelled block leaves id on the
   * first missing view. For example, with icon and name found but no number, the message names
   * R.id.number. The root is cast to LinearLayout only after all three views are found.
   */
  public static ContactItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) UtilsHelper.findViewByIdRecursive(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) UtilsHelper.findViewByIdRecursive(rootView, R.id.number);
      if (number == null) {
        break missingId;
      }

      return new ContactItemBinding((LinearLayout) rootView, icon, name, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
