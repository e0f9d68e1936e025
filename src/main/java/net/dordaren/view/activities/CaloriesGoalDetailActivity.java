/*
 * Shows a calories goal's statistics screen: a badge and title header, a totals section and seven
 * stats cards, filled for a goal and a history period. handleIntentExtras reads goalData and
 * historyPeriod from the "GOAL_DATA" and "PERIOD" keys, and onSaveInstanceState writes them back
 * under the same keys. onScreenReady closes the screen if either is missing and otherwise records
 * today's date. onCreate binds the cards to their views and loads first data. onResume calls
 * refreshData, which re-reads the date, redraws the header and sends each card a new request. The
 * average-per-meal and trends cards are shown only while caloriesGoalView reports a calories goal
 * as set.
 */
package net.dordaren.view.activities;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui3.MonthCompletionAdapter;
import app.analytics.ErrorReporter;
import ui.binding.ScaleBarBinding2;
import ui.binding.StatsScreenBinding;
import app.callbacks.CaloriesGoalView;
import db.PlusBinding;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.ui.CardActionHandler;
import app.ui.NavigationClickListener;
import app.stats.CaloriesGoalDetailProvider;
import app.stats.CaloriesDailyAverageStatistics;
import app.stats.CaloriesGoalStreakLoader;
import app.stats.CaloriesHistoryLoader;
import app.stats.GoalSuccessRateLoader2;
import app.stats.WeeklyDistributionLoader;
import org.parceler.Parcels;
import app.ui4.GoalDetailsAppBarBinder;
import app.ui4.StatsRowAdapter;
import app.ui4.TotalsSection;
import app.listeners.ActionClickListener;
import app.listeners.CaloriesGoalClickListener;
import app.listeners.CaloriesGoalDetailResultListener;
import app.listeners.GoalCallbackHandler;
import app.listeners.PinProtectedActivity;
import app.listeners.ResultHandler;
import app.listeners.SettingsClickListener;
import app.stats2.AggregationType;
import app.stats2.StatsPeriod;
import statscards.AverageValuePerMealCard;
import statscards.CalorieGoalHistoryCard;
import statscards.PeriodPercentageCard;
import statscards.RecyclerCardHolder;
import statscards.StreakCard;
import statscards.TrendsCard2;
import statscards.WeeklyDistributionDetail;
import app.model2.Unit;
import app.util2.DrawableUtils;
import app.util2.ThemeColors;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.time.LocalDate;
import java.util.Collections;

import net.dordaren.data.entities.IconCatalog;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.data.CaloriesGoalData;
import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.ScaleBarLineView;
import net.dordaren.view.custom_views.SelectorView;
import net.dordaren.view.custom_views.StatsCardView;

