/*
 * Holds a row with an icon, a nested PortionsBinding header, a content layout and a label under a
 * LinearLayout root. All of them are passed in by the caller, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class IconTextRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView iconView;

  public final PortionsBinding header;

  public final LinearLayout contentLayout;

  public final TextView label;

  public IconTextRowBinding(LinearLayout rootView, ImageView iconView,
      PortionsBinding header, LinearLayout contentLayout,
      TextView label) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.header = header;
    this.contentLayout = contentLayout;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
