/*
 * Binds a LinearLayout with an icon, a description and a title. bind looks up the icon, then the
 * description, then the title by id, throws as soon as one is absent, and otherwise passes the
 * found views to the constructor. getRoot returns the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

import androidx.viewbinding.ViewBinding;

public final class IconTitleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView description;

  public final ImageView icon;

  public final TextView title;

  public IconTitleBinding(LinearLayout rootView, ImageView icon, TextView description,
      TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * If the icon is present but the description is not, id is left at the description's id, so the
   * message names that view and not the icon.
   */
  public static IconTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IconTitleBinding((LinearLayout) rootView, icon, description, title);
    }

    String missingViewName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingViewName));
  }
}
