/*
 * Shows a detail screen for a daily water goal on top of a pin-protected base activity.
 * createBinding builds the view tree by looking up each view by ID. onCreate then styles the
 * header, trophy, scale and the history, streak, success-rate and completions sections, and fills
 * them with placeholder values. Each onResume refreshes the date, asks the goal manager for the
 * goal and queues five calculations for that date. Each calculation gets a
 * WaterGoalDetailCallbacks with its own integer code, wrapped in a WaterGoalCalculationListener,
 * so results flow back through those objects. The managers and volume unit are set in onCreate and
 * read in onResume, so onCreate must run first.
 */
package net.dordaren.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.ChartCompletionsBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Collections;
import java.util.List;

import kb.WaterMonthCompletionsCalculator;
import kb.WaterStreaksCalculator;
import kb.WaterSuccessRateCalculator;
import kb.WaterTodayCupsCalculator;
import kb.WaterTodayValueCalculator;

import mb.ActivityWaterGoalDetailBinding;
import mb.ChartSuccessRateBinding;
import mb.ChartStreakBinding;
import mb.StreakItemBinding;
import mb.SuccessRateBinding;

import nb.DrawableLoader;
import nb.WaterGoalSettingsClickListener;
import nb.TimeUtils;

import net.dordaren.R;
import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.ScaleBarLineView;
import net.dordaren.view.custom_views.charts.WaterChartView;

import qb.CalculationManager;
import qb.WaterGoalManager;

import androidx.core.util.Pair;
import app.di2.UnitsModule;
import app.di2.Modules;
import u1.ChartHistoryBinding;

import app.listeners.PinProtectedActivity;
import yb.WaterGoalDetailCallbacks;
import yb.WaterGoalTargetListener;

import app.model2.Unit;

public class WaterGoalDetailActivity extends PinProtectedActivity {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Fetched from Modules in onCreate; onResume uses it to request the goal, so it must be set
     * before the first resume.
     */
    public WaterGoalManager waterGoalManager;

    /**
     * Runs every onResume calculation; it is filled in onCreate alongside the goal manager.
     */
    public CalculationManager calculationManager;

    /**
     * Read once in onCreate, where it chooses the unit name shown under the history chart.
     */
    public Unit volumeUnit;
    /**
     * Shared by all five onResume requests; month completions use only its year and month.
     */
    public LocalDate today;

    public interface ResultType<TResult extends kb.CalculatorResult> {

    }

