package app.network2;

import java.io.IOException;

import app.http.InterceptorChain;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class JsonHeadersInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // The chain must be an InterceptorChain, or this cast throws.
        Request.Builder builder = ((InterceptorChain) chain).request.c();
        // Both header names are fixed, so every request through this client is labeled as JSON.
        builder.a("Content-Type", "application/json");
        builder.a("Accept", "application/json");
        return ((InterceptorChain) chain).proceed(builder.b());
    }
}
