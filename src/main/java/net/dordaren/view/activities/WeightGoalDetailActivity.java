/*
 * Shows a detail screen for one weight goal. The view binding is built by hand in createBinding,
 * and the goal is saved and restored as a Parcel under the key "GOAL"; checkRequiredData closes
 * the screen when no goal is present. onCreate styles the scale, history, streak, trends and
 * completions charts and stores the date, weight unit and StatsViewModel in fields. onResume reads
 * those fields, so it relies on onCreate having run, and sends five queries through the view
 * model, each with its own result handler. The nested adapter lists per-month counts in a
 * horizontal RecyclerView.
 */
package net.dordaren.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.ChartCompletionsBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Collections;
import java.util.List;

import analytics.Analytics;

import base.ActivityAction;
import base.BaseActivity;
import base.ValueTextBinder;

import bindings.ActivityWeightGoalDetailBinding;
import bindings.StreakChartBinding;
import bindings.StreakCounterBinding;
import bindings.TrendItemBinding;

import androidx.core.util.Pair;
import app.di2.Modules;
import app.di2.UnitsModule;

import helpers.DrawableLoader;
import helpers.FormatUtils;
import helpers.GoalSettingsClickListener;
import helpers.TimeUtils;

import layouts.SimpleBinding;

import net.dordaren.R;
import net.dordaren.data.entities.goals.Goal;
import app.goals.GoalObjective;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.ScaleBarPartialLineView;

import org.parceler.Parcels;

import queries.GoalMonthsQuery;
import queries.GoalObjectiveQuery;
import queries.GoalProgressQuery;
import app.query.QueryResult;
import queries.StreakQuery;
import queries.TrendsQuery;

import stats.StatsViewModel;

import compat.ColorUtils;

import app.model2.Unit;

import androidx.viewbinding.ViewBindings;

public class WeightGoalDetailActivity extends BaseActivity<ActivityWeightGoalDetailBinding> {
    public static final int DEFAULT_INDEX = 0;

    public Goal goal;
    public LocalDate date;
    public Unit measurementUnit;
    public StatsViewModel viewModel;

