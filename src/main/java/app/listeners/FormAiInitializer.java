/*
 * Restarts the AI analysis on the form screen, then rebuilds the screen's time row and save toggle
 * from its current state. refresh casts the stored context to FormAiActivity and turns off update
 * animations. It then asks the repository for an analysis, passing the form group, entry, values,
 * current photo and mode, with a FormAiResultCallback for the reply. After that it writes a
 * TimeEntryModel into the time holder twice and one ToggleModel into both the swipe helper and the
 * adapter.
 */
package app.listeners;

import android.content.Context;

import java.time.LocalDate;
import java.time.LocalTime;

import app.callback.Refreshable;
import app.ui4.TimeEntryHolder;
import app.ui4.ToggleHolder;
import com.google.android.gms.common.internal.Preconditions;
import net.dordaren.view.activities.FormAiActivity;

public final class FormAiInitializer implements Refreshable {

    /**
     * Holds the application context from the first constructor or the activity from the second.
     * refresh casts this field to FormAiActivity.
     */
    public final Context context;

    public FormAiInitializer(Context context) {
        // Both the given context and its application context are checked. A null in either throws
        // NullPointerException before the field is set.
        Preconditions.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.context = applicationContext;
    }

    public FormAiInitializer(FormAiActivity host) {
        context = host;
    }

    @Override
    public void refresh() {
        FormAiActivity activity = (FormAiActivity) this.context;
        activity.animateUpdates = false;
        activity.repository.requestAiAnalysis(activity, activity.formGroup, activity.entry, activity.formValues, activity.aiController.getPhoto(), activity.aiMode, new FormAiResultCallback(activity));
        boolean unsavedChanges = activity.hasUnsavedChanges();
        Object currentValue = activity.dragHelper.data;
        TimeEntryHolder.TimeEntryModel model;
        // If the holder has no data yet, the default model supplies the date and time to keep.
        if (currentValue == null) {
            model = TimeEntryHolder.TimeEntryModel.DEFAULT;
        } else {
            model = (TimeEntryHolder.TimeEntryModel) currentValue;
        }
        LocalDate date = model.date;
        LocalTime time = model.time;
        boolean use24Hour = android.text.format.DateFormat.is24HourFormat(activity);
        // With a meal time, the date comes from the entry and the time from the held model.
        // Otherwise the entry gives the time and the held model keeps its date. For example, an
        // entry for one day with a held time of 08:00 gives that entry's day at 08:00 in the first
        // branch.
        if (activity.repository.hasMealTime(activity.formGroup)) {
            TimeEntryHolder holder = activity.dragHelper;
            LocalDate localDate = activity.entry.getLocalDate();
            holder.setState(new TimeEntryHolder.TimeEntryModel(localDate, time, unsavedChanges, use24Hour));
        } else {
            TimeEntryHolder holder = activity.dragHelper;
            LocalTime localTime = activity.entry.getLocalTime();
            holder.setState(new TimeEntryHolder.TimeEntryModel(date, localTime, unsavedChanges, use24Hour));
        }
        boolean hasChanges = activity.hasUnsavedChanges();
        // A single ToggleModel built from the unsaved-changes flag goes to both the swipe helper
        // and the adapter, so both show the same save state.
        ToggleHolder.ToggleModel toggleModel = new ToggleHolder.ToggleModel(hasChanges);
        activity.swipeHelper.setState(toggleModel);
        activity.adapter.setSaveState(toggleModel);
        // Rebuilds the model from whatever data the holder has now. It keeps that date and time
        // and takes a fresh unsaved-changes flag and 24-hour setting.
        TimeEntryHolder holder = activity.dragHelper;
        Object latestValue = holder.data;
        TimeEntryHolder.TimeEntryModel latestModel;
        if (latestValue == null) {
            latestModel = TimeEntryHolder.TimeEntryModel.DEFAULT;
        } else {
            latestModel = (TimeEntryHolder.TimeEntryModel) latestValue;
        }
        boolean latestChanges = activity.hasUnsavedChanges();
        LocalDate latestDate = latestModel.date;
        LocalTime latestTime = latestModel.time;
        boolean latestUse24Hour = android.text.format.DateFormat.is24HourFormat(activity);
        holder.setState(new TimeEntryHolder.TimeEntryModel(latestDate, latestTime, latestChanges, latestUse24Hour));
    }
}
