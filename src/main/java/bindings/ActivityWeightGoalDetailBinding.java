/*
 * Collects the views of the weight goal detail screen into one object: plain views found by id,
 * plus four chart cards that are each wrapped in a nested binding. The static bind method walks
 * the ids in a fixed order and binds each card as soon as its container is found, so a fault
 * inside a card surfaces from that card's binding before later ids are checked. Three cards use
 * their own class's bind method, while the trends card is assembled here by bindTrends.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.ChartCompletionsBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import layouts.SimpleBinding;
import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.ScaleBarPartialLineView;

/**
 * Weight goal detail screen: header, trophy, settings item, the goal scale with its labels and values, and the completions, history, streak and trends cards.
 */
public final class ActivityWeightGoalDetailBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; getRoot returns it, and every other field was found inside
   * it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ChartCompletionsBinding chartCompletions;

  /**
   * Built by SimpleBinding.bind from the history container. chartTrends shares the type but is
   * assembled by bindTrends from different child ids.
   */
  @NonNull
  public final SimpleBinding chartHistory;

  @NonNull
  public final StreakChartBinding chartStreak1;

  @NonNull
  public final SimpleBinding chartTrends;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final ImageView iconTrophy;

  @NonNull
  public final MenuItemView itemSettings;

  @NonNull
  public final RelativeLayout layoutScale;

  @NonNull
  public final ScaleBarPartialLineView scale;

  @NonNull
  public final View scaleStopper;

  @NonNull
  public final TextView textGoalObjective;

  @NonNull
  public final TextView textHeaderLabelCenter;

  @NonNull
  public final TextView textHeaderLabelLeft;

  @NonNull
  public final TextView textHeaderLabelRight;

  @NonNull
  public final TextView textHeaderValueCenter;

  @NonNull
  public final TextView textHeaderValueLeft;

  @NonNull
  public final TextView textHeaderValueRight;

  @NonNull
  public final TextView textReachYourGoal;

  public ActivityWeightGoalDetailBinding(
      @NonNull RelativeLayout root,
      @NonNull ChartCompletionsBinding chartCompletions,
      @NonNull SimpleBinding chartHistory,
      @NonNull StreakChartBinding chartStreak1,
      @NonNull SimpleBinding chartTrends,
      @NonNull HeaderView header,
      @NonNull ImageView iconTrophy,
      @NonNull MenuItemView itemSettings,
      @NonNull RelativeLayout layoutScale,
      @NonNull ScaleBarPartialLineView scale,
      @NonNull View scaleStopper,
      @NonNull TextView textGoalObjective,
      @NonNull TextView textHeaderLabelCenter,
      @NonNull TextView textHeaderLabelLeft,
      @NonNull TextView textHeaderLabelRight,
      @NonNull TextView textHeaderValueCenter,
      @NonNull TextView textHeaderValueLeft,
      @NonNull TextView textHeaderValueRight,
      @NonNull TextView textReachYourGoal) {
    this.root = root;
    this.chartCompletions = chartCompletions;
    this.chartHistory = chartHistory;
    this.chartStreak1 = chartStreak1;
    this.chartTrends = chartTrends;
    this.header = header;
    this.iconTrophy = iconTrophy;
    this.itemSettings = itemSettings;
    this.layoutScale = layoutScale;
    this.scale = scale;
    this.scaleStopper = scaleStopper;
    this.textGoalObjective = textGoalObjective;
    this.textHeaderLabelCenter = textHeaderLabelCenter;
    this.textHeaderLabelLeft = textHeaderLabelLeft;
    this.textHeaderLabelRight = textHeaderLabelRight;
    this.textHeaderValueCenter = textHeaderValueCenter;
    this.textHeaderValueLeft = textHeaderValueLeft;
    this.textHeaderValueRight = textHeaderValueRight;
    this.textReachYourGoal = textReachYourGoal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static ActivityWeightGoalDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw at the
    // end, with id still holding the lookup that failed; reaching the return means all eighteen
    // lookups succeeded.
    missingId: {
      id = R.id.chart_completions;
      // Only the container is looked up here, as a plain View; the card's own children are
      // resolved by the nested bind call, relative to that container.
      View chartCompletionsView = ViewBindings.findChildViewById(rootView, id);
      if (chartCompletionsView == null) {
        break missingId;
      }
      // If a child inside the card is missing, this nested call throws with the card's child id,
      // so the outer checks below are never reached.
      ChartCompletionsBinding chartCompletions = ChartCompletionsBinding.bind(chartCompletionsView);

      id = R.id.chart_history;
      View chartHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (chartHistoryView == null) {
        break missingId;
      }
      SimpleBinding chartHistory = SimpleBinding.bind(chartHistoryView);

      id = R.id.chart_streak1;
      View chartStreak1View = ViewBindings.findChildViewById(rootView, id);
      if (chartStreak1View == null) {
        break missingId;
      }
      StreakChartBinding chartStreak1 = StreakChartBinding.bind(chartStreak1View);

      id = R.id.chart_trends;
      View chartTrendsView = ViewBindings.findChildViewById(rootView, id);
      if (chartTrendsView == null) {
        break missingId;
      }
      // Bound through bindTrends rather than SimpleBinding.bind, so the required children here are
      // text_header, trend_left and trend_right.
      SimpleBinding chartTrends = bindTrends(chartTrendsView);

      id = R.id.header;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException instead of yielding null.
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon_trophy;
      ImageView iconTrophy = ViewBindings.findChildViewById(rootView, id);
      if (iconTrophy == null) {
        break missingId;
      }

      id = R.id.item_settings;
      MenuItemView itemSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemSettings == null) {
        break missingId;
      }

      id = R.id.layout_scale;
      RelativeLayout layoutScale = ViewBindings.findChildViewById(rootView, id);
      if (layoutScale == null) {
        break missingId;
      }

      id = R.id.scale;
      ScaleBarPartialLineView scale = ViewBindings.findChildViewById(rootView, id);
      if (scale == null) {
        break missingId;
      }

      id = R.id.scale_stopper;
      View scaleStopper = ViewBindings.findChildViewById(rootView, id);
      if (scaleStopper == null) {
        break missingId;
      }

      id = R.id.text_goal_objective;
      TextView textGoalObjective = ViewBindings.findChildViewById(rootView, id);
      if (textGoalObjective == null) {
        break missingId;
      }

      id = R.id.text_header_label_center;
      TextView textHeaderLabelCenter = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderLabelCenter == null) {
        break missingId;
      }

      id = R.id.text_header_label_left;
      TextView textHeaderLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderLabelLeft == null) {
        break missingId;
      }

      id = R.id.text_header_label_right;
      TextView textHeaderLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderLabelRight == null) {
        break missingId;
      }

      id = R.id.text_header_value_center;
      TextView textHeaderValueCenter = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderValueCenter == null) {
        break missingId;
      }

      id = R.id.text_header_value_left;
      TextView textHeaderValueLeft = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderValueLeft == null) {
        break missingId;
      }

      id = R.id.text_header_value_right;
      TextView textHeaderValueRight = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderValueRight == null) {
        break missingId;
      }

      id = R.id.text_reach_your_goal;
      TextView textReachYourGoal = ViewBindings.findChildViewById(rootView, id);
      if (textReachYourGoal == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityWeightGoalDetailBinding((RelativeLayout) rootView, chartCompletions, chartHistory, chartStreak1,
        chartTrends, header, iconTrophy, itemSettings, layoutScale, scale, scaleStopper,
        textGoalObjective, textHeaderLabelCenter, textHeaderLabelLeft,
        textHeaderLabelRight, textHeaderValueCenter, textHeaderValueLeft,
        textHeaderValueRight, textReachYourGoal);
    }
    // getResourceName yields the package:type/entry form; when only the last view is absent, for
    // example, the name ends in id/text_reach_your_goal.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binds the trends card: its header text and the left and right trends, in the slots
   * primaryView, secondaryView and tertiaryView.
   */
  @NonNull
  private static SimpleBinding bindTrends(@NonNull View trendsView) {
    // Uses the same labelled-block scheme as bind: id tracks the current lookup, and the throw at
    // the end names it.
    int id;
    missingId: {
      id = R.id.text_header;
      // Lookups are scoped to trendsView, not to the screen root, so these ids only have to be
      // found within the trends card.
      TextView textHeader = ViewBindings.findChildViewById(trendsView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.trend_left;
      View trendLeftView = ViewBindings.findChildViewById(trendsView, id);
      if (trendLeftView == null) {
        break missingId;
      }
      // Each side is bound with TrendItemBinding, so a missing child in either trend item throws
      // from there before this method can return.
      TrendItemBinding trendLeft = TrendItemBinding.bind(trendLeftView);

      id = R.id.trend_right;
      View trendRightView = ViewBindings.findChildViewById(trendsView, id);
      if (trendRightView == null) {
        break missingId;
      }
      TrendItemBinding trendRight = TrendItemBinding.bind(trendRightView);

      // Reached only when all three children were found; the card view itself is passed ahead of
      // them.
      return new SimpleBinding(trendsView, textHeader, trendLeft, trendRight);
    }
    // Uses the resources of trendsView to turn the failing id into its name, so a missing trends
    // child is reported by its own id, not by chart_trends.
    String missingId = trendsView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
