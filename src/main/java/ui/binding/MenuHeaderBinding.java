/*
 * Binds a header, a container and five menu items under a RelativeLayout root. Every reference is
 * fixed at construction and read directly by callers.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

import androidx.viewbinding.ViewBinding;

public final class MenuHeaderBinding implements ViewBinding {
  public final LinearLayout container;

  public final MenuItemView fifthItem;

  public final MenuItemView firstItem;

  public final MenuItemView fourthItem;

  public final HeaderView header;

  public final MenuItemView secondItem;

  public final MenuItemView thirdItem;

  public final RelativeLayout root;

  /**
   * Items are taken first through fifth after the container and header, while the fields are
   * declared alphabetically with fifthItem first. Pass arguments by parameter position.
   */
  public MenuHeaderBinding(RelativeLayout root, LinearLayout container, HeaderView header,
                            MenuItemView firstItem, MenuItemView secondItem, MenuItemView thirdItem,
                            MenuItemView fourthItem, MenuItemView fifthItem) {
    this.root = root;
    this.container = container;
    this.header = header;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
