/*
 * Binds a LinearLayout screen holding a header, an inner list container and fifteen menu item
 * views, exposing each as a final field. It performs no view lookup; the caller builds it with
 * views already found, and getRoot hands back the outer LinearLayout for attaching.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import androidx.viewbinding.ViewBinding;

public final class MenuListBinding4 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Inner container, separate from rootView even though both are LinearLayout; getRoot returns
   * rootView, not this.
   */
  @NonNull
  public final LinearLayout list;

  /**
   * The menu item fields are declared in string order (1, then 10 to 15, then 2 to 9), not numeric
   * order.
   */
  @NonNull
  public final MenuItemView menuItem1;

  @NonNull
  public final MenuItemView menuItem10;

  @NonNull
  public final MenuItemView menuItem11;

  @NonNull
  public final MenuItemView menuItem12;

  @NonNull
  public final MenuItemView menuItem13;

  @NonNull
  public final MenuItemView menuItem14;

  @NonNull
  public final MenuItemView menuItem15;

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
  public final MenuItemView menuItem8;

  @NonNull
  public final MenuItemView menuItem9;

  @NonNull
  public final HeaderView header;

  /**
   * The first two arguments are both LinearLayout, and after header the items run menuItem1 to
   * menuItem15 in numeric order, unlike the field declarations; since they share types, a
   * misplaced argument still compiles.
   */
  public MenuListBinding4(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout list, @NonNull final HeaderView header,
      @NonNull final MenuItemView menuItem1, @NonNull final MenuItemView menuItem2,
      @NonNull final MenuItemView menuItem3, @NonNull final MenuItemView menuItem4,
      @NonNull final MenuItemView menuItem5, @NonNull final MenuItemView menuItem6,
      @NonNull final MenuItemView menuItem7, @NonNull final MenuItemView menuItem8,
      @NonNull final MenuItemView menuItem9, @NonNull final MenuItemView menuItem10,
      @NonNull final MenuItemView menuItem11, @NonNull final MenuItemView menuItem12,
      @NonNull final MenuItemView menuItem13, @NonNull final MenuItemView menuItem14,
      @NonNull final MenuItemView menuItem15) {
    this.rootView = rootView;
    this.list = list;
    this.menuItem1 = menuItem1;
    this.menuItem10 = menuItem10;
    this.menuItem11 = menuItem11;
    this.menuItem12 = menuItem12;
    this.menuItem13 = menuItem13;
    this.menuItem14 = menuItem14;
    this.menuItem15 = menuItem15;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
    this.menuItem5 = menuItem5;
    this.menuItem6 = menuItem6;
    this.menuItem7 = menuItem7;
    this.menuItem8 = menuItem8;
    this.menuItem9 = menuItem9;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
