package app.backup2;

import static app.di2.AppPreferences.autoBackupFailedConnectivityError;
import static app.di2.AppPreferences.autoBackupFailedFatalError;
import static app.di2.AppPreferences.autoBackupIsOn;
import static app.di2.AppPreferences.autoBackupLastTryTime;
import static app.di2.AppPreferences.autoBackupSuggestionLastShownTime;
import static app.di2.AppPreferences.autoBackupSuggestionNeverShowAgain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import app.analytics.ErrorReporter;
import app.backup.drive.DriveBackupApi;
import app.backup.drive.DriveSignInProvider;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.listeners.FlowCallbacks;
import app.listeners.PinProtectedActivity;
import app.util2.DialogFactory;
import app.util2.NotificationHelper;

import billing.PremiumService;

/**
 * Decides when automatic Drive backups run, counts their failures, and shows the suggestion to
 * turn them on.
 */
public class AutoBackupModule implements BackupSettingsView {

  public static final int NO_FLAGS = 0;

  public static final long BACKUP_INTERVAL = TimeUnit.MINUTES.toMillis(30);

  public static final long RETRY_DELAY = TimeUnit.SECONDS.toMillis(2);

  public static final long SUGGESTION_INTERVAL = TimeUnit.DAYS.toMillis(7);

  public final Context context;

  public final Handler handler;

  public AutoBackupModule(Context context) {
    this.context = context;
    this.handler = new Handler(Looper.getMainLooper());
  }

  /**
   * Counts fatal failures. The seventh since the last reset shows the failed-backup notification
   * and resets the counter to 0. The event is logged every time, whatever the count.
   */
  public static void reportError(AutoBackupModule instance, String error) {
    int failedCount = (int) AppPreferences.read(autoBackupFailedFatalError) + 1;
    if (failedCount >= 7) {
      ErrorReporter.log("Show backup failed notification");
      NotificationHelper.showBackupFailedNotification(instance.context);
      ErrorReporter.logEvent("backup_auto_error_failed_notif_fatal");
      AppPreferences.write(autoBackupFailedFatalError, 0);
    } else {
      AppPreferences.write(autoBackupFailedFatalError, failedCount);
    }
    ErrorReporter.log("AutoBackupModule, errors count: " + failedCount);
    ErrorReporter.logEvent(error);
  }

  @Override public void enableAutoBackup() {
    AppPreferences.write(autoBackupIsOn, true);
  }

  /**
   * Requires auto backup to be on and an active subscription.
   */
  @Override public void backupIfNeeded(boolean isExplicitUserAction, boolean isDataChange) {
    if (!isAutoBackupEnabled()) {
      return;
    }
    // Without an explicit request, only retry after earlier errors once the interval has passed
    boolean isBackupTime = isExplicitUserAction
        || !(((int) AppPreferences.read(autoBackupFailedConnectivityError) > 0
        || (int) AppPreferences.read(autoBackupFailedFatalError) > 0)
        && System.currentTimeMillis() - (long) AppPreferences.read(autoBackupLastTryTime)
            <= BACKUP_INTERVAL);
    // && binds tighter than ||. With failures recorded, a last try 31 minutes ago proceeds and one
    // 29 minutes ago stops. With no failures recorded, every request gets past this point.
    if (!isBackupTime) {
      return;
    }
    if (isDataChange) {
      // Same data changes may occur in a row, wait until they are finished to perform backup
      // just once
      handler.removeCallbacksAndMessages(null);
      // removeCallbacksAndMessages(null) clears every pending post on this handler, so each change
      // restarts the 2-second wait. checkBackup then re-enters as non-explicit, so the failure and
      // interval rule applies again.
      handler.postDelayed(this::checkBackup, RETRY_DELAY);
    } else {
      // The try time is stored before sign-in, so the 30-minute interval counts from the attempt
      // whatever its outcome.
      AppPreferences.write(autoBackupLastTryTime, System.currentTimeMillis());
      DriveSignInProvider signInProvider = Modules.get(DriveSignInProvider.class);
      signInProvider.trySilentSignIn2(new SignInCallback(this));
    }
  }

  @Override public void checkBackup() {
    backupIfNeeded(false, false);
  }

  @Override public void disableAutoBackup() {
    AppPreferences.write(autoBackupIsOn, false);
  }

  @Override public boolean isAutoBackupEnabled() {
    return (boolean) AppPreferences.read(autoBackupIsOn)
        && Modules.get(PremiumService.class).isSubscribed();
  }

  /**
   * Shows the suggestion at most twice while auto backup stays off. The first time is when the
   * user first becomes eligible, and the second is once more than 7 days have passed. After that
   * it is never shown.
   */
  @Override public boolean showSuggestionIfNeeded(PinProtectedActivity activity) {
    boolean isSuggestionNeededToShow =
        !(boolean) AppPreferences.read(autoBackupSuggestionNeverShowAgain)
        && Modules.get(DriveBackupApi.class).getLastBackupTime() != -1
        && Modules.get(PremiumService.class).isSubscribed()
        && !(boolean) AppPreferences.read(autoBackupIsOn);
    if (isSuggestionNeededToShow) {
      long currentTime = System.currentTimeMillis();
      long lastShownTime = (long) AppPreferences.read(autoBackupSuggestionLastShownTime);
      if (lastShownTime == -1) {
        // When suggestion is shown first time we should store current time
        // and return true to show suggestion
        AppPreferences.write(autoBackupSuggestionLastShownTime, currentTime);
      } else {
        // If suggestion was shown before we should check if suggestion waiting time is up
        // and if yes - store that it should never be shown again and return true to show it
        if (currentTime - lastShownTime > SUGGESTION_INTERVAL) {
          AppPreferences.write(autoBackupSuggestionNeverShowAgain, true);
          AppPreferences.write(autoBackupSuggestionLastShownTime, currentTime);
        } else {
          isSuggestionNeededToShow = false;
        }
      }
    }
    if (isSuggestionNeededToShow) {
      ErrorReporter.logEvent("backup_auto_suggestion_showed");
      DialogFactory.buildTurnOnBackupsDialog(activity, new FlowCallbacks(10, activity)).show();
    }
    return isSuggestionNeededToShow;
  }
}
