/*
 * Wraps the Google Sign-In steps used for Drive backup: reading the stored account, signing out,
 * trying a silent sign-in, building a sign-in intent that suits the client's sign-in mode, and
 * building sign-in options that carry the Drive scope. Every step that needs a client builds it
 * from getSignInOptions, so they all share the same options. Results go back through a
 * ResultCallback. Sign-out routes its success and failure to listener objects. A silent sign-in
 * passes the account to createCredential on the main thread, and a device without usable Play
 * services gets PLAY_SERVICES_UNAVAILABLE at once.
 */
package app.backup.drive;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.gson.internal.ClickAndFlowResultCallbacks;
import com.google.android.gms.auth.api.signin.internal.Storage;
import signin.SignInHelper;
import signin.SilentSignInCall;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import fasting.ElapsedTimer;
import com.google.android.gms.common.api.internal.OptionalPendingResultImpl;
import apiclient.SignInApiClient;
import com.google.android.gms.common.internal.Objects;
import common.ResultToTaskListener;
import com.google.android.gms.common.internal.Preconditions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import app.callback.ResultCallback;
import drive.DriveClient;
import results.DriveResult;
import com.google.android.gms.common.logging.Logger;
import pending.ClientPendingResult;
import signinclient.AccountResultConverter;
import signinclient.AccountSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

/**
 * Google Sign-In client steps as the release build had inlined them into DriveSignInManager:
 * reading the stored account under its lock, sign-out, silent sign-in with the saved-result
 * check, the sign-in intent for each sign-in mode, and the default options with the Drive
 * scope. DriveSignInManager now reaches the served sign-in client for the same steps, and the
 * lines both share stand there alone; these read the options' and account's fields by their
 * release names and name sign-in helpers that exist nowhere in the tree, so this file stays out
 * of the build.
 */
final class GoogleSignInInternalsPart {

    @Override
    public GoogleSignInAccount getSignedInAccount() {
        // The account is read while holding the Storage instance's monitor, the same lock every
        // other Storage read in this class takes.
        Storage storage = Storage.getInstance(context);
        GoogleSignInAccount account;
        synchronized (storage) {
            account = (GoogleSignInAccount) storage.account;
        }
        return account;
    }

