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
import com.google.gson.internal.h_2;
import signin.PlusBinding;
import signin.SignInHelper;
import signin.SilentSignInCall;
import tasks.CallbackExecutors;
import tasks.SuccessListener;
import tasks.TaskImpl;
import tasks.TaskSource;
import availability.PlayServicesChecker;
import availability.PlayServicesVersion;
import fasting.ElapsedTimer;
import apiclient.PendingResultHolder;
import apiclient.SignInApiClient;
import common.Equality;
import common.ResultToTaskListener;
import common.Validator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import app.callback.ResultCallback;
import backup.SignOutCallback;
import driveapi.DriveClient;
import driveresult.DriveResult;
import logging.SignInLogger;
import pending.ClientPendingResult;
import signinclient.AccountResultConverter;
import signinclient.AccountSignInResult;
import signinclient.GoogleAccountClient;

/**
 * Google Sign-In client steps as the release build had inlined them into DriveSignInManager:
 * reading the stored account under its lock, sign-out, silent sign-in with the saved-result
 * check, the sign-in intent for each sign-in mode, and the default options with the Drive
 * scope. DriveSignInManager now reaches the served sign-in client for the same steps, and the
 * lines both share stand there alone; these read the library's private internals, so this file stays out of the build.
 */
final class GoogleSignInInternalsPart {

    @Override
    public GoogleSignInAccount getSignedInAccount() {
        // The stored account is read under the storage lock and may be null.
        PlusBinding storage = PlusBinding.getInstance(context);
        GoogleSignInAccount account;
        synchronized (storage) {
            account = (GoogleSignInAccount) storage.account;
        }
        return account;
    }

    @Override
    public void signOut(SignOutCallback callback) {
        GoogleAccountClient g = GoogleSignIn.getClient(context, getSignInOptions());
        TaskImpl voidTask = g.signOut();
        // Success is delivered on the main executor. The failure listener is added without an
        // executor.
        voidTask.addSuccessListener(CallbackExecutors.MAIN, new h_2(10, callback));
        voidTask.addFailureListener(new ElapsedTimer(callback));
    }

