// Stand-in for GoogleSignInClient (play-services-auth): silent sign-in, sign-out and the sign-in
// screen for the local account of the GoogleSignIn stand-in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    /** The intent extra that carries the options to the sign-in screen. */
    public static final String EXTRA_OPTIONS = "config";

    public final Context context;
    public final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * Succeeds with the stored account when it was granted every scope the options ask for;
     * otherwise fails with SIGN_IN_REQUIRED, and the sign-in screen has to be shown.
     */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = Storage.getInstance(context).getSavedDefaultGoogleSignInAccount();
        if (account != null && account.getGrantedScopes().containsAll(options.getScopes())) {
            return Tasks.forResult(account);
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }

    /** Forgets the stored account. */
    public Task<Void> signOut() {
        Storage.getInstance(context).clear();
        return Tasks.forResult(null);
    }

    /** Opens the sign-in screen, which answers with the signed-in account. */
    public Intent getSignInIntent() {
        return new Intent(context, LocalSignInActivity.class).putExtra(EXTRA_OPTIONS, options);
    }
}
