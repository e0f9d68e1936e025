package app.listeners;

import android.content.Context;
import android.util.Log;

import app.callback.Nameable;
import app.callback.Refreshable;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.model2.Unit;
import app.store.MoodItemType;
import app.ui.binding.CrashReportFile;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.io.File;
import java.util.ArrayList;
import net.dordaren.R;
import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import reporting.Report;
import reports.ReportSource;
import reports.SavedReport;

/**
 * Groups several unrelated callbacks in one class. Each interface method works on its own and
 * shares no state.
 */
public final class CrashReportCallbacks implements
    Refreshable,
    Continuation,
    ie.k_2,
    Nameable,
    MoodItemType.TitleResProvider,
    ReportSource.Listener {
    @Override
    public void onReportSaved(SavedReport savedReport) {
    }

    @Override
    public void refresh() {
        int i = DebugDialogsAndToastsActivity.INITIAL_VALUE;
    }

    @Override
    public Object then(Task task) {
        boolean succeeded;

        // Returns true on this branch whatever the delete result. Returns false otherwise.
        if (task.isSuccessful()) {
            CrashReportFile crashReport = (CrashReportFile) task.getResult();
            crashReport.getClass();

            Log.isLoggable("FirebaseCrashlytics", 3);

            File file = crashReport.getFile();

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

    @Override
    public String getName(Context context) {
        return context.getString(R.string.object_reduce_soft_drinks);
    }

    @Override
    public int getTitleResId() {
        UnitsModule modules2 = Modules.get(UnitsModule.class);

        Unit unit = modules2.getTemperatureUnit();

        // Kilocalories picks the kcal description. Any other unit, null included, picks the kJ
        // one.
        return Unit.KILO_CALORIES.equals(unit) ?
            R.string.store_item_calories_description :
            R.string.store_item_calories_description_kj;
    }

    /**
     * Appends report to list and returns a new Report to fill next.
     */
    public static Report addAndCreate(ArrayList list, Report report) {
        list.add(report);
        return new Report();
    }
}
