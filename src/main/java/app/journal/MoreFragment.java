/*
 * Builds the more-menu screen and keeps its rows in step with services fetched in onAttach.
 * inflateBinding checks every required view and builds a MenuScreenBinding, and onViewCreated
 * wires each row to a click listener, sets up the banners and registers two result launchers.
 * onResume refreshes descriptions, plus tags, red dots and export progress, then registers
 * dataChangeListener, which onPause removes. Screens started for a result report back through
 * onActivityResult, keyed by request code, and an exported file arrives through onFileExported,
 * which shares it and refreshes the export row.
 */
package app.journal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.analytics.ErrorReporter;
import app.concurrent.UiUtils;
import app.core2.BackupContract;
import app.core2.FileUriProvider;
import app.core2.ReminderSettingsView;
import app.core2.SyncSettingsView;
import app.di2.UnitsModule;
import app.core2.ReminderSettingsView2;
import app.core2.WeightStorage;
import app.dashboard.MoreBannerView;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.core2.ReminderSettingsView2;
import app.listeners.ActivityClickListener2;
import app.listeners.ActivityClickListener3;
import app.listeners.ActionClickListener2;
import app.listeners.CaloriesGoalClickListener;
import app.listeners.ClickHandler;
import app.listeners.GoalActionClickListener;
import app.listeners.GoalClickListener;
import app.listeners.GoalClickListener2;
import app.listeners.GoalPinExportClickListener;
import app.listeners.HttpTransportCallbacks;
import app.listeners.MainClickListener;
import app.listeners.MenuClickListener;
import app.listeners.MiscClickHandler;
import app.listeners.MoreMenuClickListener;
import app.listeners.MultiActionHandler2;
import app.listeners.MultiClickListener2;
import app.listeners.NavigationClickListener4;
import app.listeners.ResultHandler;
import app.listeners.ScreenClickListener;
import app.listeners.SectionClickHandler;
import app.listeners.SettingsClickListener;
import app.model2.AppThemeMode;
import app.tasks.ColorModeRunnable;
import app.ui2.BaseTopBarFragment;
import app.ui2.EventHandler;
import app.ui2.ItemActions;
import app.ui4.BannerPresenter;
import app.ui4.ClickHandler2;
import app.ui4.GoalHeaderBinder;
import app.util2.DrawableUtils;
import app.util2.GoalHelper;
import app.util2.MenuItemStyler;
import app.util2.RedDotUtils;
import app.util2.ThemeColors;
import app.util2.ViewUtils;
import billing.PremiumResultListener;
import billing.PremiumService;
import ui.CallbackAdapter;
import ui.binding.CircleButtonCardBinding2;
import ui.binding.MenuScreenBinding;
import ui.binding.TextLayoutBinding;

import java.io.File;

import net.dordaren.R;
import net.dordaren.data.entities.PinLockState;
import net.dordaren.view.activities.SelectColorActivity;
import net.dordaren.view.custom_views.BannerAdView;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * Implements WeightStorage.FileCallback so exportManager can hand the exported file back through
 * onFileExported.
 */
