/*
 * Turns a mixed list of statistics-overview items into RecyclerView rows: getViewType maps each
 * item to a numeric row type, onCreateViewHolder builds the matching holder, and bindItem fills
 * it. An item is one of three things: a RequestRecord, whose request type selects one of seven
 * chart cards (drinks, text scale, number scale, calories, macronutrients, weight or tag group); a
 * MenuItemsState for the weekly and monthly reports row; or the EmptyItem placeholder. Anything
 * unrecognised is reported and drawn as the empty row. Every chart card is a StatsCardView shell
 * holding a content layout, a binding and a presenter that are wired once at creation, and each
 * holder's bindData then refreshes the title, subtitle, chart and averages from a request and its
 * loaded value. The adapter's public fields are read when holders are created, so they must be set
 * before the list first lays out, and tag-group cards borrow tag views from the shared
 * ViewHolderPool and give them back in onViewRecycled.
 */
package app.ui3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.auth.DecimalRounding;

import app.analytics.ErrorReporter;
import app.binding.StatsCardBinding;
import app.callbacks.StoreCardViewHolder;
import app.chart.ChartView;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.html.EmojiText;
import app.journal.StatsOverviewFragment;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.GoalDetailsCallbacks;
import app.listeners.MultiCallback2;
import app.listeners.WeightNewGoalCallbacks;
import app.model2.Emoji;
import app.model2.Unit;
import app.stats.CalorieOverviewStats;
import app.stats.DrinksOverviewLoader;
import app.stats.ChartLoader;
import app.stats.MealAverageProvider;
import app.stats.StatsDetailType;
import app.stats.StatsOverviewLoader;
import app.stats.StatsOverviewNumberScaleCard;
import app.stats.StatsPreviewData;
import app.stats.StatsProvider;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.stats.TagFrequencyLoader;
import app.stats.TagGroupLoader2;
import app.stats.TagGroupOverviewLoader;
import app.stats.WeeklyCaloriesStatistics;
import app.stats.WeightGoalDetailLoader2;
import app.stats.WeightOverviewStats;
import app.stats2.AverageMode;
import app.stats2.RequestRecord;
import app.stats2.StatsPeriod;
import app.store.MacronutrientType;
import app.text.StringFormatter;
import app.ui.MultiActionHandler;
import app.ui.PremiumCallbacks;
import app.ui.binding.UtilsHelper;
import app.ui4.ChangeValueBinder;
import app.ui4.DrinksBinder;
import app.ui4.FourItemsPresenter;
import app.ui4.NumberScaleAdapter;
import app.ui4.ScaleBinder;
import app.ui4.ScaleRowPresenter;
import app.ui4.StatsRowAdapter;
import app.ui4.SummaryValueSection;
import app.ui4.TextScaleBinder;
import app.util2.DrinkStats;
import app.util2.LocaleUtils;
import app.util2.TextFormatUtils;
import app.util2.ThemeColors;
import app.views.StatefulLayout;
import app.views.TagWithQuantityView;
import app.weight.WeightCardBinding;
import statscards.WeightGoalCardHolder;
import form.FormGroup;

import net.dordaren.R;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TagGroupType;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagWithQuantityAndTrend;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.custom_views.InterceptFlowLayout;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.StatsCardView;
import net.dordaren.view.custom_views.charts.BarChartView;
import net.dordaren.view.custom_views.charts.ChartFactory;
import net.dordaren.view.custom_views.charts.ScaleChartView;
import net.dordaren.view.custom_views.charts.TextScaleDistributionChartView;

import ui.binding.BarChartBinding;
import ui.binding.BarChartBinding2;
import ui.binding.BarChartCardBinding;
import ui.binding.CardTrophyScaleBinding;
import ui.binding.ChartItemBinding;
import ui.binding.DrinksVolumeBinding;
import ui.binding.FeaturesSectionBinding;
import ui.binding.FlowLayoutTextBinding;
import ui.binding.TextScaleChartBinding;
import ui.binding.ValueAndTrendBinding;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Row types used here are 1 menu, 2 drinks, 3 text scale, 4 number scale, 5 weight, 6 tag group, 7
 * empty, 8 calories and 9 macronutrients. getViewType and onCreateViewHolder must agree on these
 * numbers, and bindItem treats every number other than 1 and 7 as a chart card. A new card type
 * therefore needs a branch in both getViewType and onCreateViewHolder.
 */
public final class StatsOverviewAdapter extends BaseItemAdapter {
    /**
     * Inflates every row and card-content layout, so it must be assigned before the first
     * onCreateViewHolder call.
     */
    public LayoutInflater inflater;
    /**
     * Passed into every click callback built here; each chart branch calls requireNonNull on it,
     * so a missing value fails when the holder is created, not later on a click.
     */
    public StatsOverviewFragment listener;
    /**
     * Shared by all tag-group holders so tag views can move between cards; onViewRecycled returns
     * them to this pool.
     */
    public ViewHolderPool viewPool;
    /**
     * Copied into each weight holder when it is created, so a later change only reaches holders
     * created after it.
     */
    public Unit weightUnit;
    /**
     * Copied into each drinks holder at creation; MILLILITER_OR_LITER is shown as liters in the
     * card header.
     */
    public Unit drinksUnit;
    /**
     * Copied into drinks and weight holders and used there to format values with units.
     */
    public Locale locale;

    /**
     * Checks the item's class first. For a RequestRecord it compares the request type with equals,
     * so a null type falls through to the report branch. For example, a record with
     * STATS_OVERVIEW_WEIGHT gives 5, a MenuItemsState gives 1, and EmptyItem.PLACEHOLDER gives 7.
     * Unknown request types and unknown objects go to ErrorReporter and map to 7, so they render
     * as the empty row instead of failing in onCreateViewHolder.
     */
    @Override
    public final int getViewType(Object item) {
        if (item instanceof RequestRecord) {
            StatsDetailType type = ((RequestRecord<?, ?>) item).request.type;
            if (StatsDetailType.STATS_OVERVIEW_DRINKS.equals(type)) {
                return 2;
            } else if (StatsDetailType.STATS_OVERVIEW_TEXT_SCALE.equals(type)) {
                return 3;
            } else if (StatsDetailType.STATS_OVERVIEW_NUMBER_SCALE.equals(type)) {
                return 4;
            } else if (StatsDetailType.STATS_OVERVIEW_CALORIES_SCALE.equals(type)) {
                return 8;
            } else if (StatsDetailType.STATS_OVERVIEW_MACRONUTRIENT_SCALE.equals(type)) {
                return 9;
            } else if (StatsDetailType.STATS_OVERVIEW_WEIGHT.equals(type)) {
                return 5;
            } else if (StatsDetailType.STATS_OVERVIEW_TAG_GROUP.equals(type)) {
                return 6;
            }
            // The report carries only the item's class, which is always RequestRecord on this
            // path; the unmatched request type is not part of the message.
            ErrorReporter.report(new RuntimeException("Non-existing chart type detected - " + item.getClass()));
            return 7;
        } else if (item instanceof MenuItemsState) {
            return 1;
        } else if (EmptyItem.PLACEHOLDER.equals(item)) {
            return 7;
        }
        ErrorReporter.report(new RuntimeException("Non-existing object type detected - " + item.getClass()));
        return 7;
    }

