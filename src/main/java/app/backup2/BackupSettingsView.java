package app.backup2;

import app.listeners.PinProtectedActivity;

import app.core2.LifecycleListener;

/**
 * Automatic Drive backups: the switch, the runs after data changes, and the suggestion to turn
 * them on. isAutoBackupEnabled also decides upload in BackupPresenter.startSync when the sign-in
 * flag is false.
 */
public interface BackupSettingsView extends LifecycleListener {
    void enableAutoBackup();

    void backupIfNeeded(boolean isExplicitUserAction, boolean isDataChange);

    void checkBackup();

    void disableAutoBackup();

    boolean isAutoBackupEnabled();

    boolean showSuggestionIfNeeded(PinProtectedActivity activity);
}
