/*
 * Stand-in for Firebase App Check's token result, which no package registry serves: the
 * attestation token the AI request carries, or the error that kept one from being made.
 */
package app.appcheck;

import com.google.firebase.FirebaseException;

/** A token, and the error of the attempt to refresh it when there was one. */
public final class TokenResult {
    private final String token;
    private final FirebaseException error;

    public TokenResult(String token, FirebaseException error) {
        this.token = token;
        this.error = error;
    }

    public String getToken() {
        return token;
    }

    /** The error of the last attempt, or null; a token is still given when there is one. */
    public FirebaseException getError() {
        return error;
    }
}
