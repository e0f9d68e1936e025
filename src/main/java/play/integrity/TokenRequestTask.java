/*
 * Work item that the manager posts to the service handler for one token request. b calls
 * integrityState.e.n.K with h_2.a's result for the nonce bytes and project number, plus a new
 * TokenCallbackStub that holds the completion source. A RemoteException from that call is logged
 * and fails the task with -100. a turns an af_2 failure into IntegrityServiceException -9 and
 * passes any other exception to the base class unchanged.
 */
package play.integrity;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.play.core.integrity.IntegrityServiceException;
import com.google.android.play.integrity.internal.af_2;

import com.google.android.gms.tasks.TaskCompletionSource;

import play.integrity.h_2;

import sd.q_2;
import sd.r_2;

public final class TokenRequestTask extends r_2 {
    public final byte[] nonceBytes;
    public final Long cloudProjectNumber;
    public final TaskCompletionSource taskCompletionSource;
    public final IntegrityTokenRequest request;
    public final h_2 manager;

    public TokenRequestTask(h_2 integrityState, TaskCompletionSource source, byte[] nonceBytes, Long cloudProjectNumber, TaskCompletionSource callbackSource, IntegrityTokenRequest request) {
        super(source);
        this.nonceBytes = nonceBytes;
        this.cloudProjectNumber = cloudProjectNumber;
        this.taskCompletionSource = callbackSource;
        this.request = request;
        this.manager = integrityState;
    }

    @Override
    public final void a(Exception exc) {
        if (exc instanceof af_2) {
            super.a(new IntegrityServiceException(-9, exc));
        } else {
            super.a(exc);
        }
    }

    @Override
    public final void b() {
        TaskCompletionSource source = this.taskCompletionSource;
        h_2 integrityState = this.manager;
        try {
            integrityState.e.n.K(h_2.a(integrityState, this.nonceBytes, this.cloudProjectNumber), new TokenCallbackStub(integrityState, source));
        } catch (RemoteException e) {
            q_2 logger = integrityState.a;
            Object[] args = {this.request};
            // 6 is Log.ERROR; the arguments are logged only when the PlayCore tag allows that
            // level.
            if (Log.isLoggable("PlayCore", 6)) {
                q_2.c(logger.a, "requestIntegrityToken(%s)", args);
            }
            // trySetException does nothing if the Task is already complete, so a late failure
            // cannot overwrite an earlier result.
            source.trySetException(new IntegrityServiceException(-100, e));
        }
    }
}
