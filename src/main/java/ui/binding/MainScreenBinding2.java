/*
 * Gathers the views of a screen rooted in a RelativeLayout: an app bar, a badge, a banner ad view,
 * five stats cards, two circle buttons, four menu items, two dividers, three text views and a
 * PlusTag. Six parts are nested bindings (ToolbarBinding, GoalSuccessBinding, PlusBadgeBinding,
 * TagGroupCardBinding, CardBinding, PlusBinding), so their own views are reached through those
 * objects rather than through fields here. The constructor only assigns its 28 arguments, and
 * getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.BannerAdMediumView;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.PlusTag;
import net.dordaren.view.custom_views.StatsCardView;
import toolbar.ToolbarBinding;
import db.PlusBinding;

public final class MainScreenBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final BannerAdMediumView bannerAd;

  /**
   * statsCard1 sits apart from statsCard2 to statsCard5 in both the field list and the
   * constructor, with container and the two header includes between them; passing cards by
   * position depends on that order.
   */
  @NonNull
  public final StatsCardView statsCard1;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ToolbarBinding includeHeader;

  @NonNull
  public final GoalSuccessBinding includeMenu;

  @NonNull
  public final StatsCardView statsCard2;

  @NonNull
  public final StatsCardView statsCard3;

  @NonNull
  public final StatsCardView statsCard4;

  @NonNull
  public final StatsCardView statsCard5;

  @NonNull
  public final View divider1;

  @NonNull
  public final CircleButton circleButton1;

  @NonNull
  public final CircleButton circleButton2;

  @NonNull
  public final MenuItemView menuItem1;

  @NonNull
  public final MenuItemView menuItem2;

  @NonNull
  public final MenuItemView menuItem3;

  @NonNull
  public final MenuItemView menuItem4;

  /**
   * includePlusTag holds a PlusBadgeBinding, while plusTag further down is a PlusTag view held
   * directly; the two are separate fields.
   */
  @NonNull
  public final PlusBadgeBinding includePlusTag;

  @NonNull
  public final View divider2;

  @NonNull
  public final TagGroupCardBinding includeRowA;

  @NonNull
  public final CardBinding includeRowB;

  @NonNull
  public final PlusBinding includeRowC;

  @NonNull
  public final PlusTag plusTag;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * With 28 positional arguments, several sharing a type (five StatsCardView, four MenuItemView,
   * three TextView, two CircleButton, two plain View), swapping two same-typed arguments still
   * compiles but wires the wrong view to each field.
   */
  public MainScreenBinding2(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BadgeView badge, @NonNull BannerAdMediumView bannerAd,
      @NonNull StatsCardView statsCard1, @NonNull RelativeLayout container,
      @NonNull ToolbarBinding includeHeader, @NonNull GoalSuccessBinding includeMenu,
      @NonNull StatsCardView statsCard2, @NonNull StatsCardView statsCard3,
      @NonNull StatsCardView statsCard4, @NonNull StatsCardView statsCard5,
      @NonNull View divider1, @NonNull CircleButton circleButton1,
      @NonNull CircleButton circleButton2, @NonNull MenuItemView menuItem1,
      @NonNull MenuItemView menuItem2, @NonNull MenuItemView menuItem3,
      @NonNull MenuItemView menuItem4, @NonNull PlusBadgeBinding includePlusTag,
      @NonNull View divider2, @NonNull TagGroupCardBinding includeRowA,
      @NonNull CardBinding includeRowB, @NonNull PlusBinding includeRowC,
      @NonNull PlusTag plusTag, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    // Assignments follow the parameter order one to one; no argument is checked for null.
    this.rootView = rootView;
    this.appBar = appBar;
    this.badge = badge;
    this.bannerAd = bannerAd;
    this.statsCard1 = statsCard1;
    this.container = container;
    this.includeHeader = includeHeader;
    this.includeMenu = includeMenu;
    this.statsCard2 = statsCard2;
    this.statsCard3 = statsCard3;
    this.statsCard4 = statsCard4;
    this.statsCard5 = statsCard5;
    this.divider1 = divider1;
    this.circleButton1 = circleButton1;
    this.circleButton2 = circleButton2;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
    this.includePlusTag = includePlusTag;
    this.divider2 = divider2;
    this.includeRowA = includeRowA;
    this.includeRowB = includeRowB;
    this.includeRowC = includeRowC;
    this.plusTag = plusTag;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
