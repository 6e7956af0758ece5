/*
 * Builds mediation errors under one fixed domain string, and reads the ad unit id out of a JSON
 * parameter string.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdUtils {
    @NonNull
    public static AdError createError(int code, @NonNull String message) {
        return new AdError(code, message, "com.google.ads.mediation.th.googletagmanager.customevent");
    }

    /**
     * Returns null for a null or empty string or for invalid JSON, and an empty string when the
     * key is absent; for {"ad_unit_id":"abc"} it returns abc.
     */
    public static String parseAdUnitId(String adParam) {
        String adUnitId = null;
        if (!TextUtils.isEmpty(adParam)) {
            try {
                adUnitId = new JSONObject(adParam).optString("ad_unit_id");
            } catch (JSONException ex) {
                Log.e("GamConstants", ex.getMessage(), ex);
            }
        }
        return adUnitId;
    }

}
