/*
 * Callback object for one token request. It attaches itself under the IIntegrityServiceCallback
 * descriptor and carries the request state, a logger tagged OnRequestIntegrityTokenCallback, and
 * the TaskCompletionSource it completes.
 */
package play.integrity;

import com.google.android.gms.tasks.TaskCompletionSource;

import play.integrity.h_2;

import sd.p_2;
import sd.q_2;

public final class TokenCallbackStub extends p_2 {
    public final h_2 manager;
    public final q_2 logger;
    public final TaskCompletionSource taskCompletionSource;

    public TokenCallbackStub(h_2 integrityState, TaskCompletionSource taskCompletionSource) {
        this.manager = integrityState;
        attachInterface(this, "com.google.android.play.core.integrity.protocol.IIntegrityServiceCallback");
        this.logger = new q_2("OnRequestIntegrityTokenCallback");
        this.taskCompletionSource = taskCompletionSource;
    }
}
