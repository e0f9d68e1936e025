// Stand-in for GooglePlayServicesAvailabilityIOException of the Google API client for Android (not
// served): the I/O failure of a Drive call made while Play services is missing or out of date.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;

public class GooglePlayServicesAvailabilityIOException extends UserRecoverableAuthIOException {

    public GooglePlayServicesAvailabilityIOException(GooglePlayServicesAvailabilityException cause) {
        super(cause);
    }

    @Override
    public GooglePlayServicesAvailabilityException getCause() {
        return (GooglePlayServicesAvailabilityException) super.getCause();
    }

    /** The Play services status (a ConnectionResult code) that the error dialog explains. */
    public final int getConnectionStatusCode() {
        return getCause().getConnectionStatusCode();
    }
}
