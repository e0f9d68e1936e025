/*
 * One object implements five callback interfaces, and each method casts the single owner field to
 * a different type. An instance is therefore usable only for the callback that matches what it was
 * built with. The value callback records a weight edit, and load turns a DateRange into a list of
 * dates for charts. The back click finishes a screen, and the picker change moves a draft to the
 * picked date while keeping its time, then refreshes a header. The dialog click submits the
 * entered text.
 */
package app.listeners;

import com.shawnlin.numberpicker.NumberPicker;

import java.time.LocalDate;
import java.time.LocalDateTime;

import app.callback.Loader;
import app.callback.ResultListener;
import app.ui.state.DayNoteState;
import app.navigation.DateTimePickerSheet;
import app.ui4.DayDatePresenter;
import app.ui4.TextItemBinder;
import app.ui4.WeightPickerPresenter;
import app.util2.DialogFactory;
import dialogs.AppDialog;
import net.dordaren.data.entities.DateRange;
import net.dordaren.view.activities.WaterGoalDisabledActivity;
import net.dordaren.view.activities.WeightPickerActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.charts.ChartFactory;

public final class WeightPickerCallbacks implements
        HeaderView.BackClickListener,
        WeightPickerPresenter.OnValueChangedListener,
        Loader,
        NumberPicker.OnValueChangeListener,
        AppDialog.DialogButtonCallback {

    /**
     * The runtime type of owner decides which method may be called; any other method throws
     * ClassCastException.
     */
    public final Object owner;

    public WeightPickerCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChanged(float newValue) {
        WeightPickerActivity activity = (WeightPickerActivity) owner;
        // hasChanges is set on every change, even when the new value equals the old one, and
        // updatedEntry is reassigned from withDatabaseValueWeight.
        activity.hasChanges = true;
        activity.updatedEntry = activity.updatedEntry.withDatabaseValueWeight(newValue);
    }

    @Override
    public Object load() {
        DateRange reminderList = (DateRange) owner;
        return ChartFactory.toDateList(reminderList);
    }

    @Override
    public void onBackClick() {
        WaterGoalDisabledActivity activity = (WaterGoalDisabledActivity) owner;
        activity.finish();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int value) {
        DayDatePresenter presenter = (DayDatePresenter) owner;
        LocalDate date = presenter.getDate();
        if (date != null) {
            DateTimePickerSheet sheet = presenter.listener.sheet;
            DayNoteState entryDraft = sheet.viewModel;
            if (entryDraft != null) {
                // Only the date part changes: a draft at 08:30 stays at 08:30 on the picked day. A
                // null draft is skipped, but the header below is still refreshed.
                entryDraft.dateTime = LocalDateTime.of(date, entryDraft.dateTime.toLocalTime());
            }
            TextItemBinder headerBinder = sheet.headerPresenter;
            TextItemBinder.TextItemData data = headerBinder.data;
            if (data != null) {
                // The header keeps its old primary and secondary text, and its edit flag is taken
                // fresh from isSelectionValid.
                boolean editMode = sheet.isSelectionValid();
                headerBinder.bindText(new TextItemBinder.TextItemData(data.primary, data.secondary, editMode));
                return;
            }
            // A null date or null header data does not throw. The message goes to ErrorLogger.log and the
            // method ends.
            com.google.gson.internal.ErrorLogger.log("Header data is null. Should not happen!");
        } else {
            com.google.gson.internal.ErrorLogger.log("Date is null. Should not happen!");
        }
    }

    @Override
    public void onClick(AppDialog dialog) {
        ResultListener listener = (ResultListener) owner;
        // The owner, cast to ResultListener, is handed to DialogFactory together with the dialog
        // and the flag false.
        DialogFactory.submitEnteredText(dialog, false, listener);
    }
}
