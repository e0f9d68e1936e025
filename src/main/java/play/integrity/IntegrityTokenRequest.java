/*
 * Value object holding a nonce string and an optional cloud project number, exposed through the
 * Play Core request accessors and usable as a map key.
 */
package play.integrity;

public final class IntegrityTokenRequest extends com.google.android.play.core.integrity.IntegrityTokenRequest {

    public final String nonce;

    public final Long cloudProjectNumber;

    public IntegrityTokenRequest(String nonce, Long cloudProjectNumber) {
        this.nonce = nonce;
        this.cloudProjectNumber = cloudProjectNumber;
    }

    @Override
    public final Long cloudProjectNumber() {
        return this.cloudProjectNumber;
    }

    @Override
    public final String nonce() {
        return this.nonce;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        boolean equal = false;
        // Matches any request through its accessors, not only instances of this class.
        if (obj instanceof com.google.android.play.core.integrity.IntegrityTokenRequest) {
            com.google.android.play.core.integrity.IntegrityTokenRequest other = (com.google.android.play.core.integrity.IntegrityTokenRequest) obj;
            if (this.nonce.equals(other.nonce())) {
                Long number = this.cloudProjectNumber;
                equal = number == null ? other.cloudProjectNumber() == null : number.equals(other.cloudProjectNumber());
            }
        }
        return equal;
    }

    public final int hashCode() {
        // Each part is XORed into the running value and the result is multiplied by 1000003; a
        // null project number contributes 0. For nonce "a" (hash 97), 97 ^ 1000003 = 999970, which
        // is then multiplied by 1000003 with int overflow.
        int hashCode = (this.nonce.hashCode() ^ 1000003) * 1000003;
        Long l = this.cloudProjectNumber;
        return (hashCode ^ (l == null ? 0 : l.hashCode())) * 1000003;
    }

    public final String toString() {
        // network is always printed as null; there is no field behind it.
        return "IntegrityTokenRequest{nonce=" + this.nonce + ", cloudProjectNumber=" + this.cloudProjectNumber + ", network=null}";
    }
}
