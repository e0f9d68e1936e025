package app.listeners;

import android.util.Log;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.io.File;
import java.util.ArrayList;
import reporting.Report;
import reports.ReportSource;
import reports.SavedReport;

/**
 * Roles that the release build had merged into CrashReportCallbacks, moved here line for line:
 * nothing in the app creates one for them (the class serves only as the calories item's title).
 * The delete of a sent crash report is Crashlytics' own, and the saved-report listener, the
 * throwing provider and the report list builder name types that are not in the tree, so this
 * file stays out of the build.
 */
final class CrashReportCallbacksOtherKinds implements
    Continuation,
    ie.k_2,
    ReportSource.Listener {
    @Override
    public void onReportSaved(SavedReport savedReport) {
    }

    @Override
    public Object then(Task task) {
        boolean succeeded;

        // Returns true on this branch whatever the delete result. Returns false otherwise.
        if (task.isSuccessful()) {
            CrashlyticsReportWithSessionId crashReport = (CrashlyticsReportWithSessionId) task.getResult();
            crashReport.getClass();

            Log.isLoggable("FirebaseCrashlytics", 3);

            File file = crashReport.getReportFile();

            boolean deleted = file.delete();

            succeeded = true;

            if (deleted) {
                file.getPath();

                Log.isLoggable("FirebaseCrashlytics", 3);
            } else
                file.getPath();
        } else {
            task.getException();

            succeeded = false;
        }

        return succeeded;
    }

    @Override
    public Object get() {
        // Always throws, so callers must not rely on get.
        throw new IllegalStateException();
    }

    /**
     * Appends report to list and returns a new Report to fill next.
     */
    public static Report addAndCreate(ArrayList list, Report report) {
        list.add(report);
        return new Report();
    }
}
