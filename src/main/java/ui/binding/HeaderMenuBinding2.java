/*
 * Groups a header, an empty placeholder and three menu item views under one RelativeLayout root,
 * so screen code gets them as typed fields; getRoot returns that root for attaching the tree.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import androidx.viewbinding.ViewBinding;

public final class HeaderMenuBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MenuItemView firstItem;

  @NonNull
  public final MenuItemView secondItem;

  @NonNull
  public final MenuItemView thirdItem;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final EmptyPlaceholderView placeholder;

  /**
   * Arguments are header, firstItem, placeholder, then secondItem and thirdItem; this order
   * differs from the field list, so pass by position carefully.
   */
  public HeaderMenuBinding2(@NonNull final RelativeLayout root,
      @NonNull final HeaderView header, @NonNull final MenuItemView firstItem,
      @NonNull final EmptyPlaceholderView placeholder, @NonNull final MenuItemView secondItem,
      @NonNull final MenuItemView thirdItem) {
    this.root = root;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.header = header;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
