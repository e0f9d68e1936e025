/*
 * Runs the steps that follow a restore as a chain of nested Refreshable classes, each holding its
 * predecessor so it can reach the applier and the version. At every step the backup version
 * decides whether the next step is passed to another module or run at once with refresh. Depending
 * on version, steps seed the default photo form, reset units and clear the AI flag. The backed-up
 * fasting schedule is saved whenever the backup has one. The last step reports success through the
 * loader's callback wrapper. A version-9 backup runs every step synchronously, while a version-2
 * backup hands the chain on at all four hand-off points.
 */
package app.backup2;

import app.callback.Refreshable;
import app.core2.ConfirmableView;
import app.core2.DrinkPickerContract;
import app.core2.FastingPresenter;
import app.core2.ProgressPresenter;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.photo2.PhotoFormStore;
import fasting.FastingSchedule;

public final class PostRestoreTask implements Refreshable {
    public final BackupDataApplier applier;
    /**
     * Holds the same value as the backup metadata version; SettingsSyncTask reads that version
     * from the metadata directly.
     */
    public final int version;

    public PostRestoreTask(BackupDataApplier applier, int version) {
        this.applier = applier;
        this.version = version;
    }

    @Override
    public final void refresh() {
        Refreshable next = new SettingsSyncTask(this);
        // Below version 8, settings sync is handed to the drink picker's onReady instead of
        // running here.
        if (version < 8) {
            Modules.get(DrinkPickerContract.class).onReady(next);
        } else {
            next.refresh();
        }
    }

    public final class SettingsSyncTask implements Refreshable {
        public final PostRestoreTask postRestore;

        public SettingsSyncTask(PostRestoreTask postRestore) {
            this.postRestore = postRestore;
        }

        @Override
        public final void refresh() {
            int backupVersion = postRestore.applier.backupData.metadata.m_backupVersion;
            Refreshable next = new SyncStep(this);
            // Below version 3 the default photo form is seeded, with the flag true only when the
            // stored photoFormEntityIsActive value is 2; the seeding call receives the next step.
            if (backupVersion < 3) {
                Modules.get(PhotoFormStore.class)
                        .seedDefaultForm(AppPreferences.read(AppPreferences.photoFormEntityIsActive) == 2, next);
            } else {
                next.refresh();
            }
        }

        public final class SyncStep implements Refreshable {
            public final SettingsSyncTask settingsSync;

            public SyncStep(SettingsSyncTask settingsSync) {
                this.settingsSync = settingsSync;
            }

            @Override
            public final void refresh() {
                PostRestoreTask postRestore = settingsSync.postRestore;
                // Units are reset synchronously, before the next step is created.
                if (postRestore.version < 3) {
                    Modules.get(UnitsModule.class).resetToDefaults();
                }
                Refreshable next = new BackupUploadTask(this);
                // Below version 5, the next step is passed to the progress presenter's
                // runProgressTask.
                if (postRestore.version < 5) {
                    Modules.get(ProgressPresenter.class).runProgressTask(next);
                } else {
                    next.refresh();
                }
            }

            public final class BackupUploadTask implements Refreshable {
                public final SyncStep syncStep;

                public BackupUploadTask(SyncStep syncStep) {
                    this.syncStep = syncStep;
                }

                @Override
                public final void refresh() {
                    SettingsSyncTask settingsSync = syncStep.settingsSync;
                    FastingSchedule schedule = settingsSync.postRestore.applier.backupData.settings;
                    // A fasting schedule exists only when a backup of version 6 or later carried
                    // fasting_settings.
                    if (schedule != null) {
                        Modules.get(FastingPresenter.class).saveFastNote(schedule, "backup");
                    }

                    int version = settingsSync.postRestore.version;
                    Refreshable next = new FinalizeRestoreTask(this);
                    // Below version 7, the final step is passed to confirmThen instead of running
                    // at once.
                    if (version < 7) {
                        Modules.get(ConfirmableView.class).confirmThen("backup", next);
                    } else {
                        next.refresh();
                    }
                }

                public final class FinalizeRestoreTask implements Refreshable {
                    public final BackupUploadTask uploadTask;

                    public FinalizeRestoreTask(BackupUploadTask uploadTask) {
                        this.uploadTask = uploadTask;
                    }

                    @Override
                    public final void refresh() {
                        SyncStep syncStep = uploadTask.syncStep;
                        // Below version 9, the AI feature flag is set to false before success is
                        // reported; the success carries no value.
                        if (syncStep.settingsSync.postRestore.version < 9) {
                            AppPreferences.write(AppPreferences.isAiFeaturePossible, false);
                        }
                        syncStep.settingsSync.postRestore.applier.loader.callback.onSuccess(null);
                    }
                }
            }
        }
    }
}
