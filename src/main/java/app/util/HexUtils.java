/*
 * Converts between byte arrays and hexadecimal strings, writing two uppercase digits per byte and
 * accepting digits of either case on input.
 */
package app.util;

import app.log2.Logger;

public final class HexUtils {
    public static final Logger LOG = new Logger(Logger.createTag(""));

    public static String toHexString(byte[] bytes) {
        if (null == bytes) {
            return null;
        }
        StringBuilder hex = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            // Masking with 0x0F after the shift undoes sign extension; e.g. (byte)0xF0 is -16, -16
            // >> 4 is -1, and -1 & 0x0F is 15, giving 'F'.
            hex.append("0123456789ABCDEF".charAt((b >> 4) & 0X0F));
            hex.append("0123456789ABCDEF".charAt((b) & 0X0F));
        }
        return hex.toString();
    }

    public static byte hexCharToByte(char c) {
        if (c >= '0' && c <= '9') {
            return (byte)(c - '0');
        } else if (c >= 'a' && c <= 'f') {
            return (byte)(10 + (c - 'a'));
        } else if (c >= 'A' && c <= 'F') {
            return (byte)(10 + (c - 'A'));
        } else {
            throw new NumberFormatException("Wrong hex number: " + c);
        }
    }

    public static byte[] hexToBytes(String digest) {
        // Reads the string in pairs of characters, so an odd-length string's last character is
        // ignored. E.g. "7f1" gives the single byte 127, and "ff" gives (byte)255, which is -1.
        byte[] result = new byte[digest.length() / 2];
        for (int i = 0; i < result.length; i++) {
            char char1 = digest.charAt(2 * i);
            char char2 = digest.charAt(2 * i + 1);
            try {
                result[i] = (byte)(hexCharToByte(char1) * 16 + hexCharToByte(char2));
            } catch (Exception ex) {
                LOG.warn("hexToByte str:" + digest, null);
                throw ex;
            }
        }
        return result;
    }
}
