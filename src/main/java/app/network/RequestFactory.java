/*
 * Builds OkHttp requests from a RequestParams map: a GET that carries the parameters in its query
 * string, or a POST that carries them as a flat JSON object. Both attach a default CacheControl.
 * The argument order differs: URL first for GET, params first for POST.
 */
package app.network;

import android.net.Uri;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.CacheControl;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestFactory {

    public static final int ZERO = 0;

    static {
        MediaType.get("application/octet-stream");
    }

    public static Request buildGetRequest(String str, RequestParams requestParams) {
        // Keys and values are URL-encoded, so "&", "=" or spaces in them stay part of the value.
        StringBuilder urlBuilder = new StringBuilder(str);
        urlBuilder.append("?");
        if (requestParams != null) {
            // Parameters follow the map's iteration order; e.g. "/search" with {q: "a b"} becomes
            // "/search?q=a%20b&" here and "/search?q=a%20b" after the trim below, while null
            // params give "/search".
            for (Map.Entry<String, String> entry : requestParams.params.entrySet()) {
                urlBuilder.append(Uri.encode(entry.getKey()));
                urlBuilder.append("=");
                urlBuilder.append(Uri.encode(entry.getValue()));
                urlBuilder.append("&");
            }
        }
        // Default cache-control options are attached to every request built here.
        CacheControl options = new CacheControl.Builder().build();
        Request.Builder builder = new Request.Builder();
        // Drops the trailing "&", or the "?" when there are no parameters
        builder.url(urlBuilder.substring(0, urlBuilder.length() - 1));
        builder.method("GET", null);
        builder.cacheControl(options);
        return builder.build();
    }


    /**
     * Each entry becomes a string field, e.g. {a: "1"} sends {"a":"1"}, and null params send "{}".
     * A JSONException ends the loop and is only printed, so the body holds the entries put before
     * it.
     */
    public static Request buildJsonPostRequest(RequestParams requestParams, String url) {
        MediaType mediaType = MediaType.get("application/json");
        JSONObject json = new JSONObject();
        if (requestParams != null) {
            try {
                for (Map.Entry<String, String> entry : requestParams.params.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        okhttp3.RequestBody body = RequestBody.create(mediaType, json.toString());
        CacheControl options = new CacheControl.Builder().build();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(body);
        builder.cacheControl(options);
        return builder.build();
    }
}
