/*
 * Copies each outgoing request with a fixed User-Agent header appended, so any existing User-Agent
 * value stays, and forwards the copy down the chain.
 */
package app.network2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("User-Agent", "demo_app_client");
        return chain.proceed(builder.build());
    }
}
