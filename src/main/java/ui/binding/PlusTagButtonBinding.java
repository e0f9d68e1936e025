package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.dordaren.view.custom_views.PlusTag;
import net.dordaren.view.custom_views.RectangleButton;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a RectangleButton, so getRoot returns the button itself. The container, the two
 * icons, the PlusTag, the titleText and the subtitleText are kept alongside it, all final.
 */
public final class PlusTagButtonBinding implements ViewBinding {
  public final RelativeLayout container;

  public final ImageView icon;

  public final PlusTag plusTag;

  public final ImageView secondIcon;

  public final TextView subtitleText;

  public final TextView titleText;

  public final RectangleButton root;

  public PlusTagButtonBinding(RectangleButton root, RelativeLayout container, ImageView icon,
                               ImageView secondIcon, PlusTag plusTag, TextView titleText,
                               TextView subtitleText) {
    this.root = root;
    this.container = container;
    this.icon = icon;
    this.secondIcon = secondIcon;
    this.plusTag = plusTag;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
