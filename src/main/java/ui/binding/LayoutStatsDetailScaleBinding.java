/*
 * Gathers the six StatsCardView cards of the scale statistics layout in final fields set once by
 * the constructor, and getRoot returns the outer LinearLayout that contains them.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.StatsCardView;

/**
 * Holds the cards of a scale's statistics screen (layout_stats_detail_scale), one field per card,
 * so the screen can hand each card to its presenter.
 */
public final class LayoutStatsDetailScaleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatsCardView cardAverageValue;

  @NonNull
  public final StatsCardView cardHistory;

  @NonNull
  public final StatsCardView cardMostInfluentialTags;

  @NonNull
  public final StatsCardView cardScaleDistribution;

  @NonNull
  public final StatsCardView cardTrends;

  @NonNull
  public final StatsCardView cardWeeklyDistribution;

  /**
   * The cards arrive in a fixed order: average value, history, most influential tags, scale
   * distribution, trends, then weekly distribution. All six share one type, so swapping two
   * arguments still compiles but silently binds the wrong card to each field.
   */
  public LayoutStatsDetailScaleBinding(@NonNull LinearLayout rootView,
      @NonNull StatsCardView cardAverageValue, @NonNull StatsCardView cardHistory,
      @NonNull StatsCardView cardMostInfluentialTags, @NonNull StatsCardView cardScaleDistribution,
      @NonNull StatsCardView cardTrends, @NonNull StatsCardView cardWeeklyDistribution) {
    this.rootView = rootView;
    this.cardAverageValue = cardAverageValue;
    this.cardHistory = cardHistory;
    this.cardMostInfluentialTags = cardMostInfluentialTags;
    this.cardScaleDistribution = cardScaleDistribution;
    this.cardTrends = cardTrends;
    this.cardWeeklyDistribution = cardWeeklyDistribution;
  }

  /**
   * Returns the LinearLayout given to the constructor, never one of the cards.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
