/*
 * Holds final references to the views of one header block under a RelativeLayout root: an app bar,
 * a badge, a button, a container, three menu items and a title. The constructor sets each field
 * once, so callers read the views straight from the binding, and getRoot hands back the root for
 * attaching.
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

public final class BadgeHeaderBinding implements ViewBinding {
  public final AppBarLayout appBar;

  public final BadgeView badge;

  public final RectangleButton button;

  public final LinearLayout container;

  public final MenuItemView firstItem;

  public final MenuItemView secondItem;

  public final MenuItemView thirdItem;

  public final TextView title;

  public final RelativeLayout root;

  /**
   * Arguments are stored as given with no null checks, so a null passed here only surfaces when
   * that field is later used.
   */
  public BadgeHeaderBinding(RelativeLayout root, AppBarLayout appBar, BadgeView badge,
                             RectangleButton button, LinearLayout container, MenuItemView firstItem,
                             MenuItemView secondItem, MenuItemView thirdItem, TextView title) {
    this.root = root;
    this.appBar = appBar;
    this.badge = badge;
    this.button = button;
    this.container = container;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
