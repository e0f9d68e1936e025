package app.core2;

import java.io.File;
import java.text.SimpleDateFormat;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.callback.ResultListener;
import app.report.BasicInfoReport;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

import app.report.EntryListDump;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.HasLocalDateTime;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.DayEntry;

/**
 * Continues the support export once the basic report exists: the day, weight and drink entries
 * are listed by time (EntryListDump) for BackupExportCallback, which writes and zips both.
 */
public final class SupportExportCallback implements ResultListener {
    public final SupportDataExporter exporter;
    public final File file;
    public final ResultCallback callback;

    public SupportExportCallback(SupportDataExporter supportDataExporter, File file, ResultCallback resultCallback) {
        this.exporter = supportDataExporter;
        this.file = file;
        this.callback = resultCallback;
    }

    @Override
    public final void onResult(Object result) {
        BasicInfoReport report = (BasicInfoReport) result;
        // Without a report the export stops. The error is reported and the callback gets
        // onError(null).
        if (report != null) {
            SupportFileManager fileManager = this.exporter.fileManager;
            BackupExportCallback backupCallback = new BackupExportCallback(this, report);
            SimpleDateFormat dateFormat = SupportFileManager.DATE_FORMAT;
            DataRequests data = ZipExporter.getDataService();
            data.loadAllDayEntries(dayEntries -> data.loadEntities(WeightEntry.class, weightEntries -> data.loadEntities(DrinkEntry.class, drinkEntries -> {
                ArrayList entries = new ArrayList(dayEntries);
                entries.addAll(weightEntries);
                entries.addAll(drinkEntries);
                // Oldest first; the sort is stable, so entries at one time keep this order.
                entries.sort(Comparator.comparing(entry -> ((HasLocalDateTime) entry).getLocalDateTime()));
                EntryListDump dump = new EntryListDump(0);
                dump.entries = entries;
                // Medium-style date-time in the UK locale, whatever the device locale is.
                dump.formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.MEDIUM).withLocale(Locale.UK);
                backupCallback.onResult(dump);
            })));
            return;
        }
        ErrorReporter.report(new IllegalStateException("Support data is null!"));
        this.callback.onError(null);
    }
}
