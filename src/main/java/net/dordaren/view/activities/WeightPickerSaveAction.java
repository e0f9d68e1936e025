/*
 * Saves the weight entry edited in WeightPickerActivity and closes the screen. If the entry's date
 * changed, it first loads the entry for the new date through a MultiStepResultHandler that carries
 * the save step; otherwise it saves at once. After saving, a changed date is returned with result
 * code 108 and the new date as an extra. An unchanged date returns RESULT_OK with no data.
 */
package net.dordaren.view.activities;

import android.app.Activity;
import android.content.Intent;

import app.callback.Refreshable;
import app.callbacks.MultiStepResultHandler;

import net.dordaren.data.entities.WeightEntry;

public final class WeightPickerSaveAction implements Refreshable {

    public final WeightPickerActivity activity;

    public WeightPickerSaveAction(WeightPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        // Create the final success action
        final Refreshable successAction = new Refreshable() {
            @Override
            public void refresh() {
                // A new WeightEntry is built from only the date and weight of the edited entry, so
                // no other fields of the edited entry are passed to saveWeightEntry.
                WeightEntry updated = new WeightEntry(activity.updatedEntry.getDate(), activity.updatedEntry.getWeight());
                activity.settingsManager.saveWeightEntry(updated, new Refreshable() {
                    @Override
                    public void refresh() {
                        // A changed date is handed back to the caller with its own result code
                        if (!activity.originalEntry.getDate().equals(activity.updatedEntry.getDate())) {
                            Intent intent = new Intent();
                            intent.putExtra("DATE", activity.updatedEntry.getDate());
                            activity.setResult(108, intent);
                            activity.finish();
                            return;
                        }
                        activity.setResult(Activity.RESULT_OK, null);
                        activity.finish();
                    }
                });
            }
        };

        // The same date comparison runs again after saving; both checks read
        // activity.originalEntry and activity.updatedEntry at the time they run.
        if (!activity.originalEntry.getDate().equals(activity.updatedEntry.getDate())) {
            // successAction is not called directly here. It is handed to a MultiStepResultHandler
            // created with 1 and the activity, so saving depends on that handler.
            activity.dataProvider.loadWeightEntryForDate(activity.updatedEntry.getDate(), new MultiStepResultHandler(1, activity, successAction));
        } else {
            // With an unchanged date, no lookup is needed and the save runs right away.
            successAction.refresh();
        }
    }
}
