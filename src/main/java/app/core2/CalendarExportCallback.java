/*
 * Final step of a chained export load. Once the results list arrives, it takes the entries and the
 * request from the earlier entries step, the groups from the groups step and the goals held here.
 * It fills a CsvExport.ExportTask with them, adds the locale, the units and the formatters, and
 * starts the task on the request's days. Completion goes to an ExportDoneCallback that holds this
 * callback.
 */
package app.core2;

import android.content.Context;

import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import app.di2.Modules;
import ra.PreferencesModule;
import app.lambdas.EntriesLoadedCallback;

public final class CalendarExportCallback implements app.callback.ResultCallback {
    public final GroupsLoadedCallback step;

    public final List goals;

    public CalendarExportCallback(GroupsLoadedCallback step, List goals) {
        this.step = step;
        this.goals = goals;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a List, else the cast throws; it becomes the task's results beside
        // the entries, groups and goals.
        List results = (List) result;
        EntriesLoadedCallback entriesStep = this.step.previous;
        // The context comes from the owner of the request's listener and is wrapped for the app
        // locale before the task uses it.
        Context context = app.util2.LocaleUtils.wrapContext(entriesStep.request.listener.owner.context);
        List entries = entriesStep.entries;
        List groups = this.step.groups;
        Locale locale = app.util2.LocaleUtils.getLocale();
        ExportDoneCallback doneCallback = new ExportDoneCallback(this);
        CsvExport.ExportTask task = new CsvExport.ExportTask();
        task.entries = entries;
        task.groups = groups;
        task.goals = this.goals;
        task.results = results;
        task.locale = locale;
        task.callback = doneCallback;
        task.context = context;
        // Dates use a fixed year-month-day pattern in Locale.US, independent of the user's locale
        // set just above.
        task.dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
        task.weightUnit = Modules.get(PreferencesModule.class).getWeightUnit();
        task.volumeUnit = Modules.get(PreferencesModule.class).getVolumeUnit();
        task.energyUnit = Modules.get(PreferencesModule.class).getEnergyUnit();
        task.timeFormat = com.google.android.gms.internal.measurement.LocaleContexts.withLocale(context, Locale.US);
        // The request's day list is the task's only argument, passed as a one-element array.
        task.execute(new List[]{entriesStep.request.days});
    }
}