    /**
     * Builds the binding by hand: every view is looked up by ID and any missing one throws a
     * NullPointerException naming the resource. The history and success-rate children are searched
     * inside their own section view rather than the root. Because of that, each section's
     * text_header resolves to that section's header even though both share the ID.
     */
    @Override
    public androidx.viewbinding.ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_water_goal_detail, null, false);

        BadgeView badge = (BadgeView) ViewBindings.findChildViewById(root, R.id.badge);
        if (badge == null) {
            throw missingViewException(root, R.id.badge);
        }
        View chartCompletionsView = ViewBindings.findChildViewById(root, R.id.chart_completions);
        if (chartCompletionsView == null) {
            throw missingViewException(root, R.id.chart_completions);
        }
        // The completions section is bound in one call instead of by separate lookups, so the
        // checks for its inner views happen inside bind.
        ChartCompletionsBinding chartCompletions = ChartCompletionsBinding.bind(chartCompletionsView);

        /* Chart: history */
        View chartHistoryView = ViewBindings.findChildViewById(root, R.id.chart_history);
        if (chartHistoryView == null) {
            throw missingViewException(root, R.id.chart_history);
        }
        WaterChartView chartView = (WaterChartView) ViewBindings.findChildViewById(chartHistoryView, R.id.chart_view);
        if (chartView == null) {
            throw missingViewException(chartHistoryView, R.id.chart_view);
        }
        TextView historyHeader = (TextView) ViewBindings.findChildViewById(chartHistoryView, R.id.text_header);
        if (historyHeader == null) {
            throw missingViewException(chartHistoryView, R.id.text_header);
        }
        TextView historyUnit = (TextView) ViewBindings.findChildViewById(chartHistoryView, R.id.text_unit);
        if (historyUnit == null) {
            throw missingViewException(chartHistoryView, R.id.text_unit);
        }
        // The cast requires the chart_history view to be a RelativeLayout; any other layout type
        // fails here with a ClassCastException rather than a missing-view error.
        ChartHistoryBinding chartHistory = new ChartHistoryBinding((RelativeLayout) chartHistoryView, chartView,
                historyHeader, historyUnit);

        /* Chart: streak */
        View chartStreakView = ViewBindings.findChildViewById(root, R.id.chart_streak1);
        if (chartStreakView == null) {
            throw missingViewException(root, R.id.chart_streak1);
        }
        // The streak section is bound whole, like the completions section, so its checks also
        // happen inside bind.
        ChartStreakBinding chartStreak = ChartStreakBinding.bind(chartStreakView);

        /* Chart: success rate */
        View chartSuccessRateView = ViewBindings.findChildViewById(root, R.id.chart_success_rate);
        if (chartSuccessRateView == null) {
            throw missingViewException(root, R.id.chart_success_rate);
        }
        LinearLayout layoutStreaks = (LinearLayout) ViewBindings.findChildViewById(chartSuccessRateView, R.id.layout_streaks);
        if (layoutStreaks == null) {
            throw missingViewException(chartSuccessRateView, R.id.layout_streaks);
        }
        View successRateLeftView = ViewBindings.findChildViewById(chartSuccessRateView, R.id.success_rate_left);
        if (successRateLeftView == null) {
            throw missingViewException(chartSuccessRateView, R.id.success_rate_left);
        }
        SuccessRateBinding successRateLeft = SuccessRateBinding.bind(successRateLeftView);
        View successRateRightView = ViewBindings.findChildViewById(chartSuccessRateView, R.id.success_rate_right);
        if (successRateRightView == null) {
            throw missingViewException(chartSuccessRateView, R.id.success_rate_right);
        }
        SuccessRateBinding successRateRight = SuccessRateBinding.bind(successRateRightView);
        TextView successRateHeader = (TextView) ViewBindings.findChildViewById(chartSuccessRateView, R.id.text_header);
        if (successRateHeader == null) {
            throw missingViewException(chartSuccessRateView, R.id.text_header);
        }
        // Same RelativeLayout requirement as the history section; the header text comes from
        // inside this section, not from the root.
        ChartSuccessRateBinding chartSuccessRate = new ChartSuccessRateBinding((RelativeLayout) chartSuccessRateView,
                layoutStreaks, successRateLeft, successRateRight, successRateHeader);

        /* Remaining views */
        HeaderView header = (HeaderView) ViewBindings.findChildViewById(root, R.id.header);
        if (header == null) {
            throw missingViewException(root, R.id.header);
        }
        ImageView iconTrophy = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_trophy);
        if (iconTrophy == null) {
            throw missingViewException(root, R.id.icon_trophy);
        }
        MenuItemView itemSettings = (MenuItemView) ViewBindings.findChildViewById(root, R.id.item_settings);
        if (itemSettings == null) {
            throw missingViewException(root, R.id.item_settings);
        }
        ImageView laurel = (ImageView) ViewBindings.findChildViewById(root, R.id.laurel);
        if (laurel == null) {
            throw missingViewException(root, R.id.laurel);
        }
        ScaleBarLineView scale = (ScaleBarLineView) ViewBindings.findChildViewById(root, R.id.scale);
        if (scale == null) {
            throw missingViewException(root, R.id.scale);
        }
        TextView textDrinkNumberOfCups = (TextView) ViewBindings.findChildViewById(root, R.id.text_drink_number_of_cups);
        if (textDrinkNumberOfCups == null) {
            throw missingViewException(root, R.id.text_drink_number_of_cups);
        }
        TextView textHeaderValueRight = (TextView) ViewBindings.findChildViewById(root, R.id.text_header_value_right);
        if (textHeaderValueRight == null) {
            throw missingViewException(root, R.id.text_header_value_right);
        }
        TextView textToday = (TextView) ViewBindings.findChildViewById(root, R.id.text_today);
        if (textToday == null) {
            throw missingViewException(root, R.id.text_today);
        }
        TextView textVolumeGoal = (TextView) ViewBindings.findChildViewById(root, R.id.text_volume_goal);
        if (textVolumeGoal == null) {
            throw missingViewException(root, R.id.text_volume_goal);
        }
        TextView textVolumeToday = (TextView) ViewBindings.findChildViewById(root, R.id.text_volume_today);
        if (textVolumeToday == null) {
            throw missingViewException(root, R.id.text_volume_today);
        }
        // The root is cast to RelativeLayout, so the activity layout's top element must be one;
        // the arguments follow the binding constructor's order.
        return new ActivityWaterGoalDetailBinding((RelativeLayout) root, badge, chartCompletions, chartHistory,
                chartStreak, chartSuccessRate, header, iconTrophy, itemSettings, laurel, scale,
                textDrinkNumberOfCups, textHeaderValueRight, textToday, textVolumeGoal, textVolumeToday);
    }

    /**
     * Returns the exception instead of throwing it, so each call site writes throw and the
     * compiler knows that branch never falls through to the next lookup. The message carries the
     * full resource name from getResourceName.
     */
    private static NullPointerException missingViewException(View parent, int id) {
        String resourceName = parent.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Closes the screen only when request code 111 comes back with result code 102. Any other
        // pair, including 111 with a different result, leaves it open.
        if (111 == requestCode && 102 == resultCode) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both managers are looked up here, once per creation, and kept in fields for onResume.
        waterGoalManager = Modules.get(WaterGoalManager.class);

        calculationManager = Modules.get(CalculationManager.class);

        // Taken once per creation and taken again at the start of onResume, so every request there
        // asks about the current day even when the screen was kept open past midnight.
        today = LocalDate.now();
        // Fetched once per creation, so a unit change while the screen exists shows only after it
        // is recreated.
        volumeUnit = Modules.get(UnitsModule.class).getVolumeUnit();

        /* Header */
        ((ActivityWaterGoalDetailBinding) binding).header.setBackClickListener(new WaterGoalDetailCallbacks(this, 4));

        /* Trophy icon */
        ((ActivityWaterGoalDetailBinding) binding).iconTrophy.setImageDrawable(DrawableLoader.getGradientDrawable(
                this,
                R.drawable.ic_menu_trophy,
                ContextCompat.getColor(this, R.color.trophy_gold_top),
                ContextCompat.getColor(this, R.color.trophy_gold_bottom)
        ));

        /* Setup scale */
        ScaleBarLineView scale = ((ActivityWaterGoalDetailBinding) binding).scale;
        // The scale's start color gets the gradient's top color and its end color gets the bottom
        // color; the same bottom color is also reused for the section headers below.
        int gradientBottomColor = ContextCompat.getColor(this, R.color.predefined_blue_gradient_bottom);
        int gradientTopColor = ContextCompat.getColor(this, R.color.predefined_blue_gradient_top);
        scale.endColor = gradientBottomColor;
        scale.startColor = gradientTopColor;
        ((ActivityWaterGoalDetailBinding) binding).scale.setScaleSize(101);
        // The combined milliliter-or-liter setting is labelled as liters in the history subtitle;
        // any other unit keeps its own name. For example, MILLILITER_OR_LITER shows LITER's name,
        // while LITER shows itself.
        Unit volumeUnitToUse;
        if (Unit.MILLILITER_OR_LITER.equals(volumeUnit)) {
            volumeUnitToUse = Unit.LITER;
        } else {
            volumeUnitToUse = volumeUnit;
        }

        /* Section: History */
        ((TextView) ((ActivityWaterGoalDetailBinding) binding).chartHistory.title)
                .setTextColor(ContextCompat.getColor(this, R.color.predefined_blue_gradient_bottom));
        ((TextView) ((ActivityWaterGoalDetailBinding) binding).chartHistory.subtitle)
                .setText(getString(volumeUnitToUse.nameRes));

        /* Section: Streaks */
        ((TextView) ((ActivityWaterGoalDetailBinding) binding).chartStreak.textHeader)
                .setTextColor(ContextCompat.getColor(this, R.color.predefined_blue_gradient_bottom));
        ((TextView) ((ActivityWaterGoalDetailBinding) binding).chartStreak.textDescription)
                .setText(R.string.reach_your_goal_every_day_to_keep_the_streak);
        ((StreakItemBinding) ((ActivityWaterGoalDetailBinding) binding).chartStreak.currentStreak).icon
                .setImageDrawable(DrawableLoader.getColoredDrawable(this, R.drawable.ic_16_flame, R.color.streak_flame_orange));
        ((StreakItemBinding) ((ActivityWaterGoalDetailBinding) binding).chartStreak.topStreak).icon
                .setImageDrawable(DrawableLoader.getColoredDrawable(this, R.drawable.ic_16_flame, R.color.streak_flame_blue));
        ((StreakItemBinding) ((ActivityWaterGoalDetailBinding) binding).chartStreak.currentStreak).label
                .setText(R.string.current_streak);
        ((StreakItemBinding) ((ActivityWaterGoalDetailBinding) binding).chartStreak.currentStreak).value
                .setText("0"); // by default
        ((StreakItemBinding) ((ActivityWaterGoalDetailBinding) binding).chartStreak.topStreak).label
                .setText(R.string.top_streak);
        ((StreakItemBinding) ((ActivityWaterGoalDetailBinding) binding).chartStreak.topStreak).value
                .setText("0"); // by default

        /* Section: Success rate */
        ((TextView) ((ActivityWaterGoalDetailBinding) binding).chartSuccessRate.textHeader)
                .setTextColor(ContextCompat.getColor(this, R.color.predefined_blue_gradient_bottom));
        ((SuccessRateBinding) ((ActivityWaterGoalDetailBinding) binding).chartSuccessRate.successRateLeft).label
                .setText(getResources().getQuantityString(R.plurals.last_number_days, 7, 7));
        ((SuccessRateBinding) ((ActivityWaterGoalDetailBinding) binding).chartSuccessRate.successRateRight).label
                .setText(getResources().getQuantityString(R.plurals.last_number_days, 30, 30));
        ((SuccessRateBinding) ((ActivityWaterGoalDetailBinding) binding).chartSuccessRate.successRateLeft).secondaryInfo
                .setVisibility(View.GONE);
        ((SuccessRateBinding) ((ActivityWaterGoalDetailBinding) binding).chartSuccessRate.successRateRight).secondaryInfo
                .setVisibility(View.GONE);
        ((SuccessRateBinding) ((ActivityWaterGoalDetailBinding) binding).chartSuccessRate.successRateLeft).value
                .setText("0%"); // by default
        ((SuccessRateBinding) ((ActivityWaterGoalDetailBinding) binding).chartSuccessRate.successRateRight).value
                .setText("0%"); // by default

        /* Section: Completions */
        ((TextView) ((ActivityWaterGoalDetailBinding) binding).chartCompletions.textHeader)
                .setTextColor(ContextCompat.getColor(this, R.color.predefined_blue_gradient_bottom));
        ((RecyclerView) ((ActivityWaterGoalDetailBinding) binding).chartCompletions.recyclerView)
                .setAdapter(new MonthAdapter(this));
        // Horizontal and not reversed, so the completions list scrolls sideways with item 0 at the
        // left edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        ((RecyclerView) ((ActivityWaterGoalDetailBinding) binding).chartCompletions.recyclerView).setLayoutManager(layoutManager);

        /* Settings */
        ((ActivityWaterGoalDetailBinding) binding).itemSettings.setOnClickListener(new WaterGoalSettingsClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing the date before any request keeps the goal lookup, the four day-based
        // calculations and the month request on the same day.
        today = LocalDate.now();

        // The goal is requested first, then the calculations are queued in a fixed order. Each
        // result reaches its own listener, so no step here reads another step's result.
        this.waterGoalManager.getWaterGoal(new WaterGoalTargetListener(this));

        // Each calculation follows one pattern: a request built from today, a callback carrying an
        // integer code, and a listener that receives both the callback and that same request
        // object.
        final WaterTodayValueCalculator.Request todayValueCriteria = new WaterTodayValueCalculator.Request(today);
        final WaterGoalDetailCallbacks todayValueCallback = new WaterGoalDetailCallbacks(this, 1);
        calculationManager.execute(todayValueCriteria, new WaterGoalCalculationListener(this, todayValueCallback, todayValueCriteria));

        // Same pattern as above, with a cups request and its own callback code.
        final WaterTodayCupsCalculator.Request todayCriteria = new WaterTodayCupsCalculator.Request(today);
        final WaterGoalDetailCallbacks todayCupsCallback = new WaterGoalDetailCallbacks(this, 5);
        calculationManager.execute(todayCriteria, new WaterGoalCalculationListener(this, todayCupsCallback, todayCriteria));

        // The streak request uses the same date; its result is meant to replace the "0"
        // placeholders set in onCreate.
        final WaterStreaksCalculator.Request streaksCriteria = new WaterStreaksCalculator.Request(today);
        final WaterGoalDetailCallbacks streaksCallback = new WaterGoalDetailCallbacks(this, 0);
        calculationManager.execute(streaksCriteria, new WaterGoalCalculationListener(this, streaksCallback, streaksCriteria));

        // The success-rate request replaces the "0%" placeholders for the 7-day and 30-day labels
        // set in onCreate.
        final WaterSuccessRateCalculator.Request successRateCriteria = new WaterSuccessRateCalculator.Request(today);
        final WaterGoalDetailCallbacks successRateCallback = new WaterGoalDetailCallbacks(this, 2);
        calculationManager.execute(successRateCriteria, new WaterGoalCalculationListener(this, successRateCallback, successRateCriteria));

        // Uses the month containing today rather than the date itself, so the request covers the
        // whole current month.
        final WaterMonthCompletionsCalculator.Request monthCompletionsCriteria =
                new WaterMonthCompletionsCalculator.Request(YearMonth.from(today));
        final WaterGoalDetailCallbacks monthCompletionsCallback = new WaterGoalDetailCallbacks(this, 3);
        calculationManager.execute(monthCompletionsCriteria, new WaterGoalCalculationListener(this, monthCompletionsCallback, monthCompletionsCriteria));
    }

    /**
     * Shows one row per month-and-count pair in the completions list. Each row shows the count as
     * the title, a slash followed by the month's day count as the subtitle, and the formatted
     * month name.
     */
    public static final class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public LayoutInflater inflater;
        /**
         * Empty until a new list is assigned, so getItemCount is 0 and no rows appear. The list is
         * read on every bind and count, so a replacement shows only once the RecyclerView rebinds.
         */
        public List<Pair<YearMonth, Integer>> monthCounts = Collections.emptyList();

        public MonthAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Rows reuse the history-chart binding's layout, inflated without attaching so the
            // RecyclerView can attach it itself.
            return new MonthViewHolder(ChartHistoryBinding.inflate(inflater, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
            final MonthViewHolder holder = (MonthViewHolder) viewHolder;

            // Index i comes from the RecyclerView and must be below monthCounts.size(). For a pair
            // holding a non-leap February and 20, the row shows 20, /28 and the formatted month.
            Pair<YearMonth, Integer> monthCount = monthCounts.get(i);
            ((TextView) holder.binding.content).setText(TimeUtils.formatMonth(monthCount.first.getMonth()));
            ((TextView) holder.binding.subtitle).setText("/" + monthCount.first.lengthOfMonth());
            ((TextView) holder.binding.title).setText(String.valueOf(monthCount.second));
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the current list, so it stays in step with the list
            // that onBindViewHolder reads.
            return monthCounts.size();
        }

        /**
         * Keeps the inflated binding so each bind reaches the row's views without searching for
         * them again.
         */
        public static class MonthViewHolder extends RecyclerView.ViewHolder {
            public ChartHistoryBinding binding;

            public MonthViewHolder(ChartHistoryBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    @Override
    public String getScreenName() {
        // Returns a fixed name for the base activity's getScreenName hook, independent of the
        // class name at runtime.
        return "WaterGoalDetailActivity";
    }
}
