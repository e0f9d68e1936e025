/*
 * Turns a list of report items into the cards of a scrolling report screen. Request records become
 * water, weight, scale-trend, tag-group or accomplished-goal cards, and plain marker items become
 * a notification switch, a closing text line or a blank spacer. getViewType gives each item a type
 * number. onCreateViewHolder uses that number to inflate the matching layout, check that its
 * required child views exist, and copy into the holder the units, locale, inflater, activity or
 * pool it needs. bindItem then dispatches on the same number, and the chart holders' bindData
 * overrides fill each card from its request and loaded value. Tag-group cards borrow tag views
 * from a shared pool keyed by class and hand them back in onViewRecycled.
 */
package app.ui3;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.CountLabelsAndTextScaleLoader;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.analytics.ErrorReporter;
import app.callbacks2.ViewRootHolder;
import app.chart.ChartView;
import app.di2.Pair2;
import anonymization.Named;
import app.goals2.GoalBadge;
import app.listeners.JournalEntryDelegate;
import app.listeners.MultiActionHandler2;
import app.listeners.SavedStateRegistryHolder;
import app.model2.Unit;
import app.notify.NotifyBinding;
import app.stats.DrinkRangeLoader;
import app.stats.GoalDetailProvider;
import app.stats.StatsProvider;
import app.stats.ScaleTrendCard;
import app.stats.StatsDetailType;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.stats.TagGroupLoader2;
import app.stats.TagGroupRangeLoader2;
import app.stats.WeightGoalLoader;
import app.stats2.RequestRecord;
import app.text.StringFormatter;
import app.ui.GoalCardListener;
import app.ui.binding.UtilsHelper;
import app.ui4.ChangeValueBinder;
import app.ui4.StatsRowAdapter;
import app.ui4.SummaryValueSection;
import app.util2.DrawableUtils;
import app.util2.ThemeColors;
import app.util2.WeightGoalUtils;
import app.views.StatefulLayout;
import app.views.TagWithQuantityView;
import binding.WaterChartBinding;

import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import net.dordaren.R;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.HasColor;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagWithQuantityAndTrend;
import net.dordaren.data.entities.TextScale;
import net.dordaren.view.activities.ReportActivity;
import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.GoalSuccessWeekBadgeView;
import net.dordaren.view.custom_views.InterceptFlowLayout;
import net.dordaren.view.custom_views.ReportCardView;
import net.dordaren.view.custom_views.charts.BarChartView;
import net.dordaren.view.custom_views.charts.ChartFactory;
import net.dordaren.view.custom_views.charts.ScaleChartView;

import ui.binding.ChipBinding;
import ui.binding.NoDataBinding;
import ui.binding.ReportCardBinding2;
import ui.binding.TrendBinding;
import ui.binding.ListItemBinding;
import ui.binding.ValueAndTrendBinding;

/**
 * The type numbers 1, 2, 4, 5, 6, 7, 8 and 9 are shared by getViewType, bindItem and
 * onCreateViewHolder, so a new card kind has to be added to all three in step. Type 6 is also the
 * fallback for anything unrecognised.
 */
public final class ReportsAdapter extends BaseItemAdapter {
    /**
     * Host activity, read only in onCreateViewHolder. It is passed to each MultiActionHandler2 and
     * stored on tag-group and goals holders.
     */
    public ReportActivity activity;

    /**
     * Read only when a water or weight holder is created. Each holder keeps the unit it was given,
     * so a later change reaches only holders created afterwards.
     */
    public Unit weightUnit, waterUnit;
    /**
     * Copied into water and weight holders at creation, so it has to be set before the first
     * holder is built.
     */
    public Locale locale;
    /**
     * Used for all card content and also handed to goals holders, which inflate one row per goal
     * while binding.
     */
    public LayoutInflater inflater;
    /**
     * The same pool instance is given to every tag-group holder, so tag views released by one card
     * can be reused by another.
     */
    public ViewHolderPool pool;

    public interface ReportRow {
    }


    /**
     * Request records are classified by their detail type and all other items by class. For
     * example, a record whose type is REPORT_TAG_GROUP yields 5, while a record of any unlisted
     * type is reported and yields 6, so it renders as an empty spacer instead of failing.
     */
    @Override
    public final int getViewType(Object obj) {
        if (obj instanceof RequestRecord) {
            final StatsDetailType type = ((RequestRecord) obj).request.type;
            if (StatsDetailType.REPORT_WATER_INTAKE.equals(type)) {
                return 1;
            } else if (StatsDetailType.SCALE_DAILY_AVERAGE_AND_TREND.equals(type)) {
                return 2;
            } else if (StatsDetailType.REPORT_WEIGHT.equals(type)) {
                return 4;
            } else if (StatsDetailType.REPORT_TAG_GROUP.equals(type)) {
                return 5;
            }else if (StatsDetailType.REPORT_ACCOMPLISHED_GOALS.equals(type)) {
                return 9;
            }
            ErrorReporter.report(new RuntimeException("Non-existing chart type detected - " + obj.getClass()));
            return 6;
        } else if (obj instanceof SeeYouItem) {
            return 8;
        } else if (obj instanceof NotifyMeItem) {
            return 7;
        } if (obj instanceof SpaceItem) {
            return 6;
        }
        ErrorReporter.report(new RuntimeException("Non-existing object type detected - " + obj.getClass()));
        return 6;
    }

