// Stand-in for GoogleAuthIOException of the Google API client for Android (not served): the I/O
// failure of a Drive call whose Google account could not be authorised.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import com.google.android.gms.auth.GoogleAuthException;

import java.io.IOException;

public class GoogleAuthIOException extends IOException {

    public GoogleAuthIOException(GoogleAuthException cause) {
        super(cause);
    }

    @Override
    public GoogleAuthException getCause() {
        return (GoogleAuthException) super.getCause();
    }
}
