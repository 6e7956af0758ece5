/*
 * Sends HTTP requests and hands the JSON answers to a RequestCallback. execute issues a GET,
 * sendRequest a form POST and postJson a JSON POST, and all three go through enqueue on one static
 * OkHttp client shared by every subclass. Callbacks run on OkHttp's worker thread, not the UI
 * thread. Failures reach onFailure with a code: -1 for I/O errors, the HTTP status for non-2xx
 * answers, and -3 when a 2xx body is not a JSON object.
 */
package base;

import androidx.annotation.NonNull;

import app.net.RequestCallback;
import app.network.RequestParams;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Base of the request centres of the AI service: one shared HTTP client, GET and form POST requests
 * whose JSON answers reach a RequestCallback on the client's thread.
 */
public class BaseRequestCenter {

    /**
     * Shared by all centres, so they share one connection pool and dispatcher. Connects time out
     * after 30 s, and reads and writes after 60 s.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * How many requests of this centre may run at once.
     */
    public final int maxRequests;

    /**
     * Only stores the limit; enqueue does not read it.
     */
    public BaseRequestCenter(int maxRequests) {
        this.maxRequests = maxRequests;
    }

    public static void execute(RequestCallback callback, String url) {
        enqueue(new Request.Builder().url(url).get().build(), callback);
    }

    /**
     * Posts the params as a form to url.
     */
    public static void sendRequest(String url, RequestParams params, RequestCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        // A null params sends an empty form. A null value is sent as an empty string, so
        // {"a":"1","b":null} posts a=1&b=.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.params.entrySet()) {
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    /**
     * Posts body as JSON to url; callback may be null when the answer does not matter.
     */
    public static void postJson(String url, JSONObject body, RequestCallback callback) {
        // The body is sent as its toString text with a UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8"));
        enqueue(new Request.Builder().url(url).post(requestBody).build(), callback);
    }

    public static void enqueue(Request request, final RequestCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) {
                    callback.onFailure(new OkHttpException(-1, e.getMessage()));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String text;
                // The body is read and closed inside try-with-resources even when callback is
                // null, so the connection is always released; a missing body counts as "".
                try (ResponseBody body = response.body()) {
                    text = body == null ? "" : body.string();
                } catch (IOException e) {
                    // A read failure goes through onFailure, so the callback sees code -1 just as
                    // for a network error.
                    onFailure(call, e);
                    return;
                }
                if (callback == null) {
                    return;
                }
                // Non-2xx answers pass the raw body text as the message with the status code, for
                // example 404 and the server's error page.
                if (!response.isSuccessful()) {
                    callback.onFailure(new OkHttpException(response.code(), text));
                    return;
                }
                JSONObject json;
                try {
                    // An empty successful body fails here as well, because "" is not a JSON
                    // object, giving code -3.
                    json = new JSONObject(text);
                } catch (Exception e) {
                    callback.onFailure(new OkHttpException(-3, e.getMessage()));
                    return;
                }
                callback.onSuccess(json);
            }
        });
    }
}
