/*
 * Copies each outgoing request with JSON Content-Type and Accept headers added, then passes the
 * copy down the OkHttp chain. Because addHeader appends, headers the request already has are kept
 * as well.
 */
package app.network2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class JsonHeadersInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("Accept", "application/json");
        return chain.proceed(builder.build());
    }
}
