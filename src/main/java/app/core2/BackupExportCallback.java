/*
 * Runs once the entry list dump is ready. It writes the basic info report and the dump as two text
 * files in the support directory. It then zips them, with the exporter's extra file when set, into
 * the owner's target file on the thread pool. The zip result goes to TaskResultHandler; a write
 * failure goes to the owner's callback instead.
 */
package app.core2;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.report.BasicInfoReport;
import app.report.EntryListDump;
import app.util2.FileUtils;

public final class BackupExportCallback implements ResultListener {
    public final BasicInfoReport contents;
    public final SupportExportCallback owner;

    public BackupExportCallback(SupportExportCallback supportExportCallback, BasicInfoReport basicInfoReport) {
        this.owner = supportExportCallback;
        this.contents = basicInfoReport;
    }

    @Override
    public final void onResult(Object obj) {
        EntryListDump entryListDump = (EntryListDump) obj;
        SupportExportCallback supportExportCallback = this.owner;
        try {
            SupportDataExporter dataExporter = supportExportCallback.exporter;
            SupportFileManager fileExporter = dataExporter.fileManager;
            SimpleDateFormat dateFormat = SupportFileManager.DATE_FORMAT;
            File supportDir = fileExporter.getSupportDir();
            File basicInfoFile = new File(supportDir, "basic_info.txt");
            File supportDir2 = dataExporter.fileManager.getSupportDir();
            File timestampsFile = new File(supportDir2, "entries_timestamps.txt");
            String basicInfo = this.contents.toString();
            // Opening a FileOutputStream replaces any earlier basic_info.txt; try-with-resources
            // closes writer and stream even when write throws, and the text uses the default
            // charset.
            try (FileOutputStream stream = new FileOutputStream(basicInfoFile);
                 OutputStreamWriter writer = new OutputStreamWriter(stream)) {
                writer.write(basicInfo);
            }
            String timestamps = entryListDump.toString();
            try (FileOutputStream stream2 = new FileOutputStream(timestampsFile);
                 OutputStreamWriter writer2 = new OutputStreamWriter(stream2)) {
                writer2.write(timestamps);
            }
            // The two text files always go in; dataExporter.file is added only when not null, so
            // the zip holds two or three files.
            File[] fileArr = {basicInfoFile, timestampsFile};
            ArrayList arrayList = new ArrayList(Arrays.asList(fileArr));
            File extraFile = dataExporter.file;
            if (extraFile != null) {
                arrayList.add(extraFile);
            }
            File[] targetFiles = {supportExportCallback.file};
            TaskResultHandler taskResultHandler = new TaskResultHandler(this);
            FileUtils.ZipFilesTask zipTask = new FileUtils.ZipFilesTask();
            zipTask.callback = taskResultHandler;
            zipTask.sourceFiles = arrayList;
            // The zip runs off the calling thread, so onResult returns before the archive exists.
            zipTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, targetFiles);
        } catch (IOException e) {
            ErrorReporter.report(e);
            supportExportCallback.callback.onError(null);
        }
    }
}
