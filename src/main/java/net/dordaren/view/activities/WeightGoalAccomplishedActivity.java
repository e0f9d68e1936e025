/*
 * Shows the screen for a reached weight goal. createBinding looks up each required child view and
 * fails with the missing view's resource name. onCreate fills the fixed parts from the goal read
 * in handleIntentExtras, and onResume fills the parts that depend on the current weight. The
 * current weight and date are set only through the callback in onResume, then updateScreenContent
 * writes the texts and sends a history stats request. updateHistoryChart shows or hides the chart
 * for a summary, and showNewTargetDialog fills a target-weight picker bounded by the current
 * weight.
 */
package net.dordaren.view.activities;

import app.callbacks.MultiActionHandler;
import app.callbacks.WeightGoalCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callbacks.TargetValueCallback;

import widgets.PlusBinding;

import app.listeners.DebugMenuClickListener;
import app.listeners.SecondaryActionClickListener;
import app.listeners.MultiActionListener4;
import app.listeners.MultiCallbackAdapter;
import app.listeners.DebugClickListener3;
import app.listeners.PinProtectedActivity;

import java.time.LocalDate;
import java.time.Period;

import app.goals.GoalObjective;

import com.google.gson.internal.ErrorLogger;
import com.google.gson.internal.WeightGoalSetupCallbacks;

import app.di2.Modules;
import app.di2.UnitsModule;

import app.stats.StatsRequestBase;
import app.stats.WeightGoalHistoryStats;

import app.model2.Unit;

import app.ui4.FloatPickerViewModel;
import app.ui4.TextItemBinder;
import app.ui4.WeightPickerPresenter;

import net.dordaren.data.entities.IconCatalog;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;
import net.dordaren.view.custom_views.ScaleBarPartialLineView;
import net.dordaren.view.custom_views.charts.ChartFactory;
import net.dordaren.view.custom_views.charts.ScaleChartView;

import app.util2.DateFormats;
import app.util2.DialogFactory;
import app.util2.DrawableUtils;
import app.util2.LocaleUtils;
import app.util2.WeightGoalUtils;

import app.callback.PairConsumer;

import app.analytics.ErrorReporter;

import app.core2.ActivityLauncher;
import app.core2.AsyncRequestPresenter;
import app.core2.DataRequests;
import app.core2.WeightService;

import androidx.viewbinding.ViewBindings;

import ui.binding.HomeScreenBinding;

import org.parceler.Parcels;

import androidx.viewbinding.ViewBinding;

/**
 * Fields are public and shared with the listener and callback objects built here, each of which is
 * given this activity.
 */
public class WeightGoalAccomplishedActivity extends PinProtectedActivity {

    /**
     * Null until handleIntentExtras unwraps it; onScreenReady reports and finishes the screen when
     * it is still null.
     */
    public Goal goal;
    /**
     * Stays null until the callback in onResume runs; getAccomplishedText and showNewTargetDialog
     * unbox it, so they need that callback to have run first.
     */
    public Float currentWeight;
    public LocalDate currentDate;
    public boolean hasBackButton;

    /**
     * These four are taken from Modules in onCreate and are null before it.
     */
    public DataRequests weightManager;
    public WeightService settings;
    public AsyncRequestPresenter goalsManager;
    public ActivityLauncher preferences;

    /**
     * Built in onCreate and filled with header text and picker bounds in showNewTargetDialog.
     */
    public FloatPickerViewModel targetWeightDialog;

    /**
     * Read from UnitsModule in onCreate; formatWeight, formatWeightSentence and updateHistoryChart
     * all format through it.
     */
    public Unit measureUnit;