public class MoreFragment extends BaseTopBarFragment implements WeightStorage.FileCallback {
    /**
     * The service fields below are filled from Modules in onAttach and read by the update methods
     * and lifecycle callbacks; a field's type, not its name, tells which service it holds.
     */
    public ReminderSettingsView2 userProfileManager;
    public SyncSettingsView premiumService;
    public PremiumService exportService;
    public PremiumResultListener billingManager;
    public WeightStorage exportManager;
    public ReminderSettingsView reminderManager;
    /**
     * Fetched as UnitsModule in onAttach, the same type as measureUnitManager.
     */
    public UnitsModule weightManager;
    public UnitsModule measureUnitManager;
    public BackupContract colorModeManager;
    public MoreBannerView statsManager;
    /**
     * Registered with statsManager at the end of onResume and removed in onPause, so it only hears
     * changes while the screen is resumed.
     */
    public RefreshListener dataChangeListener;
    public EventHandler mainListener;
    /**
     * Main-looper handler; updateExportProgress posts its delayed progress runnable here and
     * clears it here.
     */
    public Handler handler;
    /**
     * Both launchers are registered in onViewCreated, so each new view gets its own pair.
     */
    public ActivityResultLauncher<Intent> colorModeLauncher;
    public ActivityResultLauncher<Intent> primaryColorLauncher;
    public ItemActions settingsListener;
    /**
     * Created in onViewCreated and bound in onResume, so onResume depends on onViewCreated having
     * run first.
     */
    public BannerPresenter reportsOverlay;
    /**
     * Created in onAttach, so it already exists when onViewCreated binds the footer to it.
     */
    public GoalHeaderBinder bannerAdController;
    /**
     * Stored so onDestroyView can remove the same instance that onViewCreated added.
     */
    private ScrollPositionListener scrollPositionListener;

