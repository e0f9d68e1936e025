/*
 * Binds a divider, an icon, a PlusTag and a text view under a RelativeLayout root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.dordaren.view.custom_views.PlusTag;

import androidx.viewbinding.ViewBinding;

public final class PlusTagBinding implements ViewBinding {
  public final View divider;

  public final ImageView icon;

  public final PlusTag plusTag;

  public final TextView text;

  public final RelativeLayout root;

  /**
   * Arguments are positional: the plusTag field takes the fifth argument, the PlusTag, and the
   * text field takes the sixth, text1.
   */
  public PlusTagBinding(RelativeLayout root, TextView plusTag, View divider, ImageView icon,
                         PlusTag text, TextView text1) {
    this.root = root;
    this.divider = divider;
    this.icon = icon;
    this.plusTag = text;
    this.text = text1;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
