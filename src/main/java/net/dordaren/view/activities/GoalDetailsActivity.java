/*
 * Shows one goal in detail: a header badge with name and frequency, a month calendar, statistics
 * cards, a context menu, an intro card and a banner. onCreate builds the helpers around the view
 * binding once (cards, calendar binder and adapter, app bar binder, presenters) and gives the
 * cards a first load. updateViews runs from onResume and onRefresh: it decides what is visible
 * from isLocked and the goal's archived state, then asks the visible cards for data for today's
 * date. The goal, the lock flag and the shown month use the keys GOAL_DATA, IS_LOCKED and PARAM_1,
 * read by handleIntentExtras and written by onSaveInstanceState. onScreenReady finishes the screen
 * when no goal arrived, and the async request presenter is registered only between onResume and
 * onPause.
 */
package net.dordaren.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.analytics.ErrorReporter;
import org.parceler.Parcels;
import ui.binding.CardBinding;
import ui.binding.GoalSuccessBinding;
import ui.binding.MainScreenBinding2;
import ui.binding.PlusBadgeBinding;
import ui.binding.TagGroupCardBinding;
import app.ui3.CalendarAdapter;
import app.listeners.HttpTransportCallbacks;
import app.ui.CardActionHandler;
import app.ui.ObjectCallback;
import app.ui3.IconClickListener;
import app.ui.MenuClickListener;
import app.ui.NavigationClickListener;
import app.ui.OnboardingClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.ActivityClickListener2;
import app.listeners.PinProtectedActivity;
import app.listeners.CallbackDispatcher;
import app.listeners.GoalActionClickListener;
import app.listeners.GoalClickListener;
import app.listeners.GoalDetailsResultHandler;
import app.listeners.GoalPinExportClickListener;
import app.listeners.NavigationClickListener2;
import app.listeners.ResultCallback;
import app.ui4.FullRowSpanSizeLookup;
import app.ui4.GoalCardPresenter;
import app.ui4.GoalDateBinder;
import app.ui4.GoalDetailsAppBarBinder;
import app.ui4.GoalHintItem;
import app.ui4.NonScrollingGridLayoutManager;
import app.ui4.SectionHolder;
import app.ui4.NumberSection;
import app.ui4.ToolbarHeaderController;
import app.di2.Modules;
import app.goals2.GoalBadge;
import app.common.ActivityWrapper;
import toolbar.ToolbarBinding;
import anonymization.Refreshable;
import db.PlusBinding;
import app.core2.AsyncRequestPresenter;
import app.core2.DataRequests;
import app.core2.FirstDayOfWeekSettings;
import app.core2.GoalView;
import app.core2.GoalsService;
import app.core2.UiNavigator;
import app.stats.CountsPerMonthStats;
import app.stats.GoalArchivedStatsLoader;
import app.stats.GoalStatusLoader;
import app.stats.GoalStreakHandler;
import app.stats.GoalSuccessRateStats;
import statscards.CountsPerMonthDetail;
import statscards.GoalArchivedStatsCard;
import statscards.GoalStatusCard;
import statscards.ScaleBarBinder;
import statscards.GoalStatusRenderer;
import statscards.StreakStatsCard;
import statscards.SuccessRateCard;
import app.util2.DrawableUtils;
import app.util2.GoalHelper;
import app.util2.ThemeColors;
import app.util2.ViewUtils;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.util.Collections;

import net.dordaren.R;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.data.TextScaleGoalData;
import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.BannerAdMediumView;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.PlusTag;
import net.dordaren.view.custom_views.StatsCardView;

/**
 * Acts as the calendar's date listener and as a Refreshable: date taps are ignored, and a refresh
 * re-runs updateViews. Every view it touches comes from the MainScreenBinding2 built by
 * createBinding, reached through the inherited binding field with a cast.
 */
