package app.store;

import java.util.Map;
import app.util2.CollatorProvider;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Firebase App Check step that the release build had merged into LimitSugarItem: turning an
 * exchange response into a token with its expiry (from the time-to-live, or the token's own
 * iat and exp claims). App Check is not among the served libraries; nothing in the app calls
 * it, and it reads App Check's classes by their release names, so this file stays out of the
 * build.
 */
final class AppCheckTokenResponsePart {

    @Override
    public Task e(Object challengeAsObj) {
        ue.a_2 challenge = (ue.a_2) challengeAsObj;
        Preconditions.checkNotNull(challenge);
        String messageString = challenge.a;
        long expirationTimestamp;
        try {
            // replace removes every 's', so "3600s" becomes 3600.0 and then 3600000 ms.
            double expirationSeconds = Double.parseDouble(challenge.b.replace("s", ""));
            expirationTimestamp = (long) (expirationSeconds * 1000.0);
        } catch (NumberFormatException nfe) {
            // If the value is not numeric, the lifetime falls back to the token's exp minus iat.
            // For example, iat 1000 and exp 4600 give 3600000 ms.
            Map claims = CollatorProvider.parseTokenClaims(messageString);
            long claimsIatSeconds = ue.b_2.d("iat", claims);
            long claimsExpSeconds = ue.b_2.d("exp", claims);
            expirationTimestamp = 1000L * (claimsExpSeconds - claimsIatSeconds);
        }
        return Tasks.forResult(new ue.b_2(messageString, expirationTimestamp, System.currentTimeMillis()));
    }
}
