/*
 * Holds the views of the water goal detail screen as final fields, so a screen reads each view
 * directly instead of looking it up by id. The four chart sections are kept as their own binding
 * objects, each grouping that chart's views. The constructor sets every field once and none can
 * change afterwards. getRoot hands back the RelativeLayout as the screen's root view.
 */
package mb;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.ChartCompletionsBinding;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.ScaleBarLineView;
import u1.ChartHistoryBinding;

/**
 * Water goal detail screen: today's progress on its scale, the history, streak, success rate and
 * completions charts, and the settings row.
 */
public final class ActivityWaterGoalDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final BadgeView badge;

  /**
   * Nested binding for the completions chart section; its own fields reach that chart's views.
   */
  @NonNull
  public final ChartCompletionsBinding chartCompletions;

  @NonNull
  public final ChartHistoryBinding chartHistory;

  @NonNull
  public final ChartStreakBinding chartStreak;

  @NonNull
  public final ChartSuccessRateBinding chartSuccessRate;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final ImageView iconTrophy;

  @NonNull
  public final MenuItemView itemSettings;

  @NonNull
  public final ImageView laurel;

  @NonNull
  public final ScaleBarLineView scale;

  @NonNull
  public final TextView textDrinkNumberOfCups;

  @NonNull
  public final TextView textHeaderValueRight;

  @NonNull
  public final TextView textToday;

  @NonNull
  public final TextView textVolumeGoal;

  @NonNull
  public final TextView textVolumeToday;

  public ActivityWaterGoalDetailBinding(@NonNull RelativeLayout root, @NonNull BadgeView badge,
      @NonNull ChartCompletionsBinding chartCompletions, @NonNull ChartHistoryBinding chartHistory,
      @NonNull ChartStreakBinding chartStreak, @NonNull ChartSuccessRateBinding chartSuccessRate,
      @NonNull HeaderView header, @NonNull ImageView iconTrophy, @NonNull MenuItemView itemSettings,
      @NonNull ImageView laurel, @NonNull ScaleBarLineView scale,
      @NonNull TextView textDrinkNumberOfCups, @NonNull TextView textHeaderValueRight,
      @NonNull TextView textToday, @NonNull TextView textVolumeGoal,
      @NonNull TextView textVolumeToday) {
    this.root = root;
    this.badge = badge;
    this.chartCompletions = chartCompletions;
    this.chartHistory = chartHistory;
    this.chartStreak = chartStreak;
    this.chartSuccessRate = chartSuccessRate;
    this.header = header;
    this.iconTrophy = iconTrophy;
    this.itemSettings = itemSettings;
    this.laurel = laurel;
    this.scale = scale;
    this.textDrinkNumberOfCups = textDrinkNumberOfCups;
    this.textHeaderValueRight = textHeaderValueRight;
    this.textToday = textToday;
    this.textVolumeGoal = textVolumeGoal;
    this.textVolumeToday = textVolumeToday;
  }

  /**
   * ViewBinding's one required method: returns the root layout stored by the constructor, typed as
   * a plain View as the interface asks.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
