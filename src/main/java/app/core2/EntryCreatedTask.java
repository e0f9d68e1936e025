/*
 * Runs after a day entry has been created. It stores the creation time and a running count in the
 * preferences, logs an analytics event at chosen counts, adds the entry to the parent's
 * AppComponent and refreshes the given callbacks. It then asks BackupSettingsView for a backup and
 * posts a RefreshTask and a MultiRunnable to the component's handler, so those two run later, in
 * that order, on the handler's thread.
 */
package app.core2;

import android.os.Handler;

import app.analytics.ErrorReporter;
import app.backup2.BackupSettingsView;
import app.callback.Refreshable;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.listeners.MultiRunnable;
import net.dordaren.data.entities.DayEntry;

public final class EntryCreatedTask implements Refreshable {
    public final AppComponent.EntryCallback parent;
    public final DayEntry entry;
    public final Refreshable[] callbacks;

    public EntryCreatedTask(AppComponent.EntryCallback entryCallback, DayEntry dayEntry, Refreshable[] callbacks) {
        this.parent = entryCallback;
        this.entry = dayEntry;
        this.callbacks = callbacks;
    }

    @Override
    public final void refresh() {
        AppComponent component = this.parent.component;
        AppPreferences.write(AppPreferences.lastEntryCreationTime, Long.valueOf(System.currentTimeMillis()));
        AppPreferences.PrefKey createdEntriesKey = AppPreferences.numberOfCreatedEntries;
        int intValue = (Integer) AppPreferences.read(createdEntriesKey);
        // A stored count of -1 is left unchanged and logs no event.
        if (-1 != intValue) {
            int i = intValue + 1;
            AppPreferences.write(createdEntriesKey, Integer.valueOf(i));
            // Events fire only for the counts 1, 2, 3, 5, 10, 20, 50 and 100. For example, a
            // stored 4 becomes 5 and logs entry_created_5, while the counts 6 to 9 log nothing.
            if (i == 1) {
                ErrorReporter.logEvent("entry_created_first");
            } else if (i != 2) {
                if (i == 3) {
                    ErrorReporter.logEvent("entry_created_third");
                } else if (i == 5) {
                    ErrorReporter.logEvent("entry_created_5");
                } else if (i == 10) {
                    ErrorReporter.logEvent("entry_created_10");
                } else if (i == 20) {
                    ErrorReporter.logEvent("entry_created_20");
                } else if (i == 50) {
                    ErrorReporter.logEvent("entry_created_50");
                } else if (i == 100) {
                    ErrorReporter.logEvent("entry_created_100");
                }
            } else {
                ErrorReporter.logEvent("entry_created_second");
            }
        }
        // The entry joins addedEntries before the callbacks are refreshed and before the posted
        // tasks run.
        component.addedEntries.add(this.entry);
        component.refreshAll(this.callbacks);
        Handler handler = component.handler;
        Modules.get(BackupSettingsView.class).backupIfNeeded(true, true);
        handler.post(new RefreshTask());
        handler.post(new MultiRunnable(this.entry, this.parent));
    }
}
