/*
 * Checks a Base64 signature over a string against a Base64 X.509 RSA public key. The arguments are
 * the key, then the signed data, then the signature. Any null or empty argument returns false. Bad
 * signature Base64, an unusable key and a failed check also return false. A bad key spec raises
 * IOException, and a missing algorithm raises RuntimeException.
 */
package billing;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class SignatureVerifier {
    public static boolean verifySignature(String str, String str2, String str3) throws IOException {
        byte[] decode;
        // TextUtils.isEmpty treats null and zero-length alike, so either kind of input ends at the
        // final return false.
        if (!TextUtils.isEmpty(str2)) {
            if (!TextUtils.isEmpty(str)) {
                if (!TextUtils.isEmpty(str3)) {
                    try {
                        // Bad Base64 in the key throws IllegalArgumentException out of the method,
                        // because only the inner try catches that exception.
                        PublicKey generatePublic = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(str, 0)));
                        try {
                            decode = Base64.decode(str3, 0);
                            Signature signature = Signature.getInstance("");
                            signature.initVerify(generatePublic);
                            // String.getBytes uses the platform default charset, which is UTF-8 on
                            // Android.
                            signature.update(str2.getBytes());
                            return signature.verify(decode);
                        } catch (IllegalArgumentException unused) {
                            return false;
                        } catch (NoSuchAlgorithmException e) {
                            // A missing algorithm is rethrown unchecked rather than treated as a
                            // failed check.
                            throw new RuntimeException(e);
                        } catch (InvalidKeyException | SignatureException unused2) {
                            return false;
                        }
                    } catch (NoSuchAlgorithmException e2) {
                        throw new RuntimeException(e2);
                    } catch (InvalidKeySpecException e3) {
                        throw new IOException("Invalid key specification: " + e3);
                    }
                }
            }
        }
        return false;
    }
}
