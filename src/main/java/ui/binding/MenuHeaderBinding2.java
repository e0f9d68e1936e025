/*
 * Pairs a HeaderView with a MenuItemView under a LinearLayout root. The caller supplies all three
 * views, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public final class MenuHeaderBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final MenuItemView menuItem;

  /**
   * No lookups or checks happen here; the annotations do not stop a null at runtime.
   */
  public MenuHeaderBinding2(@NonNull LinearLayout rootView, @NonNull HeaderView header,
      @NonNull MenuItemView menuItem) {
    this.rootView = rootView;
    this.header = header;
    this.menuItem = menuItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
