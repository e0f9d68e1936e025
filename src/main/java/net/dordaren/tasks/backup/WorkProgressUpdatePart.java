package net.dordaren.tasks.backup;

import androidx.work.Data;
import androidx.work.WorkerParameters;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.UUID;
import app.ui4.TagArchiveActions;
import progress.ProgressUpdateTask;
import androidx.work.impl.utils.WorkProgressUpdater;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;

/**
 * WorkManager's progress update as the release build had inlined it into
 * DownloadAssetsFromCloudWorker: the progress data is handed to the work's progress updater
 * on its serial executor. The worker now calls the served setProgressAsync; this copy reads
 * worker and progress-updater fields that the served work-runtime keeps private or
 * package-private, and a ProgressUpdateTask that exists nowhere in the tree, so this file stays
 * out of the build.
 */
final class WorkProgressUpdatePart {

    static void setProgressAsync(DownloadAssetsFromCloudWorker worker, Data data) {
                Data.toByteArrayInternalV1(data);
                WorkerParameters workerParams = worker.mWorkerParams;
                WorkProgressUpdater progressUpdater = workerParams.mProgressUpdater;
                UUID workId = workerParams.mId;
                SerialExecutor serialExecutor = progressUpdater.mTaskExecutor.getSerialTaskExecutor();
                ProgressUpdateTask updateTask = new ProgressUpdateTask(progressUpdater, workId, data);
                CallbackToFutureAdapter.getFuture(new TagArchiveActions(serialExecutor, "updateProgress", updateTask));
    }
}
