/*
 * Turns taps on journal entries, on the day-entry and weight context menus and on the fasting
 * banner into store loads, dialogs and activity launches. The constructor resolves the day-entry
 * and weight view models from the owner's store and takes its services from Modules. Callers then
 * set the optional fields that some actions read: dateProvider, redirectHandler, fragment and
 * fastingListener. Several actions log or report when the field they need is null. Most actions
 * log an analytics event, then either start a load whose result goes to a small callback class
 * holding this handler, or open a screen directly. openForm is the shared path for editing and
 * duplicating day entries.
 */
package app.ui4;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.analytics.ErrorReporter;
import app.welratro.AssetsSyncContract;
import app.callback.ActionCallback;
import app.callback.ResultListener;
import app.callbacks.ExportView;
import app.listeners.TrackedBaseActivity;
import app.core2.DataRequests;
import app.core2.DayEntryStore;
import app.core2.FastingPresenter;
import app.core2.GoalsRepository;
import app.core2.ReminderSettingsView;
import app.core2.ReminderSettingsView2;
import app.core2.TimeSettings;
import app.core2.WeightService;
import app.dashboard.CreditsController;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.journal.JournalFragment;
import app.listeners.PinProtectedActivity;
import app.listeners.ResultDispatcher3;
import app.listeners.TagGroupResultHandler;
import app.navigation.EntryActionSheet;
import app.navigation.WeightOptionsSheet;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.parceler.Parcels;
import app.store.DateTimeValue;
import app.ui.state.DayEntryState;
import app.ui.state.WeightState;
import app.ui2.ItemActions;
import app.util2.DialogFactory;
import billing.PremiumState;
import billing.PriceLoader;
import form.FormGroup;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.WeightGoalDisabledActivity;
import net.dordaren.view.activities.WeightGoalSettingsActivity;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.util.List;

/**
 * Handles entry actions: edit / duplicate / delete.
 */
public final class EntryActionsHandler implements DayEntryCardSection.Listener, EntryActionSheet.EntryActionListener, WeightOptionsSheet.Callbacks {

    /**
     * Used for dialogs and for starting the form and weight-goal screens. With the activity
     * constructor it is the activity itself.
     */
    public final Context context;

    public final DayEntryState dayEntryState;
    public final WeightState weightState;
    public final DrinkEntryController drinkEntryController;
    public final boolean isEnabled;
    public final ReminderSettingsView reminderSettings;
    public final DayEntryStore dayEntryStore;
    public final DataRequests dataRequests;
    public final AssetsSyncContract assetsSyncContract;
    public final WeightService weightService;
    public final FastingPresenter fastingPresenter;
    public final ActionCallback goalCallback;
    public final ExportView exportView;
    public final PriceLoader priceLoader;
    public final PremiumState premiumState;
    public final ReminderSettingsView2 reminderSettings2;
    public final PurchaseFlowHandler purchaseFlow;
    public final TimeSettings timeSettings;
    public final GoalsRepository goalsRepository;
    public final UnitsModule unitsModule;
    public final CreditsController creditsController;
    public FastingBannerListener fastingListener;
    // Set only when created from an activity
    public PinProtectedActivity binding;
    public DateProvider dateProvider;
    public ItemActions redirectHandler;
    public JournalFragment fragment;
    public ActivityResultLauncher<Intent> intentLauncherB;
    public ActivityResultLauncher<Intent> intentLauncherA;

