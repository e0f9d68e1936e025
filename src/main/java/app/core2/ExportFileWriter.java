/*
 * Writes an exported text to the export manager's file and then gives that file, or null, to each
 * registered file callback.
 */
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

public final class ExportFileWriter implements ResultListener {
    public final ExportManager exportManager;

    public ExportFileWriter(ExportManager exportManager) {
        this.exportManager = exportManager;
    }

    @Override
    public final void onResult(Object obj) {
        String str = (String) obj;
        ExportManager exportManager = this.exportManager;
        // The started flag is cleared before any writing, so it is false even when writing or a
        // listener fails.
        exportManager.started = false;

        try {
            File exportFile = exportManager.getExportFile();
            // With no file, nothing is written, but listeners still receive onFileExported with null.
            if (exportFile != null) {
                // FileOutputStream replaces any existing content, and try-with-resources closes
                // the stream even when a write throws.
                try (OutputStream fileOutputStream = new FileOutputStream(exportFile)) {
                    // UTF-8 byte order mark
                    fileOutputStream.write(239);
                    fileOutputStream.write(187);
                    fileOutputStream.write(191);
                    // The writer is built after the three raw bytes, so they come first in the
                    // file and the text follows in UTF-8.
                    PrintWriter printWriter = new PrintWriter(new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8));
                    printWriter.print(str);
                    printWriter.flush();
                    // Closing the PrintWriter also closes the file stream, and the later close by
                    // try-with-resources does nothing more.
                    printWriter.close();
                }
            }
            for (WeightStorage.FileCallback fileCallback : exportManager.listeners) {
                fileCallback.onFileExported(exportFile);
            }
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }
}
