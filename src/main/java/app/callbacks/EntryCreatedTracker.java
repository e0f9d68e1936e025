/*
 * Logs analytics for a newly saved day entry. On receiving the total entry count, it sends one
 * "new_entry_created" event describing the entry's size, age, photos, source and count bucket. A
 * second event follows only when some tags carry a quantity above one. The entry and mealtime are
 * fixed at construction.
 */
package app.callbacks;

import android.os.Bundle;

import app.analytics.ErrorReporter;
import app.callbacks2.StoreItemDescriptor;
import app.callback.ResultListener;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Iterator;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;

public final class EntryCreatedTracker implements ResultListener {
    public final DayEntry entry;
    public final String mealtime;

    public EntryCreatedTracker(EntrySaveTask entrySaveTask, DayEntry dayEntry, String str) {
        this.entry = dayEntry;
        this.mealtime = str;
    }

    @Override
    public final void onResult(Object o) {
        int count = (Integer) o;
        int defaultValue = FormAiPresenter.DEFAULT_VALUE;
        Bundle bundle = new Bundle();
        bundle.putString("is_daily_summary", this.entry.isDailySummary() ? "yes" : "no");
        bundle.putString("number_of_entities", String.valueOf(this.entry.getFormValues().size()));
        // Text-scale and number-scale values are summed into one scale count.
        bundle.putString("number_of_scales", String.valueOf(this.entry.getTextScaleValueIds().size() + this.entry.getNumberScaleValues().size()));
        bundle.putString("number_of_tag_groups", String.valueOf(this.entry.getTagsWithQuantities().size()));
        bundle.putString("number_of_text_fields", String.valueOf(this.entry.getTextFieldValues().size()));
        bundle.putInt("number_of_tags", this.entry.getNumberOfTags());
        bundle.putString("mealtime", this.mealtime);
        LocalDate localDate = this.entry.getLocalDate();
        LocalDate now = LocalDate.now();
        // The age is the absolute day distance from today, so past and future dates count alike.
        // For example, an entry from 3 days ago gives "3", and one from 10 days ago gives "7+".
        int abs = (int) Math.abs(ChronoUnit.DAYS.between(now, localDate));
        bundle.putString("age", abs < 7 ? String.valueOf(abs) : "7+");
        bundle.putInt("photo_count", this.entry.getAssets().size());
        String descriptor;
        // A count of zero or less is reported as an error and logged as "N/A" instead of being
        // bucketed.
        if (count <= 0) {
            ErrorReporter.report(new RuntimeException(StoreItemDescriptor.concat(count, "Day entry count is ", ". Should not happen!")));
            descriptor = "N/A";
        } else {
            // Counts from 1 to 10 are logged exactly and larger counts are bucketed. For example,
            // 15 gives "11-20", 1000 gives "101-1000" and 1001 gives "1000+".
            descriptor = count <= 10 ? String.valueOf(count) : count <= 20 ? "11-20" : count <= 50 ? "21-50" : count <= 100 ? "51-100" : count <= 1000 ? "101-1000" : "1000+";
        }
        bundle.putString("count", descriptor);
        bundle.putString("source", this.entry.getSource());
        ErrorReporter.logEvent(bundle, "new_entry_created");
        int tagsWithQuantity = 0;
        // This counts individual tag entries with a quantity of 2 or more across all tag groups,
        // not the groups themselves.
        for (TagIdsWithQuantities tagIdWithQuantities : this.entry.getTagsWithQuantities()) {
            Iterator<TagIdWithQuantity> it = tagIdWithQuantities.getTagIdWithQuantities().iterator();
            while (it.hasNext()) {
                if (it.next().getQuantity() > 1) {
                    tagsWithQuantity++;
                }
            }
        }
        // The follow-up event is skipped when no tag has a quantity above one.
        if (tagsWithQuantity > 0) {
            Bundle bundle2 = new Bundle();
            bundle2.putInt("number_of_tags_with_at_least_2x_quantity", tagsWithQuantity);
            ErrorReporter.logEvent(bundle2, "new_entry_created_with_quantity_group");
        }
    }
}
