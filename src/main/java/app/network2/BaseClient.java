/*
 * Builds one OkHttp client per instance with 30-second connect, read and write timeouts, and lets
 * the subclass add interceptors between setup and build. enqueue then sends each request through
 * that client, with a JsonResponseCallback wrapped around the params.
 */
package app.network2;

import java.util.concurrent.TimeUnit;

import app.network.response.JsonResponseCallback;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import request.RequestParams;

/**
 * One OkHttp client; subclasses add their interceptors to the builder before it is built.
 */
public abstract class BaseClient {
    public final boolean debug;
    public final OkHttpClient.Builder builder;
    public final OkHttpClient okHttpClient;

    public BaseClient(boolean debug) {
        this.debug = debug;
        builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .hostnameVerifier(new AcceptAllHostnameVerifier());
        // This runs inside the constructor, so the override executes before any subclass field
        // initialisers. Interceptors added to builder after build() has run never reach
        // okHttpClient.
        addInterceptors();
        okHttpClient = builder.build();
    }

    public abstract void addInterceptors();

    /**
     * Sends the request; its JSON answer reaches the params' RequestCallback on the main thread.
     */
    public final void enqueue(Request request, RequestParams params) {
        okHttpClient.newCall(request).enqueue(new JsonResponseCallback(params));
    }
}
