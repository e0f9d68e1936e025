package app.core2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;

/**
 * Writes the export text to the export file and then notifies every file listener.
 */
public final class ExportFileWriter implements ResultListener {
    public final CalendarExportCallback callback;

    public ExportFileWriter(CalendarExportCallback calendarExportCallback) {
        this.callback = calendarExportCallback;
    }

    @Override
    public final void onResult(Object obj) {
        String str = (String) obj;
        ExportStep step = this.callback.owner;
        ExportManager exportManager = step.parent.parent.parent.this$0;
        // The started flag is cleared before writing, so a later export can start even if this
        // write fails.
        exportManager.started = false;

        try {
            File exportFile = exportManager.getExportFile();
            // With no file, nothing is written, but listeners still receive onFileReady with null.
            if (exportFile != null) {
                OutputStream fileOutputStream = new FileOutputStream(exportFile);
                // UTF-8 byte order mark
                fileOutputStream.write(239);
                fileOutputStream.write(187);
                fileOutputStream.write(191);
                // The BOM bytes go straight to the raw stream. Only the content passes through the
                // UTF-8 writer.
                PrintWriter printWriter = new PrintWriter(new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8));
                printWriter.print(str);
                printWriter.flush();
                printWriter.close();
            }
            for (WeightStorage.FileCallback fileCallback : (HashSet<WeightStorage.FileCallback>) step.parent.parent.parent.this$0.listeners) {
                fileCallback.onFileReady(exportFile);
            }
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }
}
