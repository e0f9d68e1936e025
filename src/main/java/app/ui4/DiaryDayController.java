/*
 * Looks up the day entry for a chosen date and hands the result, together with a form group, to a
 * ResultHandler built with this controller.
 */
package app.ui4;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import java.time.LocalDate;
import java.time.LocalDateTime;

import net.dordaren.view.activities.MainActivity;

import app.core2.DayEntryStore;
import app.core2.ReminderSettingsView;
import app.core2.ReminderSettingsView2;
import app.dashboard.CreditsController;
import form.FormGroup;
import app.listeners.MultiEventListener;
import app.navigation.ItemSelectorFragment;

public final class DiaryDayController implements QuickMenuPresenter.FabListener, QuickMenuPresenter.Sheet, QuickMenuPresenter.Host, ItemSelectorFragment.ItemClickListener {
    public ReminderSettingsView navigator;
    public LocalDate selectedDate;
    public EntryActionsHandler presenter;
    public DayEntryStore dataSource;
    public ReminderSettingsView2 settingsStore;
    public MultiEventListener dialogs;
    public ActivityResultLauncher<Intent> launcher;
    public CreditsController reminderScheduler;
    public MainActivity activity;

    public final void showDayDetails(LocalDate localDate, FormGroup formGroup) {
        if (localDate != null) {
            // Today uses the current clock time; any other day is combined with the time stored in
            // settingsStore.
            LocalDateTime now = LocalDate.now().equals(localDate) ? LocalDateTime.now() : LocalDateTime.of(localDate, this.settingsStore.getTime());
            this.dataSource.findDayEntry(now, new ResultHandler(this, formGroup, 0));
            return;
        }
        // A null date only logs; nothing is looked up.
        com.google.gson.internal.ErrorLogger.log("Date is null. Should not happen!");
    }

    /**
     * Item selector clicks are accepted and ignored.
     */
    @Override
    public final void onItemClick(int i, Object obj) {
    }
}
