/*
 * Turns an OkHttp response into either a JSONObject or an object of the requested class and hands
 * it to the request's listener on the main thread. The body is read on OkHttp's thread; parsing
 * and every listener call happen in a Runnable posted to a main-looper handler. Failure codes are
 * -1 for network errors and blank bodies, -2 when Gson yields null, and -3 when the text is not a
 * JSON object or conversion throws.
 */
package app.network.response;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.welvelix.lib_network.okhttp.exception.OkHttpException;

import app.net.RequestCallback;
import request.RequestParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * JSON的处理响应的回调
 */
public final class JsonResponseCallback implements Callback {

    public final RequestCallback listener; // 获取到请求结果的监听器
    public final Class<?> dataClass; // 设置数据要转化的目标类
    public final Handler handler; // 切换线程

    public JsonResponseCallback(RequestParams params) {
        // The listener is called without a null check, so the request must carry a
        // RequestCallback.
        this.listener = (RequestCallback) params.callback;
        this.dataClass = (Class) params.dataClass;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFailure(final Call call, final IOException ioException) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(new OkHttpException(-1, ioException));
            }
        });
    }

    @Override
    public void onResponse(final Call call, Response response) throws IOException {
        final String json;
        try {
            // A failed body read is routed through onFailure, giving the same -1 path as a network
            // error.
            json = response.body().string();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (null == json || json.toString().trim().equals("")) {
                    listener.onFailure(new OkHttpException(-1, ""));
                } else {
                    JSONObject jsonObject;
                    try {
                        // Parsing to JSONObject first rejects bodies that are not a JSON object,
                        // such as a top-level array, before Gson runs.
                        jsonObject = new JSONObject(json.toString());
                    } catch (Exception e) {
                        listener.onFailure(new OkHttpException(-3, e.getMessage()));
                        e.printStackTrace();
                        return;
                    }
                    try {
                        // With no data class, the parsed JSONObject itself is delivered.
                        if (dataClass == null) {
                            listener.onSuccess(jsonObject);
                        } else {
                            Gson gson = new Gson();
                            Object obj = gson.fromJson(json.toString(), dataClass);
                            if (obj != null) {
                                listener.onSuccess(obj);
                            } else {
                                listener.onFailure(new OkHttpException(-2, ""));
                            }
                        }
                    } catch (Exception e) {
                        listener.onFailure(new OkHttpException(-3, e.getMessage()));
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
