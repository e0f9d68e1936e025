/*
 * Runs the detail screen for one weight goal, which arrives as a Parcels-wrapped GoalBadge under
 * "GOAL_DATA". A missing goal is reported and the screen is closed. onCreate wires the title
 * buttons, the app bar header, the plus button, the tick card and four stats cards, and gives each
 * card its first load request. onResume refreshes the date, restyles the badge and titles, and
 * sends a fresh request to every card. The progress card gets its request through its own view
 * model; onResume then asks GoalHelper for the goal description. The date in today keys every
 * request, and goalData keys all but the streak request.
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

import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.analytics.ErrorReporter;
import app.goals2.GoalBadge;
import app.stats.detail.ResultDispatcher;
import app.listeners.ClickActionListener2;
import app.listeners.ClickDispatcher;
import app.listeners.ClickDispatcher2;
import app.listeners.DispatchingCallback;
import app.listeners.FastGoalCallback;
import app.listeners.PinProtectedActivity;
import app.listeners.SettingsClickListener2;
import app.listeners.WeightGoalResultListener;
import org.parceler.Parcels;
import app.stats.GoalHistoryLoader;
import app.stats.WeekStreakLoader;
import app.stats.WeightGoalDetailLoader;
import app.stats.WeightGoalDetailLoader2;
import app.stats.WeightTrendLoader;
import app.ui.binding.UtilsHelper;
import app.ui3.MonthCompletionAdapter;
import app.ui4.GoalDetailsAppBarBinder;
import app.ui4.GoalHintItem;
import app.ui4.NumberSection;
import app.util2.DrawableUtils;
import app.util2.GoalHelper;
import app.util2.ThemeColors;
import db.PlusBinding;
import net.dordaren.R;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.StatsCardView;
import statscards.HorizontalListContent;
import statscards.StreakCardHolder;
import statscards.TrendsCard;
import statscards.WeightGoalCardHolder;
import statscards.WeightGoalHistoryContent;
import ui.binding.CardBinding;
import ui.binding.CardTrophyScaleBinding;
import ui.binding.MainScreenBinding;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Collections;

/**
 * Fills in the PinProtectedActivity hooks; the inherited binding field is always cast to
 * MainScreenBinding because createBinding builds exactly that type.
 */
public class WeightGoalDetailsActivity extends PinProtectedActivity
{
    @Override
    public final void handleIntentExtras(Bundle bundle)
    {
        // Unwraps the Parceler-wrapped GoalBadge stored under GOAL_DATA, the same key and wrapping
        // that onSaveInstanceState writes.
        this.goalData = (GoalBadge) Parcels.unwrap(
                bundle.getParcelable("GOAL_DATA")
        );
    }

    @Override
    public final void onScreenReady()
    {
        // A null goal cannot key any card request, so it is reported as a RuntimeException through
        // ErrorReporter and the screen is closed with finish.
        if (this.goalData == null)
        {
            RuntimeException exception = new RuntimeException("Goal data is not defined. Should not happen!");
            ErrorReporter.report(exception);

            finish();
        }
        else
        {
            // Stores the date that keys card requests; onResume replaces it on every resume, so
            // requests made after midnight use the new day.
            this.today = LocalDate.now();
        }
    }

    @Override
    public final String getScreenName()
    {
        return "WeightGoalDetailsActivity";
    }

    /**
     * Goal shown on this screen; read by the history, trends, completions and progress requests
     * and by the badge styling, and written back in onSaveInstanceState.
     */
    public GoalBadge goalData;
    /**
     * Reference date for all card requests; the completions request keeps only its YearMonth, so
     * any day in the same month gives an equal completions key.
     */
    public LocalDate today;

    /**
     * App bar header binder; onResume resets its start and end view lists each time, to the
     * secondary and primary title buttons.
     */
    public GoalDetailsAppBarBinder goalHeaderImage;
    /**
     * Progress card for the goal; unlike the other cards, it is fed in onResume through its
     * viewModel, not through load or requestData.
     */
    public WeightGoalCardHolder goalBadge;
    public WeightGoalHistoryContent historyCard;
    public TrendsCard trendsCard;

    public StreakCardHolder streakCard;
    public HorizontalListContent completionsCard;

    public GoalHintItem progressSection;
    /**
     * Registered inside onCreate because the AndroidX activity result API requires registration
     * before the activity is started; results go to a DispatchingCallback bound to this activity.
     */
    public ActivityResultLauncher resultLauncher;

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Cards are built and get their first request only here. onResume sends requestData with a
     * fresh date, so the data reloads on every resume while the wiring happens once.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Base setup runs first, and goalData is checked only afterwards, so it must be populated
        // by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        // Without a goal, the whole wiring is skipped: no listeners, header binder or cards are
        // created.
        if (this.goalData == null)
        {
            return;
        }
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();

