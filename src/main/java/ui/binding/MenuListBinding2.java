/*
 * Holds final references to a menu layout: a LinearLayout root, an inner LinearLayout named
 * layoutList, a HeaderView title and six MenuItemViews numbered one to six.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public final class MenuListBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final HeaderView menuTitle;

  @NonNull
  public final MenuItemView menuItem1;

  @NonNull
  public final MenuItemView menuItem2;

  @NonNull
  public final MenuItemView menuItem3;

  @NonNull
  public final MenuItemView menuItem4;

  @NonNull
  public final MenuItemView menuItem5;

  @NonNull
  public final MenuItemView menuItem6;

  /**
   * The six MenuItemView parameters share a type, so only their position maps each to menuItem1
   * through menuItem6; reordering items means reordering arguments.
   */
  public MenuListBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutList,
      @NonNull HeaderView menuTitle, @NonNull MenuItemView menuItem1,
      @NonNull MenuItemView menuItem2, @NonNull MenuItemView menuItem3,
      @NonNull MenuItemView menuItem4, @NonNull MenuItemView menuItem5,
      @NonNull MenuItemView menuItem6) {
    this.rootView = rootView;
    this.layoutList = layoutList;
    this.menuTitle = menuTitle;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
    this.menuItem5 = menuItem5;
    this.menuItem6 = menuItem6;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer LinearLayout, not layoutList; both have the same type, so mixing up the
    // first two constructor arguments would swap them unnoticed.
    return rootView;
  }
}
