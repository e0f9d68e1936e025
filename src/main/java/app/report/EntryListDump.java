/*
 * Renders a list of dated entries as one line per entry: the time formatted with formatter, then a
 * type tag. Both fields must be set first, because the no-argument constructor throws and the int
 * one leaves them null.
 */
package app.report;

import android.annotation.SuppressLint;

import com.google.gson.internal.ErrorLogger;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.HasLocalDateTime;
import net.dordaren.data.entities.WeightEntry;

public final class EntryListDump {
    public ArrayList entries;
    public DateTimeFormatter formatter;

    // Unusable no-argument constructor; always throws.
    @SuppressLint("SimpleDateFormat")
    public EntryListDump() {
        throw null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        ArrayList entries = this.entries;
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            // The raw list is cast one element at a time, so anything not implementing
            // HasLocalDateTime throws ClassCastException here.
            HasLocalDateTime entry = (HasLocalDateTime) entries.get(i);
            String type = getEntryTypeString(entry);
            sb.append(entry.getLocalDateTime().format(formatter));
            sb.append(", ");
            sb.append(type);
            sb.append("\n");
        }
        return sb.toString();
    }

    private static String getEntryTypeString(HasLocalDateTime entry) {
        // Known types map to fixed tags. Any other type is logged and tagged n_a instead of
        // throwing, so one unexpected entry does not stop the dump.
        if (entry instanceof DayEntry) {
            return "day_entry";
        }
        if (entry instanceof DrinkEntry) {
            return "drink_entry";
        }
        if (entry instanceof WeightEntry) {
            return "weight_entry";
        }
        ErrorLogger.log("Unsupported entry type detected. Should not happen!");
        return "n_a";
    }

    public EntryListDump(int i) {}
}