    /**
     * The type is recomputed from the item, not read from the holder, so the holder must have been
     * created for the same type; a mismatch fails at the casts below.
     */
    @Override
    public final void bindItem(final RecyclerView.ViewHolder holder, final Object obj) {
        int viewType = getViewType(obj);
        if (6 == viewType) {
            // no op
        } else if (7 == viewType) {
            final NotifyMeHolder notifyMeHolder = (NotifyMeHolder) holder;
            final NotifyMeItem notifyMeData = (NotifyMeItem) obj;
            SwitchMaterial notifyMeRow = (SwitchMaterial)notifyMeHolder.binding.switchNotification;
            // The listener is cleared before setChecked so that restoring the stored state on a
            // reused holder cannot fire the listener left by its previous binding. A new listener
            // is attached only after the state is set.
            notifyMeRow.setOnCheckedChangeListener(null);
            notifyMeRow.setChecked(notifyMeData.checked);
            notifyMeRow.setOnCheckedChangeListener(new ReportCheckedListener(notifyMeHolder));
        } else if (8 == viewType) {
            SeeYouHolder seeYouHolder = (SeeYouHolder) holder;
            SeeYouItem seeYouData = (SeeYouItem) obj;

            TextView text = (TextView)seeYouHolder.binding.second;
            // textRes is a string resource id and goes straight to setText.
            text.setText(seeYouData.textRes);
        } else {
            ((ChartViewHolder) holder).bindState((RequestRecord) obj);
        }
    }