        this.resultLauncher = registerForActivityResult(contract, new DispatchingCallback(6, this));
        ((MainScreenBinding) binding).layoutTitleButton.buttonPrimary.setTextColor(this.getColor(ThemeColors.current().colorRes));
        ((MainScreenBinding) binding).layoutTitleButton.buttonPrimary.setOnClickListener(new ClickDispatcher2(0, this));
        ((MainScreenBinding) binding).layoutTitleButton.buttonSecondary.setTextColor(this.getColor(R.color.always_white));
        ((MainScreenBinding) binding).layoutTitleButton.buttonSecondary.setOnClickListener(new ClickActionListener2(1, this));

        // The header binder gets the goal's rectangle image, the app bar and a FastGoalCallback
        // tied to this activity. Right after this, the primary title button is set to 8, which is
        // View.GONE, so it takes no space even though onResume still hands it to the header as an
        // end view.
        this.goalHeaderImage = new GoalDetailsAppBarBinder(this,
                this.goalData.getImageRectangleResId(), ((MainScreenBinding) binding).appbar, new FastGoalCallback(2, this));

        ((MainScreenBinding) binding).layoutTitleButton.buttonPrimary.setVisibility(8);

        ((MainScreenBinding) binding).circlePlus.setOnClickListener(new ClickDispatcher(3, this));

        // One theme colour from the goal tints the tick card and all four card titles, so every
        // card title matches the goal.
        ThemeColors color = this.goalData.getColor();
        this.goalBadge = new WeightGoalCardHolder(((MainScreenBinding) binding).layoutTick, color);

        // Each card is set up in the same order: wrap the StatsCardView, then set the title and
        // title colour using the card's own context, then attach any adapter before the card's
        // first load.
        StatsCardView historyView = ((MainScreenBinding) binding).cardStatsMonth;
        this.historyCard = new WeightGoalHistoryContent(historyView);
        historyView.setTitle(R.string.history);
        historyView.setTitleColor(this.historyCard.context.getColor(color.colorRes));
        // The history card's NumberSection adapter is attached before its load request is sent.
        this.historyCard.adapter = new NumberSection();

        StatsCardView trendsView = ((MainScreenBinding) binding).cardStatsYear;
        this.trendsCard = new TrendsCard(trendsView);
        // The trends card's lastDays and previousDays fields are set to 7 and 30 before load is
        // called on it.
        this.trendsCard.lastDays = 7;
        this.trendsCard.previousDays = 30;
        trendsView.setTitle(R.string.trends);
        trendsView.setTitleColor(this.trendsCard.context.getColor(color.colorRes));

        StatsCardView streakView = ((MainScreenBinding) binding).cardStatsWeek;
        this.streakCard = new StreakCardHolder(streakView);
        streakView.setTitle(R.string.streak);
        streakView.setTitleColor(this.streakCard.context.getColor(color.colorRes));

        StatsCardView completionsView = ((MainScreenBinding) binding).cardStatsDay;
        this.completionsCard = new HorizontalListContent(completionsView);
        // The completions adapter is built with the card's context rather than the activity
        // itself.
        this.completionsCard.adapter = new MonthCompletionAdapter(this.completionsCard.context);
        completionsView.setTitle(R.string.completions);
        completionsView.setTitleColor(this.completionsCard.context.getColor(color.colorRes));

        // First request for each card. onResume sends the same request types again through
        // requestData, with the refreshed date.
        this.historyCard.load(
                new GoalHistoryLoader.GoalHistoryRequest(this.goalData.getGoal(), this.today));

        this.trendsCard.load(
                new WeightGoalDetailLoader.WeightGoalDetailKey(this.goalData.getGoal(), this.today));

        this.streakCard.load(
                new WeekStreakLoader.WeekStreakRequest(this.today));

        // Completions are keyed by month: YearMonth.from drops the day from today, so every day of
        // one month yields the same key value.
        this.completionsCard.load(
                new WeightTrendLoader.WeightTrendKey(this.goalData.getGoal(), YearMonth.from(this.today)));

        // The hint section has its binding field set to the taskbar layout before show is called
        // on it.
        GoalHintItem goalHint = new GoalHintItem();
        this.progressSection = goalHint;
        goalHint.binding = ((MainScreenBinding) binding).layoutTaskbar;
        goalHint.show();

