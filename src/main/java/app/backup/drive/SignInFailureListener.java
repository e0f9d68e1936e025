package app.backup.drive;

import com.google.android.gms.common.api.ApiException;

import app.callback.ResultCallback;

import results.DriveResult;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Converts a sign-in task failure into a DriveResult for the callback.
 */
public final class SignInFailureListener implements OnFailureListener {

    public final ResultCallback callback;

    public SignInFailureListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception exception) {
        if (exception instanceof ApiException) {
            // An ApiException is reported by its status code. Any other exception is wrapped as
            // it is.
            callback.onError(new DriveResult(((ApiException) exception).getStatusCode()));
        } else {
            callback.onError(new DriveResult(exception));
        }
    }
}