    /**
     * The arguments may all be the same object, as the activity constructor shows. owner must also
     * implement HasDefaultViewModelProviderFactory, or the casts below throw ClassCastException.
     * viewContainer hosts both the drink sheet and the purchase flow.
     */
    public EntryActionsHandler(Context context, ComponentActivity viewContainer, ActivityResultCaller fragmentHost,
                               ViewModelStoreOwner owner, ActionCallback goalCallback, boolean enableStats) {
        this.context = context;

        ViewModelStore entryStore = owner.getViewModelStore();
        ViewModelProvider.Factory entryFactory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        CreationExtras entryExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        ViewModelProvider entryProvider = new ViewModelProvider(entryStore, entryFactory, entryExtras);
        // The key built below matches the default key that ViewModelProvider.get(Class) uses. So
        // this returns the same DayEntryState instance that other code gets when it asks the same
        // owner. Local and anonymous classes have no qualified name, which is why the exception is
        // thrown.
        KClass entryClass = Reflection.getOrCreateKotlinClass(DayEntryState.class);
        String entryClassName = entryClass.getQualifiedName();
        if (entryClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.dayEntryState = (DayEntryState) entryProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(entryClassName), entryClass);

        // Same default-key lookup as above, this time for WeightState, from the same store.
        ViewModelStore weightStore = owner.getViewModelStore();
        ViewModelProvider.Factory weightFactory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        CreationExtras weightExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        ViewModelProvider weightProvider = new ViewModelProvider(weightStore, weightFactory, weightExtras);
        KClass weightClass = Reflection.getOrCreateKotlinClass(WeightState.class);
        String weightClassName = weightClass.getQualifiedName();
        if (weightClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.weightState = (WeightState) weightProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(weightClassName), weightClass);

        this.isEnabled = enableStats;
        // Services are taken from the Modules registry once, at construction, and kept in final
        // fields.
        this.reminderSettings = Modules.get(ReminderSettingsView.class);
        this.weightService = Modules.get(WeightService.class);
        this.dayEntryStore = Modules.get(DayEntryStore.class);
        this.dataRequests = Modules.get(DataRequests.class);
        this.reminderSettings2 = Modules.get(ReminderSettingsView2.class);
        this.assetsSyncContract = Modules.get(AssetsSyncContract.class);
        this.timeSettings = Modules.get(TimeSettings.class);
        this.goalCallback = goalCallback;
        this.fastingPresenter = Modules.get(FastingPresenter.class);
        this.unitsModule = Modules.get(UnitsModule.class);
        this.goalsRepository = Modules.get(GoalsRepository.class);
        this.exportView = Modules.get(ExportView.class);
        this.priceLoader = Modules.get(PriceLoader.class);
        this.premiumState = Modules.get(PremiumState.class);
        this.creditsController = Modules.get(CreditsController.class);

        // The tag includes this handler's hash code, so the drink sheets of different handler
        // instances are normally tagged apart.
        this.drinkEntryController = new DrinkEntryController(viewContainer, fragmentHost, "drink_sheet_" + hashCode());
        this.purchaseFlow = new PurchaseFlowHandler(viewContainer, new com.google.gson.internal.PurchaseCalendarAndDialogCallbacks(7, this));
    }

    /**
     * Convenience form for an activity that plays every host role. No goal callback is given, so
     * onCreateGoal only logs. binding is set so that onSettings can start the goal screen for a
     * result from this activity.
     */
    public EntryActionsHandler(PinProtectedActivity activity) {
        this(activity, activity, activity, activity, null, false);
        this.binding = activity;
    }

    /**
     * Loads the day entry for a tapped journal slot and picks the moment by date. For today, a
     * slot matching the current time uses the exact current moment, and any other slot uses that
     * slot's time today. Any other date uses the slot's time on that date. entries must not be
     * empty: with one element that element is used, and with none get(0) throws.
     */
    public final void onDateClicked(LocalDate date, List<DateTimeValue> entries) {
        // Group of multiple entries at the same time are considered as "snack" item
        boolean isGroup = entries.size() > 1;
        DateTimeValue entry = isGroup ? DateTimeValue.getDefault() : entries.get(0);

        LocalDateTime exactTime = LocalDateTime.now();
        boolean isNow = exactTime.toLocalDate().equals(date);
        if (isNow) {
            DateTimeValue breakfast = DateTimeValue.BREAKFAST;
            // Example: tapped today, and DateTimeValue.fromTime(now) equals the tapped slot, so
            // the load uses now. Otherwise the slot's own time is combined with today's date.
            boolean isOnTime = entry.equals(DateTimeValue.fromTime(LocalTime.now()));
            if (isOnTime) {
                dayEntryStore.loadDayEntry(exactTime, new MealsResultHandler(this));
            } else {
                // Other meal type today
                LocalDateTime dateTime = LocalDateTime.of(exactTime.toLocalDate(), entry.time);
                dayEntryStore.loadDayEntry(dateTime, new TagGroupResultHandler(1, this));
            }
        } else {
            // Entry at other date than today
            final LocalDateTime exact = LocalDateTime.of(date, entry.time);
            // Each of the three branches hands the result to a different callback class.
            dayEntryStore.loadDayEntry(exact, new ResultDispatcher3(2, this));
        }

        // Log analytics
        String entryName = isGroup ? "snack" : entry.key;
        // A group is logged as snack rather than under an entry key.
        com.google.gson.internal.SingleParamEventLogger.log("name", entryName, "entries_item_clicked");
    }

