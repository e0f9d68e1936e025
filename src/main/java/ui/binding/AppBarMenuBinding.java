/*
 * Holds direct references to an app bar, a badge, a button, a menu container, four menu items and
 * a subtitle, all under a RelativeLayout root. The constructor only stores what it is given, and
 * getRoot returns that root, so every reference is fixed when the object is built.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.RectangleButton;

import androidx.viewbinding.ViewBinding;

public final class AppBarMenuBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppBarLayout appBar;

  public final BadgeView badge;

  public final RectangleButton button;

  public final LinearLayout menuContainer;

  public final MenuItemView menuItem1;

  public final MenuItemView menuItem2;

  public final MenuItemView menuItem3;

  public final MenuItemView menuItem4;

  public final TextView subtitle;

  /**
   * Each argument is stored as passed with no null check, and the fields are final, so the holder
   * keeps these exact views for its whole life.
   */
  public AppBarMenuBinding(RelativeLayout rootView, AppBarLayout appBar, BadgeView badge,
      RectangleButton button, LinearLayout menuContainer, MenuItemView menuItem1,
      MenuItemView menuItem2, MenuItemView menuItem3, MenuItemView menuItem4, TextView subtitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.badge = badge;
    this.button = button;
    this.menuContainer = menuContainer;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
    this.subtitle = subtitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
