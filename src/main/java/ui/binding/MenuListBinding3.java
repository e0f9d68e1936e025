/*
 * Holds a header and four menu items along with a LinearLayout container, all under a LinearLayout
 * root. The constructor stores them unchanged, and getRoot returns rootView, which is a different
 * field from container.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public final class MenuListBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final MenuItemView menuItem1;

  @NonNull
  public final MenuItemView menuItem2;

  @NonNull
  public final MenuItemView menuItem3;

  @NonNull
  public final MenuItemView menuItem4;

  /**
   * The four MenuItemView arguments share a type, so their order alone decides which field each
   * lands in; swapping two still compiles.
   */
  public MenuListBinding3(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull HeaderView header, @NonNull MenuItemView menuItem1,
      @NonNull MenuItemView menuItem2, @NonNull MenuItemView menuItem3,
      @NonNull MenuItemView menuItem4) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
