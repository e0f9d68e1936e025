/*
 * Binds a RelativeLayout screen with a header, a LinearLayout list and seven menu item views as
 * typed final fields; it does no lookups, and getRoot returns the RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import androidx.viewbinding.ViewBinding;

public final class MenuScreenBinding3 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Inner list container, distinct from the RelativeLayout root that getRoot returns.
   */
  @NonNull
  public final LinearLayout list;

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

  @NonNull
  public final MenuItemView menuItem7;

  @NonNull
  public final HeaderView header;

  /**
   * After rootView, list and header, the items are passed in numeric order from one to seven; each
   * is a MenuItemView, so a misplaced argument still compiles.
   */
  public MenuScreenBinding3(@NonNull final RelativeLayout rootView,
      @NonNull final LinearLayout list, @NonNull final HeaderView header,
      @NonNull final MenuItemView menuItem1, @NonNull final MenuItemView menuItem2,
      @NonNull final MenuItemView menuItem3, @NonNull final MenuItemView menuItem4,
      @NonNull final MenuItemView menuItem5, @NonNull final MenuItemView menuItem6,
      @NonNull final MenuItemView menuItem7) {
    this.rootView = rootView;
    this.list = list;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
    this.menuItem5 = menuItem5;
    this.menuItem6 = menuItem6;
    this.menuItem7 = menuItem7;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