        ((MainScreenBinding) binding).itemSettings.setOnClickListener(
                new SettingsClickListener2(3, this));
    }

    @Override
    public final void onResume()
    {
        // The date is refreshed before any request below is built, so all five requests from this
        // resume share one day.
        super.onResume();
        this.today = LocalDate.now();
        // Both header view lists are rebuilt as one-item lists on every resume: the primary button
        // as the end view and the secondary button as the start view.
        this.goalHeaderImage.endViews = Collections.singletonList(((MainScreenBinding) binding).layoutTitleButton.buttonPrimary);
        this.goalHeaderImage.startViews = Collections.singletonList(((MainScreenBinding) binding).layoutTitleButton.buttonSecondary);
        ((MainScreenBinding) binding).circlePlus.setVisibility(View.VISIBLE);

        ((MainScreenBinding) binding).badge.setIcon(DrawableUtils.getTintedDrawableByResId(
                IconCatalog.getIconResource(this.goalData.getGoal().getIconId()),
                R.color.white, net.dordaren.view.activities.WeightGoalDetailsActivity.this
        ));

        ((MainScreenBinding) binding).badge.setBackgroundColors(
                this.goalData.getBadgeTopColorInt(net.dordaren.view.activities.WeightGoalDetailsActivity.this),
                this.goalData.getBadgeBottomColorInt(net.dordaren.view.activities.WeightGoalDetailsActivity.this)
        );
        ((MainScreenBinding) binding).badge.setStroke(net.dordaren.view.activities.WeightGoalDetailsActivity.this.getColor(R.color.foreground_element));

        // The menu title shows the title string of the goal's objective. The header subtitle is
        // always the track-weight text, whatever the goal.
        String objectiveTitle = net.dordaren.view.activities.WeightGoalDetailsActivity.this.getString(this.goalData.getGoal().getObjective().titleRes);
        ((MainScreenBinding) binding).menuTitle.setText(objectiveTitle);
        this.goalHeaderImage.setSubtitle(
                net.dordaren.view.activities.WeightGoalDetailsActivity.this.getString(R.string.track_weight));

        // The progress card is loaded through its own loader, unlike the other cards, which use
        // requestData. ResultDispatcher delivers the result back to this card.
        WeightGoalCardHolder progressCard = this.goalBadge;
        // Built fresh on each resume from the goal and the refreshed today, the same date the
        // other four requests use.
        WeightGoalDetailLoader2.WeightGoalHeader progressRequest =
                new WeightGoalDetailLoader2.WeightGoalHeader(this.goalData.getGoal(), this.today);
        progressCard.viewModel.sendRequest(progressRequest, new ResultDispatcher(2, progressCard));

        // requestData sends the same request shapes that load sent in onCreate, now keyed by the
        // refreshed date.
        this.historyCard.requestData(
                new GoalHistoryLoader.GoalHistoryRequest(this.goalData.getGoal(), this.today));

        this.trendsCard.requestData(
                new WeightGoalDetailLoader.WeightGoalDetailKey(this.goalData.getGoal(), this.today));

        this.streakCard.requestData(
                new WeekStreakLoader.WeekStreakRequest(this.today));

        this.completionsCard.requestData(
                new WeightTrendLoader.WeightTrendKey(this.goalData.getGoal(), YearMonth.from(this.today)));

        // The description fetch comes after all card requests have been sent; its outcome goes to
        // a WeightGoalResultListener tied to this activity.
        GoalHelper.fetchGoalDescription(this, this.goalData, new WeightGoalResultListener(this));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Stores the goal under GOAL_DATA with Parcels.wrap, the counterpart of the unwrap in
        // handleIntentExtras.
        outState.putParcelable("GOAL_DATA",
                Parcels.wrap(this.goalData));
    }

    @Override
    public final ViewBinding createBinding()
    {
        // Inflated without a parent. The root must be a RelativeLayout, because it is cast to one
        // for the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_weight_goal_detail, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.app_bar;
        // missingId is set to each id just before that view is looked up. For example, if app_bar
        // is found but badge is not, the nesting stops with missingId equal to R.id.badge at the
        // throw.
        AppBarLayout appBar = (AppBarLayout) UtilsHelper.findViewByIdRecursive(view, R.id.app_bar);
        if (appBar != null)
        {
            missingId = R.id.badge;
            BadgeView badge = (BadgeView) UtilsHelper.findViewByIdRecursive(view, R.id.badge);
            if (badge != null)
            {
                missingId = R.id.card_completions;
                StatsCardView cardCompletions = (StatsCardView) UtilsHelper.findViewByIdRecursive(view, R.id.card_completions);
                if (cardCompletions != null)
                {
                    missingId = R.id.card_history;
                    StatsCardView cardHistory = (StatsCardView) UtilsHelper.findViewByIdRecursive(view, R.id.card_history);
                    if (cardHistory != null)
                    {
                        missingId = R.id.card_streak;
                        StatsCardView cardStreak = (StatsCardView) UtilsHelper.findViewByIdRecursive(view, R.id.card_streak);
                        if (cardStreak != null)
                        {
                            missingId = R.id.card_trends;
                            StatsCardView cardTrends = (StatsCardView) UtilsHelper.findViewByIdRecursive(view, R.id.card_trends);
                            if (cardTrends != null)
                            {
                                missingId = R.id.collapsing_toolbar;
                                // collapsing_toolbar, header_disappearing, icon_arrow_stable,
                                // image_header, scroll_view, text_header and toolbar are only
                                // checked for presence; none of them is passed to
                                // MainScreenBinding.
                                if ((CollapsingToolbarLayout) UtilsHelper.findViewByIdRecursive(view, R.id.collapsing_toolbar) != null)
                                {
                                    missingId = R.id.header_disappearing;
                                    if ((HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header_disappearing) != null)
                                    {
                                        missingId = R.id.icon_arrow_stable;
                                        if ((ImageView) UtilsHelper.findViewByIdRecursive(view, R.id.icon_arrow_stable) != null)
                                        {
                                            missingId = R.id.icon_share;
                                            CircleButton shareButton = (CircleButton) UtilsHelper.findViewByIdRecursive(view,
                                                    R.id.icon_share);
                                            if (shareButton != null)
                                            {
                                                missingId = R.id.image_header;
                                                if ((ImageView) UtilsHelper.findViewByIdRecursive(view, R.id.image_header) != null)
                                                {
                                                    missingId = R.id.item_settings;
                                                    MenuItemView settingsItem = (MenuItemView) UtilsHelper.findViewByIdRecursive(view,
                                                            R.id.item_settings);
                                                    if (settingsItem != null)
                                                    {
                                                        missingId = R.id.layout_goal_hint;
                                                        View goalHintView = UtilsHelper.findViewByIdRecursive(view,
                                                                R.id.layout_goal_hint);
                                                        if (goalHintView != null)
                                                        {
                                                            // The goal hint, progress and settings-button
                                                            // sub-layouts are bound to their own binding classes
                                                            // as soon as each is found, before the later views
                                                            // are checked.
                                                            CardBinding goalHint = CardBinding.bind(goalHintView);
                                                            missingId = R.id.layout_progress;
                                                            View progressView = UtilsHelper.findViewByIdRecursive(view,
                                                                    R.id.layout_progress);
                                                            if (progressView != null)
                                                            {
                                                                CardTrophyScaleBinding progress = CardTrophyScaleBinding.bind(progressView);
                                                                missingId = R.id.layout_settings_buttons;
                                                                View settingsButtonsView = UtilsHelper.findViewByIdRecursive(view,
                                                                        R.id.layout_settings_buttons);
                                                                if (settingsButtonsView != null)
                                                                {
                                                                    PlusBinding settingsButtons = PlusBinding.bind(settingsButtonsView);
                                                                    missingId = R.id.scroll_view;
                                                                    if ((NestedScrollView) UtilsHelper.findViewByIdRecursive(view,
                                                                            R.id.scroll_view) != null)
                                                                    {
                                                                        missingId = R.id.text_description;
                                                                        TextView textDescription = (TextView) UtilsHelper.findViewByIdRecursive(view,
                                                                                R.id.text_description);
                                                                        if (textDescription != null)
                                                                        {
                                                                            missingId = R.id.text_header;
                                                                            if ((TextView) UtilsHelper.findViewByIdRecursive(view,
                                                                                    R.id.text_header) != null)
                                                                            {
                                                                                missingId = R.id.toolbar;
                                                                                if ((Toolbar) UtilsHelper.findViewByIdRecursive(view,
                                                                                        R.id.toolbar) != null)
                                                                                {
                                                                                    // Reached only when every lookup returned a view.
                                                                                    // The binding gets thirteen arguments: the root plus
                                                                                    // twelve found views or sub-bindings.
                                                                                    return new MainScreenBinding((RelativeLayout) view, appBar,
                                                                                            badge, cardCompletions, cardHistory, cardStreak, cardTrends,
                                                                                            shareButton, settingsItem, goalHint, progress, settingsButtons,
                                                                                            textDescription);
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
                }
            }
        }
        // getResourceName turns the failing id into its full resource name, so the exception names
        // the view rather than a raw integer.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
