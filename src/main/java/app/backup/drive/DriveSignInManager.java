/*
 * Handles Google sign-in for Drive app-data access and turns a signed-in account into a
 * DriveClient. trySilentSignIn2 checks connectivity and sign-in availability first. It then reuses
 * the stored account if that account already holds every scope getSignInOptions requests, and
 * otherwise attempts a silent sign-in. Both paths end in createCredential, which builds an OAuth
 * credential with back-off and hands a new DriveClient to the callback. Sign-out and the
 * interactive sign-in Intent use the same options, and SignInFailureListener turns task failures
 * into DriveResult errors.
 */
package app.backup.drive;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.gson.internal.ClickAndFlowResultCallbacks;

import retry.RetryBackOff;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import app.callback.ResultCallback;

import app.util2.NetworkUtil;

import drive.DriveClient;

import results.DriveResult;

import transport.NetTransport;

import json.DefaultJsonFactory;

import parser.JsonObjectReader;

import auth.AccountCredential;

public class DriveSignInManager implements DriveSignInProvider {

    public final Context context;
    /**
     * The only Drive scope in use: getSignInOptions requests it, and createCredential builds the
     * token scope string from it.
     */
    public final Scope driveScope;

    /**
     * Created on the first createCredential call and reused by every later client this instance
     * builds.
     */
    public NetTransport driveService;
    /**
     * Set to the shared DefaultJsonFactory instance on first use and kept afterwards.
     */
    public DefaultJsonFactory httpClient;

    public DriveSignInManager(Context context) {
        this.context = context;
        this.driveScope = new Scope("https://www.googleapis.com/auth/drive.appdata");
    }

    @Override
    public GoogleSignInAccount getSignedInAccount() {
        // The stored account may be null.
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    @Override
    public void signOut(ResultCallback callback) {
        GoogleSignInClient g = GoogleSignIn.getClient(context, getSignInOptions());
        Task<Void> voidTask = g.signOut();
        // Success reaches the callback on the main thread through ClickAndFlowResultCallbacks. A
        // failure is turned into a DriveResult before it reaches the same callback.
        voidTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ClickAndFlowResultCallbacks(10, callback));
        voidTask.addOnFailureListener(new SignInFailureListener(callback));
    }

    @Override
    public void trySilentSignIn2(ResultCallback<DriveClient, DriveResult> callback) {
        // With no connection the callback fails at once with NO_CONNECTION, before sign-in
        // availability is checked.
        if (!NetworkUtil.isNetworkConnected(context)) {
            callback.onError(DriveResult.NO_CONNECTION);
            return;
        }

        // Only an availability result of 0 continues; any other value is reported as
        // PLAY_SERVICES_UNAVAILABLE.
        if (GoogleSignIn.checkAvailability(context) == 0) {
            GoogleSignInOptions signInOptions = getSignInOptions();
            GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(context);
            // The required scopes come from the same options used to sign in, so the check matches
            // exactly what sign-in requests.
            ArrayList<Scope> requestedScopeList = signInOptions.getScopes();
            Scope[] requestedScopes = (Scope[]) requestedScopeList.toArray(new Scope[requestedScopeList.size()]);
            boolean hasPermissions;
            if (lastSignedInAccount == null) {
                hasPermissions = false;
            } else {
                HashSet<Scope> requiredScopes = new HashSet<>();
                Collections.addAll(requiredScopes, requestedScopes);
                // The stored account qualifies only if its granted scopes contain every requested
                // scope. For example, an account granted email and profile but not drive.appdata
                // makes containsAll return false and falls through to silent sign-in.
                hasPermissions = new HashSet<>(lastSignedInAccount.getGrantedScopes()).containsAll(requiredScopes);
            }
            if (hasPermissions) {
                // On this path createCredential runs synchronously, so the callback fires before
                // trySilentSignIn2 returns.
                createCredential(lastSignedInAccount, callback);
                return;
            }

            // The stored account lacks a scope (or there is none): silent sign-in is tried, and
            // its failure tells the caller to show the sign-in screen.
            Task<GoogleSignInAccount> task = GoogleSignIn.getClient(context, signInOptions).silentSignIn();

            OnSuccessListener<GoogleSignInAccount> successListener = new OnSuccessListener<GoogleSignInAccount>() {
                @Override
                public void onSuccess(GoogleSignInAccount googleSignInAccount) {
                    createCredential(googleSignInAccount, callback);
                }
            };

            // The silent-sign-in success runs on the main thread, so createCredential and the
            // caller's callback run there too.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            task.addOnFailureListener(new SignInFailureListener(callback));

        } else {
            callback.onError(DriveResult.PLAY_SERVICES_UNAVAILABLE);
        }
    }

    @Override
    public Intent getSignInIntent() {
        // Built from the same options as the silent check, so interactive sign-in requests the
        // scopes that check requires.
        return GoogleSignIn.getClient(context, getSignInOptions()).getSignInIntent();
    }

    public final GoogleSignInOptions getSignInOptions() {
        // The default options (id and basic profile) plus the Drive app-data scope and the
        // e-mail address.
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(driveScope)
                .requestEmail()
                .requestProfile()
                .build();
    }

    public final void createCredential(GoogleSignInAccount account, ResultCallback<DriveClient, DriveResult> callback) {
        Set<String> collection = Collections.singleton(driveScope.getScopeUri());
        // The singleton set is never null or empty, so this check cannot fail here.
        Preconditions.checkArgument(collection != null && collection.iterator().hasNext());
        StringBuilder builder = new StringBuilder("oauth2: ");
        String separator = String.valueOf(' ');
        // joins the scope names with the separator
        Iterator<String> iterator = collection.iterator();
        StringBuilder joined = new StringBuilder();
        try {
            if (iterator.hasNext()) {
                Object part = iterator.next();
                Objects.requireNonNull(part);
                ((Appendable) joined).append(part instanceof CharSequence ? (CharSequence) part : part.toString());
                while (iterator.hasNext()) {
                    ((Appendable) joined).append(separator);
                    Object next = iterator.next();
                    Objects.requireNonNull(next);
                    ((Appendable) joined).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                }
            }
        } catch (IOException e) {
            // StringBuilder's Appendable methods declare IOException but never throw it, so this
            // branch signals a broken assumption rather than a real I/O error.
            throw new AssertionError(e);
        }
        String str = builder.append(joined.toString()).toString();
        AccountCredential credential = new AccountCredential(context, str);
        RetryBackOff backOff = new RetryBackOff();
        // The credential's retry back-off gets a 500 ms initial interval and a start time taken
        // now from System.nanoTime.
        backOff.initialIntervalMillis = 500;
        backOff.startTimeNanos = System.nanoTime();
        credential.backOff = backOff;
        // The account name is set only when the account has an address. Otherwise it stays null.
        credential.accountName = account.getAccount() == null ? null : account.getAccount().name;

        if (driveService == null) {
            driveService = new NetTransport();
        }

        if (httpClient == null) {
            httpClient = DefaultJsonFactory.InstanceHolder.INSTANCE;
        }

        JsonObjectReader.Builder parserBuilder = new JsonObjectReader.Builder(httpClient);
        parserBuilder.keys = Collections.EMPTY_SET;
        JsonObjectReader parser = new JsonObjectReader(parserBuilder);
        DriveClient.Builder clientBuilder = new DriveClient.Builder(driveService, parser, credential);
        clientBuilder.applicationName = "Mealnote";
        // Every call delivers a new DriveClient on the calling thread, but each one shares the
        // transport and JSON factory created earlier.
        callback.onSuccess(new DriveClient(clientBuilder));
    }
}