    @Override
    public void signOut(ResultCallback callback) {
        GoogleSignInClient g = GoogleSignIn.getClient(context, getSignInOptions());
        Task voidTask = g.signOut();
        // The success listener runs on the main thread through TaskExecutors.MAIN_THREAD. Failure
        // goes to a separate ElapsedTimer listener wrapping the same callback.
        voidTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ClickAndFlowResultCallbacks(10, callback));
        voidTask.addOnFailureListener(new ElapsedTimer(callback));
    }

    @Override
    public void trySilentSignIn2(ResultCallback<DriveClient, DriveResult> callback) {
        // The network check and the Play services comment stand in
        // DriveSignInManager.trySilentSignIn2; the release build asked Play services this way.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
            GoogleSignInOptions signInOptions = getSignInOptions();
            Storage storage = Storage.getInstance(context);
            GoogleSignInAccount lastSignedInAccount;
            synchronized (storage) {
                lastSignedInAccount = (GoogleSignInAccount) storage.account;
            }
            ArrayList requestedScopeList = signInOptions.G;
            // The requested scopes, the reuse of the last account and its scope comments stand in
            // DriveSignInManager.trySilentSignIn2; the release build read the granted scopes so:
            hasPermissions = lastSignedInAccount != null && new HashSet<>(lastSignedInAccount.N).containsAll(requiredScopes);

            GoogleSignInClient g = GoogleSignIn.getClient(context, signInOptions);
            SignInApiClient apiClient = g.apiClient;
            Context appContext = g.context;
            GoogleSignInOptions mOptions = (GoogleSignInOptions) g.apiOptions;

            // When the mode is 3 and no saved result qualifies, a failed result with status code 4
            // is returned at once, and no silent sign-in call is queued.
            boolean silentSignInFallback = g.signInMode() == 3;

            Logger logger = SignInHelper.LOGGER;
            logger.d("silentSignIn()");
            logger.d("getEligibleSavedSignInResult()");
            Preconditions.checkNotNull(mOptions);
            Storage appStorage = Storage.getInstance(appContext);
            GoogleSignInOptions savedOptions;
            synchronized (appStorage) {
                savedOptions = (GoogleSignInOptions) appStorage.options;
            }

            AccountSignInResult result;
            // The result stays null unless saved options exist and the whole check below passes. A
            // null result selects one of the two later branches.
            if (savedOptions != null) {
                Account savedAccount = savedOptions.H;
                Account requestedAccount = mOptions.H;
                if ((savedAccount == null ? requestedAccount == null : savedAccount.equals(requestedAccount)) && !mOptions.J
                        && ((!mOptions.I || savedOptions.I && Objects.equal(mOptions.L, savedOptions.L))
                        && new HashSet<>(new ArrayList(savedOptions.G)).containsAll(new HashSet<>(new ArrayList(mOptions.G))))) {
                    Storage accountStorage = Storage.getInstance(appContext);
                    GoogleSignInAccount savedSignInAccount;
                    synchronized (accountStorage) {
                        savedSignInAccount = (GoogleSignInAccount) accountStorage.account;
                    }
                    // the saved account is reused only while it stays valid for more than five more minutes
                    if (savedSignInAccount != null && System.currentTimeMillis() / 1000L < savedSignInAccount.L + -300L) {
                        result = new AccountSignInResult(savedSignInAccount, Status.J);
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
            } else {
                result = null;
            }

            OptionalPendingResultImpl optionalResult;
            if (result != null) {
                logger.d("Eligible saved sign in result found");

                // The eligible result is set on the pending result immediately, so its listeners
                // can complete without any call to the sign-in service.
                BasePendingResult basePendingResult = new ClientPendingResult<>(apiClient);
                basePendingResult.f(result);
                optionalResult = new OptionalPendingResultImpl<>(basePendingResult);
            } else if (silentSignInFallback) {
                AccountSignInResult failedResult = new AccountSignInResult(null, new Status(4, null, null, null));
                BasePendingResult basePendingResult = new ClientPendingResult<>(apiClient);
                basePendingResult.f(failedResult);
                optionalResult = new OptionalPendingResultImpl<>(basePendingResult);
            } else {
                logger.d("trySilentSignIn()");

                // Only this branch queues work on the api client's manager, and the queued call
                // itself is the pending result the task waits on.
                SilentSignInCall signInCall = new SilentSignInCall(apiClient, appContext, mOptions);
                apiClient.manager.enqueue(0, signInCall);
                optionalResult = new OptionalPendingResultImpl<>(signInCall);
            }

            // ResultToTaskListener completes taskSource from whichever pending result was chosen,
            // through the converter. Each of the three branches above therefore ends in the same
            // Task and the same listeners.
            AccountResultConverter converter = GoogleSignInClient.RESULT_CONVERTER;
            TaskCompletionSource taskSource = new TaskCompletionSource<>();
            ResultToTaskListener statusListener = new ResultToTaskListener(optionalResult, taskSource, converter);
            optionalResult.result.b(statusListener);
            Task task = taskSource.getTask();

            OnSuccessListener successListener = new OnSuccessListener() {
                @Override
                public void onSuccess(Object o) {
                    GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) o;
                    // The account reaches createCredential on the main thread, because the
                    // listener is registered with TaskExecutors.MAIN_THREAD.
                    createCredential(googleSignInAccount, callback);
                }
            };

            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            task.addOnFailureListener(new SignInFailureListener(callback));

        } else {
            callback.onError(DriveResult.PLAY_SERVICES_UNAVAILABLE);
        }
    }

    @Override
    public Intent getSignInIntent() {
        GoogleSignInClient g = GoogleSignIn.getClient(context, getSignInOptions());

        com.google.android.gms.common.api.Api.ApiOptions mApiOptions = g.apiOptions;
        Context appContext = g.context;
        int currentMode = g.signInMode();
        // The mode is shifted down by one before the checks. Mode 3 gives index 2 and the fallback
        // intent with the APPAUTH action. Mode 4 gives index 3 and the plain intent. Modes 1 and 2
        // get the NO_IMPL action.
        int modeIndex = currentMode - 1;
        if (currentMode == 0) {
            throw null;
        }
        if (modeIndex != 2) {
            if (modeIndex != 3) {
                GoogleSignInOptions options = (GoogleSignInOptions) mApiOptions;
                SignInHelper.LOGGER.d("getNoImplementationSignInIntent()");
                Intent noImplementationSignInIntent = SignInHelper.signInIntent(appContext, options);
                noImplementationSignInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                return noImplementationSignInIntent;
            }
            return SignInHelper.signInIntent(appContext, (GoogleSignInOptions) mApiOptions);
        }
        GoogleSignInOptions options = (GoogleSignInOptions) mApiOptions;
        SignInHelper.LOGGER.d("getFallbackSignInIntent()");
        Intent fallbackSignInIntent = SignInHelper.signInIntent(appContext, options);
        fallbackSignInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        return fallbackSignInIntent;
    }

    /**
     * Builds fresh options from GoogleSignInOptions.P. Only the scope set changes: driveScope, R
     * and Q are added, then the T and S rules are applied. The set drops duplicates, so adding a
     * scope that is already present changes nothing.
     */
    public final GoogleSignInOptions getSignInOptions() {
        GoogleSignInOptions gso = GoogleSignInOptions.P;
        new HashSet<>();
        new HashMap<>();
        Preconditions.checkNotNull(gso);

        Set<Scope> scopes = new HashSet<>(gso.G);
        Scope[] extraScopes = new Scope[0];

        scopes.add(driveScope);
        scopes.addAll(Arrays.asList(extraScopes));

        scopes.add(GoogleSignInOptions.R);
        scopes.add(GoogleSignInOptions.Q);

        // T is removed only when U is also present, so the two never remain together.
        if (scopes.contains(GoogleSignInOptions.U)) {
            Scope scope = GoogleSignInOptions.T;
            if (scopes.contains(scope)) {

                scopes.remove(scope);
            }
        }

        boolean hasAccount = gso.H != null;
        if (gso.I) {

            if (hasAccount && scopes.isEmpty()) {
                ;
            } else {

                scopes.add(GoogleSignInOptions.S);
            }
        }
        // Every other value of gso is copied unchanged; gso.N passes through GoogleSignInOptions.A
        // first.
        return new GoogleSignInOptions(3, new ArrayList<>(scopes), gso.H, gso.I, gso.J, gso.K, gso.L, gso.M, GoogleSignInOptions.A(gso.N), gso.O);
    }
}
