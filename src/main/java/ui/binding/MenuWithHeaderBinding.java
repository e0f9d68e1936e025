/*
 * Holds a menu block: a LinearLayout root, an inner content layout, a HeaderView and two
 * MenuItemView entries. Only the constructor creates it, and getRoot returns the outer
 * LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public final class MenuWithHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final MenuItemView firstItem;

  @NonNull
  public final MenuItemView secondItem;

  /**
   * firstItem and secondItem share a type, so passing them in the wrong order compiles and swaps
   * them silently.
   */
  public MenuWithHeaderBinding(@NonNull LinearLayout root, @NonNull LinearLayout content,
      @NonNull HeaderView header, @NonNull MenuItemView firstItem,
      @NonNull MenuItemView secondItem) {
    this.root = root;
    this.content = content;
    this.header = header;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