    /**
     * Maps a banner action code to a call and an analytics label. 1001 calls deleteFastByName and
     * is labeled start. 1002 calls showError and is labeled end. 1008 forwards to fastingListener
     * when it is set and is labeled open. Any other code logs an error and is labeled N/A. The
     * label event is logged in every case.
     */
    public final void onBannerClick(int actionType) {
        // Log analytics
        String action;
        if (1001 == actionType) {
            fastingPresenter.deleteFastByName("journal_banner_button");
            action = "start";
        } else if (1002 == actionType) {
            fastingPresenter.showError("journal_banner_button");
            action = "end";
        } else if (1008 == actionType) {
            ErrorReporter.logEvent("fasting_banner_clicked");
            // fastingListener is optional; without it the tap is only logged.
            if (fastingListener != null) {
                fastingListener.onFastingClicked("banner");
            }
            action = "open";
        } else {
            com.google.gson.internal.ErrorLogger.log("Unknown action invoked. Should not happen!");
            action = "N/A";
        }
        com.google.gson.internal.SingleParamEventLogger.log("type", action, "fasting_banner_button_clicked");
    }

    // ========================================
    // Entry actions
    // ========================================

    @Override
    public final void onCreateGoal() {
        // goalCallback is null when the handler is built with the activity constructor, and then
        // goal setup only logs an error.
        if (goalCallback != null) {
            ErrorReporter.logEvent("weight_entry_card_create_goal_clicked");
            goalCallback.onAction();
        } else {
            com.google.gson.internal.ErrorLogger.log("Weight goal setup invoked, but listener is null. Should not happen!");
        }
    }

    @Override
    public final void onEntryOpen(DayEntry day, FormGroup orderCategory) {
        ErrorReporter.logEvent("edit_entry_card_cntxt_menu_edit_clicked");
        // Editing opens the stored entry unchanged, with neither picker opened at start.
        openForm(day, orderCategory, /* open date picker */ false, /* open photo picker */ false);
    }

    @Override
    public final void onEntryDelete(DayEntry day, FormGroup orderCategory) {
        ErrorReporter.logEvent("edit_entry_card_cntxt_menu_delete_click");

        EntryDeleteAction listener = new EntryDeleteAction(this, orderCategory, day);
        DialogFactory.buildDeleteEntryDialog(context, listener).show();
    }

    @Override
    public final void onEntryEdit(WeightEntry weight) {
        ErrorReporter.logEvent("weight_entry_card_cntxt_menu_edit_click");

        // The weight entry is reloaded by its date, and the result goes to a
        // WeightEntryResultListener that holds this handler.
        final LocalDate date = weight.getDate();
        ErrorReporter.logEvent("entries_item_weight_clicked");

        WeightEntryResultListener listener = new WeightEntryResultListener(this);
        weightService.loadWeightEntry(date, listener);
    }

    @Override
    public final void onEntryDuplicate(DayEntry day, FormGroup orderCategory) {
        ErrorReporter.logEvent("edit_entry_card_cntxt_menu_dupli_clicked");
        final OffsetDateTime moment = OffsetDateTime.now();
        final boolean dayLogDisabled = ! timeSettings.isEnabled();
        // The copy takes the current moment as both its entry time and its creation time. Its
        // daily summary flag is the inverse of timeSettings.isEnabled(). The form then opens with
        // its date picker already showing.
        DayEntry single = new DayEntry(day).withDateTime(moment).withCreatedAtDate(moment).withDailySummary(dayLogDisabled);
        openForm(single, orderCategory, /* open date picker */ true, /* open photo picker */ false);
    }

    @Override
    public final void onEntryDelete(WeightEntry weight) {
        ErrorReporter.logEvent("weight_entry_card_cntxt_menu_delet_click");

        EntryLoadTask listener = new EntryLoadTask(this, weight);
        DialogFactory.buildDeleteEntryDialog(context, listener).show();
    }