    /**
     * Recomputes the row type from the item instead of reading it from the holder. The casts below
     * therefore rely on RecyclerView having created this holder for the same type as the item now
     * bound to it.
     */
    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, Object item) {
        int type = getViewType(item);
        // The empty layout inflated in onCreateViewHolder needs no data.
        if (7 == type) {
            // do nothing, this is an empty message
        } else if (1 == type) {
            // menu holder
            MenuViewHolder vh = (MenuViewHolder) holder;
            // Both buttons' visibility and red dot are set on every bind because holders are
            // reused, and skipping either would leave the previous item's state visible.
            MenuItemsState state = (MenuItemsState) item;
            MenuItemView weeklyReports = (MenuItemView) vh.binding.weeklyReports;
            MenuItemView monthlyReports = (MenuItemView) vh.binding.monthlyReports;
            // GONE collapses the button so the other one takes its space; INVISIBLE would leave a
            // gap.
            weeklyReports.setVisibility(state.firstItemVisible ? View.VISIBLE : View.GONE);
            ((MenuItemView) vh.binding.weeklyReports).setRedDotVisible(state.firstItemRedDot);

            monthlyReports.setVisibility(state.secondItemVisible ? View.VISIBLE : View.GONE);
            monthlyReports.setRedDotVisible(state.secondItemRedDot);
        } else {
            // Types 2 to 6, 8 and 9 all arrive here, and the whole record is handed to the base
            // ChartViewHolder, whose subclass is chosen by the same type number in
            // onCreateViewHolder.
            BaseItemAdapter.ChartViewHolder vh = (BaseItemAdapter.ChartViewHolder) holder;
            vh.bindState((RequestRecord) item);
        }
    }

    /**
     * Chart cards follow one pattern. Inflate the StatsCardView shell, inflate the content layout
     * against it with attachToRoot false, look up each required child, then build the binding and
     * presenter and pass the content to setContent. The local id is set before every lookup, so
     * when a lookup returns null the thrown NullPointerException names exactly the missing view.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Locale locale = this.locale;
        StatsOverviewFragment listener = this.listener;
        LayoutInflater inflater = this.inflater;
        // The menu row is a plain LinearLayout with two MenuItemView buttons and no card shell.
        if (1 == viewType) {
            View itemView = inflater.inflate(R.layout.list_item_report_weekly_and_monthly_item, parent, false);
            int id = R.id.item_monthly_reports;

            // findViewByIdRecursive returns null when the id is absent, which is what drives the
            // nested checks and the exception below.
            MenuItemView monthlyReports = (MenuItemView) UtilsHelper.findViewByIdRecursive(itemView, id);
            if (monthlyReports != null) {
                id = R.id.item_weekly_reports;
                MenuItemView weeklyReports = (MenuItemView) UtilsHelper.findViewByIdRecursive(itemView, id);
                if (weeklyReports != null) {
                    LinearLayout root = (LinearLayout) itemView;
                    // The binding takes the monthly view before the weekly view, so keep that
                    // order if either layout id changes.
                    FeaturesSectionBinding binding = new FeaturesSectionBinding(root, monthlyReports, weeklyReports, 1);
                    MenuViewHolder menuViewHolder = new MenuViewHolder(root);
                    menuViewHolder.binding = binding;
                    // Each report button gets its own listener class wrapping the fragment, and
                    // the numeric codes are passed to those classes unchanged.
                    weeklyReports.setOnClickListener(new ActionClickListener(5, listener));
                    monthlyReports.setOnClickListener(new ActionClickListener2(3, listener));
                    return menuViewHolder;
                }
            }
            // Reached when either lookup fails; getResourceName turns the last id into its full
            // package:type/name form for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        // Starting value only; every chart branch sets id again before its first lookup.
        int id = R.id.chart_view;
        if (2 == viewType) {
            // Drinks card: a bar chart, a divider, a drinks-volume block and a volume text inside
            // the card shell.
            StatsCardView chartView = (StatsCardView) StatsCardBinding.inflate(inflater, parent).root;
            Unit unit = this.drinksUnit;
            // PremiumCallbacks wraps the fragment, so a null listener is rejected here before it
            // can be captured.
            Objects.requireNonNull(listener);
            PremiumCallbacks premiumCallbacks = new PremiumCallbacks(listener);
            DrinksViewHolder holder = new DrinksViewHolder(chartView, premiumCallbacks);
            // Context, unit and locale are stored on the holder so bindData can format values
            // without reaching back into the adapter.
            holder.context = chartView.getContext();
            holder.unit = unit;
            holder.locale = locale;
            holder.listener = listener;
            // Inflated with the card as parent only for layout parameters; setContent below adds
            // it to the card.
            View rootView = inflater.inflate(R.layout.card_content_stats_water, chartView, false);
            id = R.id.chart_view;
            BarChartView chart = (BarChartView) UtilsHelper.findViewByIdRecursive(rootView, id);
            if (chart != null) {
                id = R.id.divider;
                View divider = UtilsHelper.findViewByIdRecursive(rootView, id);
                if (divider != null) {
                    id = R.id.layout_drinks;
                    View drinks = UtilsHelper.findViewByIdRecursive(rootView, id);
                    if (drinks != null) {
                        DrinksVolumeBinding drinksVolumeBinding = DrinksVolumeBinding.bind(drinks);
                        id = R.id.text_volume;
                        TextView volume = (TextView) UtilsHelper.findViewByIdRecursive(rootView, id);
                        if (volume != null) {
                            LinearLayout content = (LinearLayout) rootView;
                            holder.binding = new BarChartCardBinding(content, chart, divider, drinksVolumeBinding, volume);
                            View chartView2 = holder.chartView;
                            ((StatsCardView) chartView2).setTitle(R.string.object_drinks);
                            ((StatsCardView) chartView2).setTitleColorRes(R.color.predefined_blue_gradient_bottom);
                            // The header unit differs from the stored one only for
                            // MILLILITER_OR_LITER, which is labelled as LITER; for example
                            // MILLILITER stays MILLILITER.
                            Unit unit2 = Unit.MILLILITER_OR_LITER.equals(unit)
                                    ? Unit.LITER
                                    : unit;
                            ((StatsCardView) chartView2).setUnit(chartView2.getContext().getString(unit2.nameRes));
                            ((StatsCardView) chartView2).setContent(content);
                            ((StatsCardView) chartView2).setPrimaryButtonText(R.string.show_goal_details);
                            ((StatsCardView) chartView2).setPrimaryButtonTextIcon(R.drawable.baseline_bar_chart_4_bars_24);
                            // The drinks presenter is tied to the volume block here, while the bar
                            // chart itself is filled directly by the holder in bindData.
                            DrinksBinder presenter = new DrinksBinder();
                            holder.presenter = presenter;
                            presenter.binding = drinksVolumeBinding;
                            // INVISIBLE keeps the scale's space reserved so the card height does
                            // not jump, while the drinks container is fully collapsed until data
                            // arrives.
                            drinksVolumeBinding.scaleView.setVisibility(View.INVISIBLE);
                            drinksVolumeBinding.drinksContainer.setVisibility(View.GONE);
                            // Starts with an empty list. Content arrives only through
                            // presenter.bind in bindData.
                            presenter.itemViews = new ArrayList<>();
                            return holder;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Text-scale, number-scale, calories and macronutrient cards share one content shape:
        // chart, divider, average block and average headline. Only the layout, chart class,
        // binding class and presenter type differ.
        if (3 == viewType) {
            StatsCardView chartView = (StatsCardView) StatsCardBinding.inflate(inflater, parent).root;
            Objects.requireNonNull(listener);
            PremiumCallbacks premiumCallbacks = new PremiumCallbacks(listener);
            TextScaleViewHolder holder = new TextScaleViewHolder(chartView, premiumCallbacks);
            holder.listener = listener;
            View rootView = inflater.inflate(R.layout.card_content_stats_text_scale, chartView, false);
            id = R.id.chart_view;
            TextScaleDistributionChartView chart = (TextScaleDistributionChartView) UtilsHelper.findViewByIdRecursive(rootView, id);
            if (chart != null) {
                id = R.id.divider;
                View divider = UtilsHelper.findViewByIdRecursive(rootView, id);
                if (divider != null) {
                    id = R.id.layout_average;
                    View layoutAverage = UtilsHelper.findViewByIdRecursive(rootView, id);
                    if (layoutAverage != null) {
                        // Wraps the average block so the four-item presenter can fill it.
                        StoreCardViewHolder store = StoreCardViewHolder.bind(layoutAverage);
                        id = R.id.text_average_headline;
                        TextView headline = (TextView) UtilsHelper.findViewByIdRecursive(rootView, id);
                        if (headline != null) {
                            LinearLayout content = (LinearLayout) rootView;
                            TextScaleChartBinding binding = new TextScaleChartBinding(content, chart, divider, store, headline);
                            TextScaleBinder textScaleHolder = new TextScaleBinder();
                            // Chained assignment: the same new FourItemsPresenter is stored on the
                            // binder and kept in a local for the bind call two lines down.
                            FourItemsPresenter averagePresenter = textScaleHolder.scaleHolder = new FourItemsPresenter();
                            holder.presenter = textScaleHolder;
                            textScaleHolder.binding = binding;
                            // The headline starts hidden; bindData later sets it to VISIBLE or
                            // GONE depending on whether averages are present.
                            headline.setVisibility(View.INVISIBLE);
                            // The average presenter is attached to its views once here; bindData
                            // only pushes new state into it through show, hide and showItems.
                            averagePresenter.bind(store);
                            // No primary button listener is set here, because bindData installs
                            // one that captures the current request.
                            StatefulLayout card = holder.chartView;
                            ((StatsCardView) card).setContent(content);
                            ((StatsCardView) card).setPrimaryButtonText(R.string.show_details);
                            ((StatsCardView) card).setPrimaryButtonTextIcon(R.drawable.baseline_bar_chart_4_bars_24);
                            return holder;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        if (4 == viewType) {
            StatsCardView chartView = (StatsCardView) StatsCardBinding.inflate(inflater, parent).root;
            Objects.requireNonNull(listener);
            PremiumCallbacks premiumCallbacks = new PremiumCallbacks(listener);
            NumberScaleViewHolder holder = new NumberScaleViewHolder(chartView, premiumCallbacks);
            holder.listener = listener;
            View rootView = inflater.inflate(R.layout.card_content_stats_number_scale, chartView, false);
            id = R.id.chart_view;
            ScaleChartView chart = (ScaleChartView) UtilsHelper.findViewByIdRecursive(rootView, id);
            if (chart != null) {
                id = R.id.divider;
                View divider = UtilsHelper.findViewByIdRecursive(rootView, id);
                if (divider != null) {
                    id = R.id.layout_average;
                    View layoutAverage = UtilsHelper.findViewByIdRecursive(rootView, id);
                    if (layoutAverage != null) {
                        StoreCardViewHolder store = StoreCardViewHolder.bind(layoutAverage);
                        id = R.id.text_average_headline;
                        TextView headline = (TextView) UtilsHelper.findViewByIdRecursive(rootView, id);
                        if (headline != null) {
                            LinearLayout content = (LinearLayout) rootView;
                            ChartItemBinding binding = new ChartItemBinding(content, chart, divider, store, headline);
                            ScaleBinder scaleHolder = new ScaleBinder();
                            // Same wiring as the text-scale card, but the four-item presenter
                            // lives in the binder's scaleView field.
                            FourItemsPresenter averagePresenter = scaleHolder.scaleView = new FourItemsPresenter();
                            holder.presenter = scaleHolder;
                            scaleHolder.binding = binding;
                            headline.setVisibility(View.INVISIBLE);
                            averagePresenter.bind(store);
                            StatefulLayout card = holder.chartView;
                            ((StatsCardView) card).setContent(content);
                            ((StatsCardView) card).setPrimaryButtonText(R.string.show_details);
                            ((StatsCardView) card).setPrimaryButtonTextIcon(R.drawable.baseline_bar_chart_4_bars_24);
                            return holder;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        if (8 == viewType) {
            StatsCardView chartView = (StatsCardView) StatsCardBinding.inflate(inflater, parent).root;
            Objects.requireNonNull(listener);
            PremiumCallbacks premiumCallbacks = new PremiumCallbacks(listener);
            CaloriesViewHolder holder = new CaloriesViewHolder(chartView, premiumCallbacks);
            holder.listener = listener;
            // The calories layout names its chart bar_chart_view, not chart_view, so the lookup id
            // differs from the text and number scale cards.
            View rootView = inflater.inflate(R.layout.card_content_stats_calories_scale, chartView, false);
            id = R.id.bar_chart_view;
            BarChartView chart = (BarChartView) UtilsHelper.findViewByIdRecursive(rootView, id);
            if (chart != null) {
                id = R.id.divider;
                View divider = UtilsHelper.findViewByIdRecursive(rootView, id);
                if (divider != null) {
                    id = R.id.layout_average;
                    View layoutAverage = UtilsHelper.findViewByIdRecursive(rootView, id);
                    if (layoutAverage != null) {
                        StoreCardViewHolder store = StoreCardViewHolder.bind(layoutAverage);
                        id = R.id.text_average_headline;
                        TextView headline = (TextView) UtilsHelper.findViewByIdRecursive(rootView, id);
                        if (headline != null) {
                            LinearLayout content = (LinearLayout) rootView;
                            BarChartBinding binding = new BarChartBinding(content, chart, divider, store, headline);
                            ScaleRowPresenter rowPresenter = new ScaleRowPresenter();
                            // The calories presenter keeps its average presenter in
                            // averagePresenter; bindData reads it from there.
                            FourItemsPresenter averagePresenter = rowPresenter.averagePresenter = new FourItemsPresenter();
                            holder.presenter = rowPresenter;
                            rowPresenter.binding = binding;
                            headline.setVisibility(View.INVISIBLE);
                            averagePresenter.bind(store);
                            StatefulLayout card = holder.chartView;
                            ((StatsCardView) card).setContent(content);
                            ((StatsCardView) card).setPrimaryButtonText(R.string.show_details);
                            ((StatsCardView) card).setPrimaryButtonTextIcon(R.drawable.baseline_bar_chart_4_bars_24);
                            // Energy-unit settings are fetched once per holder and read in
                            // bindData to pick between the calories and kilojoules title.
                            holder.settings = Modules.get(UnitsModule.class);
                            return holder;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        if (9 == viewType) {
            StatsCardView chartView = (StatsCardView) StatsCardBinding.inflate(inflater, parent).root;
            Objects.requireNonNull(listener);
            PremiumCallbacks premiumCallbacks = new PremiumCallbacks(listener);
            MacronutrientViewHolder holder = new MacronutrientViewHolder(chartView, premiumCallbacks);
            holder.listener = listener;
            // The macronutrient card reuses bar_chart_view and the same average block as the
            // calories card, with a different binding class and presenter.
            View rootView = inflater.inflate(R.layout.card_content_stats_macronutrient_scale, chartView, false);
            id = R.id.bar_chart_view;
            BarChartView chart = (BarChartView) UtilsHelper.findViewByIdRecursive(rootView, id);
            if (chart != null) {
                id = R.id.divider;
                View divider = UtilsHelper.findViewByIdRecursive(rootView, id);
                if (divider != null) {
                    id = R.id.layout_average;
                    View layoutAverage = UtilsHelper.findViewByIdRecursive(rootView, id);
                    if (layoutAverage != null) {
                        StoreCardViewHolder store = StoreCardViewHolder.bind(layoutAverage);
                        id = R.id.text_average_headline;
                        TextView headline = (TextView) UtilsHelper.findViewByIdRecursive(rootView, id);
                        if (headline != null) {
                            LinearLayout content = (LinearLayout) rootView;
                            BarChartBinding2 binding = new BarChartBinding2(content, chart, divider, store, headline);
                            NumberScaleAdapter scaleAdapter = new NumberScaleAdapter();
                            // NumberScaleAdapter keeps its four-item presenter in the field named
                            // callback, which bindData reads back.
                            FourItemsPresenter averagePresenter = scaleAdapter.callback = new FourItemsPresenter();
                            holder.presenter = scaleAdapter;
                            scaleAdapter.binding = binding;
                            headline.setVisibility(View.INVISIBLE);
                            averagePresenter.bind(store);
                            StatefulLayout card = holder.chartView;
                            ((StatsCardView) card).setContent(content);
                            ((StatsCardView) card).setPrimaryButtonText(R.string.show_details);
                            ((StatsCardView) card).setPrimaryButtonTextIcon(R.drawable.baseline_bar_chart_4_bars_24);
                            return holder;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The weight card has a chart and a goal-progress block but no average block. Its primary
        // button text, icon and listener are left to bindData, which picks them from isCompact.
        if (5 == viewType) {
            StatsCardView chartView = (StatsCardView) StatsCardBinding.inflate(inflater, parent).root;
            Unit unit = this.weightUnit;
            Objects.requireNonNull(listener);
            PremiumCallbacks premiumCallbacks = new PremiumCallbacks(listener);
            WeightViewHolder holder = new WeightViewHolder(chartView, premiumCallbacks);
            holder.context = chartView.getContext();
            holder.unit = unit;
            holder.locale = locale;
            holder.listener = listener;
            View content = inflater.inflate(R.layout.card_content_stats_weight, chartView, false);
            id = R.id.chart_view;
            ScaleChartView scaleChartView = (ScaleChartView) UtilsHelper.findViewByIdRecursive(content, id);
            if (scaleChartView != null) {
                id = R.id.layout_progress;
                View progress = UtilsHelper.findViewByIdRecursive(content, id);
                if (progress != null) {
                    // The same trophy binding is given to WeightCardBinding and to
                    // WeightGoalCardHolder, so the goal presenter and the holder work on the same
                    // views.
                    CardTrophyScaleBinding cardTrophyScaleBinding = CardTrophyScaleBinding.bind(progress);
                    LinearLayout layout = (LinearLayout) content;
                    holder.binding = new WeightCardBinding(layout, scaleChartView, cardTrophyScaleBinding);
                    View content2 = holder.chartView;
                    ((StatsCardView) content2).setContent(layout);
                    ((StatsCardView) content2).setTitle(R.string.weight);
                    ((StatsCardView) content2).setTitleColor(content2.getContext().getColor(R.color.predefined_purple_gradient_bottom));
                    ThemeColors purple = ThemeColors.SPECIAL_PURPLE;
                    // The goal presenter draws the progress block in the purple theme colors that
                    // match the weight title.
                    holder.presenter = new WeightGoalCardHolder(cardTrophyScaleBinding, purple);
                    return holder;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(id)));
        }

        // The tag-group card lays tags out in a flow layout above a frequency-and-trend summary.
        if (6 == viewType) {
            StatsCardView chartView = (StatsCardView) StatsCardBinding.inflate(inflater, parent).root;
            ViewHolderPool viewPool = this.viewPool;
            Objects.requireNonNull(listener);
            PremiumCallbacks premiumCallbacks = new PremiumCallbacks(listener);
            TagGroupViewHolder holder = new TagGroupViewHolder(chartView, premiumCallbacks);
            holder.listener = listener;
            // All tag-group holders hold the same pool, so a tag view freed by one card can be
            // reused by another.
            holder.viewPool = viewPool;
            // A fresh list per holder records the pooled views it has borrowed; bindData adds to
            // it and onViewRecycled drains it.
            holder.tagViews = new ArrayList<>();
            View content = inflater.inflate(R.layout.card_content_stats_tag_group, chartView, false);
            id = R.id.container_tags;
            InterceptFlowLayout interceptFlowLayout = (InterceptFlowLayout) UtilsHelper.findViewByIdRecursive(content, id);
            if (interceptFlowLayout != null) {
                id = R.id.divider;
                View divider = UtilsHelper.findViewByIdRecursive(content, id);
                if (divider != null) {
                    id = R.id.layout_frequency_and_trend;
                    View layoutFrequencyAndTrend = UtilsHelper.findViewByIdRecursive(content, id);
                    if (layoutFrequencyAndTrend != null) {
                        ValueAndTrendBinding valueAndTrendBinding = ValueAndTrendBinding.bind(layoutFrequencyAndTrend);
                        id = R.id.text_frequency;
                        TextView frequency = (TextView) UtilsHelper.findViewByIdRecursive(content, id);
                        if (frequency != null) {
                            LinearLayout layout = (LinearLayout) content;
                            holder.binding = new FlowLayoutTextBinding(layout, interceptFlowLayout, divider, valueAndTrendBinding, frequency);
                            StatefulLayout content2 = holder.chartView;
                            ((StatsCardView) content2).setContent(layout);
                            ((StatsCardView) content2).setPrimaryButtonText(R.string.show_details);
                            ((StatsCardView) content2).setPrimaryButtonTextIcon(R.drawable.baseline_bar_chart_4_bars_24);
                            // Creation-time hint subtitle; bindData replaces it with a hint chosen
                            // by the group's form group.
                            String hint = chartView.getContext().getString(R.string.tap_on_the_tag_to_see_more);
                            StatefulLayout subtitleCard = (StatsCardView) content2;
                            StringBuilder builder = new StringBuilder(hint);
                            Pattern pattern = TextFormatUtils.tagPattern;
                            // The non-breaking space keeps the pointing emoji on the same line as
                            // the last word of the hint.
                            subtitleCard.setSubtitle(EmojiText.format(builder.append('\u00a0')
                                    .append(Emoji.BACKHAND_INDEX_POINTING_DOWN).toString()));
                            StatsRowAdapter presenter = new StatsRowAdapter(true);
                            holder.presenter = presenter;
                            // The row presenter is attached to the frequency-and-trend views once;
                            // bindData then calls show, hide or bindData on it.
                            presenter.bindView(valueAndTrendBinding);
                            return holder;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(id)));
        }

        // Empty rows and unknown record or object types both use this plain layout with no
        // binding.
        if (7 == viewType) {
            View itemView = inflater.inflate(R.layout.list_item_stats_overview_empty, parent, false);
            if (itemView != null) {
                return new EmptyViewHolder(itemView);
            }
            throw new NullPointerException("rootView");
        }

        // An unknown view type is reported and still gets an empty row, so a mismatch between
        // getViewType and this method shows a blank item instead of failing to create a holder.
        ErrorReporter.report(new RuntimeException("Non-existing item type!"));
        View emptyItemView = inflater.inflate(R.layout.list_item_stats_overview_empty, parent, false);
        if (emptyItemView != null) {
            return new EmptyViewHolder(emptyItemView);
        }
        throw new NullPointerException("rootView");
    }

    /**
     * Only tag-group holders keep borrowed views, so the other holder types need no cleanup here.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof TagGroupViewHolder) {
            TagGroupViewHolder tagGroupViewHolder = (TagGroupViewHolder) holder;
            Iterator<RecycledItem> iterator = tagGroupViewHolder.tagViews.iterator();
            while (iterator.hasNext()) {
                RecycledItem next = iterator.next();
                // Removing through the iterator empties the holder's list while walking it;
                // removing from the list directly inside this loop would throw
                // ConcurrentModificationException.
                iterator.remove();
                tagGroupViewHolder.viewPool.recycle(next);
            }
            // Detaches the returned tag views from this flow layout, since Android refuses addView
            // for a view that still has a parent and the pool may hand them to another card.
            tagGroupViewHolder.binding.flowLayout.removeAllViews();
        }
    }

    public interface Listener {}

    /**
     * The binding is assigned right after construction in onCreateViewHolder, so it is null only
     * between those two steps.
     */
    public static final class MenuViewHolder extends RecyclerView.ViewHolder {
        public FeaturesSectionBinding binding;

        public MenuViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Fields other than the two constructor arguments are filled in onCreateViewHolder before the
     * holder is returned.
     */
    public static final class DrinksViewHolder extends BaseItemAdapter.ChartViewHolder {
        public Unit unit;
        public Locale locale;
        public StatsOverviewFragment listener;
        public BarChartCardBinding binding;
        public Context context;
        public DrinksBinder presenter;

        /**
         * Builds the period bar chart from the request, the loaded state and the holder's unit,
         * then writes the subtitle as a formatted total plus how many times the goal was reached.
         * Finally it hands the volume scale to the drinks presenter and shows the title and
         * separator only for data that is neither empty nor invalid.
         */
        @Override
        public final void bindData(StatsRequest request1, StatsValue data) {
            DrinksOverviewLoader.DrinksOverviewRequest drinksOverviewRequest = (DrinksOverviewLoader.DrinksOverviewRequest) request1;
            StatsPreviewData.StatsPreviewState stats = (StatsPreviewData.StatsPreviewState) data;
            BarChartCardBinding binding = this.binding;
            ChartView chart = binding.chart;
            View view = this.chartView;
            Context viewContext = view.getContext();
            Unit unit = this.unit;
            BarChartView.BarChartData createPeriodBarChart = ChartFactory.createPeriodBarChart(viewContext, drinksOverviewRequest, stats, unit);
            // The total is read before the unit check so the liter conversion below can scale it.
            float value = stats.total;
            chart.setData(createPeriodBarChart);
            StatefulLayout view2 = (StatsCardView) view;
            // Set on every bind because the handler captures this holder, and a reused card must
            // act on its current item.
            view2.setPrimaryButtonClickListener(new MultiActionHandler(6, this));
            boolean inLiters = Unit.LITER.equals(unit);
            Context context = this.context;
            Locale locale = this.locale;
            // Only an exact LITER unit divides by 1000, so a total of 2500 is formatted as 2.5;
            // with MILLILITER_OR_LITER or any other unit the total is passed to formatWithUnit
            // unchanged.
            float volume = inLiters ? value / 1000.0F : value;
            Object[] args = new Object[2];
            args[0] = unit.formatWithUnit(volume, context, locale);
            Resources resources = context.getResources();
            // selectedIndex serves both as the plural quantity and as the second format argument;
            // for example 3 picks the plural form for three and fills it with 3.
            int goalCount = stats.selectedIndex;
            args[1] = goalCount;
            view2.setSubtitle(resources.getQuantityString(R.plurals.goal_reached_number_times, goalCount, args));
            // The volume scale is built with LocaleUtils.getLocale() and the raw total, not with
            // the holder's locale field or the converted volume.
            presenter.bind(DrinkStats.buildVolumeScale(context, LocaleUtils.getLocale(), stats.entries, stats.total, unit));
            // Empty and invalid states both hide the title and separator, so the card then shows
            // only the chart and subtitle.
            binding.title.setVisibility(!stats.isEmpty() && !stats.isInvalid() ? View.VISIBLE : View.GONE);
            binding.separator.setVisibility(!stats.isEmpty() && !stats.isInvalid() ? View.VISIBLE : View.GONE);
        }

        public DrinksViewHolder(StatefulLayout chartView, StatefulLayout.PremiumClickListener action) {
            super(chartView, action);
        }
    }

    /**
     * Holds only the listener and the binder; every view this card touches is reached through
     * presenter.binding.
     */
    public static final class TextScaleViewHolder extends BaseItemAdapter.ChartViewHolder {
        public StatsOverviewFragment listener;
        public TextScaleBinder presenter;

        /**
         * Text shown by the card when the scale has no entries yet.
         */
        @Override
        public final String getEmptyMessage() {
            return chartView.getContext().getString(R.string.add_an_entry_with_this_scale_to_see_the_chart);
        }

        /**
         * Sets the title and color from the request's text scale and builds the subtitle from the
         * distribution's most popular value. The body then ends in one of three states: an EMPTY
         * model or a missing scale hides the whole presenter; a scale without averages shows the
         * chart but hides the headline, divider and average block; and a scale with averages shows
         * all of them.
         */
        @Override
        @SuppressLint("DefaultLocale")
        public final void bindData(StatsRequest request1, StatsValue data) {
            StatsOverviewLoader.StatsOverviewRequest statsOverviewRequest = (StatsOverviewLoader.StatsOverviewRequest) request1;
            StatsOverviewLoader.StatsOverviewState stats = (StatsOverviewLoader.StatsOverviewState) data;
            View view = this.chartView;
            StatefulLayout card = (StatsCardView) view;
            // The details callback captures this request, so the button opens the scale currently
            // bound, not one from an earlier bind.
            card.setPrimaryButtonClickListener(new TextScaleCallback(0, this, statsOverviewRequest));
            TextScaleWithValues textScale = statsOverviewRequest.textScale;
            card.setTitle(textScale.getTextScale().getName());
            // Title color comes from the request's scale while the chart headline color below
            // comes from the model's scale; both are read on every bind.
            ThemeColors color = textScale.getTextScale().getColor();
            card.setTitleColor(view.getContext().getColor(color.colorRes));
            ((StatsCardView) view).setSubtitle(ChartFactory.getMostPopularScaleSummary(view.getContext(), stats.value.distribution));

            TextScaleBinder presenter = this.presenter;
            TextScaleBinder.TextScaleModel props = stats.value;
            FourItemsPresenter averagePresenter = presenter.scaleHolder;
            // The model is stored on the binder before any show or hide call, so the binder's own
            // logic sees the current data.
            presenter.setData(props);
            // EMPTY is compared with equals, so a model equal to EMPTY goes straight to hide even
            // if it carries a scale.
            if (!TextScaleBinder.TextScaleModel.EMPTY.equals(props)) {
                TextScaleWithValues textScale2 = props.textScale;
                MealAverageProvider.MealAverageData mealAverageData = props.averages;
                if (textScale2 != null) {
                    presenter.show();
                    presenter.binding.chart.setData(ChartFactory.createTextScaleDistributionData(presenter.getContext(), props.distribution, textScale2));
                    ((TextScaleChartBinding) presenter.binding).title.setVisibility(View.VISIBLE);
                    // The headline is made visible just above, but its final visibility is decided
                    // by the averages check below.
                    TextView title = ((TextScaleChartBinding) presenter.binding).title;
                    ThemeColors scaleColor = textScale2.getColor();
                    title.setTextColor(presenter.getContext().getColor(scaleColor.colorRes));
                    // Meal averages decide whether the divider, headline and four-item block
                    // appear at all.
                    if (mealAverageData != null) {
                        averagePresenter.show();
                        ((TextScaleChartBinding) presenter.binding).title.setVisibility(View.VISIBLE);
                        ((TextScaleChartBinding) presenter.binding).divider.setVisibility(View.VISIBLE);
                        // The four averages are built with the model's scale so their text and
                        // colors match that scale.
                        averagePresenter.showItems(new FourItemsPresenter.FourItemsState(ChartFactory.createMealAveragesData(presenter.getContext(), mealAverageData, textScale2)));
                        return;
                    }
                    ((TextScaleChartBinding) presenter.binding).title.setVisibility(View.GONE);
                    ((TextScaleChartBinding) presenter.binding).divider.setVisibility(View.GONE);
                    // Hiding the average block while the chart stays visible gives a chart-only
                    // card.
                    averagePresenter.hide();
                    return;
                }
            }
            // Reached for an EMPTY model or when the model has no scale.
            presenter.hide();
        }

        public TextScaleViewHolder(StatefulLayout chartView, StatefulLayout.PremiumClickListener action) {
            super(chartView, action);
        }
    }

    /**
     * Same structure as the text-scale holder, for numeric scales, and it also writes a sum line
     * in the subtitle.
     */
    public static final class NumberScaleViewHolder extends BaseItemAdapter.ChartViewHolder {
        public StatsOverviewFragment listener;
        public ScaleBinder presenter;

        /**
         * Same empty-state text as the text-scale card.
         */
        @Override
        public final String getEmptyMessage() {
            return chartView.getContext().getString(R.string.add_an_entry_with_this_scale_to_see_the_chart);
        }

        /**
         * Sets title, unit label and color from the request's scale, then shows or hides the chart
         * and averages in the same three-way pattern as the text-scale card. It finishes by
         * writing a subtitle of the localised sum label, a colon, a non-breaking space and the
         * formatted sum.
         */
        @Override
        public final void bindData(StatsRequest statsRequest, StatsValue data) {
            StatsOverviewNumberScaleCard.StatsOverviewRequest statsOverviewRequest = (StatsOverviewNumberScaleCard.StatsOverviewRequest) statsRequest;
            StatsOverviewNumberScaleCard.StatsOverviewResult result = (StatsOverviewNumberScaleCard.StatsOverviewResult) data;
            View chartView = this.chartView;
            StatsCardView view = (StatsCardView) chartView;
            // Rebound on every bind so the details action always refers to the current request.
            view.setPrimaryButtonClickListener(new NumberScaleCallback(this, statsOverviewRequest));

            NumberScale scale = statsOverviewRequest.scale;
            view.setTitle(scale.getName());
            view.setUnit(scale.getUnitName(chartView.getContext()));
            StatefulLayout statsCardView2 = (StatsCardView) chartView;
            ThemeColors color = scale.getColor();
            statsCardView2.setTitleColor(chartView.getContext().getColor(color.colorRes));
            ScaleBinder holder = this.presenter;
            // In ScaleModel the field named color carries the meal averages and the field named
            // range feeds the chart; the code reads them by those names.
            ScaleBinder.ScaleModel position = result.data;
            FourItemsPresenter averagePresenter = holder.scaleView;
            holder.setData(position);
            if (!ScaleBinder.ScaleModel.EMPTY.equals(position)) {
                NumberScale scale1 = position.scale;
                MealAverageProvider.MealAverageData mealAverageData = position.color;
                if (scale1 != null) {
                    // Shows the binder before filling the chart, so a card that was hidden on an
                    // earlier empty bind becomes visible again.
                    holder.show();
                    holder.binding.chartView.setData(ChartFactory.createScaleChartData(position.range, holder.getContext()));
                    ((ChartItemBinding) holder.binding).label.setVisibility(View.VISIBLE);
                    TextView label = ((ChartItemBinding) holder.binding).label;
                    ThemeColors scaleColor = scale1.getColor();
                    label.setTextColor(holder.getContext().getColor(scaleColor.colorRes));
                    if (mealAverageData != null) {
                        averagePresenter.show();
                        ((ChartItemBinding) holder.binding).label.setVisibility(View.VISIBLE);
                        ((ChartItemBinding) holder.binding).divider.setVisibility(View.VISIBLE);
                        // Averages are formatted with the model's scale, which may differ from the
                        // request scale used for the title.
                        averagePresenter.showItems(new FourItemsPresenter.FourItemsState(ChartFactory.createMealAveragesData(holder.getContext(), mealAverageData, scale1)));
                    } else {
                        ((ChartItemBinding) holder.binding).label.setVisibility(View.GONE);
                        ((ChartItemBinding) holder.binding).divider.setVisibility(View.GONE);
                        averagePresenter.hide();
                    }
                } else {
                    holder.hide();
                }
            } else {
                holder.hide();
            }
            // The subtitle is written after the chart branches, so it is set even when the chart
            // is hidden.
            Context context = chartView.getContext();
            float sum = result.value;
            String sumText;
            // Zero counts as valid, and only a negative sum takes the logging branch.
            if (sum >= 0.0F) {
                // The sum is passed through DecimalRounding.round with 1 and then formatted with
                // the scale's unit, using LocaleUtils.getLocale() and not a holder field.
                sumText = scale.toDisplayStringWithUnit(DecimalRounding.round(1, sum), context, LocaleUtils.getLocale());
            } else {
                com.google.gson.internal.ErrorLogger.log("Value is out of scope. Should not happen!");
                sumText = null;
            }
            // The label is the localised sum word run through the with-colon format string, then
            // joined to the value by a non-breaking space.
            StringBuilder builder = new StringBuilder(context.getString(R.string.string_with_colon,
                    context.getString(R.string.sum)));
            Pattern pattern = TextFormatUtils.tagPattern;
            statsCardView2.setSubtitle(builder.append('\u00a0').append(sumText).toString());
        }

        public NumberScaleViewHolder(StatefulLayout chartView, StatefulLayout.PremiumClickListener onAddClicked) {
            super(chartView, onAddClicked);
        }
    }

    /**
     * Same layout as the number-scale card, but the title follows the user's energy unit and the
     * chart is a bar chart.
     */
    public static final class CaloriesViewHolder extends BaseItemAdapter.ChartViewHolder {
        public StatsOverviewFragment listener;
        public ScaleRowPresenter presenter;
        public UnitsModule settings;

        /**
         * Same empty-state text as the other scale cards.
         */
        @Override
        public final String getEmptyMessage() {
            return chartView.getContext().getString(R.string.add_an_entry_with_this_scale_to_see_the_chart);
        }

        /**
         * Chooses the title from the energy-unit setting, takes unit and color from the request's
         * scale, and draws a bar chart from the state's entries and unit. The averages follow the
         * same three-way visibility pattern as the other scale cards, and the subtitle shows
         * goalCalories under the sum label.
         */
        @Override
        public final void bindData(StatsRequest statsRequest, StatsValue data) {
            CalorieOverviewStats.CalorieOverviewRequest calorieOverviewRequest = (CalorieOverviewStats.CalorieOverviewRequest) statsRequest;
            CalorieOverviewStats.CalorieOverviewData chartData = (CalorieOverviewStats.CalorieOverviewData) data;
            View chartView = this.chartView;
            StatsCardView view = (StatsCardView) chartView;
            // Rebinding the listener ties the details action to this request on every reuse.
            view.setPrimaryButtonClickListener(new CaloriesCallback(this, calorieOverviewRequest));

            // Read on each bind from the settings fetched at creation, so a change of energy unit
            // shows on the next bind.
            Unit unit = this.settings.getEnergyUnit();
            // Only KILO_CALORIES gives the calories title; any other unit, including null, gives
            // the kilojoules title.
            view.setTitle(Unit.KILO_CALORIES.equals(unit) ? R.string.number_scale_calories : R.string.kilojoules);
            NumberScale scale2 = calorieOverviewRequest.scale;
            view.setUnit(scale2.getUnitName(chartView.getContext()));
            StatefulLayout statsCardView2 = (StatsCardView) chartView;
            ThemeColors color = scale2.getColor();
            statsCardView2.setTitleColor(chartView.getContext().getColor(color.colorRes));
            ScaleRowPresenter presenter = this.presenter;
            // The row state, not the request, decides what the chart and averages show.
            ScaleRowPresenter.ScaleRowState state = chartData.chartData;
            FourItemsPresenter averagePresenter = presenter.averagePresenter;
            presenter.setData(state);
            if (!ScaleRowPresenter.ScaleRowState.EMPTY.equals(state)) {
                NumberScale scale1 = state.scale;
                MealAverageProvider.MealAverageData mealAverageData = state.averages;
                if (scale1 != null) {
                    // The chart is made visible explicitly as well as the presenter, so a chart
                    // hidden elsewhere shows again once there is data.
                    presenter.show();
                    ((BarChartBinding) presenter.binding).chart
                            .setData(ChartFactory.createBarChartFromStatistics(presenter.getContext(), scale1.getColor(), state.entries, state.unit));
                    ((BarChartBinding) presenter.binding).chart.setVisibility(View.VISIBLE);
                    ((BarChartBinding) presenter.binding).title.setVisibility(View.VISIBLE);
                    TextView title = ((BarChartBinding) presenter.binding).title;
                    ThemeColors scaleColor = scale1.getColor();
                    title.setTextColor(presenter.getContext().getColor(scaleColor.colorRes));
                    if (mealAverageData != null) {
                        averagePresenter.show();
                        ((BarChartBinding) presenter.binding).title.setVisibility(View.VISIBLE);
                        ((BarChartBinding) presenter.binding).divider.setVisibility(View.VISIBLE);
                        // Averages use the state's scale so their formatting matches the chart.
                        averagePresenter.showItems(new FourItemsPresenter.FourItemsState(ChartFactory.createMealAveragesData(presenter.getContext(), mealAverageData, scale1)));
                    } else {
                        ((BarChartBinding) presenter.binding).title.setVisibility(View.GONE);
                        ((BarChartBinding) presenter.binding).divider.setVisibility(View.GONE);
                        averagePresenter.hide();
                    }
                } else {
                    presenter.hide();
                }
            } else {
                presenter.hide();
            }
            Context context = chartView.getContext();
            // The subtitle value is goalCalories, shown under the same sum label the number-scale
            // card uses.
            float goalCalories = chartData.goalCalories;
            String sumText;
            // A negative goal value is logged instead of formatted; zero is formatted normally.
            if (goalCalories >= 0.0F) {
                sumText = scale2.toDisplayStringWithUnit(DecimalRounding.round(1, goalCalories), context, LocaleUtils.getLocale());
            } else {
                com.google.gson.internal.ErrorLogger.log("Value is out of scope. Should not happen!");
                sumText = null;
            }
            StringBuilder builder = new StringBuilder(context.getString(R.string.string_with_colon,
                    context.getString(R.string.sum)));
            Pattern pattern = TextFormatUtils.tagPattern;
            statsCardView2.setSubtitle(builder.append('\u00a0').append(sumText).toString());
        }

        public CaloriesViewHolder(StatefulLayout chartView, StatefulLayout.PremiumClickListener onAddClicked) {
            super(chartView, onAddClicked);
        }
    }

    /**
     * Macronutrient card: a bar chart without a goal line plus meal averages, titled and colored
     * from the request's number scale.
     */
    public static final class MacronutrientViewHolder extends BaseItemAdapter.ChartViewHolder {
        public StatsOverviewFragment listener;
        public NumberScaleAdapter presenter;

        /**
         * Same empty-state text as the other scale cards.
         */
        @Override
        public final String getEmptyMessage() {
            return chartView.getContext().getString(R.string.add_an_entry_with_this_scale_to_see_the_chart);
        }

        /**
         * Follows the same order as the calories holder: rebind the details action, set title,
         * unit and color, then update the presenter. The chart is fed from the state's option
         * field, and the subtitle shows targetCalories under the sum label.
         */
        @Override
        public final void bindData(StatsRequest d, StatsValue value) {
            WeeklyCaloriesStatistics.WeeklyCaloriesRequest request = (WeeklyCaloriesStatistics.WeeklyCaloriesRequest) d;
            WeeklyCaloriesStatistics.WeeklyCaloriesState data = (WeeklyCaloriesStatistics.WeeklyCaloriesState) value;
            View chartView = this.chartView;
            StatsCardView view = (StatsCardView) chartView;
            // Captures this request so the details action matches the card as currently bound.
            view.setPrimaryButtonClickListener(new MacronutrientCallback(this, request));

            NumberScale scale = request.numberScale;
            view.setTitle(scale.getName());
            view.setUnit(scale.getUnitName(chartView.getContext()));
            StatefulLayout statsCardView2 = (StatsCardView) chartView;
            ThemeColors color = scale.getColor();
            statsCardView2.setTitleColor(chartView.getContext().getColor(color.colorRes));
            NumberScaleAdapter holder = this.presenter;
            // In ScaleState the field named selection carries meal averages and option carries the
            // chart data; they are used by those names.
            NumberScaleAdapter.ScaleState chartData = data.chartData;
            FourItemsPresenter chartMapperView = holder.callback;
            holder.setData(chartData);
            if (!NumberScaleAdapter.ScaleState.EMPTY.equals(chartData)) {
                NumberScale scale1 = chartData.scale;
                MealAverageProvider.MealAverageData mealAverageData = chartData.selection;
                if (scale1 != null) {
                    holder.show();
                    ChartView chart = ((BarChartBinding2) holder.binding).chart;
                    Context chartContext = holder.getContext();
                    ThemeColors scaleColor = scale1.getColor();
                    ChartLoader.ChartData breakdown = chartData.option;
                    MacronutrientType carbs = MacronutrientType.CARBS;
                    // Only the scale color and the breakdown reach the chart factory, so no goal
                    // line is drawn on this card.
                    chart.setData(ChartFactory.createBarChartWithoutGoal(chartContext, scaleColor, breakdown));
                    ((BarChartBinding2) holder.binding).chart.setVisibility(View.VISIBLE);
                    ((BarChartBinding2) holder.binding).title.setVisibility(View.VISIBLE);
                    TextView title = ((BarChartBinding2) holder.binding).title;
                    ThemeColors titleColor = scale1.getColor();
                    title.setTextColor(holder.getContext().getColor(titleColor.colorRes));
                    // Averages present: show divider, headline and the four-item block; otherwise
                    // keep only the chart.
                    if (mealAverageData != null) {
                        chartMapperView.show();
                        ((BarChartBinding2) holder.binding).title.setVisibility(View.VISIBLE);
                        ((BarChartBinding2) holder.binding).divider.setVisibility(View.VISIBLE);
                        chartMapperView.showItems(new FourItemsPresenter.FourItemsState(ChartFactory.createMealAveragesData(holder.getContext(), mealAverageData, scale1)));
                    } else {
                        ((BarChartBinding2) holder.binding).title.setVisibility(View.GONE);
                        ((BarChartBinding2) holder.binding).divider.setVisibility(View.GONE);
                        chartMapperView.hide();
                    }
                } else {
                    holder.hide();
                }
            } else {
                holder.hide();
            }

            Context context = chartView.getContext();
            // The subtitle number is targetCalories from the state, formatted with the request's
            // scale.
            float targetCalories = data.targetCalories;
            String sumText;
            if (targetCalories >= 0.0F) {
                sumText = scale.toDisplayStringWithUnit(DecimalRounding.round(1, targetCalories), context, LocaleUtils.getLocale());
            } else {
                com.google.gson.internal.ErrorLogger.log("Value is out of scope. Should not happen!");
                sumText = null;
            }
            StringBuilder builder = new StringBuilder(context.getString(R.string.string_with_colon,
                    context.getString(R.string.sum)));
            Pattern pattern = TextFormatUtils.tagPattern;
            statsCardView2.setSubtitle(builder.append('\u00a0').append(sumText).toString());
        }

        public MacronutrientViewHolder(StatefulLayout chartView, StatefulLayout.PremiumClickListener onAddClicked) {
            super(chartView, onAddClicked);
        }
    }

    /**
     * Weight card: a distribution chart, an optional goal-progress block and a subtitle with the
     * latest weight and a colored change.
     */
    public static final class WeightViewHolder extends BaseItemAdapter.ChartViewHolder {
        public Unit unit;
        public Locale locale;
        public StatsOverviewFragment listener;
        public WeightCardBinding binding;
        public Context context;
        public WeightGoalCardHolder presenter;

        /**
         * Draws the distribution chart with the holder's unit and locale, shows the goal block
         * only when a goal state exists, and picks the primary button from isCompact. It then
         * writes a subtitle from the last positive weight in the values list and the optional
         * highlight value.
         */
        @Override
        public final void bindData(StatsRequest request1, StatsValue data) {
            WeightOverviewStats.WeightOverviewRequest weightOverviewRequest = (WeightOverviewStats.WeightOverviewRequest) request1;
            StatsProvider.ChartData sessionChartData = (StatsProvider.ChartData) data;
            WeightGoalCardHolder holder = this.presenter;
            Context context = this.context;
            View chartView = this.chartView;
            StatsCardView view = (StatsCardView) chartView;
            Unit unit = this.unit;
            // The unit label comes from the holder's unit, so every weight card shows the unit the
            // adapter held when it was created.
            view.setUnit(chartView.getContext().getString(unit.nameRes));
            ChartView chart = (ScaleChartView) binding.chartView;
            Context viewContext = chartView.getContext();
            Locale locale = this.locale;
            // The chart receives the holder's locale, while the subtitle below also uses the
            // holder's locale, not LocaleUtils.
            ScaleChartView.ChartData chartData = ChartFactory.createDistributionScaleChart(sessionChartData, viewContext, unit, locale);
            boolean isEnabled = sessionChartData.isEnabled;
            Float highlightValue = sessionChartData.highlightValue;
            chart.setData(chartData);
            // A null goal state collapses the whole progress block; a non-null one is bound before
            // being shown so it never appears with old values.
            WeightGoalDetailLoader2.WeightGoalState valueFilter = sessionChartData.valueFilter;
            if (valueFilter != null) {
                holder.bindData(valueFilter);
                holder.binding.root.setVisibility(View.VISIBLE);
            } else {
                holder.binding.root.setVisibility(View.GONE);
            }

            // Compact data gets a details button with the chart icon; otherwise the button offers
            // to start a goal with icon 0 passed in.
            if (sessionChartData.isCompact) {
                StatefulLayout statsCardView = (StatsCardView) chartView;
                statsCardView.setPrimaryButtonText(R.string.show_details);
                statsCardView.setPrimaryButtonTextIcon(R.drawable.baseline_bar_chart_4_bars_24);
                statsCardView.setPrimaryButtonClickListener(new GoalDetailsCallbacks(this));
            } else {
                StatefulLayout statsCardView2 = (StatsCardView) chartView;
                statsCardView2.setPrimaryButtonText(R.string.start_goal);
                statsCardView2.setPrimaryButtonTextIcon(0);
                statsCardView2.setPrimaryButtonClickListener(new WeightNewGoalCallbacks(this));
            }

            // Raw list, so each element is cast to Float when read.
            ArrayList arrayList = sessionChartData.values;
            Object latest;
            if (arrayList != null) {
                int size = arrayList.size();
                latest = null;
                int index = 0;
                // the last positive value is the current weight
                while (index < size) {
                    Object next = arrayList.get(index);
                    index++;
                    // Keeps overwriting, so the last positive value wins; for example values 70.5,
                    // 0, 71.2, 0 give 71.2, while zeros and negatives never replace an earlier
                    // value.
                    if ((Float) next > 0.0F) {
                        latest = next;
                    }
                }
            } else {
                latest = null;
            }
            // Null when the list is null, empty or has no positive value.
            Float newWeight = (Float) latest;

            // Without a positive weight the subtitle is set to null, which clears any text from an
            // earlier bind.
            if (newWeight != null) {
                SpannableStringBuilder b = new SpannableStringBuilder();
                StringBuilder text = new StringBuilder();
                // Builds the with-colon label for the current-weight string into text, then the
                // formatted weight is appended to it.
                StringFormatter.appendFormatted(context, R.string.string_with_colon,
                        new Object[]{context.getString(R.string.current_weight)}, text, " ");
                String currentWeight = text.append(unit.formatWithUnit(newWeight.floatValue(), context, locale)).toString();
                SpannableString str = new SpannableString(currentWeight);
                // The whole current-weight part is gray; only the change text after it gets its
                // own color.
                str.setSpan(new ForegroundColorSpan(context.getColor(R.color.text_gray)),
                        0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Without a highlight value the subtitle is just the gray current weight.
                if (highlightValue != null) {
                    // The change is appended after two spaces, for example current weight 71.2
                    // followed by a change of 0.8 is shown as the gray weight, two spaces and then
                    // "+" with the formatted 0.8.
                    SpannableString delta;

                    // A zero change gets an "=" prefix and stays gray, so no direction is implied.
                    if (highlightValue.floatValue() == 0.0F) {
                        String deltaText = "=".concat(unit.formatWithUnit(highlightValue, context, locale));
                        delta = new SpannableString(deltaText);
                        delta.setSpan(new ForegroundColorSpan(context.getColor(R.color.text_gray)),
                                0, delta.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (highlightValue.floatValue() > 0.0F) {
                        // A positive change gets an explicit "+", while the negative branch below
                        // adds no prefix of its own.
                        String deltaText = "+".concat(unit.formatWithUnit(highlightValue, context, locale));
                        delta = new SpannableString(deltaText);
                        // Both nonzero branches take their color from isEnabled, not from the
                        // sign: with isEnabled false a gain of 0.8 is shown in the negative color.
                        delta.setSpan(
                                new ForegroundColorSpan(context.getColor(
                                        isEnabled
                                                ? R.color.positive
                                                : R.color.negative)),
                                0, delta.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // The negative value is formatted as is, with no sign added here.
                        String deltaText = unit.formatWithUnit(highlightValue, context, locale);
                        delta = new SpannableString(deltaText);
                        delta.setSpan(
                                new ForegroundColorSpan(context.getColor(
                                        isEnabled
                                                ? R.color.positive
                                                : R.color.negative)),
                                0, delta.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    ((StatsCardView) chartView).setSubtitle(b.append(str).append("  ").append(delta));
                    return;
                }
                ((StatsCardView) chartView).setSubtitle(b.append(str));
                return;
            }
            ((StatsCardView) chartView).setSubtitle(null);
        }

        public WeightViewHolder(StatefulLayout chartView, StatefulLayout.PremiumClickListener onAddClicked) {
            super(chartView, onAddClicked);
        }
    }

    /**
     * Tag-group card: pooled tag chips in a flow layout, padded to five slots, with a
     * frequency-and-trend summary for groups other than food and drinks.
     */
    public static final class TagGroupViewHolder extends BaseItemAdapter.ChartViewHolder {
        public StatsOverviewFragment listener;
        public ViewHolderPool viewPool;
        public ArrayList<RecycledItem> tagViews;
        public FlowLayoutTextBinding binding;
        public StatsRowAdapter presenter;

        /**
         * Shown when the group has no entries yet.
         */
        @Override
        public final String getEmptyMessage() {
            return chartView.getContext().getString(R.string.add_entry_with_group_to_see_counts);
        }

        /**
         * Sets the title, color, calculation type and both click listeners from the request's tag
         * group. It then refills the flow layout with pooled tag views plus spacers and finally
         * shows or hides the summary row depending on the group type and on whether a limit result
         * exists.
         */
        @Override
        public final void bindData(StatsRequest request1, StatsValue data) {
            TagGroupOverviewLoader.TagGroupOverviewRequest request = (TagGroupOverviewLoader.TagGroupOverviewRequest) request1;
            TagGroupLoader2.TagOverview tagOverview = (TagGroupLoader2.TagOverview) data;
            StatsRowAdapter presenter = this.presenter;
            FlowLayoutTextBinding binding = this.binding;
            TagGroupWithTags tagGroup = request.tagGroupWithTags;
            StatsPeriod period = request.period;
            View chartView = this.chartView;
            ((StatsCardView) chartView).setTitle(tagGroup.getName());
            Context content = chartView.getContext();
            StatsCardView view = (StatsCardView) chartView;
            view.setTitleColor(content.getColor(tagGroup.getColor().colorRes));
            // The calculation-type label comes from the request's sort type and is reset on each
            // bind.
            view.setCalculationType(request.sortType.nameResId);
            // The calculation-type listener captures the tag group, so tapping it acts on this
            // card's group.
            view.setCalculationTypeClickListener(new MultiCallback2(this, tagGroup));
            view.setPrimaryButtonClickListener(new SetIconAction(this, request));

            // Symptom groups get a hint about discovering causes; every other form group gets the
            // generic see-more hint.
            StringBuilder hint = new StringBuilder(FormGroup.SYMPTOMS.equals(tagGroup.getFormGroup())
                    ? content.getString(R.string.tap_on_the_tag_to_discover_potential_cause)
                    : content.getString(R.string.tap_on_the_tag_to_see_more));
            Pattern pattern = TextFormatUtils.tagPattern;
            // The non-breaking space keeps the emoji on the line of the last hint word.
            view.setSubtitle(EmojiText.format(hint.append('\u00a0')
                    .append(Emoji.BACKHAND_INDEX_POINTING_DOWN).toString()));

            ViewGroup content2 = binding.flowLayout;
            View viewDivider = binding.separator;
            TextView title = binding.title;
            // Clears the previous chips and spacers so a rebind does not append a second set.
            content2.removeAllViews();
            ThemeColors color = tagGroup.getColor();
            List<TagWithQuantityAndTrend> entry = tagOverview.items;
            TagFrequencyLoader.TagFrequencyResult limit = tagOverview.limit;
            // Each tag takes a pooled view when one is queued under PooledTagView.class and
            // otherwise creates a new one.
            for (TagWithQuantityAndTrend t : entry) {
                // reuse a pooled tag view when one is available
                ViewHolderPool pool = this.viewPool;
                HashMap pooledViews = pool.pools;
                // The pool keys its queues by class; a missing queue is created and stored so
                // later recycles of this class have somewhere to go.
                ArrayDeque deque = (ArrayDeque) pooledViews.get(PooledTagView.class);
                if (deque == null) {
                    Class<PooledTagView> key = PooledTagView.class;
                    deque = new ArrayDeque<>();
                    pooledViews.put(key, deque);
                }
                // poll returns null on an empty queue, which is the signal to create a fresh view.
                RecycledItem recycled = (RecycledItem) deque.poll();
                if (recycled == null) {
                    // New views use the pool inflater's context and capture this holder's listener
                    // at creation; a reused view keeps the listener it was made with.
                    Context poolContext = pool.inflater.getContext();
                    TagWithQuantityView nested = new TagWithQuantityView(poolContext);
                    StatsOverviewFragment listener = this.listener;
                    PooledTagView pooledTagView = new PooledTagView();
                    pooledTagView.tagView = nested;
                    pooledTagView.listener = listener;
                    recycled = pooledTagView;
                }
                PooledTagView pooled = (PooledTagView) recycled;
                TagWithQuantityView tagView = pooled.tagView;
                // Rebinding color, tag, quantity and trend overwrites all visible state, so a
                // recycled view shows no trace of its previous tag.
                tagView.bind(color.colorRes, t.tag, t.quantity, null, t.trendUp);
                // The click listener is replaced on every bind so it refers to this tag entry.
                tagView.setOnClickListener(new ValueChangeListener(pooled, t));
                // Recording the view here is what lets onViewRecycled return it to the pool.
                tagViews.add(pooled);
                content2.addView(tagView);
            }

            // Spacers fill the row up to five slots; for example 3 tags add 2 spacers and 0 tags
            // add 5, while 5 or more add none.
            int size = tagOverview.items.size();
            // pad the row with empty spaces up to five items
            if (size < 5) {
                for (int draw = 0; draw < 5 - size; draw++) {
                    View space = new View(content);
                    int dimensionPixelSize = content.getResources().getDimensionPixelSize(R.dimen.tag_button_size);
                    // Each spacer is one tag-button wide and zero high, so it holds horizontal
                    // space without being visible; spacers are not pooled.
                    space.setLayoutParams(new LinearLayout.LayoutParams(dimensionPixelSize, 0));
                    content2.addView(space);
                }
            }

            // Food and drinks groups hide the divider, headline and summary entirely; every other
            // group type shows them.
            TagGroupType tagGroupType = tagGroup.getTagGroup().getTagGroupType();
            if (!TagGroupType.FOOD.equals(tagGroupType) && !TagGroupType.DRINKS.equals(tagGroupType)) {
                viewDivider.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
                ThemeColors color2 = tagGroup.getTagGroup().getColor();
                title.setTextColor(chartView.getContext().getColor(color2.colorRes));
                presenter.show();
                // A null limit still shows the row, bound to RowState.EMPTY.
                if (limit != null) {
                    AverageMode averageMode = limit.mode;
                    String name;
                    // The summary label names the average mode when there is one and falls back to
                    // the period's range name.
                    if (averageMode != null) {
                        Context context = chartView.getContext();
                        name = averageMode.formatter.getName(context);
                    } else {
                        Context context = chartView.getContext();
                        name = period.rangeProvider.getName(context);
                    }

                    // The summary shows the current average with the chosen label, while the
                    // change compares against the previous average.
                    SummaryValueSection.SummaryValueModel summary = SummaryValueSection.SummaryValueModel.format(name, limit.average, true);
                    Resources resources = content.getResources();
                    Object[] args = new Object[1];
                    int days = period.days;
                    args[0] = days;
                    // The plural resource is chosen and filled with period.days; for example 7
                    // selects the form for seven and inserts 7.
                    ChangeValueBinder.ChangeValue change = ChangeValueBinder.ChangeValue.of(
                            resources.getQuantityString(R.plurals.days_number_trend, days, args), limit.previousAverage, true, true);
                    presenter.bindData(new StatsRowAdapter.RowState(summary, change));
                    return;
                }
                presenter.bindData(StatsRowAdapter.RowState.EMPTY);
                return;
            }
            // Reached for food and drinks groups, where only the tag chips remain visible.
            viewDivider.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            presenter.hide();
        }

        public TagGroupViewHolder(StatefulLayout chartView, StatefulLayout.PremiumClickListener onAddClicked) {
            super(chartView, onAddClicked);
        }
    }

    /**
     * Holder for the placeholder and fallback rows; it carries no binding.
     */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Value object for the reports row: two visibility flags and two red-dot flags, compared field
     * by field.
     */
    public static final class MenuItemsState {
        public final boolean firstItemVisible;
        public final boolean secondItemVisible;

        public final boolean firstItemRedDot;
        public final boolean secondItemRedDot;

        public MenuItemsState(boolean firstItemVisible, boolean secondItemVisible, boolean firstItemRedDot, boolean secondItemRedDot) {
            this.firstItemVisible = firstItemVisible;
            this.secondItemVisible = secondItemVisible;
            this.firstItemRedDot = firstItemRedDot;
            this.secondItemRedDot = secondItemRedDot;
        }

        /**
         * Two states are equal only when all four flags match and the other object is exactly this
         * class.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (other != null && MenuItemsState.class == other.getClass()) {
                MenuItemsState otherState = (MenuItemsState) other;
                if (firstItemVisible != otherState.firstItemVisible)
                    return false;
                if (secondItemVisible != otherState.secondItemVisible)
                    return false;
                if (firstItemRedDot != otherState.firstItemRedDot)
                    return false;
                if (secondItemRedDot != otherState.secondItemRedDot)
                    return false;
                return true;
            }
            return false;
        }

        /**
         * Folds the four flags in order with the factor 31: all false gives 0, and all true gives
         * 1, 32, 993 and finally 30784.
         */
        @Override
        public final int hashCode() {
            int result = 0;
            result = 31 * result + (firstItemVisible ? 1 : 0);
            result = 31 * result + (secondItemVisible ? 1 : 0);
            result = 31 * result + (firstItemRedDot ? 1 : 0);
            result = 31 * result + (secondItemRedDot ? 1 : 0);
            return result;
        }
    }

    /**
     * Holds the single marker object that getViewType maps to the empty row.
     */
    public static final class EmptyItem {
        /**
         * Matched by identity, so callers must insert this very instance to get an empty row
         * without an error report.
         */
        public static final Object PLACEHOLDER = new Object();
    }

    /**
     * A pooled tag chip: its class is the pool key, and the listener is fixed when the view is
     * first created in TagGroupViewHolder.bindData.
     */
    public static final class PooledTagView implements RecycledItem {
        public TagWithQuantityView tagView;
        public StatsOverviewFragment listener;
    }
}
