package app.backup2;

import app.listeners.PinProtectedActivity;

import app.core2.LifecycleListener;

/**
 * isUploadEnabled decides upload in BackupPresenter.startSync when the sign-in flag is false.
 */
public interface BackupSettingsView extends LifecycleListener {
    boolean verifyPin(PinProtectedActivity pinProtectedActivity);

    void onBackupStarted();

    void onBackupFinished();

    void setAutoBackupOptions(boolean autoBackupEnabled, boolean autoBackupWifiOnly);

    boolean isUploadEnabled();
}
