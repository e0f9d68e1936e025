/*
 * Holds a HeaderView and seven MenuItemView rows together with an inner LinearLayout, all under an
 * outer LinearLayout root, so a screen can configure each menu row and its header from one object.
 * getRoot returns the outer root, not contentLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public final class MenuSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A second LinearLayout, distinct from rootView; the two share a type, so the constructor's
   * argument order decides which is which.
   */
  @NonNull
  public final LinearLayout contentLayout;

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

  @NonNull
  public final MenuItemView menuItem5;

  @NonNull
  public final MenuItemView menuItem6;

  @NonNull
  public final MenuItemView menuItem7;

  /**
   * Every MenuItemView is stored as given; nothing here sets text or click handlers.
   */
  public MenuSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull HeaderView header, @NonNull MenuItemView menuItem1,
      @NonNull MenuItemView menuItem2, @NonNull MenuItemView menuItem3,
      @NonNull MenuItemView menuItem4, @NonNull MenuItemView menuItem5,
      @NonNull MenuItemView menuItem6, @NonNull MenuItemView menuItem7) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.header = header;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
    this.menuItem5 = menuItem5;
    this.menuItem6 = menuItem6;
    this.menuItem7 = menuItem7;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
