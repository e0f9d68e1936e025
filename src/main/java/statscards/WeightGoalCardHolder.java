/*
 * Drives a weight-goal card bound to a CardTrophyScaleBinding, outside the stats renderer
 * hierarchy. The constructor hides the value views, paints the trophy icon with a gold gradient
 * and sets the scale's colors from the theme. bindData later reveals and fills the header columns,
 * the remaining-weight sentence and the scale range. formatWeight turns weights into unit-aware
 * text and treats -1 or null as an unknown value.
 */
package statscards;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.internal.ErrorLogger;

import java.util.Locale;

import app.core2.AsyncRequestPresenter;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.goals.GoalObjective;
import app.model2.Unit;
import app.stats.WeightGoalDetailLoader2;
import app.util2.DrawableUtils;
import app.util2.LocaleUtils;
import app.util2.ThemeColors;

import net.dordaren.R;
import net.dordaren.view.custom_views.ScaleBarPartialLineView;

import ui.binding.CardTrophyScaleBinding;

public final class WeightGoalCardHolder {
  public final CardTrophyScaleBinding binding;
  public final Context context;
  public final AsyncRequestPresenter viewModel;
  /**
   * The weight unit is fetched once at construction, so later unit changes are not picked up by
   * this holder.
   */
  public final Unit weightFormatter;

  public WeightGoalCardHolder(CardTrophyScaleBinding binding, ThemeColors color) {
    this.binding = binding;
    context = binding.root.getContext();
    viewModel = Modules.get(AsyncRequestPresenter.class);
    UnitsModule unitsModule = Modules.get(UnitsModule.class);
    weightFormatter = unitsModule.getWeightUnit();

    // Values stay hidden until bindData receives a valid state.
    binding.iconTrophy.setVisibility(View.INVISIBLE);
    binding.textReachGoal.setVisibility(View.INVISIBLE);
    binding.textHeaderValueLeft.setVisibility(View.INVISIBLE);
    binding.textHeaderValueCenter.setVisibility(View.INVISIBLE);
    binding.textHeaderValueRight.setVisibility(View.INVISIBLE);
    binding.scaleStopper.setVisibility(View.INVISIBLE);

    binding.iconTrophy.setImageDrawable(DrawableUtils.createGradientBitmap(context, R.drawable.ic_menu_trophy, context.getColor(R.color.gold_top), context.getColor(R.color.gold_bottom)));

    ScaleBarPartialLineView scale =  binding.scale;
    // The scale gradient runs from color.colorRes to color.secondaryColorRes.
    int start = context.getColor(color.colorRes);
    int end = context.getColor(color.secondaryColorRes);
    scale.startColor = start;
    scale.endColor = end;
  }

  public final String formatWeight(Float quantity) {
    Context context = this.context;
    Unit formatter = this.weightFormatter;
    // Null and -1 both mean no value; they yield placeholder dashes followed by the unit
    // abbreviation instead of a number.
    if (quantity != null && -1.0F != quantity.floatValue()) {
      Locale locale = LocaleUtils.getLocale();
      return formatter.formatOptional(quantity, context, locale, true);
    }
    return "-,- " + context.getString(formatter.abbrevRes);
  }

  public final void bindData(WeightGoalDetailLoader2.WeightGoalState data) {
    TextView textHeaderValueLeft = this.binding.textHeaderValueLeft;
    TextView textHeaderValueRight = this.binding.textHeaderValueRight;
    TextView textHeaderLabelLeft = this.binding.textHeaderLabelLeft;
    TextView textHeaderLabelRight = this.binding.textHeaderLabelRight;
    TextView textHeaderValueCenter = this.binding.textHeaderValueCenter;
    TextView textReachGoal = this.binding.textReachGoal;
    TextView textHeaderLabelCenter = this.binding.textHeaderLabelCenter;
    View scaleStopper = this.binding.scaleStopper;
    // An invalid state only logs; the views keep their previous visibility, which after
    // construction means hidden.
    if (data.isInvalid()) {
      ErrorLogger.log("Empty or error result detected. Should not happen!");
    } else {
      this.binding.iconTrophy.setVisibility(View.VISIBLE);
      textReachGoal.setVisibility(View.VISIBLE);
      textHeaderValueLeft.setVisibility(View.VISIBLE);
      textHeaderValueCenter.setVisibility(View.VISIBLE);
      textHeaderValueRight.setVisibility(View.VISIBLE);
      // Maintenance goals show two columns beside a stopper. When current exceeds target, e.g. 72
      // against 70, the goal sits in the center and current on the right; otherwise current moves
      // left and the right column hides.
      if (GoalObjective.KEEP_WEIGHT.equals(data.objective)) {
        scaleStopper.setVisibility(View.VISIBLE);
        if (data.currentValue > data.targetValue) {
          textHeaderLabelLeft.setVisibility(View.INVISIBLE);
          textHeaderValueLeft.setVisibility(View.INVISIBLE);

          textHeaderLabelCenter.setText(R.string.goal);
          textHeaderValueCenter.setText(formatWeight(data.targetValue));


          textHeaderLabelRight.setText(R.string.current);
          textHeaderValueRight.setText(formatWeight(data.currentValue));

          textHeaderLabelRight.setVisibility(View.VISIBLE);
          textHeaderValueRight.setVisibility(View.VISIBLE);
        } else {
          textHeaderLabelLeft.setText(R.string.current);
          textHeaderValueLeft.setText(formatWeight(data.currentValue));
          textHeaderLabelLeft.setVisibility(View.VISIBLE);
          textHeaderValueLeft.setVisibility(View.VISIBLE);

          textHeaderLabelCenter.setText(R.string.goal);
          textHeaderValueCenter.setText(formatWeight(data.targetValue));

          textHeaderLabelRight.setVisibility(View.INVISIBLE);
          textHeaderValueRight.setVisibility(View.INVISIBLE);
        }
      } else {
        // Other objectives show start, current and goal from left to right, with no stopper.
        scaleStopper.setVisibility(View.INVISIBLE);
        textHeaderLabelLeft.setVisibility(View.VISIBLE);
        textHeaderLabelRight.setVisibility(View.VISIBLE);
        textHeaderLabelLeft.setText(R.string.start);
        textHeaderValueLeft.setText(formatWeight(data.startValue));
        textHeaderLabelCenter.setText(R.string.current);
        textHeaderValueCenter.setText(formatWeight(data.currentValue));
        textHeaderLabelRight.setText(R.string.goal);
        textHeaderValueRight.setText(formatWeight(data.targetValue));
      }
      float weightToFullAchieve = data.changeValue;
      // A positive changeValue is the amount still to go; exactly -1 shows the placeholder through
      // formatWeight(null); zero or any other negative value counts as accomplished.
      if (weightToFullAchieve > 0.0F) {
        textReachGoal.setText(context.getString(R.string.weight_to_reach_your_target, formatWeight(weightToFullAchieve)));
      } else if (-1.0F == weightToFullAchieve) {
        textReachGoal.setText(context.getString(R.string.weight_to_reach_your_target, formatWeight(null)));
      } else {
        textReachGoal.setText(R.string.goal_accomplished);
      }
      ScaleBarPartialLineView scale = this.binding.scale;
      scale.startPercent = data.minPercent;
      // The end is clamped to at least the start, so minPercent 40 with maxPercent 30 draws from
      // 40 to 40; invalidate redraws with the new range.
      scale.endPercent = Math.max(data.maxPercent, scale.startPercent);
      scale.invalidate();
    }
  }
}
