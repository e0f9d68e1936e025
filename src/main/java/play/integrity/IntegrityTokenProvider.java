package play.integrity;

import dc.j0_2;

/**
 * Contract for asking the Play Integrity service for one token.
 */
public interface IntegrityTokenProvider {
    j0_2 requestIntegrityToken2(IntegrityTokenRequest request);
}
