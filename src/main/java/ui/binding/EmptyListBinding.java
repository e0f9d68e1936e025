/*
 * Holds a header, one menu item and an empty-state placeholder under a RelativeLayout root. There
 * is no lookup here, so the caller supplies every view through the constructor, and getRoot
 * returns the RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

import androidx.viewbinding.ViewBinding;

public final class EmptyListBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final HeaderView headerView;

  public final MenuItemView menuItem;

  public final EmptyPlaceholderView emptyPlaceholder;

  public EmptyListBinding(RelativeLayout rootView, HeaderView headerView,
      MenuItemView menuItem, EmptyPlaceholderView emptyPlaceholder) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.menuItem = menuItem;
    this.emptyPlaceholder = emptyPlaceholder;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
