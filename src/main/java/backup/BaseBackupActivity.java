/*
 * Shared base for the Drive backup screens, holding the sign-in provider, the signed-in account's
 * name, email and photo, and three dialogs. ensureSignedIn produces a DriveClient through silent
 * sign-in or starts interactive sign-in. That answer, like those from the Play services and auth
 * recovery screens, returns through onActivityResult and ends in the subclass hooks.
 * handleBackupError turns a failure into the matching dialog or recovery screen. onCreate builds
 * progressDialog, so it must run before showLoading or dismissLoading.
 */
package backup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;

import app.analytics.ErrorReporter;
import app.backup.drive.DriveSignInProvider;
import app.backup2.BackupView;
import app.callback.ResultCallback;
import app.callback.ResultListener;
import app.core2.SyncSettingsView;
import app.di2.Modules;
import results.DriveResult;
import app.listeners.TrackedBaseActivity;
import app.util2.DialogFactory;
import app.util2.NetworkUtil;
import drive.DriveClient;

import net.dordaren.R;
import net.dordaren.data.exceptions.EmptyBackupException;

public abstract class BaseBackupActivity<T extends ViewBinding> extends TrackedBaseActivity<T> {

    public static final int DEFAULT_ID = 0;
    /**
     * These three fields mirror the signed-in account. updateAccountInfo fills them; the
     * interactive sign-in fallback, a failed sign-in result and logOut set all three to null.
     */
    public String accountName;
    public String accountEmail;
    public Uri accountPhotoUri;
    /**
     * Built once in onCreate, reused by every showLoading call and dismissed in onDestroy.
     */
    public dialogs.AppDialog progressDialog;
    /**
     * At most one error dialog and one quota dialog are kept: showing a new one dismisses the old
     * one, and onPause dismisses and clears both.
     */
    public dialogs.AppDialog errorDialog;
    public dialogs.AppDialog storageQuotaDialog;
    /**
     * Set from Modules in onCreate. ensureSignedIn, logOut and updateAccountInfo need it set.
     */
    public DriveSignInProvider signInClient;

