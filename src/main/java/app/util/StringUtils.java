package app.util;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.log2.Logger;

public final class StringUtils {

    public static final Logger LOG = Logger.forClass(StringUtils.class);

    /**
     * Zero gives "0 KB" and values below 1024 give bytes; larger values pick a binary unit, e.g.
     * 1536 gives unit 1 and "1.5 KB".
     */
    public static String formatFileSize(long size) {
        String formattedSize;

        if (size == 0L) {
            formattedSize = "0 KB";
        } else if (size < 1024L) {
            formattedSize = size + " B";
        } else {
            // Floor of log base 1024; for 1048576 this is 2, which gives 'M'.
            int unit = (int) (Math.log(size) / Math.log(1024L));
            String unitPrefix = "" + "KMGTPE".charAt(unit - 1);
            formattedSize = String.format(LocaleUtils.getLocale(),
                    "%.1f %sB", size / Math.pow(1024L, unit), unitPrefix);
        }
        return formattedSize;
    }

    /**
     * Returns either the passed in String, or if the String is empty, the value of defaultStr.
     *
     * @param str        the String to check
     * @param defaultStr the default String to return if the input is empty
     */
    public static String defaultIfEmpty(String str, @NonNull String defaultStr) {
        return (android.text.TextUtils.isEmpty(str)) ? defaultStr : str;
    }


    /**
     * Returns the lowercase hex SHA-1 digest of the string's ISO-8859-1 bytes.
     */
    public static String sha1Hex(final String url) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        final MessageDigest shaDigest = MessageDigest.getInstance("SHA-1");
        // The length passed is the char count, which matches the ISO-8859-1 byte count because
        // that charset encodes one byte per char.
        shaDigest.update(url.getBytes(StandardCharsets.ISO_8859_1), 0, url.length());
        final byte[] sha1Hash = shaDigest.digest();
        final StringBuilder builder = new StringBuilder();
        for (byte aHash : sha1Hash) {
            final String conversion = Integer.toHexString(aHash & 0xFF);
            // Bytes below 0x10 give a single hex digit, so a leading zero keeps every byte at two
            // characters and the result at 40.
            if (conversion.length() == 1) {
                builder.append("0");
            }
            builder.append(conversion);
        }
        return builder.toString();
    }

    /** The prefix followed by the value's text, e.g. for an error message. */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** Appends the number and then the character to the builder, and returns the whole text. */
    public static String appendLongAndChar(StringBuilder builder, long value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
}
