package app.core2;

import android.content.Context;
import android.text.Html;

import java.io.File;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.di2.Modules;
import app.journal.MoreFragment;
import app.util2.BackgroundTasks;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;

/**
 * Exports the journal as an HTML table: one row per entry, in date order, with the date, the time
 * and the value of each form. The file goes to the app's cache, from where the screen shares it.
 */
public class ExportManager implements WeightStorage {
    public static final String EXPORT_FOLDER = "export";
    public static final String EXPORT_FILE = "dordaren_export.html";

    public final Context context;

    /**
     * The screens told when an export has been written.
     */
    public final HashSet<WeightStorage.FileCallback> listeners = new HashSet<>();

    /**
     * Set while an export is being written, so a second one does not start.
     */
    public boolean started;

    public ExportManager(Context context) {
        this.context = context;
    }

    @Override
    public void saveWeightEntryList(MoreFragment fragment) {
        this.listeners.remove(fragment);
    }

    @Override
    public boolean isReminderEnabled() {
        return this.started;
    }

    @Override
    public void removeWeightEntryList(MoreFragment fragment) {
        this.listeners.add(fragment);
    }

    /**
     * The forms and the entries are loaded, the table is built off the main thread and
     * ExportFileWriter writes it and tells the listeners.
     */
    @Override
    public void clearWeightData() {
        if (this.started) {
            return;
        }
        this.started = true;
        DataRequests dataRequests = Modules.get(DataRequests.class);
        dataRequests.loadFormEntities(true, forms -> dataRequests.loadAllDayEntries(entries ->
                BackgroundTasks.executeAsync(() -> buildTable(forms, entries), new ExportFileWriter(this))));
    }

    /**
     * The export file, or null when its folder cannot be made.
     */
    public File getExportFile() {
        File folder = new File(this.context.getCacheDir(), EXPORT_FOLDER);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        return new File(folder, EXPORT_FILE);
    }

    /**
     * The HTML page with the table. Drafts are left out; a form without a value in an entry gets
     * an empty cell.
     */
    public static String buildTable(List<FormEntity> forms, List<DayEntry> entries) {
        List<DayEntry> rows = new ArrayList<>();
        for (DayEntry entry : entries) {
            if (!entry.isDraft()) {
                rows.add(entry);
            }
        }
        rows.sort(Comparator.comparing(DayEntry::getLocalDateTime));
        DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
        DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.US);

        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"></head><body>\n<table border=\"1\">\n<tr><th>Date</th><th>Time</th>");
        for (FormEntity form : forms) {
            html.append("<th>").append(Html.escapeHtml(String.valueOf(form.getName()))).append("</th>");
        }
        html.append("</tr>\n");
        for (DayEntry entry : rows) {
            html.append("<tr><td>").append(dateFormatter.format(entry.getLocalDate()))
                    .append("</td><td>").append(timeFormatter.format(entry.getLocalTime())).append("</td>");
            for (FormEntity form : forms) {
                FormValue value = entry.getFormValueByUniqueId(form.getUniqueId());
                html.append("<td>");
                if (value != null && !value.isEmpty() && value.getValue() != null) {
                    html.append(Html.escapeHtml(cellText(form, value)));
                }
                html.append("</td>");
            }
            html.append("</tr>\n");
        }
        html.append("</table>\n</body></html>\n");
        return html.toString();
    }

    /**
     * A value as the user reads it: a tag group's tags by name, with the quantity when above one;
     * other values as they are.
     */
    public static String cellText(FormEntity form, FormValue value) {
        if (!(form instanceof TagGroupWithTags && value instanceof TagIdsWithQuantities)) {
            return String.valueOf(value.getValue());
        }
        StringBuilder text = new StringBuilder();
        for (TagIdWithQuantity selected : ((TagIdsWithQuantities) value).getValue()) {
            for (Tag tag : ((TagGroupWithTags) form).getOrderedTags()) {
                if (tag.getId() == selected.getTagId()) {
                    text.append(text.length() > 0 ? ", " : "").append(tag.getName());
                    if (selected.getQuantity() > 1) {
                        text.append(" x").append(selected.getQuantity());
                    }
                }
            }
        }
        return text.toString();
    }
}