    /**
     * Tries silent sign-in and passes the DriveClient to listener. No internet calls onNoInternet, Play
     * services errors may show the availability dialog, and any other failure falls back to
     * interactive sign-in.
     */
    public final void ensureSignedIn(final ResultListener<DriveClient> listener) {
        signInClient.trySilentSignIn2(new ResultCallback() {
            @Override
            public final void onError(Object error) {
                DriveResult driveResult = (DriveResult) error;
                BaseBackupActivity<T> activity = BaseBackupActivity.this;
                // With no connection, this returns without touching the account or starting
                // sign-in.
                if (DriveResult.NO_CONNECTION.equals(driveResult)) {
                    activity.onNoInternet();
                    return;
                }
                if (DriveResult.PLAY_SERVICES_UNAVAILABLE.equals(driveResult)) {
                    int defaultId = DEFAULT_ID;
                    GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
                    int availabilityCode = availability.isGooglePlayServicesAvailable(activity, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
                    // Only resolvable availability codes get the error dialog
                    if (availabilityCode != 1 && availabilityCode != 2 && availabilityCode != 3 && availabilityCode != 9) {
                        // Any other code, including 0, returns with no dialog. For codes 1, 2, 3
                        // and 9, the dialog's answer comes back under request 1002.
                        return;
                    }
                    availability.getErrorDialog(activity, availabilityCode, 1002, null).show();
                    return;
                }
                // Any other failure clears the cached account and sends the user to interactive
                // sign-in. Its answer arrives in onActivityResult under 1003, and listener is
                // never called on this path.
                activity.accountName = null;
                activity.accountEmail = null;
                activity.accountPhotoUri = null;
                // The sign-in screen is an outside screen: the PIN lock waits for it.
                Modules.get(SyncSettingsView.class).setLockDelay(SyncSettingsView.TIMEOUT_MILLIS);
                activity.startActivityForResult(activity.signInClient.getSignInIntent(), 1003);
                activity.dismissLoading();
            }

            @Override
            public final void onSuccess(Object result) {
                DriveClient driveClient = (DriveClient) result;
                ResultListener driveClientResultListener = listener;
                // With a null listener, success does nothing, not even the account refresh.
                if (driveClientResultListener != null) {
                    int defaultId = DEFAULT_ID;
                    // Account fields are refreshed before listener runs, so the listener sees the
                    // current name, email and photo.
                    BaseBackupActivity.this.updateAccountInfo();
                    driveClientResultListener.onResult(driveClient);
                }
            }
        });
    }

    /**
     * Called when silent sign-in reports no connection and when onResume finds no network.
     */
    public abstract void onNoInternet();

    /**
     * Called when the Play services dialog under 1002 returns anything but RESULT_OK.
     */
    public abstract void onPlayServicesUnavailable();

    /**
     * Skipped while finishing. Otherwise progressDialog must exist, so onCreate must have run.
     */
    public final void dismissLoading() {
        if (!isFinishing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows loading and then signs out. The account fields are cleared and sync is cancelled at
     * once, before sign-out answers. Success clears the fields again and logs an event; failure
     * only closes loading and reports the DriveResult, so the fields stay cleared either way.
     */
    public void logOut() {
        showLoading(R.string.loading);
        signInClient.signOut(new ResultCallback() {
            @Override
            public final void onError(Object error) {
                DriveResult driveResult = (DriveResult) error;
                BaseBackupActivity.this.dismissLoading();
                ErrorReporter.report(driveResult);
            }

            @Override
            public final void onSuccess(Object result) {
                int defaultId = DEFAULT_ID;
                BaseBackupActivity<T> baseBackupActivity = BaseBackupActivity.this;
                baseBackupActivity.accountName = null;
                baseBackupActivity.accountEmail = null;
                baseBackupActivity.accountPhotoUri = null;
                baseBackupActivity.dismissLoading();
                ErrorReporter.logEvent("backup_user_logged_out");
            }
        });
        accountName = null;
        accountEmail = null;
        accountPhotoUri = null;
        Modules.get(BackupView.class).cancelSync();
    }

    /**
     * Called after interactive sign-in succeeds, before the BackupView refresh and onAccountReady.
     */
    public abstract void onSignInSucceeded();

    /**
     * A null account from the provider sets all three fields to null.
     */
    public final void updateAccountInfo() {
        GoogleSignInAccount signedInAccount = signInClient.getSignedInAccount();
        accountName = signedInAccount == null ? null : signedInAccount.getDisplayName();
        accountEmail = signedInAccount == null ? null : signedInAccount.getEmail();
        accountPhotoUri = signedInAccount != null ? signedInAccount.getPhotoUrl() : null;
    }

    /**
     * Called after a successful sign-in, and after auth recovery or the Play services fix returns
     * RESULT_OK.
     */
    public abstract void onAccountReady();

    /**
     * Closes loading and any earlier error dialog first, so only one error dialog shows. While
     * finishing, no new dialog is built.
     */
    public final void showErrorDialog(int messageRes, String message) {
        dismissLoading();
        dialogs.AppDialog appDialog = errorDialog;
        if (appDialog != null) {
            appDialog.dismiss();
        }
        if (!isFinishing()) {
            errorDialog = DialogFactory.buildErrorDialog(messageRes, this, message);
            errorDialog.show();
        }
    }

    /**
     * Joins the strings with a blank line between neighbours but none after the last: ids A and B
     * give A, a blank line, then B; one id gives just its text; no ids give an empty message. The
     * one progressDialog is reused, so the new message replaces the old one.
     */
    public final void showLoading(int... messageResIds) {
        if (!isFinishing()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int index = 0; index < messageResIds.length; index++) {
                stringBuilder.append(getString(messageResIds[index]));
                if (index < messageResIds.length - 1) {
                    stringBuilder.append("\n\n");
                }
            }
            progressDialog.setMessage(stringBuilder.toString());
            progressDialog.show();
        }
    }

    /**
     * The checks run in order and each handled case returns. A Play services IOException shows the
     * availability dialog. A recoverable auth IOException opens its recovery screen under 1001. An
     * EmptyBackupException shows the cannot-be-created message with an empty detail. A message
     * containing storageQuotaExceeded shows the Drive-full dialog. Only an exception matching none
     * of these is reported, then shown with messageRes and its toString(). A null exception shows
     * messageRes with a null detail.
     */
    public final void handleBackupError(int messageRes, Exception exception) {
        dismissLoading();
        Intent intent = null;
        String message = null;
        if (exception != null) {
            if (exception instanceof GooglePlayServicesAvailabilityIOException) {
                int connectionStatusCode = ((GooglePlayServicesAvailabilityIOException) exception).getConnectionStatusCode();
                GoogleApiAvailability.getInstance().getErrorDialog(this, connectionStatusCode, 1002, null).show();
                return;
            }
            if (exception instanceof UserRecoverableAuthIOException) {
                // The recovery screen is an outside screen: the PIN lock waits until it returns
                // under 1001.
                Modules.get(SyncSettingsView.class).setLockDelay(SyncSettingsView.TIMEOUT_MILLIS);
                // getCause gives the UserRecoverableAuthException that carries the recovery
                // intent.
                UserRecoverableAuthException cause = ((UserRecoverableAuthIOException) exception).getCause();
                intent = cause.getIntent();
                startActivityForResult(intent, 1001);
                return;
            }
            if (exception instanceof EmptyBackupException) {
                showErrorDialog(R.string.backup_cannot_be_created, "");
                return;
            }
            if (exception.getMessage() != null && exception.getMessage().contains("storageQuotaExceeded")) {
                dismissLoading();
                dialogs.AppDialog appDialog = storageQuotaDialog;
                if (appDialog != null) {
                    appDialog.dismiss();
                }
                storageQuotaDialog = DialogFactory.buildGoogleDriveFullDialog(this);
                storageQuotaDialog.show();
                ErrorReporter.logEvent("backup_storage_quota_exceeded_shown");
                return;
            }
            ErrorReporter.report(exception);
        }
        showErrorDialog(messageRes, exception != null ? exception.toString() : message);
    }

    /**
     * Routes answers from outside screens by request code; -1 is Activity.RESULT_OK. Codes other
     * than 1001 to 1004 do nothing beyond the base call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Auth recovery: only RESULT_OK continues with onAccountReady, and any other result is
            // ignored.
            case 1001:
                if (resultCode == -1) {
                    onAccountReady();
                }
                break;
            // Play services dialog: RESULT_OK continues, and anything else logs an event and calls
            // onPlayServicesUnavailable.
            case 1002:
                if (resultCode == -1) {
                    onAccountReady();
                    return;
                }
                ErrorReporter.logEvent("backup_play_services_not_available");
                onPlayServicesUnavailable();
                return;
            // Interactive sign-in: resultCode is not consulted, and the outcome is read only from
            // the intent's extras.
            case 1003: {
                Status resultStatus;
                GoogleSignInAccount resultAccount;
                // Reads the sign-in result from the returned intent
                if (intent == null) {
                    resultStatus = Status.RESULT_INTERNAL_ERROR;
                    resultAccount = null;
                } else {
                    Status status = (Status) intent.getParcelableExtra("googleSignInStatus");
                    GoogleSignInAccount account = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
                    // An account wins over any status. Without one, a missing status becomes
                    // RESULT_INTERNAL_ERROR. For example, a null intent and an intent with neither
                    // extra both reach the failure listener.
                    if (account == null) {
                        resultStatus = status == null ? Status.RESULT_INTERNAL_ERROR : status;
                        resultAccount = null;
                    } else {
                        resultStatus = Status.RESULT_SUCCESS;
                        resultAccount = account;
                    }
                }
                Task<GoogleSignInAccount> task;
                // Only a successful status, together with an account, yields a completed task;
                // otherwise the task fails with an ApiException built from the status.
                if (resultStatus.isSuccess() && resultAccount != null) {
                    task = Tasks.forResult(resultAccount);
                } else {
                    ApiException apiException = ApiExceptionUtil.fromStatus(resultStatus);
                    task = Tasks.forException(apiException);
                }
                OnSuccessListener successListener = new OnSuccessListener() {
                    @Override
                    public final void onSuccess(Object result) {
                        int defaultId = DEFAULT_ID;
                        BaseBackupActivity<T> baseBackupActivity = BaseBackupActivity.this;
                        baseBackupActivity.updateAccountInfo();
                        baseBackupActivity.onSignInSucceeded();
                        Modules.get(BackupView.class).refresh();
                        baseBackupActivity.onAccountReady();
                    }
                };
                // The success listener runs on the main thread. It refreshes the account fields,
                // then calls onSignInSucceeded, BackupView.refresh and onAccountReady in that
                // order.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                // Failure, including a cancelled sign-in, logs an event, clears the account and
                // closes loading.
                task.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public final void onFailure(Exception exception) {
                        ErrorReporter.logEvent("backup_drive_error_sign_in_cancelled");
                        BaseBackupActivity<T> baseBackupActivity = BaseBackupActivity.this;
                        baseBackupActivity.accountName = null;
                        baseBackupActivity.accountEmail = null;
                        baseBackupActivity.accountPhotoUri = null;
                        baseBackupActivity.dismissLoading();
                    }
                });
                return;
            }
            // RESULT_OK runs logOut. Any other result reports a generated exception and shows no
            // dialog.
            case 1004:
                if (resultCode == -1) {
                    logOut();
                    return;
                }
                ErrorReporter.report(new Exception("Log out failed").fillInStackTrace());
                return;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        dialogs.AppDialog.DialogBuilder dialogBuilder = DialogFactory.createBaseDialogBuilder(this);
        dialogBuilder.setMessage(dialogBuilder.context.getText(R.string.loading));
        dialogBuilder.setIndeterminateProgress();
        // Back presses and outside taps cannot cancel the loading dialog, so it closes only
        // through dismissLoading or onDestroy.
        dialogBuilder.cancelable = false;
        dialogBuilder.canceledOnTouchOutside = false;
        progressDialog = new dialogs.AppDialog(dialogBuilder);
        signInClient = Modules.get(DriveSignInProvider.class);
    }

    @Override
    public final void onDestroy() {
        dialogs.AppDialog appDialog = progressDialog;
        if (appDialog != null) {
            appDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Both dialogs are nulled after dismissal, so later errors build fresh ones. progressDialog is
     * left alone.
     */
    @Override
    public void onPause() {
        super.onPause();
        dialogs.AppDialog local1 = errorDialog;
        if (local1 != null) {
            local1.dismiss();
            errorDialog = null;
        }
        local1 = storageQuotaDialog;
        if (local1 != null) {
            local1.dismiss();
            storageQuotaDialog = null;
        }
    }

    /**
     * Without a network this calls onNoInternet and leaves the cached account fields as they were.
     * With a network it refreshes them from the provider.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!NetworkUtil.isNetworkConnected(this)) {
            ErrorReporter.logEvent("backup_internet_not_available");
            onNoInternet();
            return;
        }
        updateAccountInfo();
    }
}
