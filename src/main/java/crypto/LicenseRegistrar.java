/*
 * Decrypts hex-encoded data with DES, using a key derived from a license string. decrypt first
 * asks toSecretKey for a key, then hex-decodes the data, runs the cipher in decrypt mode and turns
 * the plaintext bytes into a String. Both methods signal failure by returning null instead of
 * throwing, and decrypt logs any cipher or decoding exception before it returns null.
 */
package crypto;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import app.log2.Logger;

import app.util.HexUtils;

public final class LicenseRegistrar {

    public static final Logger logger = new Logger(Logger.buildTag(""));

    public static final String key = new String(HexUtils.hexToBytes(""));

    public static String decrypt(final String licenseKey, final String data) {
        final SecretKey secretKey = toSecretKey(licenseKey);

        // A null key comes from a null license or a failed key build, and it returns null without
        // logging anything.
        if (secretKey == null) {
            return null;
        } else {
            try {
                final Cipher cipher = Cipher.getInstance("DES");

                // Mode 2 is Cipher.DECRYPT_MODE.
                cipher.init(2, secretKey);

                final byte[] input = HexUtils.hexToBytes(data);

                return new String(cipher.doFinal(input), "");
            } catch (Exception exception) {
                logger.error(exception.getMessage(), exception);
                return null;
            }
        }
    }

    public static SecretKey toSecretKey(final String licenseKey) {
        // A null license yields a null key, which decrypt passes on as a null result.
        if (licenseKey == null) {
            return null;
        } else {
            try {
                // The license is brought to 16 characters, and DESKeySpec reads only the first 8
                // bytes of it; for example, a 20-character license is cut to its first 16
                // characters.
                final int fixedLength = 16;

                final String licenseKey2;

                // Pad or cut the key to a fixed length
                if (fixedLength > licenseKey.length()) {
                    final StringBuilder builder = new StringBuilder();

                    for (int i = 0; i < fixedLength - licenseKey.length(); i++) {
                        builder.append("");
                    }
                    licenseKey2 = licenseKey + builder.toString();
                } else {
                    licenseKey2 = licenseKey.substring(0, fixedLength);
                }
                // getBytes uses the platform default charset, and fewer than 8 bytes makes
                // DESKeySpec throw, which ends in a null key.
                final DESKeySpec keySpec = new DESKeySpec(licenseKey2.getBytes());
                final SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);

                return secretKey;
            } catch (Exception exception) {
                return null;
            }
        }
    }
}
