package app.core2;

import java.io.File;
import java.text.SimpleDateFormat;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.callback.ResultListener;
import app.report.BasicInfoReport;
import loaders.EntityExportCallback;
import net.dordaren.data.entities.DayEntry;

/**
 * Continues the support export once the basic report exists, by loading all DayEntry records.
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
        // Without support data the export stops. The error is reported and the callback gets
        // onError(null).
        if (report.supportData != null) {
            SupportFileManager fileManager = this.exporter.fileManager;
            BackupExportCallback backupCallback = new BackupExportCallback(this, report);
            SimpleDateFormat dateFormat = SupportFileManager.DATE_FORMAT;
            ZipExporter.getService().loadAll(DayEntry.class, new EntityExportCallback(fileManager, backupCallback));
            return;
        }
        ErrorReporter.report(new IllegalStateException("Support data is null!"));
        this.callback.onError(null);
    }
}
