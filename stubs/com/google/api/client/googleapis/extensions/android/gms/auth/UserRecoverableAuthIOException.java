// Stand-in for UserRecoverableAuthIOException of the Google API client for Android (not served):
// the I/O failure of a Drive call whose Google account needs the user's action, carrying the auth
// exception with the screen that resolves it.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.content.Intent;

import com.google.android.gms.auth.UserRecoverableAuthException;

public class UserRecoverableAuthIOException extends GoogleAuthIOException {

    public UserRecoverableAuthIOException(UserRecoverableAuthException cause) {
        super(cause);
    }

    @Override
    public UserRecoverableAuthException getCause() {
        return (UserRecoverableAuthException) super.getCause();
    }

    /** The screen that lets the user resolve the failure. */
    public final Intent getIntent() {
        return getCause().getIntent();
    }
}
