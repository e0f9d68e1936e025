package app.welratro;

import androidx.datastore.preferences.protobuf.j1_2;
import app.compat.WorkManagerAction;
import n8.c0_2;
import n8.z_2;
import o8.x0_2;

/**
 * cancelSync as the release build had it, with WorkManager's cancel-by-name operation inlined
 * (a traced operation run on the work manager's serial executor). AssetsSyncModule now calls
 * the served WorkManager; this copy reads the library's internals by their release names, so
 * this file stays out of the build.
 */
final class WorkCancelByNamePart {

    @Override
    public void cancelSync() {
        // Cancels the unique work "assets_sync" on the work manager's serial executor
        x0_2 workManager = c0_2.a(this.context);
        j1_2 tracer = workManager.b.m;
        String label = "CancelWorkByName_".concat("assets_sync");
        w8.s_2 serialExecutor = workManager.d.b();
        z_2.a(tracer, label, serialExecutor, new WorkManagerAction(2, workManager));
    }
}
