/*
 * Binds a labeled scale under a LinearLayout root: an icon, a ScaleBarLineView, a title text and a
 * value text. The static bind resolves the four children by ID in a fixed order. It either returns
 * a binding with every field set, or throws naming the first ID that is missing.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.dordaren.R;
import net.dordaren.view.custom_views.ScaleBarLineView;

import app.ui.binding.UtilsHelper;
import androidx.viewbinding.ViewBinding;

public final class ScaleBarBinding implements ViewBinding {
  public final ImageView icon;

  public final ScaleBarLineView scaleBar;

  public final TextView textTitle;

  public final TextView textValue;

  public final LinearLayout root;

  public ScaleBarBinding(LinearLayout root, ImageView icon, ScaleBarLineView scaleBar,
                          TextView textTitle, TextView textValue) {
    this.root = root;
    this.icon = icon;
    this.scaleBar = scaleBar;
    this.textTitle = textTitle;
    this.textValue = textValue;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Lookups run icon, scale, text_title, text_value; the first null stops the search, so only one
   * missing ID is ever reported.
   */
  public static ScaleBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // The scale bar lives under R.id.scale and is stored in the field scaleBar.
      id = R.id.scale;
      ScaleBarLineView scale = (ScaleBarLineView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.scale);
      if (scale == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = (TextView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.text_value);
      if (textValue == null) {
        break missingId;
      }

      // Reached only when all four views were found; rootView must be a LinearLayout.
      return new ScaleBarBinding((LinearLayout) rootView, icon, scale, textTitle, textValue);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
