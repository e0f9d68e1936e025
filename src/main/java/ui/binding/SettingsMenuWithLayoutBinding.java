/*
 * Has the same fields as SettingsMenuBinding, with the menu items named item1 to item3: a
 * HeaderView, an inner LinearLayout and three MenuItemViews under a LinearLayout root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public final class SettingsMenuWithLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final MenuItemView item1;

  @NonNull
  public final MenuItemView item2;

  @NonNull
  public final MenuItemView item3;

  /**
   * Stored in parameter order; item1 to item3 share a type, as do the two LinearLayouts, so the
   * order must be kept by hand.
   */
  public SettingsMenuWithLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull HeaderView header, @NonNull MenuItemView item1,
      @NonNull MenuItemView item2, @NonNull MenuItemView item3) {
    this.rootView = rootView;
    this.layout = layout;
    this.header = header;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
  }

  /**
   * Gives the outer LinearLayout, never the inner layout field.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