    @Override
    public final String getScreenName() {
        return "MoreFragment";
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to container; the caller attaches the returned root.
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // Every required view must exist, otherwise the missing id is reported
        int id;
        // Each lookup stores its id in id before the null check, so a break out of this block
        // reaches the throw below with that id. For example, if item_calendar is absent, id holds
        // R.id.item_calendar when the break happens and the exception names that resource; the
        // views after it are never looked up.
        missingId: {
            id = R.id.banner_ad;
            BannerAdView bannerAd = ViewBindings.findChildViewById(view, id);
            if (bannerAd == null) {
                break missingId;
            }
            id = R.id.banner_app;
            View bannerApp = ViewBindings.findChildViewById(view, id);
            if (bannerApp == null) {
                break missingId;
            }
            // banner_app is bound as its own CircleButtonCardBinding2, which can fail on its own
            // inner views.
            CircleButtonCardBinding2 bannerAppBinding = CircleButtonCardBinding2.bind(bannerApp);
            id = R.id.container;
            LinearLayout containerLayout = ViewBindings.findChildViewById(view, id);
            if (containerLayout == null) {
                break missingId;
            }
            id = R.id.item_about;
            MenuItemView itemAbout = ViewBindings.findChildViewById(view, id);
            if (itemAbout == null) {
                break missingId;
            }
            id = R.id.item_achievements;
            MenuItemView itemAchievements = ViewBindings.findChildViewById(view, id);
            if (itemAchievements == null) {
                break missingId;
            }
            id = R.id.item_backup_and_restore;
            MenuItemView itemBackupAndRestore = ViewBindings.findChildViewById(view, id);
            if (itemBackupAndRestore == null) {
                break missingId;
            }
            id = R.id.item_calendar;
            MenuItemView itemCalendar = ViewBindings.findChildViewById(view, id);
            if (itemCalendar == null) {
                break missingId;
            }
            id = R.id.item_color_mode;
            MenuItemView itemColorMode = ViewBindings.findChildViewById(view, id);
            if (itemColorMode == null) {
                break missingId;
            }
            id = R.id.item_entry_form;
            MenuItemView itemEntryForm = ViewBindings.findChildViewById(view, id);
            if (itemEntryForm == null) {
                break missingId;
            }
            id = R.id.item_export_data;
            MenuItemView itemExportData = ViewBindings.findChildViewById(view, id);
            if (itemExportData == null) {
                break missingId;
            }
            id = R.id.item_fasting;
            MenuItemView itemFasting = ViewBindings.findChildViewById(view, id);
            if (itemFasting == null) {
                break missingId;
            }
            id = R.id.item_gallery;
            MenuItemView itemGallery = ViewBindings.findChildViewById(view, id);
            if (itemGallery == null) {
                break missingId;
            }
            id = R.id.item_measure_unit_system;
            MenuItemView itemMeasureUnitSystem = ViewBindings.findChildViewById(view, id);
            if (itemMeasureUnitSystem == null) {
                break missingId;
            }
            id = R.id.item_monthly_reports;
            MenuItemView itemMonthlyReports = ViewBindings.findChildViewById(view, id);
            if (itemMonthlyReports == null) {
                break missingId;
            }
            id = R.id.item_dordaren_plus;
            MenuItemView itemDordarenPlus = ViewBindings.findChildViewById(view, id);
            if (itemDordarenPlus == null) {
                break missingId;
            }
            id = R.id.item_pin_lock;
            MenuItemView itemPinLock = ViewBindings.findChildViewById(view, id);
            if (itemPinLock == null) {
                break missingId;
            }
            id = R.id.item_primary_color;
            MenuItemView itemPrimaryColor = ViewBindings.findChildViewById(view, id);
            if (itemPrimaryColor == null) {
                break missingId;
            }
            id = R.id.item_reminders;
            MenuItemView itemReminders = ViewBindings.findChildViewById(view, id);
            if (itemReminders == null) {
                break missingId;
            }
            id = R.id.item_settings;
            MenuItemView itemSettings = ViewBindings.findChildViewById(view, id);
            if (itemSettings == null) {
                break missingId;
            }
            id = R.id.item_tell_your_friends;
            MenuItemView itemTellYourFriends = ViewBindings.findChildViewById(view, id);
            if (itemTellYourFriends == null) {
                break missingId;
            }
            id = R.id.item_things_to_track;
            MenuItemView itemThingsToTrack = ViewBindings.findChildViewById(view, id);
            if (itemThingsToTrack == null) {
                break missingId;
            }
            id = R.id.item_water;
            MenuItemView itemWater = ViewBindings.findChildViewById(view, id);
            if (itemWater == null) {
                break missingId;
            }
            id = R.id.item_weekly_reports;
            MenuItemView itemWeeklyReports = ViewBindings.findChildViewById(view, id);
            if (itemWeeklyReports == null) {
                break missingId;
            }
            id = R.id.item_weight;
            MenuItemView itemWeight = ViewBindings.findChildViewById(view, id);
            if (itemWeight == null) {
                break missingId;
            }
            // layout_item_free has its own inner checks with a separate label, since those ids are
            // resolved inside that sub-layout rather than in the root.
            id = R.id.layout_item_free;
            View layoutItemFree = ViewBindings.findChildViewById(view, id);
            if (layoutItemFree == null) {
                break missingId;
            }
            int innerId;
            // arrow and text_description are only checked for presence; just the root, clickable
            // and text_free go into TextLayoutBinding.
            missingInnerId: {
                innerId = R.id.arrow;
                if ((ImageView) ViewBindings.findChildViewById(layoutItemFree, innerId) == null) {
                    break missingInnerId;
                }
                innerId = R.id.clickable;
                LinearLayout clickable = ViewBindings.findChildViewById(layoutItemFree, innerId);
                if (clickable == null) {
                    break missingInnerId;
                }
                innerId = R.id.text_description;
                if ((TextView) ViewBindings.findChildViewById(layoutItemFree, innerId) == null) {
                    break missingInnerId;
                }
                innerId = R.id.text_free;
                TextView textFree = ViewBindings.findChildViewById(layoutItemFree, innerId);
                if (textFree == null) {
                    break missingInnerId;
                }
                TextLayoutBinding itemFreeBinding = new TextLayoutBinding((RelativeLayout) layoutItemFree, clickable,
                        textFree);
                // The root must be a ScrollView; it is passed both as the first and the last
                // argument, and the scrollContainer field it fills is what isTopBarEnabled and
                // refreshContent read.
                ScrollView scrollContainer = (ScrollView) view;
                return new MenuScreenBinding(scrollContainer, bannerAd, bannerAppBinding, containerLayout, itemAbout,
                        itemAchievements, itemBackupAndRestore, itemCalendar, itemColorMode, itemEntryForm,
                        itemExportData, itemFasting, itemGallery, itemMeasureUnitSystem, itemMonthlyReports,
                        itemDordarenPlus, itemPinLock, itemPrimaryColor, itemReminders, itemSettings,
                        itemTellYourFriends, itemThingsToTrack, itemWater, itemWeeklyReports, itemWeight,
                        itemFreeBinding, scrollContainer);
            }
            // A missing inner view is reported here with its name looked up from the sub-layout's
            // resources; a missing outer view skips this and is reported below.
            String resourceName = layoutItemFree.getResources().getResourceName(innerId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns true once the screen is scrolled down at all (scrollY above 0), false at the very
     * top, and null when the host isn't active.
     */
    @Override
    public final Boolean isTopBarEnabled() {
        return isHostActive() ? ((MenuScreenBinding) binding).scrollContainer.getScrollY() > 0 : null;
    }

    /**
     * Smoothly scrolls back to the top; does nothing when the host isn't active.
     */
    @Override
    public final void refreshContent() {
        if (isHostActive()) ((MenuScreenBinding) binding).scrollContainer.smoothScrollTo(0, 0);
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first; every service is then fetched before any view exists, so onViewCreated
        // and onResume can read them.
        super.onAttach(context);
        this.userProfileManager = Modules.get(ReminderSettingsView2.class);
        this.premiumService = Modules.get(SyncSettingsView.class);
        this.exportService = Modules.get(PremiumService.class);
        this.billingManager = Modules.get(PremiumResultListener.class);
        this.exportManager = Modules.get(WeightStorage.class);
        this.reminderManager = Modules.get(ReminderSettingsView.class);
        this.weightManager = Modules.get(UnitsModule.class);
        this.measureUnitManager = Modules.get(UnitsModule.class);
        this.colorModeManager = Modules.get(BackupContract.class);
        this.statsManager = Modules.get(MoreBannerView.class);
        // Wraps this fragment; it only reaches statsManager between onResume and onPause.
        this.dataChangeListener = new RefreshListener(this);
        // Hands this fragment, as the FileCallback, to exportManager; onViewCreated makes the same
        // call again for each new view.
        this.exportManager.removeWeightEntryList(this);
        // mainListener and settingsListener are set only when the host context implements the
        // matching interface; otherwise they keep their previous value, null on a first attach.
        if (context instanceof EventHandler) {
            this.mainListener = (EventHandler) context;
        }
        // Bound to the main looper so runnables posted from updateExportProgress run on the UI
        // thread.
        this.handler = new Handler(Looper.getMainLooper());
        if (context instanceof ItemActions) {
            this.settingsListener = (ItemActions) context;
        }
        // The adapter wraps this fragment and becomes the controller's callbacks before the
        // controller is stored in bannerAdController.
        CallbackAdapter adapter = new CallbackAdapter(this);
        GoalHeaderBinder controller = new GoalHeaderBinder();
        controller.callbacks = adapter;
        this.bannerAdController = controller;
    }

    /**
     * While exportManager.isReminderEnabled() is true, disables the export row (menuItem7) and
     * posts ProgressShowRunnable to run after 500 ms; otherwise it drops everything pending on
     * handler, hides the row's progress and enables it again. Called from onResume, onViewCreated
     * and onFileExported.
     */
    public final void updateExportProgress() {
        if (this.exportManager.isReminderEnabled()) {
            // Each call made while the check is true posts one more runnable; the false branch
            // below removes all of them at once.
            this.handler.postDelayed(new ProgressShowRunnable(this), 500L);
            ((MenuScreenBinding) binding).menuItem7.setEnabled(false);
            return;
        }
        // A null token removes every callback and message on this handler, including each pending
        // ProgressShowRunnable.
        this.handler.removeCallbacksAndMessages(null);
        ((MenuScreenBinding) binding).menuItem7.setProgressVisible(false);
        ((MenuScreenBinding) binding).menuItem7.setEnabled(true);
    }

    /**
     * Describes the PIN-lock row as off only for PinLockState.OFF and on for any other state,
     * shows its plus tag to non-subscribers, and sets a new premium click listener on every call.
     */
    public final void updateStatusDescription() {
        String str = getString(PinLockState.OFF.equals(this.premiumService.getPinLockState()) ? R.string.off : R.string.on);
        ((MenuScreenBinding) binding).itemPinLock.setDescription(str);
        ((MenuScreenBinding) binding).itemPinLock.setPlusTagVisible(!this.exportService.isSubscribed());
        ((MenuScreenBinding) binding).itemPinLock.setOnPremiumClickListener(new SettingsClickListener(3, this));
    }

    /**
     * Updates only the primary-color row: its plus tag is visible when not subscribed, and a new
     * premium click listener is set on each call.
     */
    public final void updateDordarenPlusItem() {
        ((MenuScreenBinding) binding).itemPrimaryColor.setPlusTagVisible(!this.exportService.isSubscribed());
        ((MenuScreenBinding) binding).itemPrimaryColor.setOnPremiumClickListener(new CaloriesGoalClickListener(3, this));
    }

    @Override
    public final void onDestroyView() {
        // Gives this fragment to exportManager.saveWeightEntryList, the counterpart of the
        // removeWeightEntryList calls in onAttach and onViewCreated.
        this.exportManager.saveWeightEntryList(this);
        // settingsListener is set again only in onAttach, so it stays null until the next attach.
        this.settingsListener = null;
        // The view is already detached here, so the listener is taken off the window's observer.
        requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollPositionListener);
        // super runs last, so the cleanup above happens while the activity and binding are still
        // reachable.
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        // The listener is removed whenever the screen stops showing and added back at the end of
        // onResume, after the screen has been refreshed.
        this.statsManager.unregister(this.dataChangeListener);
        super.onPause();
    }

    @Override
    public final void onResume() {
        // super runs first; the rows that can change while the screen is away are then refreshed,
        // and dataChangeListener is registered only at the very end.
        super.onResume();
        ((MenuScreenBinding) binding).itemReminders.setDescription(UiUtils.getFormattedText(requireActivity(), this.userProfileManager.getItems()));
        // Repeated from onViewCreated so the PIN-lock row reflects the subscription and lock state
        // at each resume.
        updateStatusDescription();
        ((MenuScreenBinding) binding).bannerAdView.setVisibility(this.exportService.isSubscribed() ? View.GONE : View.VISIBLE);
        ((MenuScreenBinding) binding).itemColorMode.setDescription(AppThemeMode.getCurrent().labelRes);
        updateExportProgress();
        this.billingManager.onResult(new ResultHandler(3, this));
        ((MenuScreenBinding) binding).itemWeeklyReports.setRedDotVisible(RedDotUtils.isRedDotSeen(4));
        ((MenuScreenBinding) binding).itemMonthlyReports.setRedDotVisible(RedDotUtils.isRedDotSeen(5));
        updateDordarenPlusItem();
        ((MenuScreenBinding) binding).itemFasting.setVisibility(View.VISIBLE);
        MenuItemStyler.colorMenuItems(((MenuScreenBinding) binding).container);
        MenuItemStyler.addBottomDividers(((MenuScreenBinding) binding).container);
        // reportsOverlay was created in onViewCreated, which precedes onResume, and is bound here
        // to the banner statsManager builds for the current context.
        this.reportsOverlay.bind(this.statsManager.getMoreBanner(requireContext()));
        // Subscribers get the footer controller hidden and everyone else gets it shown, matching
        // bannerAdView's visibility set just above.
        if (this.exportService.isSubscribed()) {
            this.bannerAdController.hide();
        } else {
            this.bannerAdController.show();
        }
        this.statsManager.register(this.dataChangeListener);
    }

    @Override
    public final void onViewCreated(View view) {
        // The presenter is stored in reportsOverlay and given the header binding; its rows and
        // icon are set INVISIBLE, which keeps their space in the layout, and hide() keeps it
        // hidden until onResume binds banner data.
        BannerPresenter presenter = this.reportsOverlay = new BannerPresenter(new BannerActionListener(this));
        CircleButtonCardBinding2 header = ((MenuScreenBinding) binding).headerSection;
        presenter.binding = header;
        header.secondRow.setVisibility(View.INVISIBLE);
        header.firstRow.setVisibility(View.INVISIBLE);
        header.icon.setVisibility(View.INVISIBLE);
        this.reportsOverlay.hide();
        // bannerAdController was built in onAttach; its footer is bound here and bound again at
        // the end of this method.
        this.bannerAdController.bindHeader(((MenuScreenBinding) binding).footerSection);
        ((MenuScreenBinding) binding).itemEntryForm.setOnClickListener(new ActivityClickListener3(6, this));
        ((MenuScreenBinding) binding).itemThingsToTrack.setOnClickListener(new SectionClickHandler(3, this));
        ((MenuScreenBinding) binding).itemAchievements.setOnClickListener(new MiscClickHandler(8, this));
        ((MenuScreenBinding) binding).itemWater.setOnClickListener(new MainClickListener(8, this));
        ((MenuScreenBinding) binding).itemWeight.setOnClickListener(new NavigationClickListener4(3, this));
        ((MenuScreenBinding) binding).itemCalendar.setOnClickListener(new ScreenClickListener(8, this));
        ((MenuScreenBinding) binding).itemWeeklyReports.setOnClickListener(new ClickHandler(4, this));
        ((MenuScreenBinding) binding).itemMonthlyReports.setOnClickListener(new app.ui.MenuClickListener(8, this));
        ((MenuScreenBinding) binding).itemGallery.setOnClickListener(new ActionClickListener2(7, this));
        ((MenuScreenBinding) binding).itemColorMode.setOnClickListener(new app.ui.SettingsClickListener(6, this));
        ((MenuScreenBinding) binding).itemColorMode.setDescription(AppThemeMode.getCurrent().labelRes);
        ((MenuScreenBinding) binding).itemPrimaryColor.setOnClickListener(new app.ui.ActivityClickListener(6, this));
        ((MenuScreenBinding) binding).itemMeasureUnitSystem.setOnClickListener(new ClickHandler2(1, this));
        MenuItemView menuItemView = ((MenuScreenBinding) binding).itemMeasureUnitSystem;
        Context context2 = requireContext();
        StringBuilder builder = new StringBuilder();
        // The measure-unit description is built from three labels: default unit, weight unit, then
        // energy unit appended last.
        com.google.gson.internal.ResourceAppender.append(context2, this.measureUnitManager.getDefaultUnit().nameRes, builder, ", ");
        com.google.gson.internal.ResourceAppender.append(context2, this.measureUnitManager.getWeightUnit().nameRes, builder, ", ");
        // Only the energy label is appended with a plain getString, so no separator follows the
        // last label.
        menuItemView.setDescription(builder.append(context2.getString(this.measureUnitManager.getEnergyUnit().nameRes)).toString());
        ((MenuScreenBinding) binding).itemPinLock.setOnClickListener(new app.ui.OnboardingClickListener(6, this));
        ((MenuScreenBinding) binding).itemSettings.setOnClickListener(new ActivityClickListener2(6, this));
        ((MenuScreenBinding) binding).itemReminders.setOnClickListener(new MultiClickListener2(7, this));
        ((MenuScreenBinding) binding).itemReminders.setDescription(R.string.off);
        ((MenuScreenBinding) binding).menuItem12.setOnClickListener(new GoalClickListener2(7, this));
        ((MenuScreenBinding) binding).itemBackupAndRestore.setOnClickListener(new GoalClickListener(5, this));
        ((MenuScreenBinding) binding).itemTellYourFriends.setOnClickListener(new GoalActionClickListener(3, this));
        ((MenuScreenBinding) binding).menuItem7.setOnClickListener(new GoalPinExportClickListener(3, this));
        ((MenuScreenBinding) binding).itemAbout.setOnClickListener(new MoreMenuClickListener(6, this));
        ((MenuScreenBinding) binding).itemFasting.setOnClickListener(new MenuClickListener(7, this));
        // Results of these launchers go to MultiActionHandler2 and HttpTransportCallbacks, not to
        // onActivityResult, which only sees screens started with startActivityForResult.
        this.colorModeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiActionHandler2(this));
        this.primaryColorLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HttpTransportCallbacks(10, this));
        // Added to scrollContainer's observer; this stored instance is what onDestroyView removes.
        scrollPositionListener = new ScrollPositionListener(this);
        ((MenuScreenBinding) binding).scrollContainer.getViewTreeObserver().addOnScrollChangedListener(scrollPositionListener);
        ((MenuScreenBinding) binding).itemReminders.setDescription(UiUtils.getFormattedText(requireActivity(), this.userProfileManager.getItems()));
        // The rows onResume refreshes are also filled here, so they hold correct values before the
        // first resume.
        updateStatusDescription();
        ((MenuScreenBinding) binding).bannerAdView.setOnClickListener(new app.ui.GoalActionClickListener(6, this));
        ((MenuScreenBinding) binding).bannerAdView.setTitle(R.string.banner_ad_more_title);
        ((MenuScreenBinding) binding).bannerAdView.setDescription(R.string.banner_ad_more_description);
        ((MenuScreenBinding) binding).bannerAdView.setImage(R.drawable.people_woman_drinking);
        // The banner background is a left-to-right gradient from the pink bottom color to the pink
        // top color, with the small corner radius converted to pixels.
        BannerAdView gradientBanner = ((MenuScreenBinding) binding).bannerAdView;
        int[] colors = new int[2];
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        colors[0] = gradientBanner.getContext().getColor(R.color.predefined_pink_gradient_bottom);
        colors[1] = gradientBanner.getContext().getColor(R.color.predefined_pink_gradient_top);
        GradientDrawable gradient = new GradientDrawable(orientation, colors);
        gradient.setCornerRadius(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_small, gradientBanner.getContext()));
        // Set on the banner's inner container, not on the banner view itself.
        gradientBanner.binding.container.setBackground(gradient);
        ((MenuScreenBinding) binding).bannerAdView.setBadgeText(R.string.learn_more);
        BannerAdView banner = ((MenuScreenBinding) binding).bannerAdView;
        // The title is drawn in always_black in dark mode and in the pink gradient color
        // otherwise, over a white background.
        int textColor = ViewUtils.isDarkMode(requireContext()) ? R.color.always_black : R.color.predefined_pink_gradient_bottom;
        banner.binding.titleText.setTextColor(banner.getContext().getColor(textColor));
        // mutate() gives this view its own drawable state, so recoloring it doesn't change other
        // views sharing the same background resource.
        GradientDrawable drawable = (GradientDrawable) banner.binding.titleText.getBackground().mutate();
        drawable.setColor(banner.getContext().getColor(R.color.always_white));
        banner.binding.titleText.setBackground(drawable);
        ((MenuScreenBinding) binding).bannerAdView.setVisibility(this.exportService.isSubscribed() ? View.GONE : View.VISIBLE);
        ((MenuScreenBinding) binding).itemColorMode.setDescription(AppThemeMode.getCurrent().labelRes);
        // onDestroyView stops the export callback, so a view made again without a new attach
        // registers it anew.
        this.exportManager.removeWeightEntryList(this);
        // Runs after the callback is passed to exportManager again, so the export row on the new
        // view reflects exportManager's current state.
        updateExportProgress();
        updateDordarenPlusItem();
        ((MenuScreenBinding) binding).itemFasting.setVisibility(View.VISIBLE);
        MenuItemStyler.colorMenuItems(((MenuScreenBinding) binding).container);
        MenuItemStyler.addBottomDividers(((MenuScreenBinding) binding).container);
        // Same subscription check as in onResume, applied here before the first resume.
        if (this.exportService.isSubscribed()) {
            this.bannerAdController.hide();
        } else {
            this.bannerAdController.show();
        }
        this.bannerAdController.bindHeader(((MenuScreenBinding) binding).footerSection);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch matches a request code and, except for 103, a result code; any other pair
        // falls through with no effect.
        super.onActivityResult(requestCode, resultCode, data);
        // Request 102 with result 100 recreates the whole activity.
        if (102 == requestCode && 100 == resultCode) {
            requireActivity().recreate();
        } else if (108 == requestCode && -1 == resultCode && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                AppThemeMode itemWithId = (AppThemeMode) extras.getSerializable("COLOR_MODE_CHANGED");
                if (itemWithId != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("color_mode", itemWithId.name());
                    ErrorReporter.logEvent(bundle, "color_mode_changed");
                    // The new mode's id is written to preferences before ColorModeRunnable is
                    // posted; the switch runs 50 ms later on the looper of the thread handling
                    // this result.
                    AppPreferences.write(AppPreferences.colorMode, itemWithId.id);
                    new Handler().postDelayed(new ColorModeRunnable(1, itemWithId), 50L);
                }
            }
        } else if (110 == requestCode && 101 == resultCode) {
            if (data != null) {
                // -1 marks a missing GOAL_ID, so only a real id opens the goal details.
                long itemWithId2 = data.getLongExtra("GOAL_ID", -1L);
                if (itemWithId2 != -1L) {
                    GoalHelper.openGoalDetails(this, itemWithId2, false);
                }
            }
        } else if (113 == requestCode && 101 == resultCode) {
            if (data != null) {
                // Same handling as request 110.
                long itemWithId3 = data.getLongExtra("GOAL_ID", -1L);
                if (itemWithId3 != -1L) {
                    GoalHelper.openGoalDetails(this, itemWithId3, false);
                }
            }
        } else if (103 == requestCode && data != null) {
            Bundle extras2 = data.getExtras();
            if (extras2 != null) {
                ThemeColors itemWithId4 = (ThemeColors) extras2.get("COLOR");
                // The chosen color is handed to colorModeManager before recreate() is requested,
                // and the event is logged with the color's name afterwards.
                this.colorModeManager.setBackupListener(itemWithId4);
                requireActivity().recreate();
                Bundle bundle2 = new Bundle();
                bundle2.putString("name", itemWithId4.name());
                ErrorReporter.logEvent(bundle2, "color_mode_primary_color_changed");
            }
        }
    }

    @Override
    public final void onFileExported(File file) {
        // The PIN lock waits while the share sheet is open, as for other outside screens.
        this.premiumService.setLockDelay(SyncSettingsView.TIMEOUT_MILLIS);
        // The file is shared as a content Uri from FileUriProvider.
        Uri uri = FileUriProvider.getUri(requireContext(), file);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.SUBJECT", file.getName());
        intent.putExtra("android.intent.extra.STREAM", uri);
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read that
        // Uri.
        intent.addFlags(1);
        intent.setType("text/html");
        startActivity(intent);
        ErrorReporter.logEvent("more_export_data_finished");
        // Refreshes the export row after the share sheet is started.
        updateExportProgress();
    }

    /**
     * Opens SelectColorActivity with the current theme colors and the recolor flag set; the result
     * comes back to onActivityResult under request code 103.
     */
    public final void openColorPicker() {
        Intent intent = new Intent(requireContext(), SelectColorActivity.class);
        intent.putExtra("COLOR", ThemeColors.current());
        intent.putExtra("SHOULD_UI_BE_RECOLORED", true);
        startActivityForResult(intent, 103);
    }
}