    @Override
    public ActivityWeightGoalDetailBinding createBinding() {
        // With a null parent and attachToRoot false, the inflated root is returned unattached, and
        // the activity's base class receives it through the binding built below.
        View view = getLayoutInflater().inflate(R.layout.activity_weight_goal_detail, null, false);
        // id of the view that is looked up last; reported when it is missing
        int id = R.id.chart_completions;
        // Each lookup first stores its id in id, so a break out of this block reports the exact
        // view that was missing.
        bindingFailed:
        {
            View chartCompletions = ViewBindings.findChildViewById(view, id);
            if (chartCompletions == null) break bindingFailed;
            ChartCompletionsBinding completionsBinding = ChartCompletionsBinding.bind(chartCompletions);
            id = R.id.chart_history;
            View chartHistory = ViewBindings.findChildViewById(view, id);
            if (chartHistory == null) break bindingFailed;
            SimpleBinding historyBinding = SimpleBinding.bind(chartHistory);
            id = R.id.chart_streak1;
            View chartStreak = ViewBindings.findChildViewById(view, id);
            if (chartStreak == null) break bindingFailed;
            StreakChartBinding streakBinding = StreakChartBinding.bind(chartStreak);
            id = R.id.chart_trends;
            View chartTrends = ViewBindings.findChildViewById(view, id);
            if (chartTrends == null) break bindingFailed;

            // views inside the trends chart are reported against the trends chart
            int trendsId = R.id.text_header;
            // The header, trophy, settings, scale and text views are looked up inside this inner
            // block, but their failures break to the outer label and are reported against the root
            // view.
            trendsFailed:
            {
                TextView trendsHeader = (TextView) ViewBindings.findChildViewById(chartTrends, trendsId);
                if (trendsHeader == null) break trendsFailed;
                trendsId = R.id.trend_left;
                View trendLeft = ViewBindings.findChildViewById(chartTrends, trendsId);
                if (trendLeft == null) break trendsFailed;
                TrendItemBinding trendLeftBinding = TrendItemBinding.bind(trendLeft);
                // Unlike the lookups above, trend_right is looked up with a literal id, so
                // trendsId is updated only when the view is missing; otherwise trendsId would
                // still name trend_left and the error would point at the wrong view.
                View trendRight = ViewBindings.findChildViewById(chartTrends, R.id.trend_right);
                if (trendRight == null) {
                    trendsId = R.id.trend_right;
                    break trendsFailed;
                }
                TrendItemBinding trendRightBinding = TrendItemBinding.bind(trendRight);
                // onCreate casts primaryView to TextView and secondaryView and tertiaryView to
                // TrendItemBinding, so the header, left item and right item must keep this order.
                SimpleBinding trendsBinding = new SimpleBinding((RelativeLayout) chartTrends, trendsHeader,
                        trendLeftBinding, trendRightBinding);

                id = R.id.header;
                HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, id);
                if (header == null) break bindingFailed;
                id = R.id.icon_trophy;
                ImageView iconTrophy = (ImageView) ViewBindings.findChildViewById(view, id);
                if (iconTrophy == null) break bindingFailed;
                id = R.id.item_settings;
                MenuItemView itemSettings = (MenuItemView) ViewBindings.findChildViewById(view, id);
                if (itemSettings == null) break bindingFailed;
                id = R.id.layout_scale;
                RelativeLayout layoutScale = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (layoutScale == null) break bindingFailed;
                id = R.id.scale;
                ScaleBarPartialLineView scale = (ScaleBarPartialLineView) ViewBindings.findChildViewById(view, id);
                if (scale == null) break bindingFailed;
                id = R.id.scale_stopper;
                View scaleStopper = ViewBindings.findChildViewById(view, id);
                if (scaleStopper == null) break bindingFailed;
                id = R.id.text_goal_objective;
                TextView textGoalObjective = (TextView) ViewBindings.findChildViewById(view, id);
                if (textGoalObjective == null) break bindingFailed;
                id = R.id.text_header_label_center;
                TextView textHeaderLabelCenter = (TextView) ViewBindings.findChildViewById(view, id);
                if (textHeaderLabelCenter == null) break bindingFailed;
                id = R.id.text_header_label_left;
                TextView textHeaderLabelLeft = (TextView) ViewBindings.findChildViewById(view, id);
                if (textHeaderLabelLeft == null) break bindingFailed;
                id = R.id.text_header_label_right;
                TextView textHeaderLabelRight = (TextView) ViewBindings.findChildViewById(view, id);
                if (textHeaderLabelRight == null) break bindingFailed;
                id = R.id.text_header_value_center;
                TextView textHeaderValueCenter = (TextView) ViewBindings.findChildViewById(view, id);
                if (textHeaderValueCenter == null) break bindingFailed;
                id = R.id.text_header_value_left;
                TextView textHeaderValueLeft = (TextView) ViewBindings.findChildViewById(view, id);
                if (textHeaderValueLeft == null) break bindingFailed;
                id = R.id.text_header_value_right;
                TextView textHeaderValueRight = (TextView) ViewBindings.findChildViewById(view, id);
                if (textHeaderValueRight == null) break bindingFailed;
                id = R.id.text_reach_your_goal;
                TextView textReachYourGoal = (TextView) ViewBindings.findChildViewById(view, id);
                if (textReachYourGoal == null) break bindingFailed;

                // The root view is cast to RelativeLayout here, so the layout's root element has
                // to be a RelativeLayout or this line throws ClassCastException.
                return new ActivityWeightGoalDetailBinding((RelativeLayout) view, completionsBinding, historyBinding,
                        streakBinding, trendsBinding, header, iconTrophy, itemSettings, layoutScale,
                        scale, scaleStopper, textGoalObjective, textHeaderLabelCenter, textHeaderLabelLeft,
                        textHeaderLabelRight, textHeaderValueCenter, textHeaderValueLeft, textHeaderValueRight,
                        textReachYourGoal);
            }
            // Only a missing trend_left or trend_right reaches here; the resource name is resolved
            // through the trends chart's resources.
            String resourceName = chartTrends.getResources().getResourceName(trendsId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached from any break to bindingFailed, including failures inside the inner block, and
        // the message names the last id stored.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Reads the same "GOAL" key that onSaveInstanceState writes; if the two keys drift apart,
        // restoreState yields null and checkRequiredData closes the screen.
        this.goal = (Goal) Parcels.unwrap(savedInstanceState.getParcelable("GOAL"));
    }

    @Override
    public void checkRequiredData() {
        // A missing goal is reported to analytics and the activity finishes, so onResume, which
        // dereferences goal, is meant not to run with null.
        if (goal == null) {
            Analytics.reportException(new RuntimeException("Goal is not defined. Should not happen!"));
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("GOAL", Parcels.wrap(goal));
    }

    @Override
    public String getTagName() {
        return "WeightGoalDetailActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = Modules.get(StatsViewModel.class);
        // The date is taken once here and reused by every query in onResume, including the month
        // used for the completions query.
        date = LocalDate.now();
        measurementUnit = Modules.get(UnitsModule.class).getWeightUnit();

        binding.header.setBackClickListener(this::onBackPressed);
        // INVISIBLE hides the stopper but keeps its space in the layout, unlike GONE.
        binding.scaleStopper.setVisibility(View.INVISIBLE);

        // icons
        binding.iconTrophy.setImageDrawable(DrawableLoader.getGradientDrawable(this, R.drawable.ic_menu_trophy, ColorUtils.getColor(this, R.color.trophy_gold_top), ColorUtils.getColor(this, R.color.trophy_gold_bottom)));

        // scale
        ScaleBarPartialLineView scale = binding.scale;
        // The bottom gradient colour becomes the scale's start colour and the top becomes its end
        // colour.
        int gradientBottom = ColorUtils.getColor(this, R.color.predefined_purple_gradient_bottom);
        int gradientTop = ColorUtils.getColor(this, R.color.predefined_purple_gradient_top);
        scale.startColor = gradientBottom;
        scale.endColor = gradientTop;
        // The combined millilitre-or-litre unit is shown as litres in the history label; any other
        // unit is used as is.
        Unit scaleUnit = Unit.MILLILITER_OR_LITER.equals(measurementUnit) ? Unit.LITER : measurementUnit;
        ((TextView) binding.chartHistory.secondaryView).setTextColor(ColorUtils.getColor(this, R.color.predefined_purple_gradient_bottom));
        ((TextView) binding.chartHistory.tertiaryView).setText(getString(scaleUnit.nameRes));

        // streak
        ((TextView) binding.chartStreak1.textHeader).setTextColor(ColorUtils.getColor(this, R.color.predefined_purple_gradient_bottom));
        ((TextView) binding.chartStreak1.textDescription).setText(R.string.weight_yourself_to_keep_streak);
        ((StreakCounterBinding) binding.chartStreak1.currentStreak).icon.setImageDrawable(DrawableLoader.getTintedDrawable(this, R.drawable.ic_16_flame, R.color.streak_flame_orange));
        ((StreakCounterBinding) binding.chartStreak1.topStreak).icon.setImageDrawable(DrawableLoader.getTintedDrawable(this, R.drawable.ic_16_flame, R.color.streak_flame_blue));
        ((StreakCounterBinding) binding.chartStreak1.currentStreak).textLabel.setText(R.string.current_streak);
        ((StreakCounterBinding) binding.chartStreak1.currentStreak).textValue.setText("0");
        ((StreakCounterBinding) binding.chartStreak1.topStreak).textLabel.setText(R.string.top_streak);
        ((StreakCounterBinding) binding.chartStreak1.topStreak).textValue.setText("0");

        // trends
        ((TextView) binding.chartTrends.primaryView).setTextColor(ColorUtils.getColor(this, R.color.predefined_purple_gradient_bottom));
        ((TrendItemBinding) binding.chartTrends.secondaryView).textLabel.setText(getResources().getQuantityString(R.plurals.last_number_days, 7, 7));
        ((TrendItemBinding) binding.chartTrends.tertiaryView).textLabel.setText(getResources().getQuantityString(R.plurals.last_number_days, 30, 30));
        ((TrendItemBinding) binding.chartTrends.secondaryView).icon.setVisibility(View.GONE);
        ((TrendItemBinding) binding.chartTrends.tertiaryView).icon.setVisibility(View.GONE);
        // Both trend values start at -1.0F, the same value formatValue treats as having no data.
        ValueTextBinder.bind(-1.0F, this, ((TrendItemBinding) binding.chartTrends.secondaryView).textValue);
        ValueTextBinder.bind(-1.0F, this, ((TrendItemBinding) binding.chartTrends.tertiaryView).textValue);
        ((TrendItemBinding) binding.chartTrends.secondaryView).textUnit.setText(getString(measurementUnit.abbrevRes));
        ((TrendItemBinding) binding.chartTrends.tertiaryView).textUnit.setText(getString(measurementUnit.abbrevRes));
        ((TrendItemBinding) binding.chartTrends.secondaryView).textUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.weight_detail_trends_unit_text_size));
        ((TrendItemBinding) binding.chartTrends.tertiaryView).textUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.weight_detail_trends_unit_text_size));
        ((TrendItemBinding) binding.chartTrends.secondaryView).textUnit.setTypeface(Typeface.DEFAULT_BOLD);
        ((TrendItemBinding) binding.chartTrends.tertiaryView).textUnit.setTypeface(Typeface.DEFAULT_BOLD);

        ((TextView) binding.chartCompletions.textHeader).setTextColor(ColorUtils.getColor(this, R.color.predefined_purple_gradient_bottom));
        // The adapter starts with an empty month list, so the row shows nothing until months is
        // assigned.
        RecyclerView recyclerView = (RecyclerView) binding.chartCompletions.recyclerView;
        MonthListAdapter adapter = new MonthListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Months scroll horizontally in normal order because reverseLayout is false.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // setting
        binding.itemSettings.setOnClickListener(new GoalSettingsClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each request is built from goal and the date fixed in onCreate, and each handler gets
        // the request itself plus an ActivityAction with its own code: 5, 3, 1, 0 and 2 in that
        // order.
        GoalProgressQuery.Request bindGoalProgress = new GoalProgressQuery.Request(goal, date);
        viewModel.runQuery(bindGoalProgress, new QueryResultHandler(this, new ActivityAction(this, 5), bindGoalProgress));

        // The third argument is null, so this objective request is built from only the goal and
        // the date.
        GoalObjectiveQuery.Request todaysGoalObjective = new GoalObjectiveQuery.Request(goal, date, null);
        viewModel.runQuery(todaysGoalObjective, new QueryResultHandler(this, new ActivityAction(this, 3), todaysGoalObjective));

        // The streak request takes only the date, unlike the other four, which also take the goal
        // or its objective.
        StreakQuery.Request result = new StreakQuery.Request(date);
        viewModel.runQuery(result, new QueryResultHandler(this, new ActivityAction(this, 1), result));

        // The trends request gets the goal's objective rather than the goal, with windows of 7 and
        // 30 days that match the labels set in onCreate.
        GoalObjective objective = goal.getObjective();
        TrendsQuery.Request trendValues = new TrendsQuery.Request(objective, date, 7, 30);
        viewModel.runQuery(trendValues, new QueryResultHandler(this, new ActivityAction(this, 0), trendValues));

        // YearMonth.from keeps only the year and month of date, so any day in a month gives the
        // same request.
        GoalMonthsQuery.Request goalMonthsData = new GoalMonthsQuery.Request(goal, YearMonth.from(date));
        viewModel.runQuery(goalMonthsData, new QueryResultHandler(this, new ActivityAction(this, 2), goalMonthsData));
    }

    /**
     * Formats a weight for display, treating null and -1.0F as missing data.
     */
    public final String formatValue(Float value) {
        // For example, a null value or -1.0F gives "-,- " followed by the unit's abbreviation,
        // while 72.5 is passed to formatOptional with the shared formatter and the flag set to
        // true.
        return value != null && -1.0F != value.floatValue() ?
                measurementUnit.formatOptional(value.floatValue(), this, FormatUtils.getFormatter(), true) :
                "-,- " + getString(measurementUnit.abbrevRes);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The activity finishes only when the request code is 114 and the result code is 102 or
        // 103; any other combination leaves the screen open.
        if ((114 == requestCode) && (102 == resultCode || 103 == resultCode)) {
            finish();
        }
    }

    /**
     * Renders one cell per month from a list of pairs of a YearMonth and an Integer count.
     */
    public static final class MonthListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Starting from an empty list rather than null lets getItemCount and onBindViewHolder work
         * before any data arrives.
         */
        public List<Pair<YearMonth, Integer>> months = Collections.emptyList();
        /**
         * The inflater is created once from the context given to the constructor and reused for
         * every cell.
         */
        public LayoutInflater inflater;

        public MonthListAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // The item count follows the current months list, so assigning a new list changes the
            // count on the next layout.
            return months.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The viewType argument is ignored: every cell uses the same SimpleBinding layout
            // wrapped in a MonthViewHolder.
            return new MonthViewHolder(SimpleBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast is valid because onCreateViewHolder creates only MonthViewHolder instances.
            MonthViewHolder holder = (MonthViewHolder) viewHolder;
            // For a 30-day month with a count of 12, the primary view shows that month's name, the
            // secondary view shows "12" and the tertiary view shows "/30".
            Pair<YearMonth, Integer> data = months.get(position);
            ((TextView) holder.binding.primaryView).setText(TimeUtils.getMonthName(data.first.getMonth()));
            ((TextView) holder.binding.tertiaryView).setText("/" + data.first.lengthOfMonth());
            ((TextView) holder.binding.secondaryView).setText(String.valueOf(data.second));
        }

        /**
         * Holds the cell's binding so that onBindViewHolder can reach its three views without
         * looking them up again.
         */
        public static class MonthViewHolder extends RecyclerView.ViewHolder {
            public SimpleBinding binding;

            public MonthViewHolder(SimpleBinding binding) {
                // The binding's root becomes the item view that the RecyclerView lays out and
                // recycles.
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    public interface ResultListener<TResult extends QueryResult> {}
}
