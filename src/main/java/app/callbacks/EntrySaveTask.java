/*
 * Post-processes the day entry held by its DayEntryCallback. It first marks a rating dialog as
 * possible. It then either logs analytics about the entry or, when state.dayEntry is false,
 * notifies the weight listener and asks the AI feature service for a count through an
 * EntryCreatedTracker. Afterwards it may use a free credit, and it always ends by refreshing
 * state.isEditing.
 */
package app.callbacks;

import android.os.Bundle;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Iterator;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;

import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.core2.WeightStateListener;
import app.dashboard.CreditsController;
import app.di2.AppPreferences;
import app.di2.Modules;
import billing.PremiumService;

public final class EntrySaveTask implements Refreshable {
    public final DayEntryCallback state;

    public EntrySaveTask(DayEntryCallback stateValue) {
        this.state = stateValue;
    }

    @Override
    public final void refresh() {
        // Written first, so it happens on every path.
        AppPreferences.write(AppPreferences.isRatingDialogPossible, Boolean.TRUE);
        DayEntryCallback state = this.state;
        DayEntry dayEntry = state.form;
        String mealTimeStr;
        // Daily summaries get the key "daily_summary" instead of reading getMealTime(). The same
        // key goes to the analytics bundle and to the EntryCreatedTracker.
        if (dayEntry.isDailySummary())
            mealTimeStr = "daily_summary";
        else mealTimeStr = dayEntry.getMealTime().key;

        if (state.dayEntry) {
            int stateValue = FormAiPresenter.DEFAULT_VALUE;
            Bundle bundle = new Bundle();
            bundle.putString("is_daily_summary", dayEntry.isDailySummary() ? "yes" : "no");
            bundle.putString("number_of_entities", String.valueOf(dayEntry.getFormValues().size()));
            int numberOfTextScales = dayEntry.getTextScaleValueIds().size();
            int numberOfNumberScales = dayEntry.getNumberScaleValues().size();
            // Text and number scales are reported as one total; for example, 2 text and 3 number
            // scales give "5".
            bundle.putString("number_of_scales", String.valueOf(numberOfTextScales + numberOfNumberScales));
            bundle.putString("number_of_tag_groups", String.valueOf(dayEntry.getTagsWithQuantities().size()));
            bundle.putString("number_of_text_fields", String.valueOf(dayEntry.getTextFieldValues().size()));
            bundle.putInt("number_of_tags", dayEntry.getNumberOfTags());
            bundle.putString("mealtime", mealTimeStr);
            LocalDate localDate = dayEntry.getLocalDate();
            LocalDate today = LocalDate.now();
            // An absolute day distance, so past and future dates count alike. Distances 0 to 6 are
            // sent as digits, and 7 or more as "7+"; an entry dated 10 days ago gives "7+".
            int dayDiff = (int)Math.abs(ChronoUnit.DAYS.between(today, localDate));
            bundle.putString("age", dayDiff < 7 ? String.valueOf(dayDiff) : "7+");
            int photoCount = dayEntry.getAssets().size();
            bundle.putInt("photo_count", photoCount);
            bundle.putString("source", dayEntry.getSource());
            ErrorReporter.logEvent(bundle, "new_entry_updated");

            // Counts the tags logged with a quantity of at least 2
            Iterator<TagIdsWithQuantities> groupIterator = dayEntry.getTagsWithQuantities().iterator();
            int count = 0;
            while (groupIterator.hasNext()) {
                TagIdsWithQuantities comb = groupIterator.next();
                for (TagIdWithQuantity entry : comb.getTagIdWithQuantities()) {
                    if (entry.getQuantity() > 1) {
                        ++count;
                    }
                }
            }
            // The second event is sent only when at least one such tag exists, so entries without
            // them log just "new_entry_updated".
            if (count > 0) {
                Bundle loggedData = new Bundle();
                loggedData.putInt("number_of_tags_with_at_least_2x_quantity", count);
                ErrorReporter.logEvent(loggedData, "new_entry_updated_with_quantity_group");
            }
        } else {
            WeightStateListener weightListener = Modules.get(WeightStateListener.class);
            // The non-dayEntry path sends no analytics bundle here; it passes the entry and
            // meal-time key on to EntryCreatedTracker instead.
            weightListener.onWeightGoalChanged(state.actionHandler);
            state.owner.getAiFeatureService().loadCount(new EntryCreatedTracker(this, dayEntry, mealTimeStr));
        }

        // Only non-subscribers spend a free credit; subscribers skip it even when secondFlag is
        // set.
        if (state.secondFlag) {
            PremiumService premiumService = Modules.get(PremiumService.class);
            boolean isSubscribed = premiumService.isSubscribed();
            if (!isSubscribed) {
                CreditsController creditsController = Modules.get(CreditsController.class);
                creditsController.useFreeCredit();
            }
        }

        // Runs last on every branch, after analytics, tracking and credit handling.
        state.isEditing.refresh();
    }

}
