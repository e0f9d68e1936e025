/*
 * Stores a RelativeLayout root, an icon, and title and description text views in final fields,
 * with getRoot returning the root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding4 implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView description;

  public final ImageView icon;

  public final TextView title;

  /**
   * The icon comes first and description precedes title, which differs from the field order.
   */
  public IconTextBinding4(RelativeLayout rootView, ImageView icon, TextView description,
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
}
