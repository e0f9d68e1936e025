package app.welratro;

import androidx.work.OperationKt;
import androidx.work.Tracer;
import app.compat.WorkManagerAction;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SerialExecutorImpl;

/**
 * cancelSync as the release build had it, with WorkManager's cancel-by-name operation inlined
 * (a traced operation run on the work manager's serial executor). AssetsSyncModule now calls
 * the served WorkManager; this copy reads the library's private internals, so
 * this file stays out of the build.
 */
final class WorkCancelByNamePart {

    @Override
    public void cancelSync() {
        // Cancels the unique work "assets_sync" on the work manager's serial executor
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(this.context);
        Tracer tracer = workManager.mConfiguration.tracer;
        String label = "CancelWorkByName_".concat("assets_sync");
        SerialExecutorImpl serialExecutor = workManager.mWorkTaskExecutor.getSerialTaskExecutor();
        OperationKt.launchOperation(tracer, label, serialExecutor, new WorkManagerAction(2, workManager));
    }
}
