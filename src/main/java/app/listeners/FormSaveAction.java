/*
 * Runs after a form entry is saved, taking the activity and entry from a FormEntrySaveCallback. It
 * first marks the rating dialog as possible, cancels pending work on the save handler and closes
 * the form. It then branches. For an entry already in the database, it logs update analytics.
 * Otherwise it notifies the weight state listener and loads stats, and NewEntryAnalyticsListener
 * handles the analytics.
 */
package app.listeners;

import android.os.Bundle;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.core2.DataRequests;
import app.core2.WeightStateListener;
import app.di2.AppPreferences;
import app.di2.Modules;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.view.activities.FormActivity;

public final class FormSaveAction implements Refreshable {
    public final FormEntrySaveCallback holder;

    public FormSaveAction(FormEntrySaveCallback formEntrySaveCallback) {
        this.holder = formEntrySaveCallback;
    }

    @Override // app.callback.Refreshable
    public final void refresh() {
        AppPreferences.write(AppPreferences.isRatingDialogPossible, Boolean.TRUE);
        FormEntrySaveCallback formEntrySaveCallback = this.holder;
        FormActivity formActivity = formEntrySaveCallback.activity;
        // A null token removes every queued callback and message, so no pending save runs after
        // the form closes.
        formActivity.saveHandler.removeCallbacksAndMessages(null);
        formActivity.finishWithoutSaving();
        DayEntry dayEntry = formEntrySaveCallback.entry;
        // The label is daily_summary for summary entries and the meal time's key otherwise; both
        // branches use it.
        String str = dayEntry.isDailySummary() ? "daily_summary" : dayEntry.getMealTime().key;
        // The activity's own dayEntry, not the callback's entry, decides between update logging
        // and new-entry handling.
        if (formActivity.dayEntry.isSavedInDb()) {
            Bundle bundle = new Bundle();
            bundle.putString("is_daily_summary", dayEntry.isDailySummary() ? "yes" : "no");
            bundle.putString("number_of_entities", String.valueOf(dayEntry.getFormValues().size()));
            // Number scales and text scale value ids are added into one count.
            bundle.putString("number_of_scales", String.valueOf(dayEntry.getNumberScaleValues().size() + dayEntry.getTextScaleValueIds().size()));
            bundle.putString("number_of_tag_groups", String.valueOf(dayEntry.getTagsWithQuantities().size()));
            bundle.putString("number_of_text_fields", String.valueOf(dayEntry.getTextFieldValues().size()));
            bundle.putInt("number_of_tags", dayEntry.getNumberOfTags());
            bundle.putString("mealtime", str);
            LocalDate localDate = dayEntry.getLocalDate();
            LocalDate currentLocalDate = LocalDate.now();
            // Gives the distance in whole days in either direction, so an entry 3 days in the past
            // or the future gives 3.
            int abs = (int) Math.abs(ChronoUnit.DAYS.between(currentLocalDate, localDate));
            String valueOf = String.valueOf(abs);
            // Caps the label: 10 days becomes 7+, while 6 stays 6.
            if (abs >= 7) {
                valueOf = "7+";
            }
            bundle.putString("age", valueOf);
            bundle.putInt("photo_count", dayEntry.getAssets().size());
            ErrorReporter.logEvent(bundle, "new_entry_updated");
            // Counts tags in all groups whose quantity exceeds 1; for example, quantities 1, 2 and
            // 3 give 2.
            int i = 0;
            for (TagIdsWithQuantities tagIdsWithQuantities : dayEntry.getTagsWithQuantities()) {
                for (TagIdWithQuantity tagIdWithQuantity : tagIdsWithQuantities.getTagIdWithQuantities()) {
                    if (tagIdWithQuantity.getQuantity() > 1) {
                        i++;
                    }
                }
            }
            // The quantity event is sent only when at least one such tag exists.
            if (i > 0) {
                Bundle bundle2 = new Bundle();
                bundle2.putInt("number_of_tags_with_at_least_2x_quantity", i);
                ErrorReporter.logEvent(bundle2, "new_entry_updated_with_quantity_group");
                return;
            }
            return;
        }
        // New entries take this path instead, and the stats result goes to a listener that gets
        // the same entry and mealtime label.
        Modules.get(WeightStateListener.class).onWeightGoalChanged(formActivity.formGroup);
        Modules.get(DataRequests.class).loadStats(new NewEntryAnalyticsListener(this, dayEntry, str));
    }
}
