/*
 * Presents one TextField as a calendar filter option that marks every day on which the field was
 * filled in. The name and colour come from the field, the subtitle is the note string, and there
 * is no icon. matchDay scans the form values of the day's entries for the field's unique id and
 * builds a DayEntry2 coloured with the field colour. checkAvailability skips fields already
 * answered in the calendar and otherwise reloads the field, so TextFieldCallback can filter out
 * inactive ones. TextFieldCounter counts the matching entries.
 */
package app.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.core2.DataRequests;
import counter.CounterFactory;
import calendar.entries.DayEntry2;
import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.TextField;

public final class TextFieldItem implements ValueFilterOption<Void> {

    public final TextField textField;

    public TextFieldItem(TextField textField) {
        this.textField = textField;
    }

    @Override
    public String getUniqueId() {
        return textField.getUniqueId();
    }

    @Override
    public String getName(@NonNull Context context) {
        return textField.getName();
    }

    @Override
    public int getColor(@NonNull Context context) {
        return context.getColor(textField.getColor().colorRes);
    }

    @Override
    public String getSubtitle(@NonNull Context context) {
        return context.getString(R.string.note);
    }

    @Override
    public Drawable getIcon(@NonNull Context context) {
        return null;
    }

    @Override
    public DayEntry2 matchDay(Context context, MultiDayEntry multiDayEntry, @Nullable Void additionalData) {
        // The unique id is looked up once and matched with equals against each form value's id.
        String uniqueId = textField.getUniqueId();
        HashSet<DayEntry> entries = multiDayEntry.m_dayEntries;
        if (entries != null) {
            for (DayEntry entry : entries) {
                // Entries with null form values are skipped. Any single match suffices, because
                // the result depends only on the day's date and the field colour, not on which
                // entry matched.
                if (entry.getFormValues() != null) {
                    for (FormValue formValue : entry.getFormValues()) {
                        if (formValue.getUniqueId().equals(uniqueId)) {
                            LocalDate date = multiDayEntry.m_localDate;
                            int color = getColor(context);
                            // Fall back to today when the day has no date
                            if (date == null) {
                                // The day is still returned after the report, dated today rather
                                // than dropped.
                                ErrorReporter.report(new RuntimeException("Day number is missing!"));
                                date = LocalDate.now();
                            }
                            DayEntry2 day = new DayEntry2();
                            day.date = date;
                            // The colour int is stored in rating and hasPhotos is set to true.
                            // durationMinutes keeps -1 because a text field has no scaled value.
                            day.rating = color;
                            day.hasPhotos = true;
                            day.hasNote = false;
                            day.durationMinutes = -1;
                            day.steps = 0;
                            day.isSynced = false;
                            day.isLocked = false;
                            return day;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void checkAvailability(DataRequests dataRequests, Set<String> existingCalendarAnswers, ResultListener<FilterOption> r) {
        // When the calendar already lists this field's unique id, r receives null synchronously
        // and nothing is loaded. Otherwise the field is reloaded by its id.
        if (!existingCalendarAnswers.contains(textField.getUniqueId())) {
            ResultListener callback = new TextFieldCallback(r);
            dataRequests.loadEntity(TextField.class, textField.getId(), callback);
        } else {
            r.onResult(null);
        }
    }

    @NonNull
    @Override
    public CounterFactory createCounter() {
        // The counter reads the field's unique id through this item, so counting and matching use
        // the same id.
        return new TextFieldCounter(this);
    }

    @NonNull
    @Override
    public String getSelectedKey() {
        // A key separate from the tag-group and text-scale options, so the text-field selection is
        // kept apart.
        return "calendar_text_field_selected";
    }

}
