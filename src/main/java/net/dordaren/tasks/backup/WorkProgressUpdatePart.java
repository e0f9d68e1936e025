package net.dordaren.tasks.backup;

import androidx.work.Data;
import androidx.work.WorkerParameters;
import concurrent.CallbackFutures;
import java.util.UUID;
import app.ui4.TagArchiveActions;
import progress.ProgressUpdateTask;
import progress.ProgressUpdater;
import progress.SerialExecutor;

/**
 * WorkManager's progress update as the release build had inlined it into
 * DownloadAssetsFromCloudWorker: the progress data is handed to the work's progress updater
 * on its serial executor. The worker now calls the served setProgressAsync; this copy reads
 * the library's internals by their release names, so this file stays out of the build.
 */
final class WorkProgressUpdatePart {

    static void setProgressAsync(DownloadAssetsFromCloudWorker worker, Data data) {
                Data.b_3.c(data);
                WorkerParameters workerParams = worker.b;
                ProgressUpdater progressUpdater = workerParams.e;
                UUID workId = workerParams.a;
                SerialExecutor serialExecutor = progressUpdater.taskExecutor.serialExecutor;
                ProgressUpdateTask updateTask = new ProgressUpdateTask(progressUpdater, workId, data);
                CallbackFutures.create(new TagArchiveActions(serialExecutor, "updateProgress", updateTask));
    }
}