public class CaloriesGoalDetailActivity extends PinProtectedActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Required: onScreenReady finishes the screen when it is null, and the rest of the class
     * dereferences it without checks.
     */
    public CaloriesGoalData goalData;
    /**
     * Period passed into every history, success-rate, average, trends and weekly-distribution
     * request; onScreenReady also requires it to be non-null.
     */
    public StatsPeriod historyPeriod;
    /**
     * Date shared by all requests from one pass; it is set in onScreenReady before onCreate's
     * loads and reset at the start of refreshData, so a screen left open across midnight moves to
     * the new day on resume.
     */
    public LocalDate today;
    /**
     * Created in onCreate; refreshData sets its start and end views and its title, so it must not
     * run before onCreate has built this.
     */
    public GoalDetailsAppBarBinder imageHeaderPresenter;
    /**
     * Taken from Modules in onCreate; its isCaloriesGoalSet result decides in refreshData whether
     * the average and trends cards are shown or hidden.
     */
    public CaloriesGoalView caloriesGoalView;
    public TrendsCard2 trendsCard;
    /**
     * Bound to firstStatsCard; gets no data in onCreate, only in refreshData and only while a
     * calories goal is set.
     */
    public AverageValuePerMealCard caloriesHistoryChart;
    public WeeklyDistributionDetail weeklyDistributionCard;
    /**
     * Holds the progress-layout binding; onCreate uses it only to set the mid label text.
     */
    public TotalsSection totalCaloriesPresenter;
    public RecyclerCardHolder completionsCard;
    public StreakCard streakCard;
    public PeriodPercentageCard successRateCard;
    public CalorieGoalHistoryCard totalCaloriesChart;
    /**
     * Registered in onCreate so that GoalCallbackHandler receives the result of the launched
     * screen.
     */
    public ActivityResultLauncher goalSettingsLauncher;

    @Override
    public final void handleIntentExtras(Bundle bundle) {
        // The cast requires the wrapped object to be a CaloriesGoalData; any other parcel type
        // throws ClassCastException here.
        goalData = (CaloriesGoalData) Parcels.unwrap(bundle.getParcelable("GOAL_DATA"));
        historyPeriod = (StatsPeriod) bundle.getSerializable("PERIOD");
    }

    @Override
    public final void onScreenReady() {
        // goalData is checked first, so when both extras are missing only the goal-data error is
        // reported before the screen closes.
        if (goalData == null) {
            ErrorReporter.report(new RuntimeException("Goal data is not defined. Should not happen!"));
            finish();
        } else if (historyPeriod == null) {
            ErrorReporter.report(new RuntimeException("History period is not defined. Should not happen!"));
            finish();
        } else {
            // Set only when both inputs are present, so that the loads in onCreate have a date to
            // use.
            today = LocalDate.now();
        }
    }

    @Override
    public final String getScreenName() {
        return "CaloriesGoalDetailActivity";
    }

    /**
     * Rebuilds the header and re-requests every card for the current date; called from onResume,
     * so it repeats on each return to the screen. It relies on the presenters and cards built in
     * onCreate.
     */
    public final void refreshData() {
        today = LocalDate.now();
        // The two scale-bar buttons are handed to the app-bar binder as its start and end views on
        // every refresh.
        imageHeaderPresenter.startViews = Collections.singletonList(
                ((StatsScreenBinding) binding).scaleBar.buttonSecondary);
        imageHeaderPresenter.endViews = Collections.singletonList(
                ((StatsScreenBinding) binding).scaleBar.buttonPrimary);
        ((StatsScreenBinding) binding).button.setVisibility(0);
        ((StatsScreenBinding) binding).badge.setIcon(
                DrawableUtils.getTintedDrawableByResId(IconCatalog.getIconResource(goalData.getGoal().getIconId()), net.dordaren.R.color.white,
                        this));
        ((StatsScreenBinding) binding).badge.setBackgroundColors(goalData.getBadgeTopColorInt(this), goalData.getBadgeBottomColorInt(this));
        ((StatsScreenBinding) binding).badge.setStroke(getColor(net.dordaren.R.color.foreground_element));
        String goalTitle = goalData.getGoal().getName(this);
        ((StatsScreenBinding) binding).textTitle.setText(goalTitle);
        // The same title is given to the app-bar binder as well as to the title text view.
        imageHeaderPresenter.setTitle(goalTitle);
        // ResultHandler with code 0 receives what openGoalDetail returns.
        caloriesGoalView.openGoalDetail(this, today, goalData.getColor(), new ResultHandler(0, this));
        // These four cards are re-requested with the fresh date; only the history and success-rate
        // keys also carry the period.
        totalCaloriesChart.requestData(new CaloriesHistoryLoader.CaloriesHistoryKey(today, historyPeriod));
        streakCard.requestData(new CaloriesGoalStreakLoader.CaloriesGoalStreakHeader(today));
        successRateCard.requestData(new GoalSuccessRateLoader2.GoalSuccessRateParams(today, historyPeriod));
        completionsCard.requestData(new CaloriesGoalDetailProvider.CaloriesGoalDetailRequest(today));
        // The average-per-meal card needs a calories goal; without one it is hidden and gets no
        // request.
        if (caloriesGoalView.isCaloriesGoalSet()) {
            caloriesHistoryChart.show();
            // The card's scale is set before the request is sent, and the same calories scale
            // fills both scale arguments of the request.
            caloriesHistoryChart.numberScale = goalData.getCaloriesScale();
            NumberScale numberScale = goalData.getCaloriesScale();
            caloriesHistoryChart.requestData(
                    new app.stats.MealAverageProvider.MealAverageRequest(numberScale, numberScale, historyPeriod, today));
        } else {
            caloriesHistoryChart.hide();
        }
        // The trends card follows the same rule as the average card, using the same
        // isCaloriesGoalSet check.
        if (caloriesGoalView.isCaloriesGoalSet()) {
            trendsCard.show();
            Goal goal = goalData.getGoal();
            // True unless a calorie configuration exists and is not marked as losing weight. A missing
            // configuration counts the same as losing weight.
            boolean mealsShouldBeBelowGoal = goal.getCalorieGoalConfiguration() == null || goal.getCalorieGoalConfiguration().isLosingWeight();
            // The request carries mealsShouldBeBelowGoal. For example, a goal whose configuration
            // returns false from isLosingWeight sends false, while a goal with no configuration
            // sends true.
            trendsCard.requestData(
                    new CaloriesDailyAverageStatistics.CaloriesDailyAverageRequest(goalData.getCaloriesScale(), mealsShouldBeBelowGoal, historyPeriod, today));
        } else {
            trendsCard.hide();
        }
        // Unlike the average and trends cards, the weekly distribution is requested whether or not
        // a calories goal is set, always aggregated as AVERAGE.
        weeklyDistributionCard.requestData(
                new WeeklyDistributionLoader.WeeklyDistributionHeader(goalData.getCaloriesScale(), historyPeriod, today, AggregationType.AVERAGE));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onScreenReady has closed a screen without its goal data or period; nothing is built then.
        if (isFinishing()) {
            return;
        }
        caloriesGoalView = Modules.get(CaloriesGoalView.class);
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // The returned launcher is kept so goal settings can be opened later with
        // GoalCallbackHandler receiving the result.
        goalSettingsLauncher = registerForActivityResult(contract, new GoalCallbackHandler(0, this));
        ((StatsScreenBinding) binding).scaleBar.buttonSecondary.setTextColor(getColor(ThemeColors.getDefault().colorRes));
        ((StatsScreenBinding) binding).scaleBar.buttonSecondary.setOnClickListener(new SettingsClickListener(0, this));
        ((StatsScreenBinding) binding).scaleBar.buttonPrimary.setTextColor(getColor(net.dordaren.R.color.always_white));
        ((StatsScreenBinding) binding).scaleBar.buttonPrimary.setOnClickListener(new CaloriesGoalClickListener(0, this));
        // Uses the goal's rectangular header image and the app bar; CardActionHandler with code 1
        // is its action callback.
        imageHeaderPresenter = new GoalDetailsAppBarBinder(this, goalData.getImageRectangleResId(), ((StatsScreenBinding) binding).appBar,
                new CardActionHandler(1, this));
        ((StatsScreenBinding) binding).scaleBar.buttonSecondary.setVisibility(8);
        ((StatsScreenBinding) binding).button.setOnClickListener(new ActionClickListener(0, this));
        // The goal's colour tints each card title below and is passed into the history card.
        ThemeColors color = goalData.getColor();
        totalCaloriesPresenter = new TotalsSection();
        TotalsSection totalsSectionPresenter = this.totalCaloriesPresenter;
        ScaleBarBinding2 layoutProgress = ((StatsScreenBinding) binding).progress;
        // The progress sub-binding from the layout is attached to the totals presenter before its
        // label is set.
        totalsSectionPresenter.binding = layoutProgress;
        TextView textView = layoutProgress.midLabel;
        Unit energyUnit = Modules.get(UnitsModule.class).getEnergyUnit();
        // The label follows the user's energy unit: kilocalories pick total_calories, any other
        // unit picks total_calories_kj. Line breaks in the string become spaces, so text like
        // "A\nB" shows as "A B" on one line.
        textView.setText(totalsSectionPresenter.getString(
                Unit.KILO_CALORIES.equals(energyUnit) ? net.dordaren.R.string.total_calories : net.dordaren.R.string.total_calories_kj)
                .replace("\n", " "));
        // 4 is View.INVISIBLE: the min and max labels and the scale bar are hidden but keep their
        // layout space.
        layoutProgress.minLabel.setVisibility(4);
        layoutProgress.maxLabel.setVisibility(4);
        layoutProgress.scaleBar.setVisibility(4);
        // Each card below is bound to its view, then titled and tinted with the goal colour using
        // the card's own context.
        totalCaloriesChart = new CalorieGoalHistoryCard(((StatsScreenBinding) binding).thirdStatsCard, color);
        StatsCardView statsCardView = ((StatsScreenBinding) binding).fourthStatsCard;
        streakCard = new StreakCard(statsCardView);
        statsCardView.setTitle(net.dordaren.R.string.streak);
        statsCardView.setTitleColor(streakCard.context.getColor(color.colorRes));
        StatsCardView statsCardView2 = ((StatsScreenBinding) binding).fifthStatsCard;
        successRateCard = new PeriodPercentageCard(statsCardView2);
        statsCardView2.setTitle(net.dordaren.R.string.success_rate);
        statsCardView2.setTitleColor(successRateCard.context.getColor(color.colorRes));
        // The success-rate card rows use a StatsRowAdapter built with false.
        successRateCard.itemAdapter = new StatsRowAdapter(false);
        StatsCardView statsCardView3 = ((StatsScreenBinding) binding).secondStatsCard;
        completionsCard = new RecyclerCardHolder(statsCardView3);
        // The completions card shows its rows through a month-completion adapter.
        completionsCard.adapter = new MonthCompletionAdapter(completionsCard.context);
        statsCardView3.setTitle(net.dordaren.R.string.completions);
        statsCardView3.setTitleColor(completionsCard.context.getColor(color.colorRes));
        // First loads use the date from onScreenReady; refreshData sends these same kinds of key
        // again on resume.
        totalCaloriesChart.load(new CaloriesHistoryLoader.CaloriesHistoryKey(today, historyPeriod));
        streakCard.load(new CaloriesGoalStreakLoader.CaloriesGoalStreakHeader(today));
        successRateCard.load(new GoalSuccessRateLoader2.GoalSuccessRateParams(today, historyPeriod));
        completionsCard.load(new CaloriesGoalDetailProvider.CaloriesGoalDetailRequest(today));
        // The average and trends cards are created with no load here; refreshData decides whether
        // they are shown and requests their data.
        caloriesHistoryChart = new AverageValuePerMealCard(((StatsScreenBinding) binding).firstStatsCard);
        trendsCard = new TrendsCard2(((StatsScreenBinding) binding).sixthStatsCard);
        // The weekly-distribution card is loaded now with the same key refreshData sends later.
        weeklyDistributionCard = new WeeklyDistributionDetail(((StatsScreenBinding) binding).seventhStatsCard);
        weeklyDistributionCard.load(
                new WeeklyDistributionLoader.WeeklyDistributionHeader(goalData.getCaloriesScale(), historyPeriod, today, AggregationType.AVERAGE));
        ((StatsScreenBinding) binding).menuItem.setOnClickListener(new NavigationClickListener(1, this));
        ((StatsScreenBinding) binding).selector.setVisibility(4);
        // Registers CaloriesGoalDetailResultListener with caloriesGoalView, passing this activity.
        caloriesGoalView.setGoal(new CaloriesGoalDetailResultListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so each card gets a
        // request right after its load.
        refreshData();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Uses the same keys handleIntentExtras reads, so a rebuilt screen finds both values
        // again.
        bundle.putParcelable("GOAL_DATA", Parcels.wrap(goalData));
        bundle.putSerializable("PERIOD", historyPeriod);
    }

    // Binds the inflated layout, failing with the name of the first missing view.
    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and not attached; the binding's root is returned and added by
        // the caller.
        View inflate = getLayoutInflater().inflate(net.dordaren.R.layout.activity_calories_goal_detail, null, false);
        // row always holds the id of the top-level view being looked up, so the throw at the end
        // names the first one that is missing.
        int row = net.dordaren.R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.app_bar);
        if (appBarLayout != null) {
            row = net.dordaren.R.id.badge;
            BadgeView badgeView = (BadgeView) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.badge);
            if (badgeView != null) {
                row = net.dordaren.R.id.card_average_value;
                StatsCardView statsCardView = (StatsCardView) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.card_average_value);
                if (statsCardView != null) {
                    row = net.dordaren.R.id.card_completions;
                    StatsCardView statsCardView2 = (StatsCardView) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.card_completions);
                    if (statsCardView2 != null) {
                        row = net.dordaren.R.id.card_history;
                        StatsCardView statsCardView3 = (StatsCardView) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.card_history);
                        if (statsCardView3 != null) {
                            row = net.dordaren.R.id.card_streak;
                            StatsCardView statsCardView4 = (StatsCardView) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.card_streak);
                            if (statsCardView4 != null) {
                                row = net.dordaren.R.id.card_success_rate;
                                StatsCardView statsCardView5 = (StatsCardView) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.card_success_rate);
                                if (statsCardView5 != null) {
                                    row = net.dordaren.R.id.card_trends;
                                    StatsCardView statsCardView6 = (StatsCardView) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.card_trends);
                                    if (statsCardView6 != null) {
                                        row = net.dordaren.R.id.card_weekly_distribution;
                                        StatsCardView statsCardView7 = (StatsCardView) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.card_weekly_distribution);
                                        if (statsCardView7 != null) {
                                            row = net.dordaren.R.id.collapsing_toolbar;
                                            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.collapsing_toolbar);
                                            if (collapsingToolbarLayout != null) {
                                                row = net.dordaren.R.id.header_disappearing;
                                                HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.header_disappearing);
                                                if (headerView != null) {
                                                    row = net.dordaren.R.id.icon_arrow_stable;
                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.icon_arrow_stable);
                                                    if (imageView != null) {
                                                        row = net.dordaren.R.id.icon_share;
                                                        CircleButton circleButton = (CircleButton) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.icon_share);
                                                        if (circleButton != null) {
                                                            row = net.dordaren.R.id.image_header;
                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.image_header);
                                                            if (imageView2 != null) {
                                                                row = net.dordaren.R.id.item_settings;
                                                                MenuItemView menuItemView = (MenuItemView) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.item_settings);
                                                                if (menuItemView != null) {
                                                                    row = net.dordaren.R.id.layout_progress;
                                                                    // layout_progress is an included sub-layout; the
                                                                    // views inside it are found from this view, not from
                                                                    // the root.
                                                                    View findChildViewById = ViewBindings.findChildViewById(inflate, net.dordaren.R.id.layout_progress);
                                                                    if (findChildViewById != null) {
                                                                        // A separate id tracks lookups inside the progress
                                                                        // layout; a miss there throws below with that id
                                                                        // resolved through the progress view's resources.
                                                                        int id = net.dordaren.R.id.layout_content;
                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(findChildViewById, net.dordaren.R.id.layout_content);
                                                                        if (linearLayout != null) {
                                                                            id = net.dordaren.R.id.scale;
                                                                            ScaleBarLineView scaleBarLineView = (ScaleBarLineView) ViewBindings.findChildViewById(findChildViewById, net.dordaren.R.id.scale);
                                                                            if (scaleBarLineView != null) {
                                                                                id = net.dordaren.R.id.text_goal;
                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(findChildViewById, net.dordaren.R.id.text_goal);
                                                                                if (textView != null) {
                                                                                    id = net.dordaren.R.id.text_header_value_right;
                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(findChildViewById, net.dordaren.R.id.text_header_value_right);
                                                                                    if (textView2 != null) {
                                                                                        id = net.dordaren.R.id.text_total_title;
                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(findChildViewById, net.dordaren.R.id.text_total_title);
                                                                                        if (textView3 != null) {
                                                                                            id = net.dordaren.R.id.text_value;
                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(findChildViewById, net.dordaren.R.id.text_value);
                                                                                            if (textView4 != null) {
                                                                                                // The progress sub-binding is built only once all of
                                                                                                // its child views have been found.
                                                                                                ScaleBarBinding2 layoutProgressBinding2 = new ScaleBarBinding2((RelativeLayout) findChildViewById, scaleBarLineView, textView, textView3, textView4);
                                                                                                row = net.dordaren.R.id.layout_settings_buttons;
                                                                                                View findChildViewById2 = ViewBindings.findChildViewById(inflate, net.dordaren.R.id.layout_settings_buttons);
                                                                                                if (findChildViewById2 != null) {
                                                                                                    // PlusBinding.bind maps the settings-buttons
                                                                                                    // sub-layout; its own checks apply to that subtree.
                                                                                                    PlusBinding layoutSettingsButtonsBinding = PlusBinding.bind(findChildViewById2);
                                                                                                    row = net.dordaren.R.id.scroll_view;
                                                                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.scroll_view);
                                                                                                    if (nestedScrollView != null) {
                                                                                                        row = net.dordaren.R.id.selector_period;
                                                                                                        SelectorView selectorView = (SelectorView) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.selector_period);
                                                                                                        if (selectorView != null) {
                                                                                                            row = net.dordaren.R.id.text_header;
                                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.text_header);
                                                                                                            if (textView5 != null) {
                                                                                                                row = net.dordaren.R.id.toolbar;
                                                                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.toolbar);
                                                                                                                if (toolbar != null) {
                                                                                                                    // Reached only when every required lookup has
                                                                                                                    // succeeded; the root is cast to RelativeLayout, so
                                                                                                                    // the layout's root must be one.
                                                                                                                    return new StatsScreenBinding((RelativeLayout) inflate, appBarLayout, badgeView, statsCardView, statsCardView2, statsCardView3, statsCardView4, statsCardView5, statsCardView6, statsCardView7, circleButton, menuItemView, layoutProgressBinding2, layoutSettingsButtonsBinding, selectorView, textView5);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                                // Reached when layout_settings_buttons or any later
                                                                                                // top-level view is missing; row names that view.
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(row)));
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // Reached when a view inside layout_progress is
                                                                        // missing; id names it.
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(findChildViewById.getResources().getResourceName(id)));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a top-level view before layout_progress is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(row)));
    }
}
