/*
 * Collects seven callbacks behind one target object. Each method casts target to the class its
 * caller supplies, so a target of any other class throws ClassCastException. They cover the weight
 * goal target picker, loading the latest weight entry, picking a purchase card, confirming a time
 * in the time picker sheet, forwarding a refresh, closing the meal times screen and toggling
 * fasting reminders.
 */
package app.listeners;

import java.time.LocalTime;

import app.analytics.ErrorReporter;
import app.callback.Loader;
import app.callback.Refreshable;
import app.data.store.WeightEntryRecord;
import app.navigation.TimePickerSheet;
import app.core2.AppDatabaseAccess;
import app.core2.GoalArchiveOnWeight;
import app.ui.state.LegacyTimeState;
import app.ui4.FloatPickerViewModel;
import app.ui4.FormPresenter;
import app.ui4.SourceSection;
import app.ui4.TextItemBinder;
import net.dordaren.data.entities.PurchaseCard;
import net.dordaren.view.activities.FastingSettingsActivity;
import net.dordaren.view.activities.MealTimesActivity;
import net.dordaren.view.activities.WeightGoalSettingsActivity;
import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public final class SettingsCallbacks implements MenuItemView.OnCheckChangedListener, HeaderView.BackClickListener, FloatPickerViewModel.OnValueSelected, TextItemBinder.ClickListener, SourceSection.EntryPickListener, Loader,
        Refreshable {

    public final Object target;

    public SettingsCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void onValueChanged(float weight) {
        WeightGoalSettingsActivity activity = (WeightGoalSettingsActivity) this.target;
        activity.descriptionProvider.setTargetWeight(weight);
        // The goal takes the new target weight first, the change is then logged against the latest
        // weight entry, and finally the goal-accomplished screen is armed again.
        activity.goalRepository.loadLatestWeightEntry(new WeightTargetCallback(weight));
        // The reminder is turned on after every value change, whatever entry the request returns.
        activity.descriptionProvider.setWeightReminderEnabled(true);
    }

    @Override
    public Object load() {
        // Reads the newest weight row through the DAO. An empty table gives null, which is
        // returned as is rather than converted.
        WeightEntryRecord record = ((AppDatabaseAccess) target).database.weightEntryDao().getLatest();
        if (record == null) {
            return null;
        }
        return record.toWeightEntry();
    }

    @Override
    public void onEntryPicked(PurchaseCard card) {
        // The presenter's binder holds the purchase expired screen. That screen receives the
        // chosen card before the click is logged and a new PurchaseCallback is bound.
        PurchaseExpiredActivity activity = (PurchaseExpiredActivity) ((FormPresenter) target).binder.activity;
        activity.callbacks.onProductSelected(card);
        ErrorReporter.logEvent("p_ui_buy_card_clicked");
        activity.callbacks.bindListener(new PurchaseCallback(activity));
    }

    @Override
    public void onButtonClick() {
        TimePickerSheet sheet = (TimePickerSheet) this.target;
        // Without a listener the selection is dropped, and a null time is logged rather than
        // passed on. In every case the sheet is dismissed.
        if (sheet.listener != null) {
            LocalTime time = sheet.timePickerAdapter.selectedTime();
            if (time != null) {
                TimePickerSheet.OnTimeSelectedListener listener = sheet.listener;
                LegacyTimeState state = sheet.viewModel;
                // The request code and date-time from the sheet's view model are passed back
                // unchanged with the selected time.
                listener.onTimeSelected(time, state.requestCode, state.dateTime);
            } else {
                com.google.gson.internal.ErrorLogger.log("Time is null. Should not happen!");
            }
        }
        sheet.dismiss();
    }

    @Override
    public void refresh() {
        ((GoalArchiveOnWeight) target).parentCallback.notifyChanged();
    }

    @Override
    public void onBackClick() {
        ((MealTimesActivity) target).finish();
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        FastingSettingsActivity activity = (FastingSettingsActivity) this.target;
        // The checked state is applied to the reminders for the screen's current source.
        activity.fastingManager.setRemindersEnabled(activity.source, checked);
    }
}
