/*
 * Starts an integrity-token request and returns the Task that will carry its result. It fails at
 * once with an IntegrityServiceException in three cases: the state has no handler holder (-2), the
 * Play Store version check fails (-14), or the nonce is not valid base64 (-13). Otherwise a
 * TokenRequestTask is posted to the holder's Handler.
 */
package play.integrity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Base64;

import com.google.android.play.core.integrity.IntegrityServiceException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import play.integrity.h_2;

import sd.d_2;
import sd.e_2;
import sd.q_2;
import sd.t_2;

public final class IntegrityTokenManager implements IntegrityTokenProvider {
    public final h_2 state;

    public IntegrityTokenManager(h_2 state) {
        this.state = state;
    }

    @Override
    public final Task requestIntegrityToken2(IntegrityTokenRequest tokenRequest) {
        h_2 integrityState = this.state;
        d_2 handlerHolder = integrityState.e;
        if (handlerHolder == null) {
            IntegrityServiceException exception = new IntegrityServiceException(-2, null);
            return Tasks.forException(exception);
        }
        Context context = integrityState.c;
        q_2 logger2 = e_2.a;
        // Version of the Play Store app, or 0 if it is missing, disabled or not validly signed
        int versionCode = 0;
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, which supplies the signatures that e_2.a
            // must accept. A NameNotFoundException leaves versionCode at 0, which fails with -14.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.android.vending", 64);
            if (packageInfo.applicationInfo != null && packageInfo.applicationInfo.enabled && e_2.a(packageInfo.signatures)) {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (versionCode >= 82380000) {
            byte[] decodedNonce;
            try {
                // Flags 10 are Base64.URL_SAFE | NO_WRAP, so the nonce must use - and _ in place
                // of + and /.
                decodedNonce = Base64.decode(tokenRequest.nonce, 10);
            } catch (IllegalArgumentException e) {
                IntegrityServiceException exception = new IntegrityServiceException(-13, e);
                return Tasks.forException(exception);
            }
            Long cloudProjectNumber = tokenRequest.cloudProjectNumber;
            integrityState.a.a("requestIntegrityToken(%s)", tokenRequest);
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            // The same completion source fills both slots, so the base task and the callback stub
            // complete one Task, the one returned below.
            TokenRequestTask tokenRequestTask = new TokenRequestTask(integrityState, taskCompletionSource, decodedNonce, cloudProjectNumber, taskCompletionSource, tokenRequest);
            t_2 handlerTask = new t_2(handlerHolder, taskCompletionSource, taskCompletionSource, tokenRequestTask);
            Handler handler = handlerHolder.a();
            handler.post(handlerTask);
            return taskCompletionSource.getTask();
        }
        IntegrityServiceException exception = new IntegrityServiceException(-14, null);
        return Tasks.forException(exception);
    }
}
