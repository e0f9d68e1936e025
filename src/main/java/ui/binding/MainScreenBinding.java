/*
 * Collects final references to the views of a screen rooted in a RelativeLayout: an app bar, a
 * badge, four StatsCardViews for day, week, month and year, a plus CircleButton, a settings menu
 * item, a title text and three nested binding objects. The constructor takes all thirteen values
 * in one call and stores them unchanged; getRoot returns the RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.StatsCardView;

import db.PlusBinding;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final StatsCardView cardStatsDay;

  @NonNull
  public final StatsCardView cardStatsMonth;

  @NonNull
  public final StatsCardView cardStatsWeek;

  @NonNull
  public final StatsCardView cardStatsYear;

  @NonNull
  public final CircleButton circlePlus;

  @NonNull
  public final MenuItemView itemSettings;

  @NonNull
  public final CardBinding layoutTaskbar;

  @NonNull
  public final CardTrophyScaleBinding layoutTick;

  /**
   * Unlike the other two nested bindings, layoutTitleButton's type comes from the db package.
   */
  @NonNull
  public final PlusBinding layoutTitleButton;

  @NonNull
  public final TextView menuTitle;

  /**
   * The four StatsCardView parameters come in day, month, week, year order; since they share a
   * type, a mix-up still compiles and fills the wrong fields.
   */
  public MainScreenBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BadgeView badge, @NonNull StatsCardView cardStatsDay,
      @NonNull StatsCardView cardStatsMonth, @NonNull StatsCardView cardStatsWeek,
      @NonNull StatsCardView cardStatsYear, @NonNull CircleButton circlePlus,
      @NonNull MenuItemView itemSettings, @NonNull CardBinding layoutTaskbar,
      @NonNull CardTrophyScaleBinding layoutTick, @NonNull PlusBinding layoutTitleButton,
      @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.badge = badge;
    this.cardStatsDay = cardStatsDay;
    this.cardStatsMonth = cardStatsMonth;
    this.cardStatsWeek = cardStatsWeek;
    this.cardStatsYear = cardStatsYear;
    this.circlePlus = circlePlus;
    this.itemSettings = itemSettings;
    this.layoutTaskbar = layoutTaskbar;
    this.layoutTick = layoutTick;
    this.layoutTitleButton = layoutTitleButton;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
