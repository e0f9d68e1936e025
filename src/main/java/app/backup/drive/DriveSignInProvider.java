/*
 * Abstracts Google sign-in for Drive backups. Silent sign-in reports either a DriveClient or a
 * DriveResult error, and an Intent serves interactive sign-in.
 */
package app.backup.drive;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.callback.ResultCallback;

import drive.DriveClient;

import results.DriveResult;

public interface DriveSignInProvider {

    GoogleSignInAccount getSignedInAccount();

    void signOut(ResultCallback callback);

    void trySilentSignIn2(ResultCallback<DriveClient, DriveResult> callback);

    Intent getSignInIntent();
}
