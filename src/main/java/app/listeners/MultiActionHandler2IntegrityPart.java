package app.listeners;

import app.integrity.NonceHolder;
import app.integrity.TokenRequestContext;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;
import play.integrity.IntegrityTokenProvider;
import play.integrity.IntegrityTokenRequest;

/**
 * Play Integrity's step that requests an integrity token for a nonce (the standard integrity
 * token provider's continuation), which the release build had merged into MultiActionHandler2.
 * The served integrity library holds its own; it reads the token request context known only in
 * the library and nothing in the app creates it, so this file stays out of the build.
 */
final class MultiActionHandler2IntegrityPart implements SuccessContinuation {
    public final Object target;

    MultiActionHandler2IntegrityPart(Object target) {
        this.target = target;
    }

    @Override
    public final Task then(Object obj) {
        TokenRequestContext tokenRequestContext = (TokenRequestContext) this.target;
        NonceHolder nonceHolder = (NonceHolder) obj;
        IntegrityTokenProvider tokenProvider = tokenRequestContext.tokenProvider;
        // projectNumber is held as a string, so a non-numeric value throws NumberFormatException
        // here, before any token request is made.
        Long projectNumber = Long.parseLong(tokenRequestContext.projectNumber);
        String nonce = nonceHolder.nonce;
        return tokenProvider.requestIntegrityToken2(new IntegrityTokenRequest(nonce, projectNumber));
    }
}
