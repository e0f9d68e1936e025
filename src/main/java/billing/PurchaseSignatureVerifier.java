/*
 * Checks a Play purchase's signature. matches assembles the app's Base64 RSA public key from two
 * string pieces, then passes it with the purchase's original JSON and signature to
 * verifySignature. verifySignature parses the key as X.509 and checks a SHA1withRSA signature over
 * the data's bytes. It returns false for empty inputs, unusable keys and malformed signatures.
 */
package billing;

import android.text.TextUtils;
import android.util.Base64;
import app.analytics.ErrorReporter;
import com.android.billingclient.api.Purchase;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class PurchaseSignatureVerifier implements PurchaseFilter {
    public static boolean verifySignature(String base64Key, String signedData, String signature) throws IOException {
        // An empty or null argument fails before any key is parsed.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64Key) || TextUtils.isEmpty(signature)) {
            return false;
        }
        PublicKey key;
        try {
            byte[] decodedKey = Base64.decode(base64Key, 0);
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // A missing RSA implementation is treated as unrecoverable and rethrown unchecked.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e2) {
            // A key that does not parse becomes an IOException, which matches reports and turns
            // into false.
            throw new IOException("Invalid key specification: " + e2);
        }
        try {
            // Flag 0 is Base64.DEFAULT. A malformed signature throws IllegalArgumentException,
            // which the outer catch turns into false.
            byte[] decodedSignature = Base64.decode(signature, 0);
            try {
                Signature signatureValidator = Signature.getInstance("SHA1withRSA");
                signatureValidator.initVerify(key);
                // Verifies the data's bytes in the platform default charset.
                signatureValidator.update(signedData.getBytes());
                return signatureValidator.verify(decodedSignature);
            } catch (NoSuchAlgorithmException e3) {
                throw new RuntimeException(e3);
            } catch (InvalidKeyException | SignatureException e4) {
                // A key unusable for verification or a broken signature gives false rather than an
                // exception.
                return false;
            }
        } catch (IllegalArgumentException e5) {
            return false;
        }
    }

    @Override
    public final boolean matches(Purchase purchase) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgqSuzqQv5VYdrRmHH+PCtBr32yasqNTxGWsOJMmnEiAu4v+7GfsMhjTD14AFkwtvvqAHuAe1aQzUTv6rpaN4ZMyhUtGmB6whmzfFbQQMwmo01JQ2tyThfoeuTTFrM361Qvc82ze9yVmewh4O/xi8Bipdcw7Qm4p0Z0Wg+VViIdsc9BFRyCmcoXz6SX3euPpswzUx+Xfui3AAOWD1WxbEeEWH2SJVwUlvdx");
            // The second half of the key is stored reversed
            String reversed = "BAQADIQ2YiAQHutt66cipBVZWqbLHSZCTUaCGr1OQtmfGDYM6+27YPKyi/0Bst+/zZHrA52vXtJ8SUd3lSENgOqJondqt/vtsMKAxbiQT7MF8WEQHkEqkXngjG";
            byte[] reversedBytes = new byte[reversed.length()];
            // Index i takes the character at length-1-i, so "abc" becomes "cba". Casting each char
            // to a byte keeps Base64 characters intact because they are all ASCII.
            for (int i = 0; i < reversed.length(); i++) {
                reversedBytes[i] = (byte) reversed.charAt((reversed.length() - i) - 1);
            }
            builder.append(new String(reversedBytes));
            // The purchase's original JSON is the signed data.
            return verifySignature(builder.toString(), purchase.getOriginalJson(), purchase.getSignature());
        } catch (IOException e) {
            // Key errors are reported and count as a failed match, so BillingUpdateHandler rejects
            // the purchase.
            ErrorReporter.report(e);
            return false;
        }
    }
}
