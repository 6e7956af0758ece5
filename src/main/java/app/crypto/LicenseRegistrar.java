/*
 * Turns a string key into a DES key and decrypts hex-encoded text with it, giving back a UTF-8
 * string. decrypt builds the key through createKey on every call, so the two methods share only
 * the logger. Every failure is logged and becomes null rather than an exception.
 */
package app.crypto;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import app.log2.Logger;
import app.util.HexUtils;

/**
 * The DES key and decryption of the license that LicenseManager keeps in its preferences: the
 * license JSON is stored hex-encoded, encrypted with a key made from the device key.
 */
public final class LicenseRegistrar {
    public static final Logger LOG = new Logger("LicenseRegistrar");

    /** The key of LicenseManager's key suffix. */
    public static final String KEY = "LicenseProfile";

    /** The DES key made from the first eight bytes of key; null when key is too short. */
    public static SecretKey createKey(String key) {
        try {
            // A null key throws here too and lands in the catch, so it also yields null.
            DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
            return SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
            return null;
        }
    }

    /** Decrypts hex-encoded DES text; "" stays "", and text that does not decrypt gives null. */
    public static String decrypt(String key, String encrypted) {
        // TextUtils.isEmpty is also true for null, so null text returns "" as well.
        if (TextUtils.isEmpty(encrypted)) {
            return "";
        }
        SecretKey secretKey = createKey(key);
        if (secretKey == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(HexUtils.hexToBytes(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
            // Callers must tell null, a failed decryption, apart from "", which means there was no
            // text at all.
            return null;
        }
    }
}
