/*
 * Fills the current weight picker on the weight goal settings screen with the loaded latest weight
 * entry, then saves the picker state.
 */
package app.listeners;

import app.callback.ResultListener;
import app.ui4.FloatPickerViewModel;
import app.ui4.TextItemBinder;
import app.ui4.WeightPickerPresenter;
import app.util2.WeightGoalUtils;
import net.dordaren.R;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.WeightGoalSettingsActivity;

public final class WeightEntryListener implements ResultListener {

    public final WeightGoalSettingsActivity activity;

    public WeightEntryListener(WeightGoalSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        WeightEntry entry = (WeightEntry) result;
        WeightGoalSettingsActivity activity;
        // The item pairs the localized current weight label with the save label, and passes true
        // as its third argument.
        TextItemBinder.TextItemData itemData = new TextItemBinder.TextItemData((activity = this.activity).getString(R.string.current_weight), activity.getString(R.string.save),
                true);
        // A null result gives a null starting weight. Otherwise the entry's weight is boxed as a
        // Float for the picker config built with the screen's unit formatter.
        WeightPickerPresenter.PickerData config = WeightGoalUtils.createWeightPickerConfig(activity.unitFormatter, entry == null ? null : Float.valueOf(entry.getWeight()));
        activity.currentWeightPref.setData(new FloatPickerViewModel.ValueState(itemData, config));
        // save runs right after the new state is set, on every result including null.
        activity.currentWeightPref.save();
    }
}