    @Override
    public final void onSettings() {
        ErrorReporter.logEvent("weight_entry_card_cntxt_menu_setti_click");

        // Runs with the loaded goal progress. With a goal, the settings screen opens. Without one,
        // the goal-disabled screen is started for result code 113, from the activity if it is set,
        // else from the fragment. As a last resort it starts as a plain activity with an error
        // report, and then no result comes back.
        ResultListener<GoalProgress2> success = goalState -> {
            // binding is set only by the activity constructor; fragment must be set by the caller
            // for the fragment path.
            final TrackedBaseActivity activity = binding;
            final Context context = this.context;
            if (goalState.hasGoal) {
                context.startActivity(new Intent(context, WeightGoalSettingsActivity.class));
            } else {
                Fragment fragment = this.fragment;
                if (activity != null) { // Activity
                    activity.startActivityForResult(new Intent(activity, WeightGoalDisabledActivity.class), 113);
                } else if (fragment != null) { // Fragment
                    fragment.startActivityForResult(new Intent(fragment.requireContext(), WeightGoalDisabledActivity.class), 113);
                } else {
                    context.startActivity(new Intent(context, WeightGoalDisabledActivity.class));
                    ErrorReporter.report(new RuntimeException("Fragment or activity is not set. Suspicious!"));
                }
            }
        };
        weightService.loadWeightStats(success);
    }

    @Override
    public final void onStats() {
        ErrorReporter.logEvent("weight_entry_card_cntxt_menu_stats_click");

        // redirectHandler must be set by the caller; without it the stats tap only logs.
        if (redirectHandler != null) {
            redirectHandler.onRefresh();
        } else {
            com.google.gson.internal.ErrorLogger.log("Redirect handler is null. Should not happen!");
        }
    }

    // ========================================
    // User actions
    // ========================================

    public final LocalDate getDate() {
        // Falls back to today when no provider is set or it returns null, and reports that case so
        // it is not silent.
        LocalDate date = dateProvider != null ? dateProvider.getSelectedDate() : null;
        if (date == null) {
            // Since this should not normally happen report it
            ErrorReporter.report(new RuntimeException("Date action request, but null returned. Should not happen!"));

            date = LocalDate.now();
        }

        return date;
    }

    public final void scheduleEntry(LocalDate atDate, FormGroup meal) {
        // Today uses the current time; any other date uses reminderSettings2.getTime(). For
        // example, if that returns 08:00, a past date looks up the entry at that date and 08:00.
        LocalTime defaultTime = LocalDate.now().equals(atDate) ? LocalTime.now() : reminderSettings2.getTime();
        LocalDateTime dateTime = LocalDateTime.of(atDate, defaultTime);

        DayEntryResultListener success = new DayEntryResultListener(this, meal);
        // The lookup result goes to a DayEntryResultListener together with the chosen group.
        dayEntryStore.findDayEntry(dateTime, success);
    }

    // ========================================
    // Helper methods -- entries
    // ========================================

    /**
     * Opens the entry form; the AI form is used for meals when credits are enabled.
     *
     * @param openDatePicker -- open date picker immediately
     * @param openPhotoPicker -- open photo picker immediately
     */
    public final void openForm(DayEntry day, FormGroup orderCategory, boolean openDatePicker, boolean openPhotoPicker) {
        // The AI form is used only when credits are enabled and the group is MEALS. Any other
        // group, and meals without credits, use the plain form.
        boolean isAiFormEnabled = creditsController.isCreditsEnabled() && FormGroup.MEALS.equals(orderCategory);
        Class<?> activityType = isAiFormEnabled ? FormAiActivity.class : FormActivity.class;
        final Intent form = new Intent(context, activityType);
        form.putExtra("FORM_GROUP", orderCategory);
        // The entry is wrapped with Parcels.wrap, so the receiver has to unwrap it with
        // Parcels.unwrap.
        form.putExtra("DAY_ENTRY", Parcels.wrap(day));
        form.putExtra("SHOULD_OPEN_DATE_PICKER", openDatePicker);
        form.putExtra("SHOULD_OPEN_PHOTO_PICKER", openPhotoPicker);
        context.startActivity(form);
    }

    // ========================================
    // Inner classes
    // ========================================

    public interface DateProvider {
        LocalDate getSelectedDate();
    }

    /**
     * Only onFastingClicked is called in this class, from banner action 1008 with the source
     * banner.
     */
    public interface FastingBannerListener {
        void onEditJournalClicked();
        void onFastingClicked(String source);
    }
}
