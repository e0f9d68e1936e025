/*
 * Hosts the app's main screen: a ViewPager2 of four tabs (journal, stats, goals, more) with a
 * bottom tab bar, a date-aware top bar, a floating quick menu, a special offer banner, an app
 * banner and a toast list. onCreate first checks onboarding. When it is unfinished, the activity
 * opens onboarding and finishes, and the presenter fields stay null. Otherwise onCreate builds
 * each presenter by hand from the view binding and from services taken from Modules. onResume
 * registers those presenters with their data sources and handles one-shot notification flags, and
 * onPause unregisters the same listeners, so the two must stay paired. Tab switches requested
 * inside this class go through handleEvent, which defers them onto the root view's queue.
 */
package net.dordaren.view.activities;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.ui3.MainListAdapter;
import app.ui3.QuickSheetAdapter;
import app.analytics.ErrorReporter;
import app.listeners.ActivityTaskRunnable;
import app.listeners.NavigationClickListener3;
import app.listeners.MainNavClickListener;
import app.listeners.DebugClickHandler;
import app.listeners.FormAiInitializer;
import app.listeners.MainActivityCallback;
import app.listeners.MainActivityCallback2;
import app.listeners.MainActivityRefresher;
import app.listeners.MainBannerListener;
import app.listeners.MainFabListener;
import app.listeners.MainPageChangeListener;
import app.listeners.MainPageLimitRunnable;
import app.listeners.MultiActionListener4;
import app.listeners.MultiCallbackAdapter;
import app.listeners.MultiEventListener;
import app.listeners.PageSelectedListener;
import app.listeners.PinProtectedActivity;
import app.listeners.ActionClickListener3;
import app.listeners.DebugClickListener2;
import app.listeners.MultiNavClickListener;
import app.listeners.PurchaseExpiredLauncher;
import app.listeners.RunnableTask;
import app.listeners.ScreenClickListener;
import app.listeners.TaskRunnable;
import base.ToastActionCallback;
import app.listeners.WaterGoalResultCallback;
import androidx.viewbinding.ViewBinding;
import app.callback.ResultListener;
import clicks.NextDateClickListener;
import clicks.TitleClickListener;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.ui4.AnimatorUpdateDispatcher;
import app.ui4.BannerPresenter;
import app.ui4.DiaryDayController;
import app.ui4.DrinkEntryController;
import app.ui4.EntryActionsHandler;
import app.ui4.GoalSaveCallback;
import app.ui4.ProgressSectionPresenter;
import app.ui4.FastingNavigator;
import app.ui4.QuickMenuPresenter;
import app.ui4.SettingsEditor;
import app.ui4.SpecialOfferPresenter;
import app.ui4.TabSwitcher;
import app.ui4.TextSizeAnimationListener;
import app.ui4.TitleRowHolder;
import app.ui4.TopBarPresenter;
import app.ui4.ValidatedResultCallback;
import app.ui4.WeightGoalController;
import ui.binding.IconBadgeBinding;
import ui.binding.ImageTextRowBinding;
import ui.binding.ListWithFabBinding;
import ui.binding.ProgressPanelBinding;
import ui.binding.CircleButtonCardBinding2;
import ui.binding.ScaleCardBinding;
import ui.binding.ScreenPagerBinding;
import ui.binding.ThreeTextBinding2;
import ui.binding.StatsHeaderBinding;
import app.di2.Modules;
import app.pinlock.DialogHolder;
import formats.DateFormatter;
import app.goals2.ActionHandler;
import graphics.DrawableLoader;
import app.ui.ActivityClickListener;
import app.ui.CardActionHandler;
import handlers.FabClickHandler;
import app.navigation.ItemSelectorFragment;
import app.dashboard.JournalBannerView;
import app.dashboard.CreditsController;
import app.core2.DayEntryStore;
import app.core2.ReminderSettingsView2;
import listeners.ClickDispatcher;
import app.core2.GoalView;
import app.core2.StatsValueSource;
import app.core2.GoalTagStore;
import app.core2.TimeSettings;
import app.core2.FastingPresenter;
import app.core2.ReminderSettingsView;
import app.core2.SettingsState;
import app.core2.SpecialOfferModuleApi;
import app.core2.DataRequests;
import app.core2.WeightService;
import navigation.BackPressHandler;
import app.ui2.ContentHost;
import app.ui2.EventHandler;
import app.ui2.FragmentNavigator;
import app.ui2.ItemActions;
import app.ui2.TopBarHost;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.NoTouchRecyclerView;
import net.dordaren.view.custom_views.TouchableRecyclerView;
import net.dordaren.view.entities.top_bar.TopBarData;
import app.callbacks.MainMenuProvider;
import app.callbacks.MultiActionHandler;
import org.parceler.Parcels;
import billing.PremiumService;
import billing.PremiumState;
import billing.Restorable;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import app.stats.StatsDetailType;
import app.stats2.MainTab;
import app.listeners.ViewActionRunnable;
import topbar.TopBarMode;
import app.util2.DateFormats;
import app.util2.DrawableUtils;
import app.util2.GoalHelper;
import app.util2.NetworkUtil;
import app.util2.ThemeColors;
import app.util2.ViewUtils;
import app.util2.WeightGoalUtils;
import app.ui.binding.UtilsHelper;

/**
 * Implements several host and callback interfaces so that fragments, presenters and the premium
 * service can call back into the main screen. Most of these callbacks are thin and forward to the
 * presenters held in the fields below. The fields are only filled when onboarding is finished, so
 * any callback that can arrive before or without that setup has to check for null, as onRetry,
 * showDate and refreshQuickSheet do.
 */
public class MainActivity extends PinProtectedActivity implements FragmentNavigator, TopBarHost, ItemActions, ContentHost, PremiumService.PremiumListener, EventHandler, ItemSelectorFragment.ItemClickListener {

    public static final int DEFAULT_ZERO = 0;
    public TopBarPresenter topBarController;
    public JournalBannerView tabPreferences;
    public Restorable startupHelper;
    public PremiumState purchaseManager;
    public MainMenuProvider specialOfferManager;
    public WeightService offerManager;
    public ReminderSettingsView userSettings;
    public GoalView syncManager;
    /**
     * Initial or restored top bar state, read from the "PARAM_2" extra in handleIntentExtras and
     * copied into the TopBarPresenter in onCreate. After that, the presenter's own copy is the
     * live one: getTopBarData and onSaveInstanceState both read topBarController.topBarData, not
     * this field.
     */
    public TopBarData topBarData;
    public ProgressSectionPresenter bannerController;
    public QuickMenuPresenter fabController;
    public PremiumService eventBus;
    public SettingsState onboardingState;
    public BannerPresenter bottomBarController;
    /**
     * The four flags below are one-shot requests from notifications. onResume checks them in a
     * fixed else-if order (goal, fasting, water, trial) and clears only the first one it finds
     * true. A second flag that was also set stays true until the next resume. For example, goal
     * and water both true: the first resume opens GOALS, and the next resume handles water.
     */
    public boolean openedFromGoalReminder = false;
    public boolean openedFromFastingNotification = false;
    public boolean openedFromWaterGoal = false;
    public boolean openedFromTrialReminder = false;
    public MainActivityRefresher tabChangeListener;
    public long offerScreenTimestamp = 0L;
    public MainActivityCallback2 billingListener;
    public WeightGoalController scrollController;
    public MainActivityCallback purchaseListener;
    /**
     * Starts as an empty immutable list and is replaced in onCreate by a mutable list of four
     * tabs. Positions in this list equal ViewPager2 positions, because the same list is handed to
     * the pager adapter. That is why tabs.get(pager.getCurrentItem()) in refreshQuickSheet and
     * onResume gives the visible tab.
     */
    public List<MainTab> tabs = Collections.emptyList();
    public TabSwitcher tabBarController;
    public SpecialOfferPresenter syncController;
    /**
     * Set just before switching to STATS and handed to the stats page through getScrollTarget().
     */
    public StatsDetailType pendingStatsPage;
    /**
     * Holds at most one dialog. onPause dismisses it and sets the reference back to null, so a
     * later pause does not act on a dialog that is already gone.
     */
    public DialogHolder dialogHolder;
    /**
     * The six launchers below are registered in onCreate, because the AndroidX activity result API
     * requires registration before the activity reaches the STARTED state. Registering later would
     * throw.
     */
    public ActivityResultLauncher requestPermissionLauncher;
    public ActivityResultLauncher pickFileLauncher;
    public ActivityResultLauncher pickImageLauncher;
    public ActivityResultLauncher importLauncher;
    public ActivityResultLauncher exportLauncher;
    public ActivityResultLauncher scheduleLauncher;
    public DiaryDayController tabController;

    /**
     * Acts only on result code 101 that carries a data Intent with a GOAL_ID extra other than -1,
     * and then opens that goal's details with the flag false. Example: code 101 with GOAL_ID 42
     * calls GoalHelper.openGoalDetails(activity, 42, false). Code 101 without the extra gives the
     * default -1 from getLongExtra, so nothing happens. Any other result code is ignored as well.
     */
    public static void handleGoalActivityResult(MainActivity activity, ActivityResult result) {
        if (101 == result.getResultCode()) {
            Intent intent = result.getData();
            if (intent != null) {
                long goalId = intent.getLongExtra("GOAL_ID", -1L);
                if (goalId != -1L) {
                    GoalHelper.openGoalDetails(activity, goalId, false);
                }
            }
        }
    }

