/*
 * Binds an icon and a text under a LinearLayout root. The static bind finds both children by ID
 * and builds the binding, or throws naming the first missing ID.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.dordaren.R;

import app.ui.binding.UtilsHelper;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding3 implements ViewBinding {
  public final ImageView icon;

  public final TextView text;

  public final LinearLayout root;

  public IconTextBinding3(LinearLayout root, ImageView icon, TextView text) {
    this.root = root;
    this.icon = icon;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * The icon is checked first, then the text. If both are missing, only R.id.icon is reported,
   * because the first null result ends the search.
   */
  public static IconTextBinding3 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.text);
      if (text == null) {
        break missingId;
      }

      return new IconTextBinding3((LinearLayout) rootView, icon, text);
    }
    // id holds whichever ID was last searched, so the message names exactly the view whose lookup
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