    @Override
    public void trySilentSignIn2(ResultCallback<DriveClient, DriveResult> callback) {
        // The network check and the Play services comment stand in
        // DriveSignInManager.trySilentSignIn2; the release build asked Play services this way.
        if (PlayServicesChecker.INSTANCE.checkAvailability(PlayServicesVersion.VERSION_CODE, context) == 0) {
            GoogleSignInOptions signInOptions = getSignInOptions();
            PlusBinding storage = PlusBinding.getInstance(context);
            GoogleSignInAccount lastSignedInAccount;
            synchronized (storage) {
                lastSignedInAccount = (GoogleSignInAccount) storage.account;
            }
            ArrayList requestedScopeList = signInOptions.G;
            // The requested scopes, the reuse of the last account and its scope comments stand in
            // DriveSignInManager.trySilentSignIn2; the release build read the granted scopes so:
            hasPermissions = new HashSet<>(lastSignedInAccount.N).containsAll(requiredScopes);

            GoogleAccountClient g = GoogleSignIn.getClient(context, signInOptions);
            SignInApiClient apiClient = g.apiClient;
            Context appContext = g.context;
            GoogleSignInOptions mOptions = (GoogleSignInOptions) g.apiOptions;

            // In mode 3 no sign-in call is made, and a failed result is produced instead.
            boolean silentSignInFallback = g.signInMode() == 3;

            SignInLogger logger = SignInHelper.LOGGER;
            logger.debug("silentSignIn()");
            logger.debug("getEligibleSavedSignInResult()");
            Validator.notNull(mOptions);
            PlusBinding appStorage = PlusBinding.getInstance(appContext);
            GoogleSignInOptions savedOptions;
            synchronized (appStorage) {
                savedOptions = (GoogleSignInOptions) appStorage.options;
            }

            AccountSignInResult result;
            if (savedOptions != null) {
                Account savedAccount = savedOptions.H;
                Account requestedAccount = mOptions.H;
                if ((savedAccount == null ? requestedAccount == null : savedAccount.equals(requestedAccount)) && !mOptions.J
                        && ((!mOptions.I || savedOptions.I && Equality.equal(mOptions.L, savedOptions.L))
                        && new HashSet<>(new ArrayList(savedOptions.G)).containsAll(new HashSet<>(new ArrayList(mOptions.G))))) {
                    // L is compared in seconds. With L at 10000, the saved account qualifies only
                    // while the current time is below 9700.
                    PlusBinding accountStorage = PlusBinding.getInstance(appContext);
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

            // There are three outcomes: an eligible saved result is delivered immediately, mode 3
            // gets a result with no account and status 4, and every other case queues a silent
            // sign-in call.
            PendingResultHolder optionalResult;
            if (result != null) {
                logger.debug("Eligible saved sign in result found");

                BasePendingResult basePendingResult = new ClientPendingResult<>(apiClient);
                basePendingResult.f(result);
                optionalResult = new PendingResultHolder<>(basePendingResult);
            } else if (silentSignInFallback) {
                AccountSignInResult failedResult = new AccountSignInResult(null, new Status(4, null, null, null));
                BasePendingResult basePendingResult = new ClientPendingResult<>(apiClient);
                basePendingResult.f(failedResult);
                optionalResult = new PendingResultHolder<>(basePendingResult);
            } else {
                logger.debug("trySilentSignIn()");

                SilentSignInCall signInCall = new SilentSignInCall(apiClient, appContext, mOptions);
                // The call is queued on the client's manager, and its result arrives later through
                // the same holder.
                apiClient.manager.enqueue(0, signInCall);
                optionalResult = new PendingResultHolder<>(signInCall);
            }

            AccountResultConverter converter = GoogleAccountClient.RESULT_CONVERTER;
            TaskSource taskSource = new TaskSource<>();
            ResultToTaskListener statusListener = new ResultToTaskListener(optionalResult, taskSource, converter);
            // Turns the pending result into a Task so that success and failure listeners can be
            // attached.
            optionalResult.result.b(statusListener);
            TaskImpl task = taskSource.task;

            SuccessListener successListener = new SuccessListener() {
                @Override
                public void onSuccess(Object o) {
                    GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) o;
                    // Builds the DriveClient on the main executor from the account returned by
                    // sign-in.
                    createCredential(googleSignInAccount, callback);
                }
            };

            task.addSuccessListener(CallbackExecutors.MAIN, successListener);
            task.addFailureListener(new SignInFailureListener(callback));

        } else {
            callback.onError(DriveResult.PLAY_SERVICES_UNAVAILABLE);
        }
    }

    @Override
    public Intent getSignInIntent() {
        GoogleAccountClient g = GoogleSignIn.getClient(context, getSignInOptions());

        com.google.android.gms.common.api.Api.ApiOptions mApiOptions = g.apiOptions;
        Context appContext = g.context;
        int currentMode = g.signInMode();
        int modeIndex = currentMode - 1;
        if (currentMode == 0) {
            // A mode of 0 ends in a NullPointerException from throw null.
            throw null;
        }
        if (modeIndex != 2) {
            if (modeIndex != 3) {
                GoogleSignInOptions options = (GoogleSignInOptions) mApiOptions;
                SignInHelper.LOGGER.debug("getNoImplementationSignInIntent()");
                Intent noImplementationSignInIntent = SignInHelper.signInIntent(appContext, options);
                noImplementationSignInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                return noImplementationSignInIntent;
            }
            return SignInHelper.signInIntent(appContext, (GoogleSignInOptions) mApiOptions);
        }
        GoogleSignInOptions options = (GoogleSignInOptions) mApiOptions;
        SignInHelper.LOGGER.debug("getFallbackSignInIntent()");
        Intent fallbackSignInIntent = SignInHelper.signInIntent(appContext, options);
        fallbackSignInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        return fallbackSignInIntent;
    }

    public final GoogleSignInOptions getSignInOptions() {
        GoogleSignInOptions gso = GoogleSignInOptions.P;
        new HashSet<>();
        new HashMap<>();
        Validator.notNull(gso);

        // Using a set means scopes already present in the defaults are not added twice.
        Set<Scope> scopes = new HashSet<>(gso.G);
        Scope[] extraScopes = new Scope[0];

        scopes.add(driveScope);
        scopes.addAll(Arrays.asList(extraScopes));

        scopes.add(GoogleSignInOptions.R);
        scopes.add(GoogleSignInOptions.Q);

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
        // The scope list is rebuilt from a HashSet, so its order is not fixed.
        return new GoogleSignInOptions(3, new ArrayList<>(scopes), gso.H, gso.I, gso.J, gso.K, gso.L, gso.M, GoogleSignInOptions.A(gso.N), gso.O);
    }
}
