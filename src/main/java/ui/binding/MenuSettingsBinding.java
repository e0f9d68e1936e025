/*
 * Exposes a HeaderView and seven MenuItemView entries under a LinearLayout root as final fields.
 * No views are found here: the constructor takes all nine references and stores them, and getRoot
 * returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public final class MenuSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HeaderView header;

  /**
   * menuItem1 through menuItem7 are numbered only by position; nothing in this class ties a number
   * to a particular row.
   */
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
   * Seven same-typed arguments follow the header, so a swapped pair compiles and silently rewires
   * two fields.
   */
  public MenuSettingsBinding(@NonNull LinearLayout rootView, @NonNull HeaderView header,
      @NonNull MenuItemView menuItem1, @NonNull MenuItemView menuItem2,
      @NonNull MenuItemView menuItem3, @NonNull MenuItemView menuItem4,
      @NonNull MenuItemView menuItem5, @NonNull MenuItemView menuItem6,
      @NonNull MenuItemView menuItem7) {
    this.rootView = rootView;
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
  public final View getRoot() {
    return rootView;
  }
}