    /**
     * Only tag-group holders hold pooled views. tagViews is emptied only here, so every TagItem
     * collected by bindData since the last recycle goes back to the pool together.
     */
    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof TagGroupHolder) {
            TagGroupHolder tagGroupHolder = (TagGroupHolder) holder;

            // Removing through the iterator shrinks the list while walking it without a
            // ConcurrentModificationException. The container is cleared afterwards because Android
            // refuses to add a view that still has a parent, so a pooled tag view must leave this
            // card before another card can add it.
            Iterator<RecycledItem> viewIterator = tagGroupHolder.tagViews.iterator();
            while (viewIterator.hasNext()) {
                RecycledItem view = viewIterator.next();
                viewIterator.remove();
                tagGroupHolder.pool.recycle(view);
            }

            ((InterceptFlowLayout)tagGroupHolder.tagsBinding.content).removeAllViews();
        }

    }

    /**
     * Card types 1, 2, 4, 5 and 9 wrap their content in a ReportCardView from ReportCardBinding2
     * and install it with setContent. Required child views are found recursively, and a missing
     * one throws a NullPointerException that names the resource.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Locale locale = this.locale;

        ReportActivity activity = this.activity;

        LayoutInflater inflater = this.inflater;

        if (1 == viewType) {
            ReportCardBinding2 binding5 = ReportCardBinding2.inflate(inflater, parent);
            ReportCardView reportCard = (ReportCardView) binding5.holder;

            Unit waterUnit = this.waterUnit;
            WaterCardHolder holder = new WaterCardHolder(reportCard, new MultiActionHandler2(activity));

            holder.context = reportCard.getContext();
            // Water amounts are always shown in liters
            holder.unit = Unit.MILLILITER_OR_LITER.equals(waterUnit) ? Unit.LITER : waterUnit;
            holder.locale = locale;

            View rootView = inflater.inflate(R.layout.card_content_report_water, reportCard, false);
            BarChartView chart = (BarChartView) UtilsHelper.findViewByIdRecursive(rootView, R.id.chart_view);
            if (chart == null) {
                String missingId = rootView.getResources().getResourceName(R.id.chart_view);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // The root of card_content_report_water is cast to LinearLayout, so that layout must
            // keep a LinearLayout root.
            LinearLayout content = (LinearLayout) rootView;
            holder.binding = new WaterChartBinding(content, chart);

            ((ReportCardView) holder.chartView).setTitle(R.string.object_drinks);
            ((ReportCardView) holder.chartView).setTitleColorRes(R.color.predefined_blue_gradient_bottom);
            ((ReportCardView) holder.chartView).setContent(content);
            return holder;

        } else if (4 == viewType) {
            ReportCardBinding2 binding5 = ReportCardBinding2.inflate(inflater, parent);
            ReportCardView reportCard = (ReportCardView) binding5.holder;

            Unit weightUnit = this.weightUnit;
            // The weight card gets a null premium click handler, unlike the water, trend and
            // tag-group cards, which get a MultiActionHandler2.
            WeightCardHolder holder = new WeightCardHolder(reportCard, null);

            holder.context = reportCard.getContext();
            holder.unit = weightUnit;
            holder.locale = locale;

            View rootView = inflater.inflate(R.layout.card_content_report_weight, reportCard, false);
            // Throws with the ID of the first missing view
            int viewId = R.id.chart_view;
            // viewId is moved forward before each lookup so the throw below names exactly the view
            // that failed. For example, if chart_view and no_data are present but trends is
            // missing, viewId is R.id.trends when the throw runs.
            View view = UtilsHelper.findViewByIdRecursive(rootView, R.id.chart_view);
            if (view != null) {
                viewId = R.id.no_data;
                View view2 = UtilsHelper.findViewByIdRecursive(rootView, R.id.no_data);
                if (view2 != null) {
                    NoDataBinding noData = NoDataBinding.bind(view2);
                    viewId = R.id.trends;
                    View view3 = UtilsHelper.findViewByIdRecursive(rootView, R.id.trends);
                    if (view3 != null) {
                        TrendBinding trends = TrendBinding.bind(view3);
                        LinearLayout content = (LinearLayout)rootView;
                        // first holds the chart, second the no-data binding and third the trends
                        // binding. WeightCardHolder.bindData reads them back from these same slots
                        // and casts each one.
                        holder.binding = new ViewRootHolder(content, (ScaleChartView) view, noData, trends, 1);

                        ((ReportCardView) holder.chartView).setContent(content);

                        WeightCardHolder holder2 = (WeightCardHolder) holder;
                        ((ReportCardView) holder2.chartView).setTitle(R.string.weight);
                        ((ReportCardView) holder2.chartView).setTitleColor(holder2.chartView.getContext().getColor(R.color.predefined_purple_gradient_bottom));
                        return holder2;
                    }
                }
            }
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else if (2 == viewType) {
            ReportCardBinding2 binding5 = ReportCardBinding2.inflate(inflater, parent);
            ReportCardView reportCard = (ReportCardView) binding5.holder;

            AverageTrendHolder holder = new AverageTrendHolder(reportCard, new MultiActionHandler2(activity));

            holder.context = reportCard.getContext();
            View rootView = inflater.inflate(R.layout.card_content_stats_value_and_trend, reportCard, false);
            ValueAndTrendBinding trendBinding = ValueAndTrendBinding.bind(rootView);

            ((ReportCardView) holder.chartView).setHasCustomPadding(false);
            ((ReportCardView) holder.chartView).setContent((LinearLayout) trendBinding.root);
            ((ReportCardView) holder.chartView).setSubtitle(R.string.average_value_trend);

            // The row adapter is tied to the inflated views once here, and
            // AverageTrendHolder.bindData later only pushes a new RowState into it.
            holder.chart = new StatsRowAdapter(false);
            holder.chart.bindView(trendBinding);

            return holder;
        } else if (5 == viewType) {
            ReportCardBinding2 binding5 = ReportCardBinding2.inflate(inflater, parent);
            ReportCardView reportCard = (ReportCardView) binding5.holder;

            ViewHolderPool pool = this.pool;

            TagGroupHolder holder = new TagGroupHolder(reportCard, new MultiActionHandler2(activity));
            holder.activity3 = activity;
            holder.pool = pool;
            // Starts empty and collects each pooled TagItem that bindData adds, so onViewRecycled
            // can return them.
            holder.tagViews = new ArrayList<>();

            View rootView = inflater.inflate(R.layout.card_content_report_activity_tag_group, reportCard, false);
            View v = UtilsHelper.findViewByIdRecursive(rootView, R.id.container_tags);
            if (v != null) {
                holder.tagsBinding = new ChipBinding((LinearLayout) rootView, (InterceptFlowLayout) v, 0);

                ((ReportCardView) holder.chartView).setContent((LinearLayout) rootView);

                return holder;
            } else {
                String missingId = rootView.getResources().getResourceName(R.id.container_tags);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        } else if (7 == viewType) {
            // The notification row is inflated directly into the list without a ReportCardView
            // wrapper, and its root must be a RelativeLayout.
            View rootView = inflater.inflate(R.layout.list_item_report_notify_me, parent, false);
            View v = UtilsHelper.findViewByIdRecursive(rootView, R.id.switch_notification);
            if (v != null) {
                NotifyBinding notifyBinding = new NotifyBinding((RelativeLayout) rootView, (SwitchMaterial) v);

                JournalEntryDelegate listener = new JournalEntryDelegate(this);
                NotifyMeHolder holder = new NotifyMeHolder((RelativeLayout) rootView);
                holder.binding = notifyBinding;
                holder.listener = listener;
                return holder;
            } else {
                String missingId = rootView.getResources().getResourceName(R.id.switch_notification);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        } else if (8 == viewType) {
            // A LinearLayout root whose text_see_you view bindItem fills from SeeYouItem.textRes.
            View rootView = inflater.inflate(R.layout.list_item_report_see_you_next, parent, false);
            View v = UtilsHelper.findViewByIdRecursive(rootView, R.id.text_see_you);
            if (v != null) {
                SeeYouHolder holder = new SeeYouHolder((LinearLayout) rootView);
                holder.binding = new SavedStateRegistryHolder((LinearLayout) rootView, (TextView) v);
                return holder;
            } else {
                String missingId = rootView.getResources().getResourceName(R.id.text_see_you);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

        } else if (6 == viewType) {
            // The spacer needs no child lookup because bindItem never touches it.
            View rootView = inflater.inflate(R.layout.list_item_reports_space, parent, false);
            if (rootView == null) {
                throw new NullPointerException("rootView");
            } else {
                return new SpaceHolder(rootView);
            }
        } else if (9 == viewType) {
            ReportCardBinding2 binding5 = ReportCardBinding2.inflate(inflater, parent);
            ReportCardView reportCard = (ReportCardView) binding5.holder;

            GoalsHolder holder = new GoalsHolder(reportCard, null);

            holder.context = reportCard.getContext();
            holder.inflater = inflater;
            holder.activity = activity;
            // Goal rows are built in code instead of inflated. bindData fills this vertical
            // container with one horizontal sub-row for each group of three goals.
            LinearLayout row = new LinearLayout(holder.context);
            holder.row = row;
            ((LinearLayout) row).setOrientation(LinearLayout.VERTICAL);
            ((LinearLayout) row).setGravity(Gravity.CENTER);

            ((ReportCardView) holder.chartView).setContent(row);
            ((ReportCardView) holder.chartView).setTitle(R.string.accomplished_goals);
            ((ReportCardView) holder.chartView).setTitleColor(holder.chartView.getContext().getColor(R.color.black));

            // Reads the params that setContent gave the row and casts them to
            // FrameLayout.LayoutParams, so setContent must attach the row with FrameLayout params.
            // setLayoutParams is called again so that the new top margin takes effect.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((LinearLayout) row).getLayoutParams();
            params.topMargin = DrawableUtils.getDimensionPixels(R.dimen.small_margin, holder.context);
            ((LinearLayout) row).setLayoutParams(params);


            return holder;
        } else {
            // Any other type number is reported and still yields a spacer holder, so the list
            // never receives a null holder.
            ErrorReporter.report(new RuntimeException("Non-existing item type!"));
            View rootView = inflater.inflate(R.layout.list_item_reports_space, parent, false);
            if (rootView == null) {
                throw new NullPointerException("rootView");
            } else {
                return new SpaceHolder(rootView);
            }
        }
    }

    /**
     * Unit, locale, context and binding are filled in by onCreateViewHolder right after
     * construction, and all of them must be set before the first bindData.
     */
    public static final class WaterCardHolder extends BaseItemAdapter.ChartViewHolder {
        public Unit unit;
        public Locale locale;
        public WaterChartBinding binding;
        public Context context;

        public WaterCardHolder(StatefulLayout card, StatefulLayout.PremiumClickListener premiumClickListener) {
            super(card, premiumClickListener);
        }

        @Override
        public final void bindData(StatsRequest request, StatsValue data) {
            DrinkRangeLoader.DrinkRangeRequest drinkRequest = (DrinkRangeLoader.DrinkRangeRequest) request;
            DrinkRangeLoader.WaterIntakeData waterData = (DrinkRangeLoader.WaterIntakeData) data;
            Context context = this.context;
            Unit unit = this.unit;
            List<LocalDate> days = waterData.days;
            float goalValue = waterData.goalValue;
            // More than seven days selects style 1 and seven or fewer selects style 2. For
            // example, a 30-day range gives 1 and a 7-day range gives 2.
            int chartStyle = days.size() > 7 ? 1 : 2;
            ChartView chart = (BarChartView) binding.chart;
            View card = this.chartView;
            // The boolean passed to the factory is true only when the requested range spans
            // exactly seven days.
            chart.setData(ChartFactory.createBarChartData(card.getContext(), waterData,
                    drinkRequest.range.getNumberOfDays() == 7, unit, chartStyle));
            boolean isLiter = Unit.LITER.equals(unit);
            Locale locale = this.locale;
            // Values are stored in milliliters
            float value = isLiter ? goalValue / 1000.0F : goalValue;
            Object[] args = new Object[2];
            // Example: a goal of 2000 with unit LITER becomes 2.0 before formatting, while with
            // any other unit the raw 2000 is formatted.
            args[0] = unit.formatWithUnit(value, context, locale);
            Resources resources = context.getResources();
            int goalReachedCount = waterData.goalReachedCount;
            args[1] = goalReachedCount;
            // goalReachedCount picks the plural form and also fills the second format argument, so
            // the wording and the number always agree. The formatted goal fills the first
            // argument.
            String quantityString = resources.getQuantityString(R.plurals.goal_reached_number_times, goalReachedCount, args);
            ((ReportCardView) card).setSubtitle(quantityString);
        }
    }

    /**
     * Shows the weight distribution chart, two trend items and the target value. Its fields are
     * set by onCreateViewHolder before binding.
     */
    public static final class WeightCardHolder extends BaseItemAdapter.ChartViewHolder {
        public Unit unit;
        public Locale locale;
        public ViewRootHolder binding;
        public Context context;

        public WeightCardHolder(StatefulLayout card, StatefulLayout.PremiumClickListener premiumClickListener) {
            super(card, premiumClickListener);
        }

        @Override
        public final void bindData(StatsRequest request, StatsValue data) {
            WeightGoalLoader.WeightGoalRequest weightRequest = (WeightGoalLoader.WeightGoalRequest) request;
            WeightGoalLoader.WeightGoalData weightData = (WeightGoalLoader.WeightGoalData) data;
            Locale locale = this.locale;
            Context context = this.context;
            Unit unit = this.unit;
            ViewRootHolder binding = this.binding;
            NoDataBinding noData = (NoDataBinding) binding.second;
            TrendBinding trends = (TrendBinding) binding.third;
            ListItemBinding secondTrend = (ListItemBinding) trends.trendRight;
            ListItemBinding firstTrend = (ListItemBinding) trends.trendLeft;
            // The no-data view is shown when the data is empty, but the chart below is still given
            // data in both cases.
            noData.root.setVisibility(weightData.isEmpty() ? View.VISIBLE : View.GONE);
            ChartView chart = (ScaleChartView) binding.first;
            StatsProvider.ChartData chartData = weightData.chartData;
            View card = this.chartView;
            chart.setData(ChartFactory.createDistributionScaleChart(chartData, card.getContext(), unit, locale));
            TextView firstDays = firstTrend.primaryText;
            Resources resources = context.getResources();
            Object[] args = new Object[1];
            int firstPeriodDays = weightRequest.shortPeriodDays;
            args[0] = firstPeriodDays;
            // The left trend label uses shortPeriodDays and the right one uses longPeriodDays.
            // Each number picks its own plural form, so values of 1 and 30 can produce different
            // wording.
            firstDays.setText(resources.getQuantityString(R.plurals.days_number_trend, firstPeriodDays, args));
            TextView secondDays = secondTrend.primaryText;
            Resources resources1 = context.getResources();
            Object[] args1 = new Object[1];
            int secondPeriodDays = weightRequest.longPeriodDays;
            args1[0] = secondPeriodDays;
            secondDays.setText(resources1.getQuantityString(R.plurals.days_number_trend, secondPeriodDays, args1));
            // Trend values come from weightData.state and are written into the same two list items
            // whose day labels were just set.
            WeightGoalUtils.bindWeightStats(weightData.state, firstTrend, secondTrend, card.getContext(), unit);
            float latestWeight = weightData.targetValue;
            // Only a positive targetValue is shown. Zero or a negative value clears the subtitle,
            // so a reused card does not keep the previous card's text.
            if (latestWeight > 0.0F) {
                ((ReportCardView) card).setSubtitle(unit.formatWithUnit(latestWeight, context, locale));
                return;
            }
            ((ReportCardView) card).setSubtitle(null);
        }
    }

    /**
     * Shows one scale's average and trend over the requested range through the StatsRowAdapter
     * that was bound once at creation.
     */
    public static final class AverageTrendHolder extends BaseItemAdapter.ChartViewHolder {
        public Context context;
        public StatsRowAdapter chart;

        public AverageTrendHolder(StatefulLayout card, StatefulLayout.PremiumClickListener premiumClickListener) {
            super(card, premiumClickListener);
        }

        @Override
        public final String getEmptyMessage() {
            // Text used for a scale card that has no data in the chosen period.
            return chartView.getContext().getString(R.string.you_have_not_used_this_scale_in_this_period);
        }

        @Override
        public final void bindData(StatsRequest request, StatsValue data) {
            ScaleTrendCard.ScaleTrendRequest scaleRequest = (ScaleTrendCard.ScaleTrendRequest) request;
            ScaleTrendCard.ScaleTrendResult scaleData = (ScaleTrendCard.ScaleTrendResult) data;
            Context context = this.context;
            OccurrenceWithinEntry scale = scaleRequest.scale;
            // A scale that is not Named gets an empty title, and one that is not HasColor gets
            // the default theme color.
            String name = scale instanceof Named ? ((Named) scale).getName(context) : "";
            ThemeColors color = scale instanceof HasColor ? ((HasColor) scale).getColor()
                    : ThemeColors.getDefault();
            View card = this.chartView;
            ReportCardView reportCard = (ReportCardView) card;
            reportCard.setTitle(name);
            reportCard.setTitleColor(context.getColor(color.colorRes));
            DateRange dateRange = scaleRequest.range;
            // The row is rebuilt only when both range and compareRange are set. Otherwise a
            // message is logged and the row keeps what it showed from its previous binding,
            // although the title and colour above have already been updated.
            if (dateRange != null && scaleRequest.compareRange != null) {
                Object[] args = new Object[1];
                int numberOfDays = dateRange.getNumberOfDays();
                String averageLabel = context.getString(R.string.average);
                // Text scales pass false to both the average and trend formatters, and every other
                // scale kind passes true.
                boolean isNotTextScale = !(scale instanceof TextScale);
                SummaryValueSection.SummaryValueModel average = SummaryValueSection.SummaryValueModel.format(averageLabel, scaleData.average, isNotTextScale);
                Resources resources = context.getResources();
                args[0] = numberOfDays;
                // The trend label is the days_number_trend plural for the range length, for
                // example the 7-day form for a week.
                ChangeValueBinder.ChangeValue trend = ChangeValueBinder.ChangeValue.of(
                        resources.getQuantityString(R.plurals.days_number_trend, numberOfDays, args),
                        scaleData.trend, isNotTextScale, true);
                String unitSuffix;
                // Only a NumberScale gets a unit suffix, built as a space followed by its short
                // unit, and the same suffix goes on both the average and the trend. For example, a
                // shortcut of kg yields " kg".
                if (scale instanceof NumberScale) {
                    unitSuffix = " " + ((NumberScale) scale).getUnitShortcut(card.getContext());
                } else {
                    unitSuffix = null;
                }
                if (unitSuffix != null) {
                    average = average.withSuffix(unitSuffix);
                    trend = trend.withUnit(unitSuffix);
                }
                // Pushes the finished average and trend pair into the row adapter; nothing else on
                // the card changes at this point.
                chart.bindData(new StatsRowAdapter.RowState(average, trend));
                return;
            }
            com.google.gson.internal.ErrorLogger.log("Date ranges are not correctly defined. Should not happen!");
        }
    }

    /**
     * A value item identified only by its string resource. Two items with the same textRes are
     * equal, and hashCode returns textRes itself, so equal items hash alike.
     */
    public static final class SeeYouItem {
        public final int textRes;

        public SeeYouItem(int textRes) {
            this.textRes = textRes;
        }

        @Override
        public boolean equals(Object obj) {
            // Identity returns true at once; otherwise equality needs the same class and the same
            // textRes.
            if (this != obj) {
                return (obj instanceof SeeYouItem) && textRes == ((SeeYouItem) obj).textRes;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return textRes;
        }
    }

    /**
     * Equality and hashing depend only on checked, which bindItem copies onto the switch. The hash
     * is 1 for true and 0 for false.
     */
    public static final class NotifyMeItem {
        public final boolean checked;

        public NotifyMeItem(boolean checked) {
            this.checked = checked;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof NotifyMeItem)) return false;
            NotifyMeItem notifyMeItem = (NotifyMeItem) obj;
            return checked == notifyMeItem.checked;
        }

        @Override
        public int hashCode() {
            return (checked) ? 1 : 0;
        }
    }

    /**
     * Carries no data. getViewType maps it to type 6, which binds nothing.
     */
    public static final class SpaceItem {
    }

    public static final class TagGroupHolder extends BaseItemAdapter.ChartViewHolder {
        public ChipBinding tagsBinding;
        public ViewHolderPool pool;
        /**
         * Raw list of TagItem objects currently borrowed from the pool and shown in this card.
         */
        public ArrayList tagViews;
        /**
         * Given to each TagItem this holder creates; items reused from the pool keep the activity
         * they were created with.
         */
        public ReportActivity activity3;
        public TagGroupHolder(StatefulLayout card, StatefulLayout.PremiumClickListener premiumClickListener) {
            super(card, premiumClickListener);
        }

        @Override
        public final String getEmptyMessage() {
            return chartView.getContext().getString(R.string.you_have_not_used_this_group_in_this_period);
        }

        @Override
        public final void bindData(StatsRequest request, StatsValue data) {
            TagGroupRangeLoader2.TagGroupRangeRequest tagGroupRequest = (TagGroupRangeLoader2.TagGroupRangeRequest) request;
            TagGroupLoader2.TagOverview tagOverview = (TagGroupLoader2.TagOverview) data;

            TagGroupWithTags tagGroupWithTags = tagGroupRequest.tagGroupWithTags;
            ((ReportCardView) chartView).setTitle(tagGroupWithTags.getName());
            Context context = chartView.getContext();
            ((ReportCardView) chartView).setTitleColor(context.getColor(tagGroupWithTags.getColor().colorRes));

            InterceptFlowLayout tagsContainer = (InterceptFlowLayout)tagsBinding.content;
            // Only the container is cleared here. TagItems added by an earlier bind stay in
            // tagViews until the holder is recycled.
            tagsContainer.removeAllViews();
            ThemeColors tagGroupColor = tagGroupWithTags.getColor();

            List<TagWithQuantityAndTrend> tagWithQuantities = tagOverview.items;
            Integer maximum = tagOverview.maximum;
            for (TagWithQuantityAndTrend tagWithQuantity : tagWithQuantities) {
                // Reuse a pooled tag view if one is available
                ViewHolderPool pool = this.pool;
                // pools maps an item class to a deque of idle items. The TagItem deque is created
                // on first use, so an empty pool simply returns null from poll.
                HashMap pools = pool.pools;
                ArrayDeque deque = (ArrayDeque) pools.get(TagItem.class);
                if (deque == null) {
                    deque = new ArrayDeque<>();
                    pools.put(TagItem.class, deque);
                }
                RecycledItem recycledItem = (RecycledItem) deque.poll();
                // With nothing idle, a new TagWithQuantityView is built with the pool inflater's
                // context and wrapped in a fresh TagItem.
                if (recycledItem == null) {
                    Context poolContext = pool.inflater.getContext();
                    TagWithQuantityView newView = new TagWithQuantityView(poolContext);
                    TagItem newItem = new TagItem();
                    recycledItem = newItem;
                    newItem.view = newView;
                    newItem.activity = activity3;
                }
                TagItem tagItem = (TagItem) recycledItem;
                TagWithQuantityView tagView = tagItem.view;

                // Each view, pooled or new, is fully rebound and gets a new click listener, so
                // none of the previous card's tag data or listener survives reuse.
                tagView.bind(tagGroupColor.colorRes, tagWithQuantity.tag, tagWithQuantity.quantity, null, tagWithQuantity.trendUp);
                tagView.setOnClickListener(new GoalCardListener(tagItem, tagWithQuantity));

                // Recording the item is what lets onViewRecycled return it; a view added to the
                // container without being listed here would never reach the pool.
                tagViews.add(tagItem);
                tagsContainer.addView(tagView);
            }

            // Pad with empty views so that short rows keep the tag width
            int tagSize = tagOverview.items.size();
            // Example: 2 items add 3 spacers, while 5 or more items add none. Spacers are
            // tag_button_size wide and zero high, are not pooled, and disappear at the next
            // removeAllViews.
            if (tagSize < 5) {
                for (int i = 0; i < 5 - tagSize; i++) {


                    View view = new View(context);
                    int widthHeight = context.getResources().getDimensionPixelSize(R.dimen.tag_button_size);
                    view.setLayoutParams(new LinearLayout.LayoutParams(widthHeight, 0));
                    tagsContainer.addView(view);
                }
            }

            SpannableStringBuilder subtitle = new SpannableStringBuilder();
            StringBuilder frequencyText = new StringBuilder();
            // Builds the frequency label from string_with_colon around the frequency text.
            // appendCount then adds tagOverview.total, and the whole frequency part is coloured
            // text_gray.
            StringFormatter.appendFormatted(context, R.string.string_with_colon,
                    new Object[]{context.getString(R.string.frequency)}, frequencyText, " ");
            SpannableString frequency = new SpannableString(CountLabelsAndTextScaleLoader.appendCount(tagOverview.total, "\u00d7", frequencyText));
            frequency.setSpan(new ForegroundColorSpan(context.getColor(R.color.text_gray)), 0, frequency.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            subtitle.append(frequency);
            // maximum is shown as a signed change. Null adds nothing, and 0 adds two spaces and an
            // empty string. A positive value gets an explicit plus sign and the positive colour,
            // so 3 becomes +3. A negative value keeps its own minus sign and gets the negative
            // colour, so -2 stays -2.
            if (maximum != null) {
                final SpannableString change;

                if (maximum.intValue() == 0) {
                    change = new SpannableString("");
                } else if (maximum.intValue() > 0) {
                    change = new SpannableString("+" + maximum);
                    change.setSpan(new ForegroundColorSpan(context.getColor(R.color.positive)), 0, change.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    change = new SpannableString(maximum + "");
                    change.setSpan(new ForegroundColorSpan(context.getColor(R.color.negative)), 0, change.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                subtitle.append("  ");
                subtitle.append(change);
            }

            ((ReportCardView) chartView).setSubtitle(subtitle);
        }
    }

    /**
     * One poolable tag view, stored in the pool under the TagItem class key, together with the
     * activity it was created for.
     */
    public static final class TagItem implements RecycledItem {
        public TagWithQuantityView view;
        public ReportActivity activity;
    }

    /**
     * Lays out accomplished goals as a centred grid of at most three per row inside the vertical
     * container created in onCreateViewHolder.
     */
    public static final class GoalsHolder extends BaseItemAdapter.ChartViewHolder {
        public Context context;
        public LayoutInflater inflater;
        public ReportActivity activity;
        public LinearLayout row;
        public GoalsHolder(StatefulLayout chartView, StatefulLayout.PremiumClickListener handler) {
            super(chartView, handler);
        }

        // Centers a row holding only two goals
        public static void addWeightSpacers(LinearLayout linearLayout) {
            // Accepts null so bindData can call it before the first sub-row exists. Each goal has
            // weight 1, so adding a 0.5-weight spacer at each end brings the total to 3, the same
            // as a full row, and the two goals keep full-row width and sit in the middle. Rows of
            // one or three goals are left alone.
            if (linearLayout != null && linearLayout.getChildCount() == 2) {
                View firstView = new View(linearLayout.getContext());
                View secondView = new View(linearLayout.getContext());

                linearLayout.addView(firstView, 0, new LinearLayout.LayoutParams(0, 0, 0.5f));
                linearLayout.addView(secondView, linearLayout.getChildCount(), new LinearLayout.LayoutParams(0, 0, 0.5f));
            }
        }

        @Override
        public final void bindData(final StatsRequest request, final StatsValue data) {
            GoalDetailProvider.GoalDetailRequest goalRequest = (GoalDetailProvider.GoalDetailRequest) request;
            GoalDetailProvider.GoalDetailData goalData = (GoalDetailProvider.GoalDetailData) data;

            Context context = this.context;

            LinearLayout row = this.row;
            // Cleared on every bind because the sub-rows are rebuilt from scratch; an empty goal
            // list leaves the card body empty.
            row.removeAllViews();
            List achievedGoals = goalData.items;
            if (!achievedGoals.isEmpty()) {
                // Sorts goalData.items in place with GoalComparator, so the list held by the data
                // object changes order too.
                Collections.sort(achievedGoals, new GoalComparator(this));
                int itemsPerRow = 3;


                LinearLayout subRow = null;
                for (int i = 0; i < achievedGoals.size(); i++) {
                    Pair2 pair = (Pair2) achievedGoals.get(i);
                    // Every third index finishes the previous sub-row and starts a new one.
                    // Example with five goals: indices 0 to 2 fill the first row, and 3 and 4 fill
                    // the second, which gets its spacers from the call after the loop.
                    if (i % itemsPerRow == 0) {
                        addWeightSpacers(subRow);
                        subRow = new LinearLayout(context);
                        subRow.setOrientation(LinearLayout.HORIZONTAL);
                        subRow.setGravity(Gravity.CENTER);
                        row.addView(subRow);

                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                        params.bottomMargin = DrawableUtils.getDimensionPixels(R.dimen.small_margin, context);
                        params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.normal_margin);
                        params.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.normal_margin);
                        ((LinearLayout) subRow).setLayoutParams(params);
                    }
                    GoalBadge goalBadge = (GoalBadge) pair.first;
                    Integer successfulWeek = (Integer) pair.second;

                    // Inflating against subRow without attaching gives the root
                    // LinearLayout.LayoutParams, which the cast further down depends on. The view
                    // is then added explicitly.
                    View itemView = inflater.inflate(R.layout.list_item_goal_with_success_number, subRow, false);
                    subRow.addView(itemView);

                    // Throws with the ID of the first missing view
                    int missingViewId = R.id.badge_goal;
                    BadgeView badgeGoal = (BadgeView) UtilsHelper.findViewByIdRecursive(itemView, R.id.badge_goal);
                    if (badgeGoal != null) {
                        missingViewId = R.id.badge_number;
                        GoalSuccessWeekBadgeView badgeNumber = (GoalSuccessWeekBadgeView) UtilsHelper.findViewByIdRecursive(itemView, R.id.badge_number);
                        if (badgeNumber != null) {
                            missingViewId = R.id.clickable;
                            LinearLayout clickable = (LinearLayout) UtilsHelper.findViewByIdRecursive(itemView, R.id.clickable);
                            if (clickable != null) {
                                missingViewId = R.id.text_name;
                                TextView textName = (TextView) UtilsHelper.findViewByIdRecursive(itemView, R.id.text_name);
                                if (textName != null) {
                                    RelativeLayout root = (RelativeLayout)itemView;

                                    // Set width to 0 and weight to 1 so all items are equal
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) root.getLayoutParams();
                                    params.width = 0;
                                    params.weight = 1;
                                    root.setLayoutParams(params);

                                    // The icon resource comes from the goal's icon id through
                                    // IconCatalog and is tinted white over the badge's top and
                                    // bottom colours.
                                    badgeGoal.setIcon(DrawableUtils.getTintedDrawableByResId(IconCatalog.getIconResource(goalBadge.getGoal().getIconId()), R.color.white, context));
                                    badgeGoal.setBackgroundColors(goalBadge.getBadgeTopColorInt(context), goalBadge.getBadgeBottomColorInt(context));
                                    badgeNumber.setNumber(successfulWeek);
                                    textName.setText(goalBadge.getGoal().getName(context));
                                    // continue skips the throw below, so reaching that throw means
                                    // one of the four lookups failed, and missingViewId names
                                    // which one.
                                    clickable.setOnClickListener(new ReportClickListener(this, goalBadge, successfulWeek));
                                    continue;
                                }
                            }
                        }
                    }
                    String missingId = itemView.getResources().getResourceName(missingViewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                // Closes the last sub-row, which the loop itself never finishes.
                addWeightSpacers(subRow);
            }
        }
    }


    /**
     * Holder for the notification switch row. binding and listener are set in onCreateViewHolder,
     * and bindItem reads the switch from binding.
     */
    public static final class NotifyMeHolder extends RecyclerView.ViewHolder {
        public JournalEntryDelegate listener;
        public NotifyBinding binding;

        public NotifyMeHolder(@NonNull View view) {
            super(view);
        }
    }

    /**
     * Holder for the closing text row; binding.second is the text view filled in bindItem.
     */
    public static final class SeeYouHolder extends RecyclerView.ViewHolder {
        public SavedStateRegistryHolder binding;

        public SeeYouHolder(@NonNull View view) {
            super(view);
        }
    }

    /**
     * Holder with no state, used for type 6 and for any unknown type number.
     */
    public static final class SpaceHolder extends RecyclerView.ViewHolder {
        public SpaceHolder(@NonNull View view) {
            super(view);
        }
    }
}
