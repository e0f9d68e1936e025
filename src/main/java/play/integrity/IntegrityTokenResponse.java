package play.integrity;

import play.integrity.c_2;

/**
 * Holds the token string returned for one integrity request.
 */
public final class IntegrityTokenResponse extends c_2 {

    public final String token;

    public IntegrityTokenResponse(String token) {
        this.token = token;
    }

    @Override
    public final String a() {
        return this.token;
    }
}
