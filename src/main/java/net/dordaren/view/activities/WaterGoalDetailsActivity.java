/*
 * Shows the detail screen for one water goal. It reads the goal and a statistics period from a
 * bundle and checks both before any view is built. It then binds the dashboard layout and wires
 * five statistics cards, a progress view and click handlers. onCreate builds the cards and sends
 * their first loads. Each onResume takes a fresh date, redraws the badge and title, and resends
 * the overview, card and goal-description requests, so the figures follow the current day whenever
 * the screen comes back. createBinding inflates the layout and throws with the resource name of
 * the first required view it cannot find.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ui.binding.CardBinding;
import ui.binding.ScaleBinding;
import ui.binding.StatsDashboardBinding;

import app.ui3.MonthCompletionAdapter;

import app.ui4.DrinksBinder;
import app.ui4.DrinksScaleItem;
import app.ui4.GoalDetailsAppBarBinder;
import app.ui4.GoalHintItem;
import app.ui4.StatsRowAdapter;

import app.di2.Modules;
import app.di2.UnitsModule;


import app.goals2.GoalBadge;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Collections;

import db.PlusBinding;

import app.stats2.StatsPeriod;

import net.dordaren.R;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.SelectorView;
import net.dordaren.view.custom_views.StatsCardView;

import org.parceler.Parcels;

import app.core2.AsyncRequestPresenter;
import app.core2.TagGroupGoalPresenter;

import app.analytics.ErrorReporter;

import app.stats.DrinkWaterGoalStats;
import app.stats.DrinksOverviewLoader;
import app.stats.MonthlyTrendDataLoader;
import app.stats.StatsDetailType;
import app.stats.WaterGoalCompletionsStatistics;
import app.stats.WaterGoalDetailProvider;
import app.stats.WaterGoalDetailStreak;

import statscards.DrinksVolumeContent;
import statscards.ItemListDetail;
import statscards.PeriodPercentageContent;
import statscards.PendingGoalLoadListener;
import statscards.StatsResultHandler;
import statscards.StreakDetail;
import statscards.WaterGoalHistoryDetail;

import app.listeners.ActivityClickHandler;
import app.listeners.GoalClickListener;
import app.listeners.GoalClickListener2;
import ui.GoalDataListener;
import app.listeners.GoalDetailsCallbacks;
import ui.IndexedClickListener;
import app.listeners.ListenerRegistration;
import app.listeners.MultiActionListener;
import app.listeners.PinProtectedActivity;
import app.listeners.WaterGoalResultHandler;

import app.model2.Unit;

import app.util2.DrawableUtils;
import app.util2.GoalHelper;
import app.util2.ThemeColors;

import androidx.viewbinding.ViewBinding;

public class WaterGoalDetailsActivity extends PinProtectedActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Key for the Parceler-wrapped goal; onSaveInstanceState writes under the same literal name.
     */
    private static final String GOAL_DATA_KEY = "GOAL_DATA";
    /**
     * Key for the Serializable StatsPeriod used by the history and success-rate requests.
     */
    private static final String PERIOD_KEY = "PERIOD";

    /**
     * Index handed to IndexedClickListener and MultiActionListener when the plus button and app
     * bar handlers are built.
     */
    public static final int ZERO;

    /**
     * Unwrapped from the bundle in handleIntentExtras; if it is null, onScreenReady reports the
     * error and finishes the screen before any view is wired.
     */
    public GoalBadge goalData;
    public GoalDetailsAppBarBinder appBarBinder;
    /**
     * Set in onScreenReady and replaced in every onResume; every card request is built from it, so
     * a screen left open past midnight picks up the new day when it returns.
     */
    public LocalDate today;
    /**
     * Registered in onCreate; results come back through GoalDetailsCallbacks.
     */
    public ActivityResultLauncher resultLauncher;
    public WaterGoalHistoryDetail historyCard;
    public DrinksVolumeContent volumeCard;
    public StreakDetail streakCard;
    public PeriodPercentageContent successRateCard;
    public ItemListDetail completionsCard;
    /**
     * Holds the navigation binding, the async presenter and a scale item; onResume sends the
     * overview request through its presenter.
     */
    public PendingGoalLoadListener goalStats;
    public GoalHintItem progressView;
    public StatsPeriod period;
    /**
     * Taken from the module registry in onCreate and used only to start the goal load at the end
     * of onCreate.
     */
    public TagGroupGoalPresenter goalPresenter;

    static {
        ZERO = 0;
    }

    @Override
    public final String getScreenName() {
        return "WaterGoalDetailsActivity";
    }

    /**
     * Reads both values without checking them; a missing period key leaves period null, which
     * onScreenReady then rejects.
     */
    @Override
    public final void handleIntentExtras(Bundle bundle) {
        // 1. Get goal data
        goalData = (GoalBadge) Parcels.unwrap(bundle.getParcelable(GOAL_DATA_KEY));

        // 2. Get period
        period = (StatsPeriod) bundle.getSerializable(PERIOD_KEY);
    }

    /**
     * Each missing value is reported and the screen is finished; the early returns keep the second
     * check and the date assignment from running on a finishing screen.
     */
    @Override
    public final void onScreenReady() {
        // A. Validate data
        if (goalData == null) {
            ErrorReporter.report(new RuntimeException("Goal data is not defined. Should not happen!"));
            finish();
            return;
        }
        if (period == null) {
            ErrorReporter.report(new RuntimeException("History period is not defined. Should not happen!"));
            finish();
            return;
        }

        // B. Init date
        today = LocalDate.now();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onScreenReady has closed a screen without its goal data or period; nothing is built then.
        if (isFinishing()) {
            return;
        }

        // 1. Init view
        this.goalPresenter = Modules.<TagGroupGoalPresenter>get(TagGroupGoalPresenter.class);
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // The launcher is registered in onCreate because the AndroidX result API requires
        // registration before the activity is started.
        this.resultLauncher = registerForActivityResult(contract, new GoalDetailsCallbacks(this));
        ((StatsDashboardBinding) binding).plus.buttonSecondary.setTextColor(getColor(ThemeColors.current().colorRes));
        ((StatsDashboardBinding) binding).plus.buttonSecondary.setOnClickListener(new IndexedClickListener(ZERO, this));
        ((StatsDashboardBinding) binding).plus.buttonPrimary.setTextColor(getColor(R.color.always_white));
        ((StatsDashboardBinding) binding).plus.buttonPrimary.setOnClickListener(new ActivityClickHandler(5, this));
        // The binder gets the goal's rectangular image and a MultiActionListener. The secondary
        // plus button is hidden right after, and onResume hands both plus buttons to the binder as
        // its start and end views.
        this.appBarBinder = new GoalDetailsAppBarBinder(this, goalData.getImageRectangleResId(), ((StatsDashboardBinding) binding).appBar, new MultiActionListener(ZERO, this));
        ((StatsDashboardBinding) binding).plus.buttonSecondary.setVisibility(View.GONE);
        ((StatsDashboardBinding) binding).button.setOnClickListener(new GoalClickListener2(3, this));

        // The goal's own colour, not the app theme, sets every card title colour below through
        // colorRes.
        ThemeColors themeColors = goalData.getColor();
        ListenerRegistration listenerRegistration = ((StatsDashboardBinding) binding).navigation;
        // Assembled field by field: the navigation binding, the presenter from the registry and a
        // new DrinksScaleItem. It is stored in goalStats for onResume.
        PendingGoalLoadListener statsBinding = new PendingGoalLoadListener();
        statsBinding.registration = listenerRegistration;
        statsBinding.presenter = Modules.get(AsyncRequestPresenter.class);
        statsBinding.scaleItem = new DrinksScaleItem();
        this.goalStats = statsBinding;

        // i. History
        StatsCardView historyView = ((StatsDashboardBinding) binding).statsCard2;
        // Each card wrapper takes its StatsCardView and uses the context it exposes to resolve
        // colours and strings.
        WaterGoalHistoryDetail historyDetail = new WaterGoalHistoryDetail(historyView);
        historyView.setTitle(R.string.history);
        int titleColor = themeColors.colorRes;
        historyView.setTitleColor(historyDetail.context.getColor(titleColor));
        Unit defaultUnit = Modules.<UnitsModule>get(UnitsModule.class).getDefaultUnit();
        // A default of MILLILITER_OR_LITER is labelled as LITER on the history card. Any other
        // default, for example LITER or MILLILITER, is shown by its own name resource.
        if (Unit.MILLILITER_OR_LITER.equals(defaultUnit)) {
            defaultUnit = Unit.LITER;
        }
        historyView.setUnit(historyDetail.context.getString(defaultUnit.nameRes));
        this.historyCard = historyDetail;

        // ii. Volume
        StatsCardView volumeView = ((StatsDashboardBinding) binding).statsCard5;
        // Only the adapter is set here. The volume card gets no load in onCreate; its first
        // request is sent from onResume.
        DrinksVolumeContent volumeContent = new DrinksVolumeContent(volumeView);
        volumeView.setTitle(R.string.volume_by_drink);
        volumeView.setTitleColor(volumeContent.context.getColor(titleColor));
        volumeContent.adapter = new DrinksBinder();
        this.volumeCard = volumeContent;

        // iii. Streak
        StatsCardView streakView = ((StatsDashboardBinding) binding).statsCard3;
        StreakDetail streakDetail = new StreakDetail(streakView);
        streakView.setTitle(R.string.streak);
        streakView.setTitleColor(streakDetail.context.getColor(titleColor));
        this.streakCard = streakDetail;

        // iv. Success Rate
        StatsCardView successRateView = ((StatsDashboardBinding) binding).statsCard4;
        // The success-rate card lists its rows through a StatsRowAdapter; its request uses both
        // today and period.
        PeriodPercentageContent successRateContent = new PeriodPercentageContent(successRateView);
        successRateView.setTitle(R.string.success_rate);
        successRateView.setTitleColor(successRateContent.context.getColor(titleColor));
        successRateContent.itemAdapter = new StatsRowAdapter(false);
        this.successRateCard = successRateContent;

        // v. Completions
        StatsCardView completionsView = ((StatsDashboardBinding) binding).statsCard1;
        ItemListDetail completionsDetail = new ItemListDetail(completionsView);
        // The completions adapter is built with the card's context; the card is loaded below for
        // the calendar month containing today.
        completionsDetail.adapter = new MonthCompletionAdapter(completionsDetail.context);
        completionsView.setTitle(R.string.completions);
        completionsView.setTitleColor(completionsDetail.context.getColor(titleColor));
        this.completionsCard = completionsDetail;

        // 2. Load stats
        // i. History
        this.historyCard.load(new DrinksOverviewLoader.DrinksOverviewRequest(this.today, this.period));

        // ii. Streak
        this.streakCard.load(new WaterGoalDetailStreak.WaterGoalDetailRequest(this.today));

        // iii. Success Rate
        this.successRateCard.load(new WaterGoalDetailProvider.WaterGoalDetailRequest(this.today, this.period));

        // iv. Completions
        this.completionsCard.load(new WaterGoalCompletionsStatistics.WaterGoalCompletionsRequest(YearMonth.from(this.today)));

        // The loads above run once with the values from onScreenReady. The completions request
        // covers the whole YearMonth of today, so any day in March asks for all of March.
        this.progressView = new GoalHintItem();
        this.progressView.binding = ((StatsDashboardBinding) binding).value;
        // The progress view is shown immediately, independent of the async goal load scheduled
        // below.
        this.progressView.show();

        // 3. Init click listeners
        ((StatsDashboardBinding) binding).menuItem.setOnClickListener(new GoalClickListener(1, this));

        ((StatsDashboardBinding) binding).selector.setVisibility(View.INVISIBLE);

        // 4. Schedule async request
        this.goalPresenter.loadGoals(new WaterGoalResultHandler(this));
    }

    /**
     * Runs after onCreate and on every return to the screen, so each request below is rebuilt from
     * a fresh date rather than reusing the one from onCreate.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // 1. Init data
        this.today = LocalDate.now();
        // The start and end views are reassigned on every resume to the secondary and primary plus
        // buttons.
        this.appBarBinder.startViews = Collections.singletonList(((StatsDashboardBinding) binding).plus.buttonSecondary);
        this.appBarBinder.endViews = Collections.singletonList(((StatsDashboardBinding) binding).plus.buttonPrimary);

        // 2. Init views
        ((StatsDashboardBinding) binding).button.setVisibility(View.VISIBLE);
        ((StatsDashboardBinding) binding).badge.setIcon(DrawableUtils.getTintedDrawableByResId(IconCatalog.getIconResource(goalData.getGoal().getIconId()), R.color.white, this));
        ((StatsDashboardBinding) binding).badge.setBackgroundColors(goalData.getBadgeTopColorInt(this), goalData.getBadgeBottomColorInt(this));
        ((StatsDashboardBinding) binding).badge.setStroke(getColor(R.color.foreground_element));

        // The name is resolved with this activity as context and set both on the header title text
        // and on the app bar binder's title.
        String goalName = goalData.getGoal().getName(this);
        ((StatsDashboardBinding) binding).title.setText(goalName);
        this.appBarBinder.setTitle(goalName);

        // 3. Reload stats
        // i. Overview
        PendingGoalLoadListener statsBinding = this.goalStats;
        // The overview for today goes through the presenter stored in goalStats.
        // StatsResultHandler receives the result together with that same goalStats object.
        statsBinding.presenter.sendRequest(new DrinkWaterGoalStats.Request(this.today), new StatsResultHandler(statsBinding));

        // ii. History
        this.historyCard.requestData(new DrinksOverviewLoader.DrinksOverviewRequest(this.today, this.period));

        // iii. Volume
        LocalDate volumeDate = this.today;
        // The volume request carries today twice, once as its only argument and once in its date
        // field.
        Object[] volumeArgs = new Object[]{volumeDate};
        MonthlyTrendDataLoader.MonthlyTrendRequest volumeRequest = new MonthlyTrendDataLoader.MonthlyTrendRequest(StatsDetailType.WATER_GOAL_DETAIL_VOLUME_BY_DRINK, volumeArgs);
        volumeRequest.date = volumeDate;
        // This is the volume card's first and only request, sent on each resume.
        this.volumeCard.requestData(volumeRequest);

        // iv. Streak
        this.streakCard.requestData(new WaterGoalDetailStreak.WaterGoalDetailRequest(this.today));

        // v. Success Rate
        this.successRateCard.requestData(new WaterGoalDetailProvider.WaterGoalDetailRequest(this.today, this.period));

        // vi. Completions
        this.completionsCard.requestData(new WaterGoalCompletionsStatistics.WaterGoalCompletionsRequest(YearMonth.from(this.today)));

        // 4. Request goal description
        GoalHelper.fetchGoalDescription(this, this.goalData, new GoalDataListener(this));
    }

    /**
     * Literal keys kept equal to GOAL_DATA_KEY and PERIOD_KEY, so the names written here match the
     * ones handleIntentExtras reads.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("GOAL_DATA", Parcels.wrap(this.goalData));
        bundle.putSerializable("PERIOD", this.period);
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and not attached; the root is cast to RelativeLayout when the
        // binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_water_goal_detail, null, false);
        // Bind the inflated views, failing on the first required view that is missing
        int missingId = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);
        // Labelled block; the break inside jumps past the nested checks straight to the outer
        // throw.
        missing:
        {
            if (appBar != null) {
                missingId = R.id.badge;
                BadgeView badge = (BadgeView) ViewBindings.findChildViewById(view, R.id.badge);
                if (badge != null) {
                    missingId = R.id.card_completions;
                    StatsCardView cardCompletions = (StatsCardView) ViewBindings.findChildViewById(view, R.id.card_completions);
                    if (cardCompletions != null) {
                        missingId = R.id.card_history;
                        StatsCardView cardHistory = (StatsCardView) ViewBindings.findChildViewById(view, R.id.card_history);
                        if (cardHistory != null) {
                            missingId = R.id.card_streak;
                            StatsCardView cardStreak = (StatsCardView) ViewBindings.findChildViewById(view, R.id.card_streak);
                            if (cardStreak != null) {
                                missingId = R.id.card_success_rate;
                                StatsCardView cardSuccessRate = (StatsCardView) ViewBindings.findChildViewById(view, R.id.card_success_rate);
                                if (cardSuccessRate != null) {
                                    missingId = R.id.card_volume_by_drink;
                                    StatsCardView cardVolumeByDrink = (StatsCardView) ViewBindings.findChildViewById(view, R.id.card_volume_by_drink);
                                    if (cardVolumeByDrink != null) {
                                        missingId = R.id.collapsing_toolbar;
                                        // Some views, such as this collapsing toolbar, the
                                        // disappearing header, the arrow icon, the header image,
                                        // the scroll view and the toolbar, are only checked for
                                        // presence and are not passed to the binding.
                                        if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.collapsing_toolbar) != null) {
                                            missingId = R.id.header_disappearing;
                                            if ((HeaderView) ViewBindings.findChildViewById(view, R.id.header_disappearing) != null) {
                                                missingId = R.id.icon_arrow_stable;
                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.icon_arrow_stable) != null) {
                                                    missingId = R.id.icon_share;
                                                    CircleButton shareButton = (CircleButton) ViewBindings.findChildViewById(view, R.id.icon_share);
                                                    if (shareButton != null) {
                                                        missingId = R.id.image_header;
                                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.image_header) != null) {
                                                            missingId = R.id.item_settings;
                                                            MenuItemView itemSettings = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_settings);
                                                            if (itemSettings != null) {
                                                                missingId = R.id.layout_goal_hint;
                                                                View goalHintView = ViewBindings.findChildViewById(view, R.id.layout_goal_hint);
                                                                if (goalHintView != null) {
                                                                    // Included layouts are wrapped in their own bindings
                                                                    // as soon as their root is found.
                                                                    CardBinding goalHint = CardBinding.bind(goalHintView);
                                                                    missingId = R.id.layout_progress;
                                                                    View progressLayout = ViewBindings.findChildViewById(view, R.id.layout_progress);
                                                                    if (progressLayout != null) {
                                                                        // Children of the progress layout are searched
                                                                        // inside it and tracked in a separate
                                                                        // missingProgressId, so a missing child throws from
                                                                        // this inner branch instead of the outer one.
                                                                        int missingProgressId = R.id.layout_content;
                                                                        View contentView = ViewBindings.findChildViewById(progressLayout, R.id.layout_content);
                                                                        if (contentView != null) {
                                                                            ScaleBinding content = ScaleBinding.bind(contentView);
                                                                            missingProgressId = R.id.text_header_value_right;
                                                                            if ((TextView) ViewBindings.findChildViewById(progressLayout, R.id.text_header_value_right) != null) {
                                                                                missingProgressId = R.id.text_hydration;
                                                                                if ((TextView) ViewBindings.findChildViewById(progressLayout, R.id.text_hydration) != null) {
                                                                                    // The progress layout and its content binding are
                                                                                    // combined into the ListenerRegistration passed to
                                                                                    // the dashboard binding.
                                                                                    ListenerRegistration progress = new ListenerRegistration((RelativeLayout) progressLayout, content);
                                                                                    missingId = R.id.layout_settings_buttons;
                                                                                    View settingsButtonsView = ViewBindings.findChildViewById(view, R.id.layout_settings_buttons);
                                                                                    if (settingsButtonsView != null) {
                                                                                        PlusBinding settingsButtons = PlusBinding.bind(settingsButtonsView);
                                                                                        missingId = R.id.scroll_view;
                                                                                        if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view) != null) {
                                                                                            missingId = R.id.selector_period;
                                                                                            SelectorView selectorPeriod = (SelectorView) ViewBindings.findChildViewById(view, R.id.selector_period);
                                                                                            if (selectorPeriod != null) {
                                                                                                missingId = R.id.text_header;
                                                                                                TextView textHeader = (TextView) ViewBindings.findChildViewById(view, R.id.text_header);
                                                                                                if (textHeader != null) {
                                                                                                    missingId = R.id.toolbar;
                                                                                                    if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                                                                                        // Reached only when every lookup has succeeded,
                                                                                                        // including those that are not kept.
                                                                                                        return new StatsDashboardBinding((RelativeLayout) view, appBar,
                                                                                                                badge, cardCompletions, cardHistory, cardStreak, cardSuccessRate,
                                                                                                                cardVolumeByDrink, shareButton, itemSettings, goalHint, progress,
                                                                                                                settingsButtons, selectorPeriod, textHeader);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                    // Any missing view after the progress layout is
                                                                                    // fully bound leaves the labelled block, so the
                                                                                    // outer throw reports the id last stored in
                                                                                    // missingId.
                                                                                    break missing;
                                                                                }
                                                                            }
                                                                        }
                                                                        // The name is resolved through the progress layout's
                                                                        // resources using the inner id.
                                                                        String resourceName = progressLayout.getResources().getResourceName(missingProgressId);
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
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
        // Reached by falling out of the labelled block or by the break; missingId then holds the
        // first lookup that returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