    @Override
    public final void handleIntentExtras(Bundle data) {
        // Uses the same "PARAM_2" key that onSaveInstanceState writes, so a saved top bar state
        // and an intent-supplied one arrive through the same path. This assignment only matters if
        // it happens before onCreate copies the field into the TopBarPresenter.
        this.topBarData = (TopBarData) Parcels.unwrap(data.getParcelable("PARAM_2"));
        this.openedFromGoalReminder = data.getBoolean("IS_OPENED_FROM_GOAL_REMINDER_NOTIFICATION", false);
        // showDate ignores a null date, and it also does nothing while tabBarController is still
        // null. So a DATE extra is only applied when this runs after onCreate has built the tab
        // bar.
        showDate((LocalDate) data.getSerializable("DATE"));
        this.openedFromFastingNotification = data.getBoolean("IS_OPENED_FROM_FASTING_NOTIFICATION", false);
        this.openedFromWaterGoal = data.getBoolean("IS_OPENED_FROM_WATER_GOAL_NOTIFICATION", false);
        this.openedFromTrialReminder = data.getBoolean("IS_OPENED_FROM_TRIAL_REMINDER", false);
        this.offerScreenTimestamp = data.getLong("TIMESTAMP_TO_ALLOW_OFFER_SCREEN", 0L);
    }

    @Override
    public final void onRetry() {
        // Both guards are needed: tabBarController is null whenever onCreate took the onboarding
        // path, and an inactive host should not switch tabs. When both pass, the retry always
        // lands on the GOALS tab.
        if (isHostActive() && this.tabBarController != null) {
            handleEvent(MainTab.GOALS);
        }
    }

    /**
     * Does not switch immediately. It posts a task carrying the requested tab to the root view's
     * message queue, so the switch runs on the main thread after the current callback or layout
     * pass has returned. Callers such as onRefresh and showDate set state first (for example
     * pendingStatsPage), and that state is already in place when the posted task runs.
     */
    @Override
    public final void handleEvent(MainTab type) {
        ((ScreenPagerBinding) this.binding).root.post(new RunnableTask(0, this, type));
    }

    @Override
    public final String getScreenName() {
        return "MainActivity";
    }

    @Override
    public final StatsDetailType getScrollTarget() {
        // Paired with clearScrollTarget: onRefresh sets pendingStatsPage just before
        // handleEvent(MainTab.STATS), the stats page reads it here, and clearScrollTarget resets
        // it to null so the same page is not reopened on a later visit.
        return this.pendingStatsPage;
    }

    /**
     * ViewPager2's fragment adapter tags pages "f" plus the item id, which equals the position for
     * default ids. Only the current page's fragment can match. Returns null when there is no
     * binding or no fragment, when the fragment is not resumed, or when the class is not assignable.
     */
    public final Fragment findFragmentOfType(Class<?> fragmentClass) {
        if (this.binding != null) {
            // ViewPager2 keeps pages it has created alive, so several fragments may exist at once.
            // Building the tag from getCurrentItem limits the lookup to the visible page only.
            Fragment baseFragment = getSupportFragmentManager().findFragmentByTag("f" + ((ScreenPagerBinding) this.binding).pager.getCurrentItem());
            if (baseFragment != null && baseFragment.isResumed() && fragmentClass.isAssignableFrom(baseFragment.getClass())) {
                return baseFragment;
            }
        }
        return null;
    }

    /**
     * Checks three purchase states in priority order: reminder first, then trial prompt, then
     * premium-for-UI. The first one that matches chooses the screen to launch, and later checks
     * are skipped. It returns true only after launching and finishing the activity. It returns
     * false when no state matches, or when one matches but there is no network, so onResume can go
     * on building the screen.
     */
    public final boolean showExpirationIfNeeded() {
        Runnable action = null;
        if (this.purchaseManager.shouldShowReminder()) {
            action = new TaskRunnable(0, this);
        } else if (this.purchaseManager.canShowTrialPrompt()) {
            action = new PurchaseExpiredLauncher(this);
        } else if (this.purchaseManager.isPremiumForUi()) {
            action = new ViewActionRunnable(1, this);
        }
        if (action != null) {
            // The chosen screen only runs when a network is available. After launching it,
            // finish() closes the main screen, and the true result tells onResume to skip its
            // setup for an activity that is going away.
            if (NetworkUtil.isNetworkConnected(this)) {
                action.run();
                finish();
                return true;
            }
            // Offline, the pending screen is only logged, not queued. The next onResume evaluates
            // the purchase state again from scratch.
            ErrorReporter.log("p_err_expiration_not_showed_offline");
        }
        return false;
    }

    /**
     * Finds the tab whose fragmentClass equals the fragment's exact runtime class. A subclass does
     * not match, because equals is used, not isAssignableFrom. Example: with tabs [JOURNAL, STATS,
     * GOALS, MORE] and a fragment of STATS's class, the loop stops at index 1 and the top bar
     * switches to STATS with the given animate flag. A fragment of no listed class is only logged.
     */
    @Override
    public final void showFragment(Fragment fragment, Boolean animate) {
        MainTab foundTab = null;
        if (this.tabs != null) {
            Iterator<MainTab> iterator = this.tabs.iterator();
            while (iterator.hasNext()) {
                MainTab checkedTab = iterator.next();
                if (checkedTab.fragmentClass.equals(fragment.getClass())) {
                    foundTab = checkedTab;
                    break;
                }
            }
        }
        if (foundTab != null) {
            this.topBarController.onTabChanged(foundTab, animate);
            return;
        }
        com.google.gson.internal.ErrorLogger.log("Tab has not been found. Should not happen!");
    }

    /**
     * Binds the bottom app banner to the banner model that tabPreferences holds for the visible
     * tab. bottomBarController is only created on the onboarding-finished path, so this is a no-op
     * otherwise. The pager position indexes tabs directly, which relies on both sharing the same
     * order.
     */
    public final void refreshQuickSheet() {
        if (this.bottomBarController != null) {
            MainTab currentTab = this.tabs.get(((ScreenPagerBinding) this.binding).pager.getCurrentItem());
            this.bottomBarController.bind(this.tabPreferences.getJournalBanner(currentTab));
        }
    }

    /**
     * Rebuilds the whole activity instead of patching views, so every premium-dependent presenter
     * is recreated from scratch in onCreate. onPremiumExpired does the same.
     */
    @Override
    public final void onPremiumChanged(boolean isPremium) {
        recreate();
    }

    @Override
    public final void clearScrollTarget() {
        // Called after the stats page has read getScrollTarget, so a later plain switch to STATS
        // does not scroll to the weight overview again.
        this.pendingStatsPage = null;
    }

    @Override
    public final void onRefresh() {
        // Weight stats are loaded asynchronously, and the listener runs when they arrive. The
        // result is cast to GoalProgress2, so the service must deliver that type. With a weight
        // goal, the goal flow starts and MainActivityScreenTask is posted 500 ms later. Without
        // one, the user is sent to the weight overview of the stats tab.
        this.offerManager.loadWeightStats(new ResultListener() {
            @Override
            public final void onResult(Object obj) {
                boolean hasGoal = ((GoalProgress2) obj).hasGoal;
                MainActivity activity = MainActivity.this;
                if (hasGoal) {
                    WeightGoalUtils.onWeightGoalClicked(activity);
                    ((ScreenPagerBinding) activity.binding).root.postDelayed(new MainActivityScreenTask(activity), 500L);
                } else if (activity.tabBarController != null) {
                    // Must be set before handleEvent. The posted switch runs later, and the stats
                    // page then picks the value up through getScrollTarget.
                    activity.pendingStatsPage = StatsDetailType.STATS_OVERVIEW_WEIGHT;
                    activity.handleEvent(MainTab.STATS);
                }
            }
        });
    }

