/*
 * Gathers the stats dashboard's views behind one RelativeLayout root: five StatsCardViews, an
 * AppBarLayout, a selector, badge, button, menu item and title. It also holds a nested CardBinding
 * and two non-view objects. Every value is set once by the constructor and never changes.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

import app.listeners.ListenerRegistration;
import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.SelectorView;
import net.dordaren.view.custom_views.StatsCardView;
import db.PlusBinding;

public final class StatsDashboardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final CircleButton button;

  @NonNull
  public final MenuItemView menuItem;

  public final ListenerRegistration navigation;

  /**
   * Also nullable; stored exactly as passed.
   */
  public final PlusBinding plus;

  @NonNull
  public final SelectorView selector;

  @NonNull
  public final StatsCardView statsCard1;

  @NonNull
  public final StatsCardView statsCard2;

  @NonNull
  public final StatsCardView statsCard3;

  @NonNull
  public final StatsCardView statsCard4;

  @NonNull
  public final StatsCardView statsCard5;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardBinding value;

  /**
   * Parameters run root, appBar, badge, the five stats cards, then button, menu item, value,
   * navigation, plus, selector and title, which differs from field order. The five StatsCardViews
   * share a type, so only their position tells them apart.
   */
  public StatsDashboardBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BadgeView badge, @NonNull StatsCardView statsCard1,
      @NonNull StatsCardView statsCard2, @NonNull StatsCardView statsCard3,
      @NonNull StatsCardView statsCard4, @NonNull StatsCardView statsCard5,
      @NonNull CircleButton button, @NonNull MenuItemView menuItem, @NonNull CardBinding value,
      ListenerRegistration navigation, PlusBinding plus,
      @NonNull SelectorView selector, @NonNull TextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.badge = badge;
    this.statsCard1 = statsCard1;
    this.statsCard2 = statsCard2;
    this.statsCard3 = statsCard3;
    this.statsCard4 = statsCard4;
    this.statsCard5 = statsCard5;
    this.button = button;
    this.menuItem = menuItem;
    this.value = value;
    this.navigation = navigation;
    this.plus = plus;
    this.selector = selector;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
