/*
 * Holds a settings menu under a LinearLayout root: a HeaderView, an inner LinearLayout and three
 * MenuItemViews, all set once by the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public final class SettingsMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final MenuItemView menuItem1;

  @NonNull
  public final MenuItemView menuItem2;

  @NonNull
  public final MenuItemView menuItem3;

  /**
   * rootView and layout are both LinearLayouts and the three menu items share a type, so the
   * compiler cannot catch swapped arguments.
   */
  public SettingsMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull HeaderView header, @NonNull MenuItemView menuItem1, @NonNull MenuItemView menuItem2,
      @NonNull MenuItemView menuItem3) {
    this.rootView = rootView;
    this.layout = layout;
    this.header = header;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
  }

  /**
   * Returns the outer root, not the inner layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
