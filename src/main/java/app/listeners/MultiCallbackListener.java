/*
 * One object serves six callback interfaces, each for a different screen, and every method casts
 * the same target field to the type that screen needs. Only the method matching how the instance
 * was registered can work; any other throws ClassCastException. The methods open a new water goal
 * screen, update a drink amount from progress, change a weight entry's date, report a stepped
 * number picker value, pass a typed integer to a validator, and match text scale values by id.
 */
package app.listeners;

import com.google.gson.internal.ErrorLogger;
import com.shawnlin.numberpicker.NumberPicker;

import java.time.LocalDate;

import app.callback.ActionCallback;
import app.ui4.DataLoaderPresenter;
import app.ui4.ValuePickerPresenter;
import app.util2.DateFormats;
import app.util2.DialogFactory;
import dialogs.AppDialog;
import app.filter.ItemFilter;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.activities.EditSpecificDrinkActivity;
import net.dordaren.view.activities.ScaleMaximumValidator;
import net.dordaren.view.activities.WaterGoalDisabledActivity;
import net.dordaren.view.activities.WeightPickerActivity;
import ui.binding.EntryDetailBinding;
import ui.binding.NumberPickerRowBinding;

public final class MultiCallbackListener implements DataLoaderPresenter.ProgressListener, ActionCallback, DialogFactory.OnDateSelectedListener, NumberPicker.OnValueChangeListener, ItemFilter, AppDialog.DialogButtonCallback {

    /**
     * Its type decides which single callback method may be called; the others fail on the cast.
     */
    public final Object target;

    public MultiCallbackListener(Object target) {
        this.target = target;
    }

    @Override
    public void onAction() {
        WaterGoalDisabledActivity activity = (WaterGoalDisabledActivity) target;
        activity.openNewGoalScreen();
    }

    @Override
    public void onProgress(int progress) {
        EditSpecificDrinkActivity activity = (EditSpecificDrinkActivity) target;
        // Progress is passed straight through as the new amount for the drink identified by the
        // activity's drinkId.
        activity.viewModel.updateDrinkAmount(activity.drinkId, progress);
    }

    @Override
    public void onDateSelected(LocalDate date) {
        WeightPickerActivity activity = (WeightPickerActivity) target;
        // Marks the screen as changed, replaces the entry with a copy holding the picked date,
        // then shows that date with its weekday in the subtitle.
        activity.hasChanges = true;
        activity.updatedEntry = activity.updatedEntry.withDate(date);
        ((EntryDetailBinding) activity.binding).tvEntrySubtitle.setText(DateFormats.formatDayWithWeekday(activity, activity.updatedEntry.getDate()));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int value) {
        ValuePickerPresenter presenter = (ValuePickerPresenter) target;

        Integer number = null;
        if (presenter.binding != null && presenter.data != null) {
            // Reads the picker's current position rather than the value argument and scales it by
            // the step; for example, position 4 with step 25 gives 100.
            number = presenter.binding.picker.getValue() * presenter.data.step;
        }

        // A missing binding or data leaves the number null, so the listener is not called and only
        // a log line is written.
        if (number != null) {
            presenter.listener.onValueChanged(number);
        } else {
            ErrorLogger.log("Number is null. Should not happen!");
        }
    }

    @Override
    public void onClick(AppDialog dialog) {
        ScaleMaximumValidator validator = (ScaleMaximumValidator) target;
        // Reads the typed integer while the dialog is still open, then dismisses the dialog and
        // passes the value to the validator.
        Integer enteredInteger = DialogFactory.getEnteredInteger(dialog);
        dialog.dismiss();
        validator.onResult(enteredInteger);
    }

    @Override
    public boolean test(Object o) {
        // Serves as a filter predicate: true for values whose id matches the target id, as decided
        // by TextScaleWithValues.matchesId.
        TextScaleValueId targetId = (TextScaleValueId) target;
        TextScaleValue value = (TextScaleValue) o;
        return TextScaleWithValues.matchesId(targetId, value);
    }
}
