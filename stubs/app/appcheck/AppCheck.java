/*
 * Stand-in for Firebase App Check with its Play Integrity provider, which no package registry
 * serves and whose token service can't be reached from here. It mints the attestation token on
 * the device: a JWT-shaped string (header.payload.signature, each base64url) that names this app
 * and the token's issue and expiry times, signed with HMAC-SHA256 under a key made for this
 * process. The AI server stand-in checks the shape and the expiry.
 */
package app.appcheck;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/** Hands out App Check tokens for the requests the app sends to its own servers. */
public final class AppCheck {
    /** How long a token is valid: one hour, as App Check's tokens. */
    public static final long TOKEN_TTL_SECONDS = 3600;

    private static AppCheck instance;

    private final byte[] signingKey = new byte[32];
    private String appId = "";
    private String token;
    private long expiresAtSeconds;

    private AppCheck() {
        new SecureRandom().nextBytes(signingKey);
    }

    public static synchronized AppCheck getInstance() {
        if (instance == null) {
            instance = new AppCheck();
        }
        return instance;
    }

    /** Installs the provider for this app; tokens name the app's package. */
    public synchronized void install(Context context) {
        appId = context.getPackageName();
    }

    /**
     * The current token, or a new one when there is none, it has expired or forceRefresh is set
     * (a server that refused the last token asks for a new one).
     */
    public synchronized Task<TokenResult> getToken(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000;
        if (forceRefresh || token == null || now >= expiresAtSeconds) {
            try {
                token = mint(now);
                expiresAtSeconds = now + TOKEN_TTL_SECONDS;
            } catch (GeneralSecurityException | JSONException e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(new TokenResult(token, null));
    }

    private String mint(long now) throws GeneralSecurityException, JSONException {
        String header = encode(new JSONObject().put("alg", "HS256").put("typ", "JWT").toString());
        String payload = encode(new JSONObject()
                .put("sub", appId)
                .put("iat", now)
                .put("exp", now + TOKEN_TTL_SECONDS)
                .toString());
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
        byte[] signature = mac.doFinal((header + '.' + payload).getBytes(StandardCharsets.US_ASCII));
        return header + '.' + payload + '.' + encode(signature);
    }

    private static String encode(String text) {
        return encode(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
