/*
 * Groups a HeaderView, one MenuItemView and a LinearLayout container under a RelativeLayout root,
 * exposed as final fields. Nothing is looked up here; the constructor only stores its four
 * arguments and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public final class HeaderMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final MenuItemView menuItem;

  @NonNull
  public final LinearLayout container;

  /**
   * Unlike HeaderButtonBinding, header comes before container in the argument list.
   */
  public HeaderMenuBinding(@NonNull RelativeLayout rootView, @NonNull HeaderView header,
      @NonNull MenuItemView menuItem, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.header = header;
    this.menuItem = menuItem;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
