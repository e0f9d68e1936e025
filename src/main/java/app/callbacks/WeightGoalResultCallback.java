/*
 * Continues the weight goal flow after the day's weight entry loads. It reads the presenter and
 * date from the parent's first object, which must be a DayEntriesCallback as in the parent's type
 * 0. It then wraps the entry in a WeightEntrySaver and loads reminder settings, whose
 * LoadedEntryCallback receives the presenter, date and saver.
 */
package app.callbacks;

import app.callback.ResultListener;
import app.core2.ReminderSettingsView;
import app.di2.Modules;

import java.time.LocalDate;
import java.util.List;

import net.dordaren.data.entities.WeightEntry;

public final class WeightGoalResultCallback implements ResultListener<WeightEntry> {
    public final WeightGoalCallback parent;
    public final List dayEntries;

    public WeightGoalResultCallback(WeightGoalCallback weightGoalCallback, List entries) {
        this.parent = weightGoalCallback;
        this.dayEntries = entries;
    }

    @Override
    public final void onResult(WeightEntry weightEntry) {
        DayEntriesCallback dayEntries = (DayEntriesCallback) parent.first;
        DayEntryPresenter presenter = dayEntries.context2;
        LocalDate date = dayEntries.date;
        WeightEntrySaver saver = new WeightEntrySaver(this, weightEntry);
        Modules.get(ReminderSettingsView.class).loadSettings(new LoadedEntryCallback(presenter, date, saver));
    }
}
