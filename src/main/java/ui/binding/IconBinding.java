/*
 * Wraps a RelativeLayout root and one ImageView. bind finds the image by id under a given root and
 * either builds the holder or throws a NullPointerException naming the missing id.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

import androidx.viewbinding.ViewBinding;

public final class IconBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView icon;

  public IconBinding(RelativeLayout rootView, ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static IconBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed in is not a RelativeLayout, even
      // when the icon was found.
      return new IconBinding((RelativeLayout) rootView, icon);
    }

    String missingViewName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingViewName));
  }
}
