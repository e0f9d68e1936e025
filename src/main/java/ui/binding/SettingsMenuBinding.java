package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * Settings menu binding with a LinearLayout root, an inner LinearLayout, a header and exactly
 * three menu items, all required non-null.
 */
public final class SettingsMenuBinding implements ViewBinding {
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

  public SettingsMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull HeaderView header, @NonNull MenuItemView item1, @NonNull MenuItemView item2,
      @NonNull MenuItemView item3) {
    this.rootView = rootView;
    this.layout = layout;
    this.header = header;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
