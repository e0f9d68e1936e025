/*
 * Binds a header, a subtitle text and two menu items under a RelativeLayout root, each set once in
 * the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

import androidx.viewbinding.ViewBinding;

public final class MenuHeaderTextBinding implements ViewBinding {
  public final HeaderView header;

  public final MenuItemView menuItem;

  public final MenuItemView secondItem;

  public final TextView subtitle;

  public final RelativeLayout root;

  /**
   * The subtitle argument comes before the header, unlike the field order.
   */
  public MenuHeaderTextBinding(RelativeLayout root, TextView subtitle, HeaderView header,
                                MenuItemView menuItem, MenuItemView secondItem) {
    this.root = root;
    this.subtitle = subtitle;
    this.header = header;
    this.menuItem = menuItem;
    this.secondItem = secondItem;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
