/*
 * Routes one asynchronous result to one of three handlers chosen by the type fixed at
 * construction, with first and second holding the objects that handler casts to its own types.
 * Type 0 turns a Boolean into a fasting plan start time, type 1 completes a backup export, and
 * every other type passes a list on to a unique-id lookup in the data store. If the stored objects
 * do not match the type, the cast fails with a ClassCastException when the result arrives.
 */
package app.callbacks;

import java.time.LocalDateTime;
import java.util.List;

import app.backup.BackupData;
import app.backup.ImportedBackupData;
import app.core2.DataStore;
import app.core2.FastingPresenter;
import app.core2.ReportListCallback;
import app.di2.Modules;
import app.util2.FastTimes;

import backup.BackupResultHandler;

import app.backup2.BackupExportCallback;
import app.callback.ResultListener;

public final class CallbackSwitch implements ResultListener {
    public final int type;
    public final Object first;
    public final Object second;

    public CallbackSwitch(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.type;
        Object first = this.first;
        Object second = this.second;
        switch (i) {
            // A TRUE result asks the plan for its previous start relative to the current time,
            // while FALSE or null asks for the next one; either way the settings callback receives
            // the value.
            case 0:
                Boolean bool = (Boolean) obj;
                OnboardingFastingPresenter onboardingFastingPresenter = (OnboardingFastingPresenter) first;
                SettingsCallback settingsCallback = (SettingsCallback) second;
                if (Boolean.TRUE.equals(bool)) {
                    settingsCallback.onResult(FastTimes.findPreviousStartDateTime(onboardingFastingPresenter.buildPlan(), LocalDateTime.now()));
                    return;
                } else {
                    settingsCallback.onResult(FastTimes.findNextStartDateTime(onboardingFastingPresenter.buildPlan(), LocalDateTime.now()));
                    return;
                }
            // The result is the asset files' total size. Any active fasting state is copied into
            // the backup before it goes to the export callback.
            case 1:
                Long l = (Long) obj;
                BackupData importedBackupData = (ImportedBackupData) second;
                BackupResultHandler backupResultHandler = (BackupResultHandler) first;
                if (((FastingPresenter) Modules.get(FastingPresenter.class)).isFastingActive()) {
                    importedBackupData.settings = ((FastingPresenter) Modules.get(FastingPresenter.class)).getFastingState();
                }
                importedBackupData.assetsSize = l;
                ((BackupExportCallback) backupResultHandler.target).onResult(importedBackupData);
                return;
            default:
                // Any type other than 0 or 1 lands here; this instance and the list travel on in a
                // ReportListCallback to the id lookup.
                List list = (List) obj;
                Modules.get(DataStore.class).fetchUniqueIds(new ReportListCallback(this, list));
                return;
        }
    }
}
