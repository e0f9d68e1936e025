/*
 * Logs analytics for a newly created day entry once the total entry count arrives as the result.
 * onResult fills a bundle describing the entry and logs it as new_entry_created. The bundle holds
 * the summary flag, counts of values, scales, tag groups, text fields, tags and photos, the
 * mealtime, the age in days and a bucketed total count. A second event is logged only when at
 * least one tag has a quantity above 1.
 */
package app.listeners;

import android.os.Bundle;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Iterator;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.view.activities.FormActivity;

public final class NewEntryAnalyticsListener implements ResultListener {

    public final DayEntry dayEntry;
    public final String mealtime;

    public NewEntryAnalyticsListener(FormSaveAction owner, DayEntry dayEntry, String mealtime) {
        this.dayEntry = dayEntry;
        this.mealtime = mealtime;
    }

    @Override
    public final void onResult(Object result) {
        int intValue = (Integer) result;
        int defaultCode = FormActivity.DEFAULT_CODE;
        Bundle bundle = new Bundle();
        DayEntry dayEntry = this.dayEntry;
        bundle.putString("is_daily_summary", dayEntry.isDailySummary() ? "yes" : "no");
        bundle.putString("number_of_entities", String.valueOf(dayEntry.getFormValues().size()));
        int size = dayEntry.getTextScaleValueIds().size();
        // Text scales and number scales are added together into one scale count.
        bundle.putString("number_of_scales", String.valueOf(dayEntry.getNumberScaleValues().size() + size));
        bundle.putString("number_of_tag_groups", String.valueOf(dayEntry.getTagsWithQuantities().size()));
        bundle.putString("number_of_text_fields", String.valueOf(dayEntry.getTextFieldValues().size()));
        bundle.putInt("number_of_tags", dayEntry.getNumberOfTags());
        bundle.putString("mealtime", mealtime);
        LocalDate localDate = dayEntry.getLocalDate();
        LocalDate date = LocalDate.now();
        // Age is the absolute day distance between today and the entry date, so past and future
        // entries count alike. An entry 3 days away gives 3, and 7 or more days either way gives
        // 7+.
        int days = (int) Math.abs(ChronoUnit.DAYS.between(date, localDate));
        bundle.putString("age", days < 7 ? String.valueOf(days) : "7+");
        bundle.putInt("photo_count", dayEntry.getAssets().size());
        String count;
        // A count of zero or below is reported as an error and logged as N/A, not as a number.
        if (intValue <= 0) {
            ErrorReporter.report(new RuntimeException("Day entry count is " + intValue + ". Should not happen!"));
            count = "N/A";
        } else {
            // Counts up to 10 are logged exactly and larger ones as ranges. For example, 15 gives
            // 11-20, 50 gives 21-50, 250 gives 101-1000 and 1001 gives 1000+.
            count = intValue <= 10 ? String.valueOf(intValue)
                    : intValue <= 20 ? "11-20"
                    : intValue <= 50 ? "21-50" : intValue <= 100 ? "51-100" : intValue <= 1000 ? "101-1000" : "1000+";
        }
        bundle.putString("count", count);
        ErrorReporter.logEvent(bundle, "new_entry_created");
        Iterator<TagIdsWithQuantities> iterator = dayEntry.getTagsWithQuantities().iterator();
        // Counts individual tags across all groups whose quantity is 2 or more. A tag with
        // quantity 3 adds 1, not 3.
        int tagsWithQuantity = 0;
        while (iterator.hasNext()) {
            for (TagIdWithQuantity quantity : iterator.next().getTagIdWithQuantities()) {
                if (quantity.getQuantity() > 1) {
                    tagsWithQuantity++;
                }
            }
        }
        if (tagsWithQuantity > 0) {
            Bundle bundle1 = new Bundle();
            bundle1.putInt("number_of_tags_with_at_least_2x_quantity", tagsWithQuantity);
            ErrorReporter.logEvent(bundle1, "new_entry_created_with_quantity_group");
        }
    }
}
