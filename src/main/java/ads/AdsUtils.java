/*
 * Helpers for the ads code: one hashes the secure Android ID into an uppercase hex string and
 * returns null if there is no ID or no MD5, and the other checks whether an elapsed-realtime
 * timestamp is less than four hours old.
 */
package ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.log2.Logger;

public final class AdsUtils {

    public static final Logger logger = new Logger("AdsUtils");

    /**
     * MD5 of ANDROID_ID.
     */
    @SuppressLint("HardwareIds")
    @Nullable
    public static String getHashedAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        logger.debug("android_id:" + androidId);
        if (androidId == null) return null;
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            logger.error(null, e);
            return null;
        }
        // getBytes uses the platform default charset, so the same ID always gives the same digest
        // on a given device.
        byte[] bytes = md5.digest(androidId.getBytes());
        StringBuilder result = new StringBuilder();
        for (byte b : bytes) {
            // OR-ing with 0x100 forces three hex digits: byte 0x0A gives "10a" and substring(1, 3)
            // keeps "0a", so each byte adds exactly two digits.
            String temp = Integer.toHexString(b & 0xFF | 0x100);
            result.append(temp.substring(1, 3));
        }
        return result.toString().toUpperCase();
    }

    public static boolean isWithinFourHours(long oldTime) {
        // oldTime must come from SystemClock.elapsedRealtime, not wall-clock time; 4 * 3600000 ms
        // is four hours.
        return SystemClock.elapsedRealtime() - oldTime < 4 * 3600000L;
    }
}