    /**
     * onResume uses the goal's stored end value and date only when the end value is above this.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the root is cast to RelativeLayout when the binding is built.
        View view = getLayoutInflater().inflate(net.dordaren.R.layout.activity_weight_goal_accomplished, null, false);

        // Id of the view looked up last; reported when that view is missing
        int missingId;
        // missingId is set before each lookup, so a break reports the view that failed; success
        // returns from inside the block, so the code after it runs only after a break.
        lookup:
        {
            missingId = net.dordaren.R.id.badge;
            BadgeView badge = (BadgeView) ViewBindings.findChildViewById(view, missingId);
            if (badge == null) break lookup;

            missingId = net.dordaren.R.id.button_change_goal;
            RectangleButton buttonChangeGoal = (RectangleButton) ViewBindings.findChildViewById(view, missingId);
            if (buttonChangeGoal == null) break lookup;

            missingId = net.dordaren.R.id.button_keep_goal;
            RectangleButton buttonKeepGoal = (RectangleButton) ViewBindings.findChildViewById(view, missingId);
            if (buttonKeepGoal == null) break lookup;

            missingId = net.dordaren.R.id.button_share;
            RectangleButton buttonShare = (RectangleButton) ViewBindings.findChildViewById(view, missingId);
            if (buttonShare == null) break lookup;

            missingId = net.dordaren.R.id.chart_history;
            View chartHistoryView = ViewBindings.findChildViewById(view, missingId);
            if (chartHistoryView == null) break lookup;

            // The chart_history subtree is checked with its own id counter, and chartHistory stays
            // null exactly when one of its children is missing.
            int missingChartId;
            PlusBinding chartHistory = null;
            chartLookup:
            {
                missingChartId = net.dordaren.R.id.chart_view;
                ScaleChartView chartView = (ScaleChartView) ViewBindings.findChildViewById(chartHistoryView, missingChartId);
                if (chartView == null) break chartLookup;

                missingChartId = net.dordaren.R.id.text_header;
                TextView textHeader = (TextView) ViewBindings.findChildViewById(chartHistoryView, missingChartId);
                if (textHeader == null) break chartLookup;

                missingChartId = net.dordaren.R.id.text_unit;
                // text_unit must exist but is not kept; PlusBinding gets only the root, chart and
                // header text.
                if (ViewBindings.findChildViewById(chartHistoryView, missingChartId) == null) break chartLookup;

                chartHistory = new PlusBinding((RelativeLayout) chartHistoryView, chartView, textHeader, 2);
            }
            // A missing chart child is reported right away, with the name resolved through the
            // chart view's resources, instead of falling through to the outer break.
            if (chartHistory == null) {
                String resourceName = chartHistoryView.getResources().getResourceName(missingChartId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            // divider, layout_header, picture, text_goal_accomplished and the three header labels
            // are only required to exist; none of them is passed to the binding.
            missingId = net.dordaren.R.id.divider;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;

            missingId = net.dordaren.R.id.header;
            HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, missingId);
            if (header == null) break lookup;

            missingId = net.dordaren.R.id.icon_close;
            CircleButton iconClose = (CircleButton) ViewBindings.findChildViewById(view, missingId);
            if (iconClose == null) break lookup;

            missingId = net.dordaren.R.id.icon_finish;
            ImageView iconFinish = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (iconFinish == null) break lookup;

            missingId = net.dordaren.R.id.laurel;
            ImageView laurel = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (laurel == null) break lookup;

            missingId = net.dordaren.R.id.layout_header;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;

            missingId = net.dordaren.R.id.layout_whats_next;
            LinearLayout layoutWhatsNext = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (layoutWhatsNext == null) break lookup;

            missingId = net.dordaren.R.id.picture;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;

            missingId = net.dordaren.R.id.scale;
            ScaleBarPartialLineView scale = (ScaleBarPartialLineView) ViewBindings.findChildViewById(view, missingId);
            if (scale == null) break lookup;

            missingId = net.dordaren.R.id.text_date_end;
            TextView textDateEnd = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textDateEnd == null) break lookup;

            missingId = net.dordaren.R.id.text_date_start;
            TextView textDateStart = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textDateStart == null) break lookup;

            missingId = net.dordaren.R.id.text_goal_accomplished;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;

            missingId = net.dordaren.R.id.text_goal_objective;
            TextView textGoalObjective = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textGoalObjective == null) break lookup;

            missingId = net.dordaren.R.id.text_header_label_center;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;

            missingId = net.dordaren.R.id.text_header_label_left;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;

            missingId = net.dordaren.R.id.text_header_label_right;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;

            missingId = net.dordaren.R.id.text_header_value_center;
            TextView textHeaderValueCenter = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textHeaderValueCenter == null) break lookup;

            missingId = net.dordaren.R.id.text_header_value_left;
            TextView textHeaderValueLeft = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textHeaderValueLeft == null) break lookup;

            missingId = net.dordaren.R.id.text_header_value_right;
            TextView textHeaderValueRight = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textHeaderValueRight == null) break lookup;

            missingId = net.dordaren.R.id.text_sentence;
            TextView textSentence = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textSentence == null) break lookup;

            missingId = net.dordaren.R.id.text_whats_next;
            TextView textWhatsNext = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textWhatsNext == null) break lookup;

            // The order of the arguments must match the HomeScreenBinding constructor; the fields
            // read later, such as badge, scale and chartHistory, come from here.
            return new HomeScreenBinding((RelativeLayout) view, badge, buttonChangeGoal, buttonKeepGoal, buttonShare,
                    chartHistory, header, iconClose, iconFinish, laurel, layoutWhatsNext, scale, textDateEnd,
                    textDateStart, textGoalObjective, textHeaderValueCenter, textHeaderValueLeft,
                    textHeaderValueRight, textSentence, textWhatsNext);
        }
        // Reached only through a break; the id is turned into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void handleIntentExtras(Bundle extras) {
        // "GOAL" holds a Parceler-wrapped Goal; onSaveInstanceState writes the same two keys.
        this.goal = (Goal) Parcels.unwrap(extras.getParcelable("GOAL"));
        // Bundle.getBoolean gives false when the key is absent, so the close icon and the dialog
        // on back are the default.
        this.hasBackButton = extras.getBoolean("HAS_BACK_BUTTON");
    }

    @Override
    public final void onScreenReady() {
        // A missing goal is reported, not thrown, and the screen closes; onCreate then stops
        // through its isFinishing check.
        if (this.goal == null) {
            ErrorReporter.report(new RuntimeException("Goal is not defined. Should not happen!"));
            finish();
        }
    }

    @Override
    public final String getScreenName() {
        return "WeightGoalAccomplishedActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onScreenReady has closed a screen without its goal; nothing is built then.
        if (isFinishing()) {
            return;
        }

        // The services come from Modules here, after the isFinishing check, so a closed screen
        // never fetches them.
        this.goalsManager = Modules.get(AsyncRequestPresenter.class);
        this.weightManager = Modules.get(DataRequests.class);
        this.settings = Modules.get(WeightService.class);
        this.preferences = Modules.get(ActivityLauncher.class);

        // The picker is keyed "target_weight"; its callback gets this activity.
        this.targetWeightDialog = new FloatPickerViewModel(this, "target_weight", new TargetValueCallback(3, this));

        ((HomeScreenBinding) binding).badge.setIcon(DrawableUtils.getTintedDrawable(IconCatalog.getIconResource(9999912), net.dordaren.R.color.white, this));

        // The unit must be set before onResume formats any weight.
        this.measureUnit = Modules.get(UnitsModule.class).getWeightUnit();

        // With a back button, the header carries the back action and the close icon is hidden;
        // without one, only the close icon is shown and wired.
        if (this.hasBackButton) {
            ((HomeScreenBinding) binding).header.setVisibility(View.VISIBLE);
            ((HomeScreenBinding) binding).header.setBackClickListener(new MultiActionHandler(5, this));

            ((HomeScreenBinding) binding).iconClose.setVisibility(View.GONE);
        } else {
            ((HomeScreenBinding) binding).header.setVisibility(View.GONE);

            ((HomeScreenBinding) binding).iconClose.setVisibility(View.VISIBLE);
            ((HomeScreenBinding) binding).iconClose.setOnClickListener(new SecondaryActionClickListener(2, this));
        }

        ((HomeScreenBinding) binding).laurel.setImageDrawable(DrawableUtils.getTintedDrawable(net.dordaren.R.drawable.pic_goal_laurel, net.dordaren.R.color.gold_bottom, this));

        ((HomeScreenBinding) binding).textGoalObjective.setText(getString(this.goal.getObjective().titleRes));

        ((HomeScreenBinding) binding).iconFinish.setImageDrawable(DrawableUtils.getTintedDrawable(net.dordaren.R.drawable.ic_24_goal, net.dordaren.R.color.black, this));

        // The scale view's fields are set directly, so invalidate is needed to redraw with them.
        ScaleBarPartialLineView scale = ((HomeScreenBinding) binding).scale;
        scale.startColor = getColor(net.dordaren.R.color.predefined_purple_gradient_bottom);
        scale.endColor = getColor(net.dordaren.R.color.predefined_purple_gradient_top);
        scale.startPercent = 0;
        // Math.max(100, 0) is 100, so the bar spans the whole range from 0 to 100.
        scale.endPercent = Math.max(100, 0);
        scale.invalidate();
        ((TextView) ((HomeScreenBinding) binding).chartHistory.textHeader).setTextColor(getColor(net.dordaren.R.color.predefined_purple_gradient_bottom));

        // An archived goal hides the what's-next section, and its two buttons get no listeners.
        if (this.goal.isArchived()) {
            ((HomeScreenBinding) binding).layoutWhatsNext.setVisibility(View.GONE);
        } else {
            ((HomeScreenBinding) binding).layoutWhatsNext.setVisibility(View.VISIBLE);
            ((HomeScreenBinding) binding).textWhatsNext.setTextColor(getColor(net.dordaren.R.color.predefined_purple_gradient_bottom));
            ((HomeScreenBinding) binding).buttonChangeGoal.setOnClickListener(new DebugMenuClickListener(this, 2));
            ((HomeScreenBinding) binding).buttonKeepGoal.setOnClickListener(new DebugClickListener3(this, 2));
        }

        ((HomeScreenBinding) binding).buttonShare.setOnClickListener(new WeightGoalAccomplishedClickListener(this));

        // Runs on every creation that passes the isFinishing check, turning the weight reminder
        // off.
        this.settings.setWeightReminderEnabled(false);
    }

    /**
     * Builds the picker for a new target on the far side of the current weight: below it when
     * losing and above it when gaining. It needs currentWeight to be set.
     */
    public final void showNewTargetDialog() {
        float pickerMinMax;
        float pickerDefault;

        TextItemBinder.TextItemData headerTextData;
        WeightPickerPresenter.PickerData pickerData;

        if (GoalObjective.LOSE_WEIGHT.equals(this.goal.getObjective())) {
            // For kilograms the upper bound is the current weight floored, e.g. 72.6 gives 72; the
            // other units use current weight minus 1, e.g. 160.4 gives 159.4.
            if (Unit.KILOGRAM.equals(this.measureUnit)) {
                pickerMinMax = (int) Math.floor(this.currentWeight);
            } else if (Unit.POUNDS.equals(this.measureUnit)) {
                pickerMinMax = this.currentWeight - 1;
            } else if (Unit.STONES.equals(this.measureUnit)) {
                pickerMinMax = this.currentWeight - 1;
            } else {
                pickerMinMax = this.currentWeight - 1;
                // An unknown unit is logged, but the dialog is still filled with the minus-one
                // bound.
                ErrorLogger.log("Unknown measure unit detected. Should not happen!");
            }

            headerTextData = new TextItemBinder.TextItemData(getString(net.dordaren.R.string.new_target), getString(net.dordaren.R.string.save), true);

            // The config is built around current weight minus 2, then rebuilt with its maximum
            // replaced by the bound above, keeping its minimum, step and value.
            pickerData = WeightGoalUtils.createWeightPickerConfig(measureUnit, this.currentWeight - 2);
            pickerData = new WeightPickerPresenter.PickerData(pickerData.unit, pickerData.minValue, pickerMinMax, pickerData.stepValue, pickerData.value);

            this.targetWeightDialog.setData(new FloatPickerViewModel.ValueState(headerTextData, pickerData));
            this.targetWeightDialog.save();
        } else if (GoalObjective.GAIN_WEIGHT.equals(this.goal.getObjective())) {
            // For gaining, the config is built around current weight plus 2 and its minimum
            // becomes current weight plus 1, e.g. 70 gives 71; the maximum, step and value are
            // kept.
            headerTextData = new TextItemBinder.TextItemData(getString(net.dordaren.R.string.new_target), getString(net.dordaren.R.string.save), true);
            pickerData = WeightGoalUtils.createWeightPickerConfig(measureUnit, this.currentWeight + 2);

            pickerDefault = this.currentWeight + 1;
            pickerData = new WeightPickerPresenter.PickerData(pickerData.unit, pickerDefault, pickerData.maxValue, pickerData.stepValue, pickerData.value);

            this.targetWeightDialog.setData(new FloatPickerViewModel.ValueState(headerTextData, pickerData));
            this.targetWeightDialog.save();
        } else {
            // Any other objective only logs, and the picker is left unfilled.
            ErrorLogger.log("Undefined goal objective found. Should not happen!");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The callback is the one place where currentWeight and currentDate are set, and it
        // refreshes the screen right after.
        PairConsumer callback = (weight, date) -> {
            this.currentWeight = (Float) weight;
            this.currentDate = (LocalDate) date;
            updateScreenContent();
        };

        // A goal whose end value is above zero already holds its final weight, which is used
        // instead of fetching one.
        if (this.goal.getEndValue() > DEFAULT_VALUE) {
            if (this.goal.getEndDate() != null) {
                callback.accept(this.goal.getEndValue(), this.goal.getEndDate());
            } else {
                // With an end value but no end date, today is used as the date and the mismatch is
                // reported.
                callback.accept(this.goal.getEndValue(), LocalDate.now());
                ErrorReporter.report(new RuntimeException("End value is present, but end date is not. Should not happen!"));
            }
        } else {
            // Otherwise the latest weight is fetched and handed on to the same callback.
            this.weightManager.fetchLatestWeight(new WeightGoalCallback(1, this, callback));
        }
    }

    /**
     * Needs currentWeight and currentDate from the onResume callback; the right header value and
     * the end date show those, not the goal's target date.
     */
    private void updateScreenContent() {
        ((HomeScreenBinding) binding).textSentence.setText(getAccomplishedText());

        ((HomeScreenBinding) binding).textHeaderValueLeft.setText(formatWeight(this.goal.getStartValue()));
        ((HomeScreenBinding) binding).textHeaderValueCenter.setText(formatWeight(this.goal.getTargetValue()));
        ((HomeScreenBinding) binding).textHeaderValueRight.setText(formatWeight(this.currentWeight));

        ((HomeScreenBinding) binding).textDateStart.setText(DateFormats.formatMediumDate(this.goal.getStartDate()));
        ((HomeScreenBinding) binding).textDateEnd.setText(DateFormats.formatMediumDate(this.currentDate));

        // The history runs from the goal's start date to the current date; the second callback
        // gets these params together with this activity.
        WeightGoalHistoryStats.WeightGoalHistoryParams statsRequestParams = new WeightGoalHistoryStats.WeightGoalHistoryParams(this.goal, this.currentDate, this.goal.getStartDate());
        this.goalsManager.sendRequestWithCallback(statsRequestParams, new app.listeners.WeightGoalCallback(this, statsRequestParams));
    }

    /**
     * Change is measured in the goal's direction and clamped at zero, e.g. losing from 80 to 75.5
     * gives 4.5, while ending at 81 gives -1, which becomes 0.
     */
    public final String getAccomplishedText() {
        float change;
        // Period.between splits the span into years, months and days and excludes the end date.
        Period period = Period.between(goal.getStartDate(), currentDate);

        if (GoalObjective.LOSE_WEIGHT.equals(this.goal.getObjective())) {
            change = goal.getStartValue() - currentWeight;
            change = Math.max(0.0f, change);
            return formatWeightSentence(change, period, net.dordaren.R.string.you_have_lost_weight);
        } else if (GoalObjective.GAIN_WEIGHT.equals(this.goal.getObjective())) {
            change = currentWeight - goal.getStartValue();
            change = Math.max(0.0f, change);
            return formatWeightSentence(change, period, net.dordaren.R.string.you_have_gained_weight);
        }

        // Objectives other than losing or gaining weight give an empty sentence.
        return "";
    }

    public final String formatWeight(Float weight) {
        // -1 marks a missing weight value
        if (weight == null || -1.0F == weight) {
            // Shows a placeholder plus the unit abbreviation instead of a number.
            return "-,- " + getString(this.measureUnit.abbrevRes);
        }

        // The true argument is passed on to the unit's formatOptional together with the current
        // locale.
        return this.measureUnit.formatOptional(weight, this, LocaleUtils.getLocale(), true);
    }

    public final String formatWeightSentence(float value, Period period, int stringResourceId) {
        // Values within 0.05 of a whole number take the first branch, e.g. 4.97 is 0.03 from 5;
        // 4.6 is 0.4 away and goes to formatOptional.
        if (Math.abs(value - Math.round(value)) < 0.05) {
            // In this branch the value is divided by the unit's factor and printed with 0
            // decimals; the other branch passes the value to formatOptional without dividing.
            float valueToDisplay = value / this.measureUnit.factor;
            return getString(stringResourceId, Unit.formatDecimals(this, LocaleUtils.getLocale(), this.measureUnit, valueToDisplay, true, 0), DateFormats.formatPeriod(this, period));
        } else {
            return getString(stringResourceId, this.measureUnit.formatOptional(value, this, LocaleUtils.getLocale(), true), DateFormats.formatPeriod(this, period));
        }

    }

    /**
     * Without a back button, back does not leave the screen; it shows the what's-next dialog with
     * three callbacks on this activity.
     */
    @Override
    public final void onBackPressed() {
        if (hasBackButton) {
            super.onBackPressed();
        } else {
            DialogFactory.buildWhatsNextDialog(this, new MultiCallbackAdapter(4, this), new MultiActionListener4(4, this), new WeightGoalSetupCallbacks(3, this)).show();
        }
    }

    /**
     * Static and given the activity, so a callback holding the activity can call it; it reads the
     * activity's binding and measureUnit.
     */
    public static void updateHistoryChart(WeightGoalAccomplishedActivity activity, StatsRequestBase.StatsValueSummary summary) {
        // An empty or invalid summary hides the chart, so no chart data is built from it.
        if (summary.isEmpty() || summary.isInvalid()) {
            ((ScaleChartView) ((HomeScreenBinding) activity.binding).chartHistory.chartView).setVisibility(View.GONE);
        } else {
            ((ScaleChartView) ((HomeScreenBinding) activity.binding).chartHistory.chartView).setVisibility(View.VISIBLE);
            ((HomeScreenBinding) activity.binding).chartHistory.chartView.setData(ChartFactory.createDateRangeScaleChart(summary, activity, activity.measureUnit, LocaleUtils.getLocale()));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The goal is wrapped with Parceler under the same key that handleIntentExtras unwraps.
        outState.putParcelable("GOAL", Parcels.wrap(goal));
        outState.putBoolean("HAS_BACK_BUTTON", hasBackButton);
    }
}