    /**
     * Chooses one banner from the special offer presenters. A non-empty initial offer title row
     * takes priority. Otherwise a non-empty holiday editor state is shown. If both are EMPTY, the
     * container is cleared and hidden. Each banner layout is inflated lazily, only while its
     * cached binding in bannerController is null, and is then reused on later calls. The FAB
     * margins are updated at the end in every branch.
     */
    public final void updateSpecialOfferBanner() {
        ProgressSectionPresenter.ProgressSectionViews pair = this.specialOfferManager.createMenuPresenter(this);
        ProgressSectionPresenter bannerController = this.bannerController;
        SettingsEditor holidaySpecialOfferController = bannerController.settingsEditor;
        TitleRowHolder initialSpecialOfferController = bannerController.titleRowHolder;
        bannerController.setData(pair);
        TitleRowHolder.TitleRowModel initialOfferData = pair.titleRow;
        SettingsEditor.EditorState holidayOfferData = pair.editorState;
        // Holds the resource id reported if a required view is missing. It starts at icon_white
        // because no branch reassigns it before the icon_white lookup. Trace: clickable missing
        // gives clickable, icon_mint missing gives icon_mint, icon_white missing keeps this
        // initial value, and each later lookup sets its own id just before searching.
        int missingId = net.dordaren.R.id.icon_white;
        if (!TitleRowHolder.TitleRowModel.EMPTY.equals(initialOfferData)) {
            // Labeled block: the break after a complete lookup skips the throw below. Falling out
            // of any failed nested check reaches the throw, which names the resource in missingId.
            createInitialBanner:
            {
                // Inflation happens only once per cached binding. removeAllViews first clears
                // whatever banner was in the container, so at most one banner layout is attached.
                if (bannerController.specialOfferBinding == null) {
                    bannerController.view.removeAllViews();
                    LayoutInflater layoutInflater = LayoutInflater.from(bannerController.view.getContext());
                    ViewGroup viewGroup = bannerController.view;
                    View root = layoutInflater.inflate(net.dordaren.R.layout.layout_inital_special_offer_banner, viewGroup, false);
                    viewGroup.addView(root);
                    View clickableView = UtilsHelper.findViewByIdRecursive(root, net.dordaren.R.id.clickable);
                    if (clickableView != null) {
                        ImageView iconMint = (ImageView) UtilsHelper.findViewByIdRecursive(root, net.dordaren.R.id.icon_mint);
                        if (iconMint != null) {
                            ImageView iconWhite = (ImageView) UtilsHelper.findViewByIdRecursive(root, net.dordaren.R.id.icon_white);
                            if (iconWhite != null) {
                                missingId = net.dordaren.R.id.text_countdown;
                                TextView countdown = (TextView) UtilsHelper.findViewByIdRecursive(root, net.dordaren.R.id.text_countdown);
                                if (countdown != null) {
                                    missingId = net.dordaren.R.id.text_first_row;
                                    TextView firstRow = (TextView) UtilsHelper.findViewByIdRecursive(root, net.dordaren.R.id.text_first_row);
                                    if (firstRow != null) {
                                        missingId = net.dordaren.R.id.text_second_row;
                                        TextView secondRow = (TextView) UtilsHelper.findViewByIdRecursive(root, net.dordaren.R.id.text_second_row);
                                        if (secondRow != null) {
                                            // The same binding is stored in bannerController (as
                                            // the cache checked above) and in the title row
                                            // holder, which reads it below through
                                            // initialSpecialOfferController.binding.
                                            StatsHeaderBinding initialSpecialOfferBinding = new StatsHeaderBinding((RelativeLayout) root, clickableView, iconMint, iconWhite, countdown, firstRow, secondRow);
                                            bannerController.specialOfferBinding = initialSpecialOfferBinding;
                                            initialSpecialOfferController.binding = initialSpecialOfferBinding;
                                            // The text rows start INVISIBLE (4), which keeps their
                                            // space in the layout, and become VISIBLE (0) only
                                            // once the data below is applied.
                                            firstRow.setVisibility(4);
                                            secondRow.setVisibility(4);
                                            countdown.setVisibility(4);
                                            clickableView.setOnClickListener(new ActivityClickListener(5, initialSpecialOfferController));
                                            break createInitialBanner;
                                        }
                                    }
                                }
                            }
                        } else {
                            missingId = net.dordaren.R.id.icon_mint;
                        }
                    } else {
                        missingId = net.dordaren.R.id.clickable;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                }
            }
            // setData runs on every call, not only after inflation, so an existing banner is
            // refreshed with the latest alert title, subtitle and countdown text.
            initialSpecialOfferController.setData(initialOfferData);
            StatsHeaderBinding initialBinding = (StatsHeaderBinding) initialSpecialOfferController.binding;
            initialBinding.firstRow.setVisibility(0);
            initialBinding.firstRow.setText(initialOfferData.alertTitle);
            initialBinding.secondRow.setVisibility(0);
            initialBinding.secondRow.setText(initialOfferData.alertSubtitle);
            initialBinding.tvTitle.setVisibility(0);
            initialBinding.tvTitle.setText(initialOfferData.countdownText);
            boolean darkMode = ViewUtils.isDarkMode(initialSpecialOfferController.getContext());
            // Exactly one of the two icon views is VISIBLE: the first in dark mode and the second
            // otherwise. The other one is INVISIBLE, so the layout width does not shift when the
            // theme changes.
            initialBinding.backBtn.setVisibility(darkMode ? 0 : 4);
            initialBinding.customizeBtn.setVisibility(!darkMode ? 0 : 4);
            bannerController.show();
        } else if (!SettingsEditor.EditorState.EMPTY.equals(holidayOfferData)) {
            createHolidayBanner:
            {
                if (bannerController.holidayOfferBinding == null) {
                    bannerController.view.removeAllViews();
                    LayoutInflater layoutInflater2 = LayoutInflater.from(bannerController.view.getContext());
                    ViewGroup viewGroup = bannerController.view;
                    View root = layoutInflater2.inflate(net.dordaren.R.layout.layout_holiday_special_offer_banner, viewGroup, false);
                    viewGroup.addView(root);
                    View clickableView = UtilsHelper.findViewByIdRecursive(root, net.dordaren.R.id.clickable);
                    if (clickableView != null) {
                        ImageView iconMint = (ImageView) UtilsHelper.findViewByIdRecursive(root, net.dordaren.R.id.icon_mint);
                        if (iconMint != null) {
                            ImageView iconWhite = (ImageView) UtilsHelper.findViewByIdRecursive(root, net.dordaren.R.id.icon_white);
                            if (iconWhite != null) {
                                missingId = net.dordaren.R.id.picture;
                                ImageView picture = (ImageView) UtilsHelper.findViewByIdRecursive(root, net.dordaren.R.id.picture);
                                if (picture != null) {
                                    missingId = net.dordaren.R.id.text_description;
                                    TextView description = (TextView) UtilsHelper.findViewByIdRecursive(root, net.dordaren.R.id.text_description);
                                    if (description != null) {
                                        missingId = net.dordaren.R.id.text_title;
                                        TextView title = (TextView) UtilsHelper.findViewByIdRecursive(root, net.dordaren.R.id.text_title);
                                        if (title != null) {
                                            ImageTextRowBinding holidayOfferBinding = new ImageTextRowBinding((RelativeLayout) root, clickableView, iconMint, iconWhite, picture, description, title);
                                            bannerController.holidayOfferBinding = holidayOfferBinding;
                                            holidaySpecialOfferController.binding = holidayOfferBinding;
                                            title.setVisibility(4);
                                            description.setVisibility(4);
                                            picture.setVisibility(4);
                                            clickableView.setOnClickListener(new ScreenClickListener(7, holidaySpecialOfferController));
                                            break createHolidayBanner;
                                        }
                                    }
                                }
                            }
                        } else {
                            missingId = net.dordaren.R.id.icon_mint;
                        }
                    } else {
                        missingId = net.dordaren.R.id.clickable;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                }
            }
            // The previous state must be read before setData at the next steps overwrites it. Both
            // change flags compare it with the new state. If there is no previous state, both
            // flags are true, so a newly inflated banner always gets its background and picture.
            Object previousData = holidaySpecialOfferController.data;
            boolean imageChanged;
            boolean colorsChanged;
            // Example: previous order 7 and icon A, new order 7 and icon B. imageChanged is false,
            // so the picture is kept. colorsChanged is true, so only the background is rebuilt.
            // Skipping unchanged parts avoids reloading drawables on every resume.
            if (previousData != null && ((SettingsEditor.EditorState) previousData).order == holidayOfferData.order) {
                imageChanged = false;
            } else {
                imageChanged = true;
            }
            if (previousData != null && ((SettingsEditor.EditorState) previousData).icon.equals(holidayOfferData.icon)) {
                colorsChanged = false;
            } else {
                colorsChanged = true;
            }
            holidaySpecialOfferController.setData(holidayOfferData);
            ImageTextRowBinding holidayBinding = (ImageTextRowBinding) holidaySpecialOfferController.binding;
            holidayBinding.title.setVisibility(0);
            ThemeColors offerColors = holidayOfferData.icon;
            holidayBinding.title.setText(holidayOfferData.title);
            holidayBinding.subtitle.setVisibility(0);
            holidayBinding.subtitle.setText(holidayOfferData.subtitle);
            holidayBinding.moodIcon.setVisibility(0);
            if (colorsChanged) {
                Drawable backgroundImage;
                // When the store reports a count of zero, a fixed green mask drawable is used.
                // Otherwise a left-to-right gradient is built, running from the theme's secondary
                // color to its main color, both resolved from resource ids through the context.
                if (holidaySpecialOfferController.store.getCount() == 0) {
                    backgroundImage = DrawableLoader.getDrawable(net.dordaren.R.drawable.mask_banner_full_green, holidaySpecialOfferController.getContext());
                } else {
                    int[] colors = new int[2];
                    colors[0] = holidaySpecialOfferController.getContext().getColor(offerColors.secondaryColorRes);
                    colors[1] = holidaySpecialOfferController.getContext().getColor(offerColors.colorRes);
                    backgroundImage = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                }
                holidayBinding.root.setBackground(backgroundImage);
            }
            if (imageChanged) {
                ImageView pictureView = holidayBinding.moodIcon;
                Context context = holidaySpecialOfferController.getContext();
                // order is passed to DrawableLoader.getDrawable in the same position as a drawable
                // resource id, so it is expected to be a drawable resource.
                pictureView.setImageDrawable(DrawableLoader.getDrawable(holidayOfferData.order, context));
            }
            boolean darkMode = ViewUtils.isDarkMode(holidaySpecialOfferController.getContext());
            // Same dark-mode rule as the initial banner: one icon view VISIBLE and the other
            // INVISIBLE.
            holidayBinding.icon.setVisibility(darkMode ? 0 : 4);
            holidayBinding.mood.setVisibility(!darkMode ? 0 : 4);
            bannerController.show();
        } else {
            // Both cached bindings are dropped along with the views, so the next non-empty state
            // inflates its layout again instead of writing into detached views.
            bannerController.specialOfferBinding = null;
            bannerController.holidayOfferBinding = null;
            bannerController.view.removeAllViews();
            bannerController.hide();
        }
        MainFabListener mainFabController = bannerController.mainFabListener;
        View container = bannerController.view;
        // The FAB is moved to account for the banner only when the container exists and is VISIBLE
        // (0). A hidden or null container gives false.
        mainFabController.updateFabMargins(container != null && container.getVisibility() == 0);
    }

    /**
     * Ignores a null date, and does nothing at all until the tab bar exists. Once past that guard,
     * it always switches to JOURNAL, even when the date is out of range or the top bar data is
     * null; those two cases are only reported. The last argument to setVisibleDate is 4 when the
     * requested date differs from the one on screen and 0 when it is the same.
     */
    public final void showDate(LocalDate date) {
        if (date != null && this.tabBarController != null) {
            TopBarPresenter topBarController = this.topBarController;
            TopBarData data = topBarController.topBarData;
            if (data != null) {
                if (data.isWithinRange(date)) {
                    boolean showRight = !topBarController.topBarData.getVisibleDate().equals(date);
                    topBarController.setVisibleDate(date, !topBarController.selectedTab.equals(null), showRight ? 4 : 0);
                } else {
                    ErrorReporter.report(new RuntimeException("Requested date is not within range. Suspicious! - " + date));
                }
            } else {
                com.google.gson.internal.ErrorLogger.log("Top bar data is null. Suspicious!");
            }
            handleEvent(MainTab.JOURNAL);
        }
    }

    @Override
    public final void onDateSelected(LocalDate date) {
        // Date picks from elsewhere take the same path as a DATE intent extra, including the range
        // check and the switch to JOURNAL.
        showDate(date);
    }

    @Override
    public final TopBarData getTopBarData() {
        // Reads the presenter's copy, which is the one kept up to date after onCreate, rather than
        // the topBarData field.
        return this.topBarController.topBarData;
    }

    @Override
    public final void onItemClick(int type, Object link) {
        Objects.requireNonNull(this.tabController);
    }

    @Override
    public final void onBackPressed() {
        // Back handling runs in a fixed order. An expanded quick menu is collapsed first and
        // consumes the press. Next, the visible resumed fragment gets the press if it implements
        // BackPressHandler. Default handling runs only when that fragment returns false, or when
        // there is no such fragment.
        QuickMenuPresenter fabController = this.fabController;
        if (fabController.expanded) {
            fabController.toggle();
            return;
        }
        BackPressHandler baseFragment = (BackPressHandler) findFragmentOfType(BackPressHandler.class);
        if (baseFragment != null) {
            if (!baseFragment.handleBackPress()) {
                super.onBackPressed();
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * Builds the whole main screen by hand, after super.onCreate. It reads this.binding
     * immediately, so the binding from createBinding must already be in place at that point. The
     * services come from Modules. Every presenter is created only when onboarding is finished.
     * Each block below wires one area of the screen and stores its presenter in a field that
     * onResume, onPause and the callbacks rely on.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.onboardingState = Modules.get(SettingsState.class);
        this.eventBus = Modules.get(PremiumService.class);
        // The premium listener is added before the onboarding check, so it exists on both paths.
        // onDestroy removes it unconditionally.
        this.eventBus.addPremiumListener(this);
        this.startupHelper = Modules.get(Restorable.class);
        this.offerManager = Modules.get(WeightService.class);
        this.userSettings = Modules.get(ReminderSettingsView.class);
        this.syncManager = Modules.get(GoalView.class);
        this.tabPreferences = Modules.get(JournalBannerView.class);
        this.tabChangeListener = new MainActivityRefresher(this);
        this.purchaseListener = new MainActivityCallback(this);
        this.purchaseManager = Modules.get(PremiumState.class);
        this.specialOfferManager = Modules.get(MainMenuProvider.class);
        this.billingListener = new MainActivityCallback2(this);
        if (this.onboardingState.isOnboardingFinished()) {
            // This order sets both the pager positions and the bottom bar slots. JOURNAL is
            // position 0, the item selected at the end of onCreate.
            this.tabs = new ArrayList<>();
            this.tabs.add(MainTab.JOURNAL);
            this.tabs.add(MainTab.STATS);
            this.tabs.add(MainTab.GOALS);
            this.tabs.add(MainTab.MORE);

            // Bottom tab bar
            ScaleCardBinding bottomBar = ((ScreenPagerBinding) this.binding).tabs;
            List<MainTab> tabList = this.tabs;
            TabSwitcher tabSwitcher = new TabSwitcher();
            View bottomBarRoot = bottomBar.root;
            View middleTab = bottomBar.tab3.root;
            tabSwitcher.context = bottomBarRoot.getContext();
            tabSwitcher.activity = this;
            tabSwitcher.itemViews = new HashMap<>();
            // The bottom bar layout has five slots. With five tabs, all are used through
            // mainTabIds. With four, the middle slot (tab3) is made INVISIBLE and statsTabIds maps
            // each list index to one of the other slots. Here the list always has four entries, so
            // the second branch runs. Any other size only logs and leaves itemViews empty.
            if (tabList.size() == 5) {
                middleTab.setVisibility(0);
                for (int i = 0; i < tabList.size(); i++) {
                    IconBadgeBinding tabBinding = IconBadgeBinding.bind(bottomBarRoot.findViewById(TabSwitcher.mainTabIds[i]));
                    tabSwitcher.itemViews.put(tabList.get(i), tabBinding);
                    tabSwitcher.bindTab(tabBinding, tabList.get(i));
                }
            } else if (tabList.size() == 4) {
                middleTab.setVisibility(4);
                for (int i = 0; i < tabList.size(); i++) {
                    IconBadgeBinding tabBinding = IconBadgeBinding.bind(bottomBarRoot.findViewById(TabSwitcher.statsTabIds[i]));
                    tabSwitcher.itemViews.put(tabList.get(i), tabBinding);
                    tabSwitcher.bindTab(tabBinding, tabList.get(i));
                }
            } else {
                com.google.gson.internal.ErrorLogger.log("Tabs size is wrong. Should not happen!");
            }
            boolean darkMode = ViewUtils.isDarkMode(tabSwitcher.context);
            // Dark mode shows the divider (VISIBLE) and makes the shadow INVISIBLE. Light mode
            // removes the divider (GONE, so it takes no space) and shows the shadow.
            bottomBar.divider.setVisibility(darkMode ? 0 : 8);
            bottomBar.shadow.setVisibility(darkMode ? 4 : 0);
            // Matches setCurrentItem(0) on the pager below, so the highlighted tab and the visible
            // page agree from the start.
            tabSwitcher.updateSelection(MainTab.JOURNAL);
            this.tabBarController = tabSwitcher;

            // Daily entries
            LocalDate today = LocalDate.now();
            // Two separate listener instances are built with the same arguments. One goes to the
            // diary controller's dialogs and the other to the fasting navigator.
            MultiEventListener dayListener = new MultiEventListener(2, this);
            MultiEventListener itemListener = new MultiEventListener(2, this);
            DiaryDayController diaryController = new DiaryDayController();
            diaryController.activity = this;
            diaryController.dialogs = dayListener;
            // The diary starts on today's date, taken once here, so a screen left open past
            // midnight keeps the earlier date until something changes it.
            diaryController.selectedDate = today;
            diaryController.dataSource = Modules.get(DayEntryStore.class);
            diaryController.navigator = Modules.get(ReminderSettingsView.class);
            diaryController.settingsStore = Modules.get(ReminderSettingsView2.class);
            diaryController.reminderScheduler = Modules.get(CreditsController.class);
            EntryActionsHandler presenter = new EntryActionsHandler(this);
            diaryController.presenter = presenter;
            presenter.fastingListener = new FastingNavigator(itemListener);
            // The entry presenter and the diary controller point at each other through presenter
            // and the CardActionHandler wrapper. onDestroy and onPause later reach the drink entry
            // controller through this.tabController.presenter.
            presenter.dateProvider = new CardActionHandler(8, diaryController);
            this.tabController = diaryController;

            // Top bar
            ProgressPanelBinding topBar = ((ScreenPagerBinding) this.binding).emptyState;
            TopBarPresenter topBarPresenter = new TopBarPresenter();
            topBarPresenter.binding = topBar;
            // Takes whatever the field holds at this moment, possibly null. showDate later reports
            // "Top bar data is null" when this stays null.
            topBarPresenter.topBarData = this.topBarData;
            topBarPresenter.fragmentActivity = this;
            topBarPresenter.activity = this;
            topBarPresenter.selectedTab = MainTab.JOURNAL;
            topBarPresenter.updating = false;
            topBarPresenter.dataSource = Modules.get(DataRequests.class);
            topBarPresenter.dateHelper = Modules.get(PremiumService.class);
            // Each top bar button gets its own listener wrapper around the same presenter, so all
            // of the top bar's click handling goes back to topBarPresenter.
            topBar.removeButton.setOnClickListener(new MultiNavClickListener(5, topBarPresenter));
            CircleButton calendarButton = topBar.addButton;
            calendarButton.setIconResWithColor(net.dordaren.R.drawable.ic_menu_calendar, ThemeColors.current().colorRes);
            calendarButton.setOnClickListener(new NavigationClickListener3(4, topBarPresenter));
            topBar.plusClickable.setOnClickListener(new ActionClickListener3(5, topBarPresenter));
            topBar.container.setOnClickListener(new DebugClickListener2(5, topBarPresenter));
            topBar.counters.rootView.setOnClickListener(new MainNavClickListener(4, topBarPresenter));
            topBar.leftButton.setOnClickListener(new DebugClickHandler(4, topBarPresenter));
            topBar.rightButton.setOnClickListener(new NextDateClickListener(5, topBarPresenter));
            Context context = topBar.root.getContext();
            // Both sizes are in pixels, which is why setTextSize is called with unit 0
            // (TypedValue.COMPLEX_UNIT_PX) below. Passing them as sp would scale them a second
            // time.
            topBarPresenter.largeTextSize = DrawableUtils.getDimensionPixels(net.dordaren.R.dimen.top_bar_bigger_font_size, context);
            topBarPresenter.smallTextSize = context.getResources().getDimensionPixelSize(net.dordaren.R.dimen.text_headline_size);
            TextView title1 = topBar.valueText;
            title1.setTextSize(0, topBarPresenter.largeTextSize);
            TextView title2 = topBar.unitText;
            title2.setTextSize(0, topBarPresenter.largeTextSize);
            // Both titles get the width of the widest month or tab title.
            YearMonth month = YearMonth.now();
            int maxWidth = 0;
            // Measures the current month and the ten before it, eleven in all, each followed by
            // "mmm" as padding. measure(0, 0) uses UNSPECIFIED specs, so the result is the text's
            // natural width. The text size was set to the large size first, so the widths hold at
            // the largest size. Example: if the widest month measures 310 px and the widest text
            // tab title 280 px, both titles get a width of 310.
            for (int i = 0; i < 11; i++) {
                title1.setText(DateFormats.formatMonthYear(month) + "mmm");
                title1.measure(0, 0);
                maxWidth = Math.max(title1.getMeasuredWidth(), maxWidth);
                month = month.minusMonths(1L);
            }
            // Only tabs whose top bar shows plain text are measured. Other content types do not
            // put a title string in this view.
            for (MainTab tab : MainTab.values()) {
                if (TopBarMode.TEXT.equals(tab.contentType)) {
                    title1.setText(context.getString(tab.titleRes));
                    title1.measure(0, 0);
                    maxWidth = Math.max(title1.getMeasuredWidth(), maxWidth);
                }
            }
            // The cast requires both titles to sit in a FrameLayout. Giving both the same fixed
            // width keeps the title from resizing as the month or tab changes.
            FrameLayout.LayoutParams title1Params = (FrameLayout.LayoutParams) title1.getLayoutParams();
            title1Params.width = maxWidth;
            FrameLayout.LayoutParams title2Params = (FrameLayout.LayoutParams) title2.getLayoutParams();
            title2Params.width = maxWidth;
            title1.setLayoutParams(title1Params);
            title2.setLayoutParams(title2Params);
            (topBarPresenter.smallToLargeAnimator = ValueAnimator.ofFloat(topBarPresenter.smallTextSize, topBarPresenter.largeTextSize)).setDuration(300L);
            topBarPresenter.smallToLargeAnimator.addUpdateListener(new AnimatorUpdateDispatcher(0, topBarPresenter));
            (topBarPresenter.largeToSmallAnimator = ValueAnimator.ofFloat(topBarPresenter.largeTextSize, topBarPresenter.smallTextSize)).setDuration(150L);
            topBarPresenter.largeToSmallAnimator.addUpdateListener(new TextSizeAnimationListener(topBarPresenter));
            Context animationContext = topBarPresenter.binding.root.getContext();
            // All eight slide animations are loaded once here and reused by the presenter for each
            // date or tab change.
            topBarPresenter.slideInLeft = AnimationUtils.loadAnimation(animationContext, net.dordaren.R.anim.top_bar_slide_in_left);
            topBarPresenter.slideInRight = AnimationUtils.loadAnimation(animationContext, net.dordaren.R.anim.top_bar_slide_in_right);
            topBarPresenter.slideOutRight = AnimationUtils.loadAnimation(animationContext, net.dordaren.R.anim.top_bar_slide_out_right);
            topBarPresenter.slideOutLeft = AnimationUtils.loadAnimation(animationContext, net.dordaren.R.anim.top_bar_slide_out_left);
            topBarPresenter.slideInTop = AnimationUtils.loadAnimation(animationContext, net.dordaren.R.anim.top_bar_slide_in_top);
            topBarPresenter.slideInBottom = AnimationUtils.loadAnimation(animationContext, net.dordaren.R.anim.top_bar_slide_in_bottom);
            topBarPresenter.slideOutTop = AnimationUtils.loadAnimation(animationContext, net.dordaren.R.anim.top_bar_slide_out_top);
            topBarPresenter.slideOutBottom = AnimationUtils.loadAnimation(animationContext, net.dordaren.R.anim.top_bar_slide_out_bottom);
            ProgressPanelBinding panel = topBarPresenter.binding;
            TextView createGoalButton = panel.titleText;
            ThemeColors themeColors = ThemeColors.current();
            createGoalButton.setTextColor(panel.root.getContext().getColor(themeColors.colorRes));
            createGoalButton.setOnClickListener(new TitleClickListener(3, topBarPresenter));
            // The top bar type must be set from the initial JOURNAL tab before refreshViews, so
            // the first draw uses that tab's layout.
            topBarPresenter.setTopBarType(topBarPresenter.selectedTab.contentType);
            topBarPresenter.refreshViews();
            this.topBarController = topBarPresenter;

            // Quick menu with the floating button
            ListWithFabBinding quickSheet = ((ScreenPagerBinding) this.binding).placeholder;
            DiaryDayController quickMenuListener = this.tabController;
            LocalDate quickMenuDate = LocalDate.now();
            QuickMenuPresenter quickMenu = new QuickMenuPresenter();
            Context quickSheetContext = quickSheet.root.getContext();
            quickMenu.context = quickSheetContext;
            quickMenu.binding = quickSheet;
            // The diary controller serves as the quick menu's FAB listener, sheet and host at
            // once, so quick menu actions act on the diary's selected day.
            quickMenu.fabListener = quickMenuListener;
            quickMenu.sheet = quickMenuListener;
            quickMenu.host = quickMenuListener;
            quickMenu.date = quickMenuDate;
            quickMenu.showSummary = true;
            quickMenu.showWeight = true;
            quickMenu.showDate = true;
            quickMenu.expanded = false;
            // new Handler() binds to the looper of the creating thread, which is the main thread
            // in onCreate, so its posts run on the UI thread.
            quickMenu.handler = new Handler();
            quickMenu.preferences = Modules.get(TimeSettings.class);
            quickMenu.navigator = Modules.get(GoalTagStore.class);
            quickMenu.userSettings = Modules.get(FastingPresenter.class);
            FloatingActionButton fab = quickSheet.fab;
            fab.setVisibility(0);
            fab.setOnClickListener(new FabClickHandler(3, quickMenu));
            fab.setBackgroundTintList(ColorStateList.valueOf(quickSheetContext.getColor(ThemeColors.current().colorRes)));
            fab.setRippleColor(quickSheetContext.getColor(net.dordaren.R.color.ripple));
            LinearLayoutManager layoutManager = new LinearLayoutManager(quickSheetContext);
            // setStackFromEnd(true) fills the quick sheet list from the bottom, next to the FAB,
            // instead of from the top.
            layoutManager.setStackFromEnd(true);
            QuickSheetAdapter quickSheetAdapter = new QuickSheetAdapter();
            quickSheetAdapter.items = Collections.emptyList();
            quickSheetAdapter.inflater = LayoutInflater.from(quickSheetContext);
            quickSheetAdapter.presenter = quickMenu;
            quickMenu.adapter = quickSheetAdapter;
            TouchableRecyclerView quickSheetList = quickSheet.recyclerView;
            quickSheetList.setAdapter(quickSheetAdapter);
            quickSheetList.setLayoutManager(layoutManager);
            // The list and its overlay start GONE while expanded is false. onBackPressed uses the
            // expanded flag to decide whether a back press only collapses the menu.
            quickSheetList.setVisibility(8);
            quickSheetList.setOnNoChildClickListener(new CardActionHandler(0, quickMenu));
            quickSheet.frameLayout.setVisibility(8);
            this.fabController = quickMenu;

            // Special offer banners
            MainFabListener mainFabListener = new MainFabListener(this);
            ProgressSectionPresenter progressSection = new ProgressSectionPresenter();
            // Both banner holders send clicks to the same MainFabListener, each through its own
            // ClickDispatcher, so one listener handles the initial and the holiday offer.
            ClickDispatcher initialOfferClick = new ClickDispatcher(5, mainFabListener);
            TitleRowHolder titleRowHolder = new TitleRowHolder();
            titleRowHolder.clickListener = initialOfferClick;
            progressSection.titleRowHolder = titleRowHolder;
            ClickDispatcher holidayOfferClick = new ClickDispatcher(5, mainFabListener);
            SettingsEditor settingsEditor = new SettingsEditor();
            settingsEditor.clickListener = holidayOfferClick;
            settingsEditor.store = Modules.get(StatsValueSource.class);
            progressSection.settingsEditor = settingsEditor;
            progressSection.mainFabListener = mainFabListener;
            this.bannerController = progressSection;
            progressSection.view = ((ScreenPagerBinding) this.binding).layoutContent;
            // The margins start as if no banner is shown. updateSpecialOfferBanner recomputes them
            // from the container's visibility on every call.
            mainFabListener.updateFabMargins(false);

            // Toasts
            NoTouchRecyclerView toastContainer = ((ScreenPagerBinding) this.binding).recycler;
            WeightGoalController weightController = new WeightGoalController(this, toastContainer);
            this.scrollController = weightController;
            weightController.dateFormatter = new DateFormatter();
            weightController.updateAction = new MultiEventListener(2, this);
            weightController.refreshAction = new MultiEventListener(2, this);
            weightController.callback = new ToastActionCallback(1, this);
            weightController.secondaryAction = new MultiEventListener(2, this);
            // The toast controller starts running here. onPause stops it and onDestroy clears its
            // goalsManager.
            weightController.start();

            // App banner
            BannerPresenter bannerPresenter = this.bottomBarController = new BannerPresenter(new MainBannerListener(this));
            CircleButtonCardBinding2 appBanner = ((ScreenPagerBinding) this.binding).toolbar;
            bannerPresenter.binding = appBanner;
            appBanner.firstRow.setVisibility(4);
            appBanner.secondRow.setVisibility(4);
            appBanner.icon.setVisibility(4);
            this.bottomBarController.refresh();

            // Created here but activated only in onResume, where its listeners are added. onPause
            // removes them again.
            this.syncController = new SpecialOfferPresenter(this);
            ((ScreenPagerBinding) this.binding).pager.registerOnPageChangeCallback(new MainPageChangeListener(this));
            MainListAdapter pagerAdapter = new MainListAdapter(this);
            // The adapter shares the activity's tabs list, which keeps pager positions and tab
            // indexes the same.
            pagerAdapter.tabs = this.tabs;
            ((ScreenPagerBinding) this.binding).pager.setAdapter(pagerAdapter);
            ((ScreenPagerBinding) this.binding).pager.setUserInputEnabled(false);
            ((ScreenPagerBinding) this.binding).pager.registerOnPageChangeCallback(new PageSelectedListener());
            ((ScreenPagerBinding) this.binding).pager.setCurrentItem(0);
            ((ScreenPagerBinding) this.binding).pager.postDelayed(new MainPageLimitRunnable(this), 3000L);
            // All six launchers are registered in onCreate. Two of them, pickFileLauncher and
            // exportLauncher, receive separate MultiActionHandler instances built with the same
            // arguments.
            this.dialogHolder = new DialogHolder();
            this.requestPermissionLauncher = registerForActivityResult(new StartActivityForResult(), new com.google.gson.internal.PurchaseCalendarAndDialogCallbacks(3, this));
            this.pickFileLauncher = registerForActivityResult(new StartActivityForResult(), new MultiActionHandler(4, this));
            this.pickImageLauncher = registerForActivityResult(new StartActivityForResult(), new ActionHandler(4, this));
            this.importLauncher = registerForActivityResult(new StartActivityForResult(), new MultiCallbackAdapter(2, this));
            this.exportLauncher = registerForActivityResult(new StartActivityForResult(), new MultiActionHandler(4, this));
            this.scheduleLauncher = registerForActivityResult(new StartActivityForResult(), new MultiActionListener4(2, this));
            // Returning here skips the onboarding redirect below, which only runs when onboarding
            // is unfinished.
            return;
        }
        // Until onboarding is finished the main screen is not built: onboarding opens instead.
        startActivity(new Intent(this, OnboardingActivity.class));
        finish();
    }

    @Override
    public final void onDestroy() {
        // Always paired with addPremiumListener in onCreate. The checks that follow are needed
        // because the onboarding path leaves scrollController and tabController null.
        this.eventBus.removePremiumListener(this);
        if (this.scrollController != null) {
            this.scrollController.goalsManager.clear();
        }
        if (this.tabController != null) {
            EntryActionsHandler dayController = this.tabController.presenter;
            // The drink entry sheet is dismissed before its launcher is unregistered, so the sheet
            // and its launcher go away together with the activity.
            dayController.drinkEntryController.dismissSheet();
            dayController.drinkEntryController.editLauncher.unregister();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Each step here undoes a step of onResume. The top bar data source, tabPreferences, the
        // drink store, purchaseManager, specialOfferManager and the offer presenter's two listener
        // sources are all unregistered, so a paused activity receives no updates.
        if (this.scrollController != null) {
            this.scrollController.stop();
        }
        if (this.dialogHolder != null && this.dialogHolder.dialog != null) {
            this.dialogHolder.dialog.dismiss();
            this.dialogHolder.dialog = null;
        }
        if (this.topBarController != null) {
            this.topBarController.dataSource.unregister(this.topBarController);
            // The previous and next buttons are turned off while paused. onResume runs
            // refreshViews on the top bar when it sets the screen up again.
            this.topBarController.setPreviousEnabled(false);
            this.topBarController.setNextEnabled(false);
        }
        this.tabPreferences.unregister(this.tabChangeListener);
        DrinkEntryController drinkController = this.tabController.presenter.drinkEntryController;
        drinkController.drinkStore.unregister(drinkController);
        if (this.purchaseManager != null) {
            this.purchaseManager.unregister(this.purchaseListener);
        }
        this.specialOfferManager.unregister(this.billingListener);
        SpecialOfferPresenter initialSpecialOfferController = this.syncController;
        // The listener is removed from offerRegistry on every pause, although onResume adds it
        // only while an offer is running.
        initialSpecialOfferController.offerRegistry.removeListener(initialSpecialOfferController);
        SpecialOfferModuleApi subscriptionOfferHelper = initialSpecialOfferController.offerChecker;
        subscriptionOfferHelper.removeListener(initialSpecialOfferController);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs before any other resume work, so later steps see restored state.
        this.startupHelper.restoreIfNeeded();
        // When showExpirationIfNeeded launches a screen, or the pin check fails, everything in
        // this block is skipped, and only purchaseManager is registered at the end.
        if (!showExpirationIfNeeded() && this.pinManager.isAccessAllowed()) {
            // The visible pager item decides which tab the top bar and the tab bar show. This
            // keeps them in line with the page after returning from another screen.
            MainTab currentTab = this.tabs.get(((ScreenPagerBinding) this.binding).pager.getCurrentItem());
            TopBarPresenter topBarController = this.topBarController;
            topBarController.selectedTab = currentTab;
            topBarController.dataSource.register(topBarController);
            // The top bar is reset to today on every resume, so a date picked before leaving the
            // screen does not survive a pause. A date from a notification is applied through
            // showDate instead.
            topBarController.resetToToday();
            topBarController.refreshViews();
            topBarController.binding.root.post(new ActivityTaskRunnable(1, topBarController));
            this.tabBarController.updateSelection(currentTab);

            WeightGoalController weightController = this.scrollController;
            GoalSaveCallback resultListener = new GoalSaveCallback(weightController);
            // Reloads weight stats for the toast controller. ValidatedResultCallback wraps the
            // GoalSaveCallback before it is handed to the repository.
            weightController.goalsRepository.loadWeightStats(new ValidatedResultCallback(resultListener));
            DrinkEntryController drinkController = this.tabController.presenter.drinkEntryController;
            // Registration here pairs with the unregister call in onPause. refreshSheet then
            // updates the drink sheet right away instead of waiting for the next change.
            drinkController.drinkStore.register(drinkController);
            drinkController.refreshSheet();
            this.syncManager.refreshGoals();
            this.tabPreferences.register(this.tabChangeListener);
            // Only the first true flag in this chain is handled and cleared. The trial reminder
            // flag is only cleared and triggers nothing here.
            if (this.openedFromGoalReminder) {
                handleEvent(MainTab.GOALS);
                this.openedFromGoalReminder = false;
            } else if (this.openedFromFastingNotification) {
                startActivity(new Intent(this, FastingActivity.class));
                this.openedFromFastingNotification = false;
            } else if (this.openedFromWaterGoal) {
                DiaryDayController diaryController = this.tabController;
                diaryController.navigator.loadEntries(new WaterGoalResultCallback(1, diaryController));
                this.openedFromWaterGoal = false;
            } else if (this.openedFromTrialReminder) {
                this.openedFromTrialReminder = false;
            }
            this.specialOfferManager.register(this.billingListener);
            updateSpecialOfferBanner();
            SpecialOfferPresenter initialSpecialOfferController = this.syncController;
            SpecialOfferModuleApi subscriptionOfferHelper = initialSpecialOfferController.offerChecker;
            long currentTime = System.currentTimeMillis();
            // Checks at most once per CHECK_INTERVAL_MS. Math.abs also lets the check run when the
            // clock has been set back. Example: lastShownTime at 10:00 and currentTime at 09:00
            // gives a one-hour gap, so the check runs once that hour exceeds the interval.
            if (Math.abs(currentTime - initialSpecialOfferController.lastShownTime) > SpecialOfferPresenter.CHECK_INTERVAL_MS) {
                if (subscriptionOfferHelper.canReceiveOffers() && !subscriptionOfferHelper.isOfferRunning()) {
                    subscriptionOfferHelper.startEligibleOffer();
                }
                // The timestamp is updated whenever the interval has passed, even if no offer was
                // started. This spaces out the eligibility checks themselves.
                initialSpecialOfferController.lastShownTime = currentTime;
            }
            if (initialSpecialOfferController.offerChecker.isOfferRunning()) {
                initialSpecialOfferController.offerRegistry.addListener(initialSpecialOfferController);
            }
            // Added on every resume and removed on every pause. openSpecialOffer runs after the
            // listeners are in place.
            subscriptionOfferHelper.addListener(initialSpecialOfferController);
            initialSpecialOfferController.openSpecialOffer();
            refreshQuickSheet();
        }
        // Runs on every resume, even when the block above was skipped. This matches the unregister
        // call in onPause, which runs whenever purchaseManager is non-null.
        this.purchaseManager.register(this.purchaseListener);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.topBarController != null) {
            // Written under "PARAM_2", the key that handleIntentExtras reads. It is skipped on the
            // onboarding path, where no top bar presenter exists.
            outState.putParcelable("PARAM_2", Parcels.wrap(this.topBarController.topBarData));
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates with no parent, so no layout params are applied yet. Then every required view
        // is looked up, and a NullPointerException naming the first missing id is thrown.
        // Variables i, tabId, lastTabId, quickSheetId, topBarId, childId and dateId each hold the
        // id to report for their area, and each is set just before the lookup it covers.
        View rootView = getLayoutInflater().inflate(net.dordaren.R.layout.activity_main, null, false);
        int i = net.dordaren.R.id.banner_app;
        View bannerApp = UtilsHelper.findViewByIdRecursive(rootView, net.dordaren.R.id.banner_app);
        // Any break out of this labeled block leads to the throw at the end of the method, which
        // reports the id held in i. Example: a missing view_pager sets i to view_pager, reaches
        // the break after the ViewPager2 lookup, and the error names view_pager.
        missingRootView:
        {
            if (bannerApp != null) {
                CircleButtonCardBinding2 bindBannerApp = CircleButtonCardBinding2.bind(bannerApp);
                i = net.dordaren.R.id.banner_container;
                FrameLayout frameLayout = (FrameLayout) UtilsHelper.findViewByIdRecursive(rootView, net.dordaren.R.id.banner_container);
                if (frameLayout != null) {
                    i = net.dordaren.R.id.bottom_bar;
                    View bottomBar = UtilsHelper.findViewByIdRecursive(rootView, net.dordaren.R.id.bottom_bar);
                    if (bottomBar != null) {
                        // childId starts at divider for the bottom bar check, and later serves the
                        // top bar checks too. Example: if the top bar's divider is missing, no
                        // branch reassigns childId before the throw for the top bar, so the error
                        // still names divider.
                        int childId = net.dordaren.R.id.divider;
                        View divider = UtilsHelper.findViewByIdRecursive(bottomBar, net.dordaren.R.id.divider);
                        if (divider != null) {
                            View shadow = UtilsHelper.findViewByIdRecursive(bottomBar, net.dordaren.R.id.shadow);
                            if (shadow != null) {
                                int tabId = net.dordaren.R.id.tab_1;
                                View tab1 = UtilsHelper.findViewByIdRecursive(bottomBar, net.dordaren.R.id.tab_1);
                                if (tab1 != null) {
                                    // Only the middle tab's binding is stored in ScaleCardBinding.
                                    // onCreate binds each tab slot again, by id, from
                                    // TabSwitcher's id arrays.
                                    IconBadgeBinding.bind(tab1);
                                    tabId = net.dordaren.R.id.tab_2;
                                    View tab2 = UtilsHelper.findViewByIdRecursive(bottomBar, net.dordaren.R.id.tab_2);
                                    if (tab2 != null) {
                                        IconBadgeBinding.bind(tab2);
                                        tabId = net.dordaren.R.id.tab_3;
                                        View tab3 = UtilsHelper.findViewByIdRecursive(bottomBar, net.dordaren.R.id.tab_3);
                                        if (tab3 != null) {
                                            IconBadgeBinding bindTab3 = IconBadgeBinding.bind(tab3);
                                            // lastTabId covers tab_4 and tab_5. Example: if tab_5
                                            // is missing, lastTabId is already tab_5, control
                                            // falls out to childId = lastTabId, and the bottom bar
                                            // throw names tab_5.
                                            int lastTabId = net.dordaren.R.id.tab_4;
                                            View tab4 = UtilsHelper.findViewByIdRecursive(bottomBar, net.dordaren.R.id.tab_4);
                                            if (tab4 != null) {
                                                IconBadgeBinding.bind(tab4);
                                                lastTabId = net.dordaren.R.id.tab_5;
                                                View tab5 = UtilsHelper.findViewByIdRecursive(bottomBar, net.dordaren.R.id.tab_5);
                                                if (tab5 != null) {
                                                    IconBadgeBinding.bind(tab5);
                                                    ScaleCardBinding bindingBottom = new ScaleCardBinding((LinearLayout) bottomBar, divider, shadow, bindTab3);
                                                    i = net.dordaren.R.id.layout_bottom;
                                                    if ((LinearLayout) UtilsHelper.findViewByIdRecursive(rootView, net.dordaren.R.id.layout_bottom) != null) {
                                                        i = net.dordaren.R.id.quick_sheet;
                                                        View quickSheetView = UtilsHelper.findViewByIdRecursive(rootView, net.dordaren.R.id.quick_sheet);
                                                        if (quickSheetView != null) {
                                                            int quickSheetId = net.dordaren.R.id.fab;
                                                            FloatingActionButton fab = (FloatingActionButton) UtilsHelper.findViewByIdRecursive(quickSheetView, net.dordaren.R.id.fab);
                                                            if (fab != null) {
                                                                quickSheetId = net.dordaren.R.id.overlay;
                                                                FrameLayout overlay = (FrameLayout) UtilsHelper.findViewByIdRecursive(quickSheetView, net.dordaren.R.id.overlay);
                                                                if (overlay != null) {
                                                                    quickSheetId = net.dordaren.R.id.recycler_view;
                                                                    TouchableRecyclerView recyclerView = (TouchableRecyclerView) UtilsHelper.findViewByIdRecursive(quickSheetView, net.dordaren.R.id.recycler_view);
                                                                    if (recyclerView != null) {
                                                                        ListWithFabBinding quickSheet = new ListWithFabBinding((RelativeLayout) quickSheetView, fab, overlay, recyclerView);
                                                                        i = net.dordaren.R.id.toast_container;
                                                                        NoTouchRecyclerView toastContainer = (NoTouchRecyclerView) UtilsHelper.findViewByIdRecursive(rootView, net.dordaren.R.id.toast_container);
                                                                        if (toastContainer != null) {
                                                                            i = net.dordaren.R.id.top_bar;
                                                                            View topBarView = UtilsHelper.findViewByIdRecursive(rootView, net.dordaren.R.id.top_bar);
                                                                            if (topBarView != null) {
                                                                                // For the first four top bar checks, topBarId names
                                                                                // the view being looked up, and each else branch
                                                                                // copies it into childId. Example: a missing
                                                                                // btn_arrow_right sets topBarId first, then childId
                                                                                // = topBarId, and the throw after this block names
                                                                                // btn_arrow_right.
                                                                                int topBarId = net.dordaren.R.id.background_when_scrolled;
                                                                                View background = UtilsHelper.findViewByIdRecursive(topBarView, net.dordaren.R.id.background_when_scrolled);
                                                                                missingTopBarView:
                                                                                {
                                                                                    if (background != null) {
                                                                                        topBarId = net.dordaren.R.id.btn_arrow_left;
                                                                                        CircleButton arrowLeftButton = (CircleButton) UtilsHelper.findViewByIdRecursive(topBarView, net.dordaren.R.id.btn_arrow_left);
                                                                                        if (arrowLeftButton != null) {
                                                                                            topBarId = net.dordaren.R.id.btn_arrow_right;
                                                                                            CircleButton arrowRightButton = (CircleButton) UtilsHelper.findViewByIdRecursive(topBarView, net.dordaren.R.id.btn_arrow_right);
                                                                                            if (arrowRightButton != null) {
                                                                                                topBarId = net.dordaren.R.id.create_goal_button;
                                                                                                TextView createGoalButton = (TextView) UtilsHelper.findViewByIdRecursive(topBarView, net.dordaren.R.id.create_goal_button);
                                                                                                if (createGoalButton != null) {
                                                                                                    View divider1 = UtilsHelper.findViewByIdRecursive(topBarView, net.dordaren.R.id.divider);
                                                                                                    if (divider1 != null) {
                                                                                                        childId = net.dordaren.R.id.expandable_layout;
                                                                                                        if ((LinearLayout) UtilsHelper.findViewByIdRecursive(topBarView, net.dordaren.R.id.expandable_layout) != null) {
                                                                                                            childId = net.dordaren.R.id.icon_calendar;
                                                                                                            CircleButton calendarButton = (CircleButton) UtilsHelper.findViewByIdRecursive(topBarView, net.dordaren.R.id.icon_calendar);
                                                                                                            if (calendarButton != null) {
                                                                                                                childId = net.dordaren.R.id.icon_debug;
                                                                                                                CircleButton debugButton = (CircleButton) UtilsHelper.findViewByIdRecursive(topBarView, net.dordaren.R.id.icon_debug);
                                                                                                                if (debugButton != null) {
                                                                                                                    childId = net.dordaren.R.id.layout_date;
                                                                                                                    View dateLayout = UtilsHelper.findViewByIdRecursive(topBarView, net.dordaren.R.id.layout_date);
                                                                                                                    if (dateLayout != null) {
                                                                                                                        // dateId covers the views inside layout_date.
                                                                                                                        // text_year_month is the one lookup that does not
                                                                                                                        // set dateId beforehand. When it is missing, control
                                                                                                                        // falls out and dateId is set to text_year_month
                                                                                                                        // just before the throw.
                                                                                                                        int dateId = net.dordaren.R.id.icon_date_calendar;
                                                                                                                        if ((ImageView) UtilsHelper.findViewByIdRecursive(dateLayout, net.dordaren.R.id.icon_date_calendar) != null) {
                                                                                                                            dateId = net.dordaren.R.id.text_date_number;
                                                                                                                            TextView dateNumber = (TextView) UtilsHelper.findViewByIdRecursive(dateLayout, net.dordaren.R.id.text_date_number);
                                                                                                                            if (dateNumber != null) {
                                                                                                                                dateId = net.dordaren.R.id.text_weekday;
                                                                                                                                TextView weekday = (TextView) UtilsHelper.findViewByIdRecursive(dateLayout, net.dordaren.R.id.text_weekday);
                                                                                                                                if (weekday != null) {
                                                                                                                                    TextView yearMonth = (TextView) UtilsHelper.findViewByIdRecursive(dateLayout, net.dordaren.R.id.text_year_month);
                                                                                                                                    if (yearMonth != null) {
                                                                                                                                        ThreeTextBinding2 dateView = new ThreeTextBinding2((LinearLayout) dateLayout, dateNumber, weekday, yearMonth);
                                                                                                                                        childId = net.dordaren.R.id.layout_icons_left;
                                                                                                                                        if ((RelativeLayout) UtilsHelper.findViewByIdRecursive(topBarView, net.dordaren.R.id.layout_icons_left) != null) {
                                                                                                                                            childId = net.dordaren.R.id.layout_icons_right;
                                                                                                                                            if ((RelativeLayout) UtilsHelper.findViewByIdRecursive(topBarView, net.dordaren.R.id.layout_icons_right) != null) {
                                                                                                                                                childId = net.dordaren.R.id.layout_main;
                                                                                                                                                if ((RelativeLayout) UtilsHelper.findViewByIdRecursive(topBarView, net.dordaren.R.id.layout_main) != null) {
                                                                                                                                                    childId = net.dordaren.R.id.layout_plus;
                                                                                                                                                    RelativeLayout plusLayout = (RelativeLayout) UtilsHelper.findViewByIdRecursive(topBarView, net.dordaren.R.id.layout_plus);
                                                                                                                                                    if (plusLayout != null) {
                                                                                                                                                        childId = net.dordaren.R.id.layout_plus_clickable;
                                                                                                                                                        View plusClickable = UtilsHelper.findViewByIdRecursive(topBarView, net.dordaren.R.id.layout_plus_clickable);
                                                                                                                                                        if (plusClickable != null) {
                                                                                                                                                            topBarId = net.dordaren.R.id.shadow;
                                                                                                                                                            View topBarShadow = UtilsHelper.findViewByIdRecursive(topBarView, net.dordaren.R.id.shadow);
                                                                                                                                                            // A missing top bar shadow reuses topBarId, which
                                                                                                                                                            // was just set to shadow, as childId. Control then
                                                                                                                                                            // falls out to the break that leads to the top bar
                                                                                                                                                            // throw.
                                                                                                                                                            if (topBarShadow == null) {
                                                                                                                                                                childId = topBarId;
                                                                                                                                                            } else {
                                                                                                                                                                childId = net.dordaren.R.id.title_1;
                                                                                                                                                                TextView title1 = (TextView) UtilsHelper.findViewByIdRecursive(topBarView, net.dordaren.R.id.title_1);
                                                                                                                                                                if (title1 != null) {
                                                                                                                                                                    childId = net.dordaren.R.id.title_2;
                                                                                                                                                                    TextView title2 = (TextView) UtilsHelper.findViewByIdRecursive(topBarView, net.dordaren.R.id.title_2);
                                                                                                                                                                    if (title2 != null) {
                                                                                                                                                                        childId = net.dordaren.R.id.title_switcher;
                                                                                                                                                                        TextSwitcher titleSwitcher = (TextSwitcher) UtilsHelper.findViewByIdRecursive(topBarView, net.dordaren.R.id.title_switcher);
                                                                                                                                                                        if (titleSwitcher != null) {
                                                                                                                                                                            ProgressPanelBinding topBar = new ProgressPanelBinding((RelativeLayout) topBarView, background, arrowLeftButton, arrowRightButton, createGoalButton, divider1, calendarButton, debugButton, dateView, plusLayout, plusClickable, topBarShadow, title1, title2, titleSwitcher);
                                                                                                                                                                            i = net.dordaren.R.id.view_pager;
                                                                                                                                                                            ViewPager2 viewPager = (ViewPager2) UtilsHelper.findViewByIdRecursive(rootView, net.dordaren.R.id.view_pager);
                                                                                                                                                                            if (viewPager != null) {
                                                                                                                                                                                // Reached only when every required view exists. The
                                                                                                                                                                                // pieces bound above are combined into the single
                                                                                                                                                                                // binding that onCreate reads through this.binding.
                                                                                                                                                                                return new ScreenPagerBinding((RelativeLayout) rootView, bindBannerApp, frameLayout, bindingBottom, quickSheet, toastContainer, topBar, viewPager);
                                                                                                                                                                            }
                                                                                                                                                                            break missingRootView;
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        // Any failed lookup after the date views falls
                                                                                                                                        // through to this break. It jumps to the throw that
                                                                                                                                        // names the id in childId, which holds the last id
                                                                                                                                        // that was searched.
                                                                                                                                        break missingTopBarView;
                                                                                                                                    }
                                                                                                                                    dateId = net.dordaren.R.id.text_year_month;
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                        // Named through the date layout's resources, so the
                                                                                                                        // id shown is the date sub-view that was missing.
                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(dateLayout.getResources().getResourceName(dateId)));
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                } else {
                                                                                                    childId = topBarId;
                                                                                                }
                                                                                            } else {
                                                                                                childId = topBarId;
                                                                                            }
                                                                                        } else {
                                                                                            childId = topBarId;
                                                                                        }
                                                                                    } else {
                                                                                        childId = topBarId;
                                                                                    }
                                                                                }
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(topBarView.getResources().getResourceName(childId)));
                                                                            }
                                                                        }
                                                                        break missingRootView;
                                                                    }
                                                                }
                                                            }
                                                            // A missing view inside the quick sheet is reported
                                                            // with quickSheetId, which names the fab, the
                                                            // overlay or the recycler view.
                                                            throw new NullPointerException("Missing required view with ID: ".concat(quickSheetView.getResources().getResourceName(quickSheetId)));
                                                        }
                                                    }
                                                    break missingRootView;
                                                }
                                            }
                                            childId = lastTabId;
                                        } else {
                                            childId = tabId;
                                        }
                                    } else {
                                        childId = tabId;
                                    }
                                } else {
                                    childId = tabId;
                                }
                            } else {
                                childId = net.dordaren.R.id.shadow;
                            }
                        }
                        // Reports missing bottom bar children (divider, shadow or a tab slot)
                        // through childId.
                        throw new NullPointerException("Missing required view with ID: ".concat(bottomBar.getResources().getResourceName(childId)));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void onPremiumExpired() {
        // Same reaction as onPremiumChanged: the activity is rebuilt, so premium-dependent parts
        // are set up again from onCreate.
        recreate();
    }

    @Override
    public final int getStatusBarColorResId() {
        // The status bar takes the background_element color.
        return net.dordaren.R.color.background_element;
    }
}
