package managers;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.util2.DateFormats;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.TextFieldValue;

/**
 * Turns a day entry into the two lines of its row in the entry detail list.
 */
public interface EntryFormatter {

    /**
     * The entry's time and meal time, then its notes and how many tags it holds.
     */
    EntryFormatter DEFAULT = new EntryFormatter() {
        @Override
        public String formatTitle(Context context, DayEntry entry) {
            return DateFormats.formatTime(context, entry.getLocalTime()) + "  " + entry.getMealTime().getName(context);
        }

        @Override
        public String formatDetails(Context context, DayEntry entry) {
            List<String> parts = new ArrayList<>();
            for (TextFieldValue value : entry.getTextFieldValues()) {
                if (!TextUtils.isEmpty(value.getValue())) {
                    parts.add(value.getValue());
                }
            }
            int tags = entry.getNumberOfTags();
            if (tags > 0) {
                parts.add("#" + tags);
            }
            return TextUtils.join(" · ", parts);
        }
    };

    String formatTitle(Context context, DayEntry entry);

    String formatDetails(Context context, DayEntry entry);
}