public class GoalDetailsActivity extends PinProtectedActivity implements CalendarAdapter.OnDateSelectedListener,
        Refreshable {
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_INDEX;

    /**
     * Redraws from the goal already held in goalBadge and requests card data again. The goal
     * object itself is not reloaded, so a refresh works with whatever goal the screen already has.
     */
    @Override
    public final void onRefresh() {
        updateViews();
    }

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Builds the archived form of the held goal, stamped with today's date, and hands it to the
     * goals service with CardActionHandler(3, activity) as the callback. The goalBadge field is
     * not reassigned in this method.
     */
    public static void archiveGoal(GoalDetailsActivity goalDetailsActivity) {
        Goal goal = goalDetailsActivity.goalBadge.getGoal().withStateArchived(LocalDate.now());
        goalDetailsActivity.goalsService.archiveGoal(goal, new CardActionHandler(3, goalDetailsActivity));
        Bundle bundle = new Bundle();
        bundle.putString("source", "goal_details");
        // The goal_archived event with source goal_details is logged after the archive request is
        // handed over; the callback's outcome plays no part in it.
        ErrorReporter.logEvent(bundle, "goal_archived");
    }

    /**
     * Drives the intro card in includeRowA; it is created at the end of onCreate, and each
     * updateViews binds it either with an expanded state or with GoalState.EMPTY.
     */
    public GoalCardPresenter goalCardPresenter;
    /**
     * Owns the calendar grid. onSaveInstanceState writes its visibleMonth, not the visibleMonth
     * field, so a month changed through the binder survives recreation.
     */
    public GoalDateBinder goalDateBinder;
    /**
     * Built in onCreate from the header image, the app bar and a callback. updateViews sets its
     * title and subtitle and the start and end view lists.
     */
    public GoalDetailsAppBarBinder appBarBinder;
    /**
     * Wraps includeRowB; onCreate shows it once and nothing else in this class touches it.
     */
    public GoalHintItem goalHintItem;
    /**
     * The goal being shown, together with its colors, icon and header image. Nearly every method
     * reads it, so it must be non-null once onCreate is past super.onCreate; onScreenReady
     * finishes the screen otherwise.
     */
    public GoalBadge goalBadge;
    /**
     * When true, updateViews hides every statistics card and shows the plus prompt. It is read
     * from IS_LOCKED, so it is false when the key is absent.
     */
    public boolean isLocked;
    /**
     * Month read from PARAM_1. It is used only to seed the calendar binder in onCreate and is null
     * when the key is absent.
     */
    public YearMonth visibleMonth;
    /**
     * Reference date passed to every statistics request. onScreenReady resets it and so does each
     * updateViews, so a screen resumed on a later day computes for the new day.
     */
    public LocalDate today;
    /**
     * Looked up from Modules in onCreate, like the two fields below; all three are null before
     * that point.
     */
    public GoalsService goalsService;
    public GoalView goalView;
    /**
     * Registered in onResume and unregistered in onPause, so it is registered only while the
     * screen is resumed.
     */
    public AsyncRequestPresenter asyncRequestPresenter;
    /**
     * Each statistics card is bound to one StatsCardView of the binding and colored with the
     * goal's color; updateViews shows, hides and re-requests them.
     */
    public StreakStatsCard streakStatsCard;
    public SuccessRateCard successRateCard;
    public GoalArchivedStatsCard archivedStatsCard;
    public GoalStatusCard statusCard;
    /**
     * Bound to includeMenu with all four values zero in onCreate; this class does not update it
     * afterwards.
     */
    public ScaleBarBinder scaleBarBinder;
    /**
     * Shown whenever the screen is unlocked, for archived and active goals alike, and hidden when
     * locked.
     */
    public CountsPerMonthDetail countsPerMonthDetail;
    /**
     * Used by openSettings to launch GoalSettingsActivity; the result goes to the
     * CallbackDispatcher registered in onCreate.
     */
    public ActivityResultLauncher resultLauncher;

    /**
     * Re-derives the screen from isLocked and the goal's archived state. Order matters: the lock
     * check first fills or empties the app bar view lists, then the archived check may empty them
     * again, so an archived goal ends with empty lists even when unlocked. Data is requested here
     * through requestData, where onCreate uses load.
     */
    public final void updateViews() {
        // Taken once per call. Every request below uses this same value, so all cards agree on the
        // date even if the clock passes midnight during the call.
        this.today = LocalDate.now();
        // Captured once for the header work; the menu, card and banner checks further down call
        // isArchived() again on the same goal.
        boolean isArchived = this.goalBadge.getGoal().isArchived();
        // Unlocked: the secondary and primary row buttons become the app bar's start and end
        // views, and circleButton2 is shown. The buttons' own visibility is not set here, and
        // onCreate leaves buttonSecondary gone.
        if (!this.isLocked) {
            this.appBarBinder.startViews = Collections.singletonList(((MainScreenBinding2) this.binding).includeRowC.buttonSecondary);
            this.appBarBinder.endViews = Collections.singletonList(((MainScreenBinding2) this.binding).includeRowC.buttonPrimary);
            ((MainScreenBinding2) this.binding).circleButton2.setVisibility(0);
        } else {
            // Locked: both lists are set to the same empty list, and both row buttons and
            // circleButton2 are hidden.
            ToolbarHeaderController toolbarHeaderController = this.appBarBinder;
            toolbarHeaderController.startViews = toolbarHeaderController.endViews = Collections.emptyList();
            ((MainScreenBinding2) this.binding).includeRowC.buttonSecondary.setVisibility(View.GONE);
            ((MainScreenBinding2) this.binding).includeRowC.buttonPrimary.setVisibility(View.GONE);
            ((MainScreenBinding2) this.binding).circleButton2.setVisibility(View.GONE);
        }
        // This block runs after the lock check. For an archived goal it leaves empty start and end
        // view lists on the app bar binder; otherwise the lists set by the lock check stay.
        if (isArchived) {
            // An archived goal also shows textView3 and divider1 and hides circleButton1; the else
            // branch reverses those three.
            ToolbarHeaderController toolbarHeaderController2 = this.appBarBinder;
            toolbarHeaderController2.startViews = toolbarHeaderController2.endViews = Collections.emptyList();
            ((MainScreenBinding2) this.binding).includeRowC.buttonSecondary.setVisibility(View.GONE);
            ((MainScreenBinding2) this.binding).includeRowC.buttonPrimary.setVisibility(View.GONE);
            ((MainScreenBinding2) this.binding).textView3.setVisibility(0);
            ((MainScreenBinding2) this.binding).divider1.setVisibility(0);
            ((MainScreenBinding2) this.binding).circleButton1.setVisibility(View.GONE);
        } else {
            ((MainScreenBinding2) this.binding).textView3.setVisibility(View.GONE);
            ((MainScreenBinding2) this.binding).divider1.setVisibility(View.GONE);
            ((MainScreenBinding2) this.binding).circleButton1.setVisibility(0);
        }
        // An archived goal gets a gray badge: a dark gray icon tint over paper gray at top and
        // bottom. Otherwise the icon is white over the badge's own two colors. A goal whose badge
        // runs between two colors keeps that pair while active and shows paper gray twice once
        // archived.
        int colorResId = isArchived ? R.color.dark_gray : R.color.white;
        int badgeTopColorInt = isArchived ? getColor(R.color.paper_gray) : this.goalBadge.getBadgeTopColorInt(this);
        int badgeBottomColorInt = isArchived ? getColor(R.color.paper_gray) : this.goalBadge.getBadgeBottomColorInt(this);
        ((MainScreenBinding2) this.binding).badge.setIcon(DrawableUtils.getTintedDrawableByResId(IconCatalog.getIconResource(this.goalBadge.getGoal().getIconId()), colorResId, (Context) this));
        ((MainScreenBinding2) this.binding).badge.setBackgroundColors(badgeTopColorInt, badgeBottomColorInt);
        ((MainScreenBinding2) this.binding).badge.setStroke(getColor(R.color.foreground_element));
        // Resolved once and used both for the large header text, colored with the badge's color
        // resource, and for the app bar title.
        String name = this.goalBadge.getGoal().getName(this);
        ((MainScreenBinding2) this.binding).textView1.setText(name);
        ((MainScreenBinding2) this.binding).textView1.setTextColor(getColor(this.goalBadge.getColor().colorRes));
        this.appBarBinder.setTitle(name);
        // Locked hides the frequency line and shows the plus tag in its place. Unlocked formats
        // the frequency constraint once and uses it for both the app bar subtitle and textView2.
        // The subtitle is not cleared on the locked path.
        if (this.isLocked) {
            ((MainScreenBinding2) this.binding).textView2.setVisibility(8);
            ((MainScreenBinding2) this.binding).plusTag.setVisibility(0);
        } else {
            ((MainScreenBinding2) this.binding).textView2.setVisibility(0);
            ((MainScreenBinding2) this.binding).plusTag.setVisibility(8);
            String formattedString = this.goalBadge.getGoal().getConfiguration().getFrequencyConstraint().getFormattedString(this);
            this.appBarBinder.setSubtitle(formattedString);
            ((MainScreenBinding2) this.binding).textView2.setText(formattedString);
        }

        // Menu items by case: locked shows items 1 and 2, an unlocked archived goal shows 3 and 2,
        // and an unlocked active goal shows only 4. The lock is checked first, so a locked
        // archived goal gets the locked set.
        if (isLocked) {
            ((MainScreenBinding2) this.binding).menuItem4.setVisibility(8);
            ((MainScreenBinding2) this.binding).menuItem3.setVisibility(8);
            ((MainScreenBinding2) this.binding).menuItem1.setVisibility(0);
            ((MainScreenBinding2) this.binding).menuItem2.setVisibility(0);
        } else if (this.goalBadge.getGoal().isArchived()) {
            ((MainScreenBinding2) this.binding).menuItem4.setVisibility(8);
            ((MainScreenBinding2) this.binding).menuItem3.setVisibility(0);
            ((MainScreenBinding2) this.binding).menuItem1.setVisibility(8);
            ((MainScreenBinding2) this.binding).menuItem2.setVisibility(0);
        } else {
            ((MainScreenBinding2) this.binding).menuItem4.setVisibility(0);
            ((MainScreenBinding2) this.binding).menuItem3.setVisibility(8);
            ((MainScreenBinding2) this.binding).menuItem1.setVisibility(8);
            ((MainScreenBinding2) this.binding).menuItem2.setVisibility(8);
        }
        // Locked: every statistics card and the container are hidden and no card data is
        // requested. The calendar is still bound, and the plus prompt with divider2 is shown;
        // divider2 carries the onboarding click listener set in onCreate.
        if (this.isLocked) {
            this.statusCard.hide();
            ((MainScreenBinding2) this.binding).container.setVisibility(8);
            this.streakStatsCard.hide();
            this.successRateCard.hide();
            this.archivedStatsCard.hide();
            this.countsPerMonthDetail.hide();
            this.goalDateBinder.bindGoal(this.goalBadge, this.today);
            ((MainScreenBinding2) this.binding).includePlusTag.rootView.setVisibility(View.VISIBLE);
            ((MainScreenBinding2) this.binding).divider2.setVisibility(View.VISIBLE);
        } else {
            // Unlocked archived goal: only the archived card is shown and asked for data, the
            // container is shown, and the goal's entries are counted with ResultCallback(this, 1)
            // as the result callback.
            if (this.goalBadge.getGoal().isArchived()) {
                this.statusCard.hide();
                this.streakStatsCard.hide();
                this.successRateCard.hide();
                this.archivedStatsCard.show();
                this.archivedStatsCard.requestData(new GoalArchivedStatsLoader.GoalArchivedStatsParams(this.goalBadge.getGoal(), this.today));
                ((MainScreenBinding2) this.binding).container.setVisibility(0);
                this.goalView.countGoalEntries(this.goalBadge.getGoal(), new ResultCallback(this, 1));
            } else {
                // Unlocked active goal: the status, streak and success-rate cards are shown and
                // each gets a request for the goal and today; the archived card and the container
                // are hidden.
                this.statusCard.show();
                this.streakStatsCard.show();
                this.successRateCard.show();
                this.archivedStatsCard.hide();
                ((MainScreenBinding2) this.binding).container.setVisibility(8);
                this.statusCard.requestData(new GoalStatusLoader.GoalStatusParams(this.goalBadge.getGoal(), this.today));
                this.streakStatsCard.requestData(new GoalStreakHandler.GoalStreakRequest(this.goalBadge.getGoal(), this.today));
                this.successRateCard.requestData(new GoalSuccessRateStats.GoalStatsRequest(this.goalBadge.getGoal(), this.today));
            }
            // Shared by both unlocked cases: bind the calendar, hide the plus prompt, then show
            // and refresh the monthly counts.
            this.goalDateBinder.bindGoal(this.goalBadge, this.today);
            ((MainScreenBinding2) this.binding).includePlusTag.rootView.setVisibility(8);
            ((MainScreenBinding2) this.binding).divider2.setVisibility(8);
            this.countsPerMonthDetail.show();
            this.countsPerMonthDetail.requestData(new CountsPerMonthStats.CountsPerMonthParams(this.goalBadge, this.today));
        }
        ((MainScreenBinding2) this.binding).bannerAd.setVisibility(this.isLocked || this.goalBadge.getGoal().isArchived() ? 8 : 0);
        // The goal description is looked up through GoalHelper and delivered to
        // GoalDetailsResultHandler rather than returned here.
        GoalHelper.fetchGoalDescription(this, this.goalBadge, new GoalDetailsResultHandler(this));
        // Local copy of the field, the same object, used for the intro card decision.
        GoalBadge goalBadge = this.goalBadge;
        // The intro card is shown only during the first week after the goal was created.
        if (!goalBadge.getGoal().getCreatedAt().plusDays(7L).isBefore(OffsetDateTime.now())) {
            // Worked boundary: for a goal created at 10:00 on the 1st, the cutoff is 10:00 on the
            // 8th. The card shows while that cutoff is not before now, so it still shows at
            // exactly 10:00 on the 8th and is cleared on the first call after that.
            GoalCardPresenter.GoalState goalState = new GoalCardPresenter.GoalState(0);
            goalState.goalData = goalBadge;
            goalState.expanded = true;
            // The state built here, marked expanded and carrying the goal, replaces whatever the
            // presenter showed before.
            this.goalCardPresenter.bind(goalState);
            // Returning here keeps the EMPTY bind below from overwriting the expanded state.
            return;
        }
        // Once the first week has passed, binding EMPTY clears the intro card.
        this.goalCardPresenter.bind(GoalCardPresenter.GoalState.EMPTY);
    }

    @Override
    public final void handleIntentExtras(Bundle bundle) {
        // Reads the same three keys that onSaveInstanceState writes. A missing PARAM_1 gives null
        // and a missing IS_LOCKED gives false.
        this.goalBadge = (GoalBadge) Parcels.unwrap(bundle.getParcelable("GOAL_DATA"));
        this.visibleMonth = (YearMonth) bundle.getSerializable("PARAM_1");
        this.isLocked = bundle.getBoolean("IS_LOCKED");
    }

    @Override
    public final void onScreenReady() {
        // Nearly every step after this needs goalBadge, so a screen without a goal is reported as
        // an error and finished instead of failing later on a null goal.
        if (this.goalBadge == null) {
            ErrorReporter.report(new RuntimeException("Goal data is not defined. Should not happen!"));
            finish();
            return;
        }
        // today is set here so that the first loads in onCreate already have a date to pass to the
        // cards.
        this.today = LocalDate.now();
    }

    @Override
    public final String getScreenName() {
        // Fixed name this screen reports to the base class.
        return "GoalDetailsActivity";
    }

    /**
     * Logs goal_detail_settings_clicked with the caller's source, then opens goal settings for the
     * wrapped goal. IS_CUSTOMIZE_GOAL_ITEM_VISIBLE is true only when goalBadge is a
     * TextScaleGoalData. The method needs resultLauncher, so it can run only after onCreate.
     */
    public final void openSettings(String source) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        ErrorReporter.logEvent(bundle, "goal_detail_settings_clicked");
        Intent intent = new Intent(this, GoalSettingsActivity.class);
        intent.putExtra("GOAL", Parcels.wrap(this.goalBadge.getGoal()));
        intent.putExtra("IS_CUSTOMIZE_GOAL_ITEM_VISIBLE", this.goalBadge instanceof TextScaleGoalData);
        this.resultLauncher.launch(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onScreenReady has closed a screen without its goal; nothing is built then.
        if (isFinishing()) {
            return;
        }
        // Dependencies are fetched after the early return, so a finishing screen never asks for
        // them.
        this.goalsService = Modules.get(GoalsService.class);
        this.goalView = Modules.get(GoalView.class);
        this.asyncRequestPresenter = Modules.get(AsyncRequestPresenter.class);
        // AndroidX requires result launchers to be registered before the activity reaches STARTED,
        // which is why the registration sits in onCreate rather than in openSettings.
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        this.resultLauncher = registerForActivityResult(contract, new CallbackDispatcher(1, this));
        ((MainScreenBinding2) this.binding).includeRowC.buttonSecondary.setTextColor(getColor(ThemeColors.current().colorRes));
        ((MainScreenBinding2) this.binding).includeRowC.buttonSecondary.setOnClickListener(new app.ui.ActionClickListener2(2, this));
        ((MainScreenBinding2) this.binding).includeRowC.buttonPrimary.setTextColor(getColor(R.color.always_white));
        ((MainScreenBinding2) this.binding).includeRowC.buttonPrimary.setOnClickListener(new NavigationClickListener(4, this));
        // The header image resource, the app bar and HttpTransportCallbacks(3, this) go to the app
        // bar binder; updateViews later supplies the title, subtitle and view lists.
        int imageRectangleResId = this.goalBadge.getImageRectangleResId();
        AppBarLayout appBarLayout = ((MainScreenBinding2) this.binding).appBar;
        HttpTransportCallbacks appBarCallback = new HttpTransportCallbacks(3, this);
        appBarBinder = new GoalDetailsAppBarBinder(this, imageRectangleResId, appBarLayout, appBarCallback);
        ((MainScreenBinding2) this.binding).includeRowC.buttonSecondary.setVisibility(8);
        ((MainScreenBinding2) this.binding).circleButton1.setOnClickListener(new ActivityClickListener2(2, this));
        ((MainScreenBinding2) this.binding).circleButton2.setOnClickListener(new app.ui.GoalActionClickListener(3, this));
        // The status card receives its three helpers by direct field assignment after
        // construction; they are in place before its first load below.
        GoalStatusCard goalStatusCard = new GoalStatusCard(((MainScreenBinding2) this.binding).statsCard3, this.goalBadge.getColor());
        goalStatusCard.statusLine = new ScaleBarBinder();
        goalStatusCard.statusController = new NumberSection();
        goalStatusCard.statusRenderer = new GoalStatusRenderer();
        this.statusCard = goalStatusCard;
        // A separate ScaleBarBinder, not the status card's, fills includeMenu with zeros.
        ScaleBarBinder scaleBarBinder2 = new ScaleBarBinder();
        this.scaleBarBinder = scaleBarBinder2;
        scaleBarBinder2.payload = ((MainScreenBinding2) this.binding).includeMenu;
        scaleBarBinder2.bindValues(0, 0, 0, 0);
        // The second argument is 1 for any goal that is not a TextScaleGoalData and 0 for one that
        // is; the last argument is null.
        CountsPerMonthDetail countsPerMonthDetail2 = new CountsPerMonthDetail(((MainScreenBinding2) this.binding).statsCard2, !(this.goalBadge instanceof TextScaleGoalData) ? 1 : 0, this.goalBadge.getColor(), null);
        this.countsPerMonthDetail = countsPerMonthDetail2;
        // The calendar header binding supplies the context, the formatter field and, below, the
        // RecyclerView. The binder also gets the starting month and three services from Modules.
        ToolbarBinding calendarBinding = ((MainScreenBinding2) this.binding).includeHeader;
        YearMonth yearMonth = this.visibleMonth;
        GoalDateBinder goalDateBinder2 = new GoalDateBinder();
        Context context = goalDateBinder2.context = ((RelativeLayout) calendarBinding.rootView).getContext();
        goalDateBinder2.dateFormatter = calendarBinding;
        goalDateBinder2.visibleMonth = yearMonth;
        goalDateBinder2.dataSource = Modules.get(UiNavigator.class);
        goalDateBinder2.repository = Modules.get(FirstDayOfWeekSettings.class);
        goalDateBinder2.goalLoader = Modules.get(DataRequests.class);
        // The adapter and the binder reference each other, through navigator and sectionHolder,
        // and the adapter also holds this activity.
        CalendarAdapter calendarAdapter = new CalendarAdapter(context);
        goalDateBinder2.navigator = calendarAdapter;
        calendarAdapter.pinProtectedActivity = this;
        RecyclerView recyclerView = (RecyclerView) calendarBinding.recyclerView;
        recyclerView.setAdapter(calendarAdapter);
        // Fixed seven-column grid. Span sizes come from FullRowSpanSizeLookup backed by the
        // binder, so a single item can take more than one column.
        GridLayoutManager layoutManager = new NonScrollingGridLayoutManager(context, 7);
        layoutManager.setSpanSizeLookup(new FullRowSpanSizeLookup(goalDateBinder2));
        // The month's cells are kept last day first, so the grid is laid out from the bottom and
        // from the right, as on the calendar screen.
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, cells change without animation when the adapter's data changes.
        recyclerView.setItemAnimator(null);
        calendarAdapter.sectionHolder = new SectionHolder(goalDateBinder2);
        this.goalDateBinder = goalDateBinder2;
        ((MainScreenBinding2) this.binding).includePlusTag.plusText.setText(getString(R.string.activate_plus_to_unlock_all_goals, getString(R.string.plus)));
        ((MainScreenBinding2) this.binding).divider2.setOnClickListener(new OnboardingClickListener(2, this));
        // These cards share the goal's color. Which of them is visible is decided just below and
        // again by updateViews.
        this.streakStatsCard = new StreakStatsCard(((MainScreenBinding2) this.binding).statsCard4, this.goalBadge.getColor());
        this.successRateCard = new SuccessRateCard(((MainScreenBinding2) this.binding).statsCard5, this.goalBadge.getColor());
        this.archivedStatsCard = new GoalArchivedStatsCard(((MainScreenBinding2) this.binding).statsCard1, this.goalBadge.getColor());
        // First load at creation: an archived goal shows only the archived card, any other goal
        // shows the status, streak and success-rate cards. This branch does not look at isLocked;
        // the updateViews call from onResume applies the lock and requests data again.
        if (this.goalBadge.getGoal().isArchived()) {
            this.archivedStatsCard.show();
            this.archivedStatsCard.load(new GoalArchivedStatsLoader.GoalArchivedStatsParams(this.goalBadge.getGoal(), this.today));
            this.statusCard.hide();
            this.streakStatsCard.hide();
            this.successRateCard.hide();
        } else {
            this.archivedStatsCard.hide();
            this.statusCard.show();
            this.statusCard.load(new GoalStatusLoader.GoalStatusParams(this.goalBadge.getGoal(), this.today));
            this.streakStatsCard.show();
            this.streakStatsCard.load(new GoalStreakHandler.GoalStreakRequest(this.goalBadge.getGoal(), this.today));
            this.successRateCard.show();
            this.successRateCard.load(new GoalSuccessRateStats.GoalStatsRequest(this.goalBadge.getGoal(), this.today));
        }
        // Monthly counts load for every goal here, locked or not, and updateViews hides them when
        // locked. All four menu items then start hidden until updateViews picks a set.
        this.countsPerMonthDetail.load(new CountsPerMonthStats.CountsPerMonthParams(this.goalBadge, this.today));
        ((MainScreenBinding2) this.binding).menuItem4.setVisibility(8);
        ((MainScreenBinding2) this.binding).menuItem3.setVisibility(8);
        ((MainScreenBinding2) this.binding).menuItem1.setVisibility(8);
        ((MainScreenBinding2) this.binding).menuItem2.setVisibility(8);
        ((MainScreenBinding2) this.binding).menuItem4.setOnClickListener(new app.listeners.GoalClickListener2(2, this));
        ((MainScreenBinding2) this.binding).menuItem3.setOnClickListener(new GoalClickListener(0, this));
        ((MainScreenBinding2) this.binding).menuItem1.setOnClickListener(new GoalActionClickListener(0, this));
        ((MainScreenBinding2) this.binding).menuItem2.setOnClickListener(new GoalPinExportClickListener(0, this));
        // The banner text uses the goal's associated entity name. Clicks run ObjectCallback(2,
        // this) through NavigationClickListener2(6, ...), and updateViews decides the banner's
        // visibility.
        BannerAdMediumView bannerAdMediumView = ((MainScreenBinding2) this.binding).bannerAd;
        Object[] formatArgs = {this.goalBadge.getAssociatedEntityName(this)};
        ObjectCallback bannerClickAction = new ObjectCallback(2, this);
        bannerAdMediumView.setImage(R.drawable.people_stats_banner);
        bannerAdMediumView.setTitle(R.string.learn_more);
        bannerAdMediumView.setDescription(bannerAdMediumView.getContext().getString(R.string.explore_your_name_stats, formatArgs));
        // The badge color is black in dark mode; otherwise it is the same blue gradient bottom
        // color the background starts from.
        bannerAdMediumView.setBadgeText(R.string.open_stats);
        bannerAdMediumView.setBadgeColor(ViewUtils.isDarkMode(bannerAdMediumView.getContext()) ? R.color.always_black
                : R.color.predefined_blue_gradient_bottom);
        bannerAdMediumView.setBackgroundGradient(R.color.predefined_blue_gradient_bottom, R.color.predefined_blue_gradient_top);
        bannerAdMediumView.setOnClickListener(new NavigationClickListener2(6, bannerClickAction));
        // The hint row is bound to includeRowB and shown unconditionally; no later code here hides
        // it.
        GoalHintItem goalHintItem2 = new GoalHintItem();
        this.goalHintItem = goalHintItem2;
        goalHintItem2.binding = ((MainScreenBinding2) this.binding).includeRowB;
        goalHintItem2.show();
        // The intro card presenter gets ActivityWrapper(3, this), the includeRowA binding and two
        // click targets, foreground and foregroundTextScale, both handled by the presenter.
        ActivityWrapper activityWrapper = new ActivityWrapper(3, this);
        GoalCardPresenter goalCardPresenter2 = new GoalCardPresenter(activityWrapper);
        this.goalCardPresenter = goalCardPresenter2;
        TagGroupCardBinding tagGroupCardBinding = ((MainScreenBinding2) this.binding).includeRowA;
        goalCardPresenter2.binding = tagGroupCardBinding;
        tagGroupCardBinding.foreground.setOnClickListener(new MenuClickListener(7, goalCardPresenter2));
        tagGroupCardBinding.foregroundTextScale.setOnClickListener(new ActionClickListener2(4, goalCardPresenter2));
        // init runs last, once the binding and listeners are set; updateViews, run from onResume,
        // binds the presenter's first state.
        this.goalCardPresenter.init();
    }

    @Override
    public final void onResume() {
        // The redraw comes first, then registration with asyncRequestPresenter; onPause undoes the
        // registration.
        super.onResume();
        updateViews();
        this.asyncRequestPresenter.register(this);
    }

    @Override
    public final void onPause() {
        // Unregisters before the base pause, so the registration does not outlive the resumed
        // period.
        this.asyncRequestPresenter.unregister(this);
        super.onPause();
    }

    /**
     * Date taps from the calendar adapter are accepted and ignored.
     */
    @Override
    public final void onDateSelected(LocalDate localDate) {
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Saves the three values that handleIntentExtras reads. The month comes from
        // goalDateBinder, so the month currently shown is restored rather than the one the screen
        // opened with.
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("GOAL_DATA", Parcels.wrap(this.goalBadge));
        bundle.putSerializable("PARAM_1", this.goalDateBinder.visibleMonth);
        bundle.putBoolean("IS_LOCKED", this.isLocked);
    }

    /**
     * Inflates the layout without a parent and looks up each required view in turn. id always
     * holds the id being looked up, so the exception names whichever lookup failed. The binding is
     * returned only when every lookup succeeds.
     */
    @Override
    public final ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_goal_details, null, false);
        int id = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, id);
        // A failed lookup before the calendar card falls out of this block to the throw at the
        // end; break l1 sends failures after the calendar card's children to the same throw.
        l1:
        {
            if (appBarLayout != null) {
                id = R.id.badge;
                BadgeView badgeView = (BadgeView) ViewBindings.findChildViewById(inflate, id);
                if (badgeView != null) {
                    id = R.id.banner_stats;
                    BannerAdMediumView bannerAdMediumView = (BannerAdMediumView) ViewBindings.findChildViewById(inflate, id);
                    if (bannerAdMediumView != null) {
                        id = R.id.card_archived_stats;
                        StatsCardView statsCardView = (StatsCardView) ViewBindings.findChildViewById(inflate, id);
                        if (statsCardView != null) {
                            id = R.id.card_archived_success_weeks;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, id);
                            if (relativeLayout != null) {
                                id = R.id.card_calendar;
                                // Calendar card: its two children are looked up inside the card,
                                // so a failure among them throws with the card's resources
                                // instead.
                                View view = ViewBindings.findChildViewById(inflate, id);
                                if (view != null) {
                                    id = R.id.container_success_weeks;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        id = R.id.recycler_view;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                        if (recyclerView != null) {
                                            // Calendar sub-binding made from the card, its
                                            // container and its recycler; onCreate later casts the
                                            // card back to RelativeLayout.
                                            ToolbarBinding toolbarBinding = new ToolbarBinding((RelativeLayout) view, linearLayout, recyclerView, 2);
                                            id = R.id.card_content_archived_success_weeks;
                                            View viewRecursive = ViewBindings.findChildViewById(inflate, id);
                                            if (viewRecursive != null) {
                                                // Included layouts are wrapped through their own
                                                // binding classes' bind methods.
                                                GoalSuccessBinding goalSuccessBinding = GoalSuccessBinding.bind(viewRecursive);
                                                id = R.id.card_counts;
                                                StatsCardView statsCardView2 = (StatsCardView) ViewBindings.findChildViewById(inflate, id);
                                                if (statsCardView2 != null) {
                                                    id = R.id.card_status;
                                                    StatsCardView statsCardView3 = (StatsCardView) ViewBindings.findChildViewById(inflate, id);
                                                    if (statsCardView3 != null) {
                                                        id = R.id.card_streak;
                                                        StatsCardView statsCardView4 = (StatsCardView) ViewBindings.findChildViewById(inflate, id);
                                                        if (statsCardView4 != null) {
                                                            id = R.id.card_success_rate;
                                                            StatsCardView statsCardView5 = (StatsCardView) ViewBindings.findChildViewById(inflate, id);
                                                            if (statsCardView5 != null) {
                                                                id = R.id.collapsing_toolbar;
                                                                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(inflate, id);
                                                                if (collapsingToolbarLayout != null) {
                                                                    id = R.id.divider_header_archived;
                                                                    View viewRecursive2 = ViewBindings.findChildViewById(inflate, id);
                                                                    if (viewRecursive2 != null) {
                                                                        id = R.id.header_disappearing;
                                                                        HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(inflate, id);
                                                                        if (headerView != null) {
                                                                            id = R.id.icon_arrow_stable;
                                                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
                                                                            if (imageView != null) {
                                                                                id = R.id.icon_help;
                                                                                CircleButton circleButton = (CircleButton) ViewBindings.findChildViewById(inflate, id);
                                                                                if (circleButton != null) {
                                                                                    id = R.id.icon_share;
                                                                                    CircleButton circleButton2 = (CircleButton) ViewBindings.findChildViewById(inflate, id);
                                                                                    if (circleButton2 != null) {
                                                                                        id = R.id.image_header;
                                                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, id);
                                                                                        if (imageView2 != null) {
                                                                                            id = R.id.item_archive;
                                                                                            MenuItemView menuItemView = (MenuItemView) ViewBindings.findChildViewById(inflate, id);
                                                                                            if (menuItemView != null) {
                                                                                                id = R.id.item_delete;
                                                                                                MenuItemView menuItemView2 = (MenuItemView) ViewBindings.findChildViewById(inflate, id);
                                                                                                if (menuItemView2 != null) {
                                                                                                    id = R.id.item_restore;
                                                                                                    MenuItemView menuItemView3 = (MenuItemView) ViewBindings.findChildViewById(inflate, id);
                                                                                                    if (menuItemView3 != null) {
                                                                                                        id = R.id.item_settings;
                                                                                                        MenuItemView menuItemView4 = (MenuItemView) ViewBindings.findChildViewById(inflate, id);
                                                                                                        if (menuItemView4 != null) {
                                                                                                            id = R.id.layout_calendar_premium;
                                                                                                            View viewRecursive3 = ViewBindings.findChildViewById(inflate, id);
                                                                                                            if (viewRecursive3 != null) {
                                                                                                                PlusBadgeBinding plusBadgeBinding = PlusBadgeBinding.bind(viewRecursive3);
                                                                                                                id = R.id.layout_calendar_premium_clickable;
                                                                                                                View viewRecursive4 = ViewBindings.findChildViewById(inflate, id);
                                                                                                                if (viewRecursive4 != null) {
                                                                                                                    id = R.id.layout_card_preview;
                                                                                                                    View viewRecursive5 = ViewBindings.findChildViewById(inflate, id);
                                                                                                                    if (viewRecursive5 != null) {
                                                                                                                        TagGroupCardBinding tagGroupCardBinding = TagGroupCardBinding.bind(viewRecursive5);
                                                                                                                        id = R.id.layout_goal_hint;
                                                                                                                        View viewRecursive6 = ViewBindings.findChildViewById(inflate, id);
                                                                                                                        if (viewRecursive6 != null) {
                                                                                                                            CardBinding cardBinding = CardBinding.bind(viewRecursive6);
                                                                                                                            id = R.id.layout_settings_buttons;
                                                                                                                            View viewRecursive7 = ViewBindings.findChildViewById(inflate, id);
                                                                                                                            if (viewRecursive7 != null) {
                                                                                                                                PlusBinding plusBinding = PlusBinding.bind(viewRecursive7);
                                                                                                                                id = R.id.plus_tag;
                                                                                                                                PlusTag plusTag = (PlusTag) ViewBindings.findChildViewById(inflate, id);
                                                                                                                                if (plusTag != null) {
                                                                                                                                    id = R.id.scroll_view;
                                                                                                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, id);
                                                                                                                                    if (nestedScrollView != null) {
                                                                                                                                        id = R.id.text_header_1;
                                                                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                                                                                        if (textView != null) {
                                                                                                                                            id = R.id.text_header_2;
                                                                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                                                                                            if (textView2 != null) {
                                                                                                                                                id = R.id.text_header_archived;
                                                                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                                                                                                if (textView3 != null) {
                                                                                                                                                    id = R.id.toolbar;
                                                                                                                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, id);
                                                                                                                                                    if (toolbar != null) {
                                                                                                                                                        // Argument order must match the MainScreenBinding2
                                                                                                                                                        // constructor exactly. Swapping two views of the
                                                                                                                                                        // same type, such as two StatsCardViews, would
                                                                                                                                                        // compile and bind the wrong card.
                                                                                                                                                        return new MainScreenBinding2((RelativeLayout) inflate, appBarLayout, badgeView, bannerAdMediumView, statsCardView, relativeLayout, toolbarBinding, goalSuccessBinding, statsCardView2, statsCardView3, statsCardView4, statsCardView5, viewRecursive2, circleButton, circleButton2, menuItemView, menuItemView2, menuItemView3, menuItemView4, plusBadgeBinding, viewRecursive4, tagGroupCardBinding, cardBinding, plusBinding, plusTag, textView, textView2, textView3);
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
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached when a lookup after the calendar card fails.
                                            // Leaving the block lands on the final throw with id
                                            // still holding the failed id; for example, with no
                                            // toolbar view, id is R.id.toolbar here.
                                            break l1;
                                        }
                                    }
                                    // Thrown when the calendar card's container or recycler is
                                    // absent, with the name taken from the card's resources.
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Final throw for every other failed lookup, naming the id through the inflated root's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

}
