// Stand-in for Google sign-in (GoogleSignIn of play-services-auth, which the served
// play-services-auth 22 no longer holds). No Google account can be reached here: sign-in signs in
// one local account of this device, granting the scopes asked for, and keeps it in the served
// sign-in Storage until sign-out.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.List;

public final class GoogleSignIn {
    /** The local account's address; the account type is Google's, as Drive callers expect. */
    public static final String LOCAL_ACCOUNT_NAME = "local@localhost";

    private GoogleSignIn() {
    }

    /** A client that signs in with the given options. */
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context.getApplicationContext() != null ? context.getApplicationContext() : context, options);
    }

    /** The signed-in account, or null after sign-out or before the first sign-in. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return Storage.getInstance(context).getSavedDefaultGoogleSignInAccount();
    }

    /**
     * Whether sign-in can run: the local sign-in needs no Play services, so it is always
     * ConnectionResult.SUCCESS.
     */
    public static int checkAvailability(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** Signs in the local account with every scope of the options and stores it. */
    static GoogleSignInAccount signInLocalAccount(Context context, GoogleSignInOptions options) {
        List<Scope> scopes = options.getScopes();
        Scope first = scopes.isEmpty() ? new Scope("email") : scopes.get(0);
        Scope[] rest = scopes.size() > 1 ? scopes.subList(1, scopes.size()).toArray(new Scope[0]) : new Scope[0];
        GoogleSignInAccount account = GoogleSignInAccount.fromAccountAndScopes(new Account(LOCAL_ACCOUNT_NAME, "com.google"), first, rest);
        Storage.getInstance(context).saveDefaultGoogleSignInAccount(account, options);
        return account;
    }
}
