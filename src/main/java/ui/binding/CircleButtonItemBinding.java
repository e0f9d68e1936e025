package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.dordaren.view.custom_views.CircleButton;

import androidx.viewbinding.ViewBinding;

/**
 * Here the root is a CircleButton, not a layout. getRoot returns that button, and the container,
 * icon, divider and overlay are stored alongside it.
 */
public final class CircleButtonItemBinding implements ViewBinding {
  public final RelativeLayout container;

  public final View divider;

  public final ImageView icon;

  public final CircleButton root;

  public final View overlay;

  public CircleButtonItemBinding(CircleButton root, View overlay,
                                  RelativeLayout container, ImageView icon, View divider) {
    this.root = root;
    this.overlay = overlay;
    this.container = container;
    this.icon = icon;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
