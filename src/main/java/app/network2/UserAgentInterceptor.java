package app.network2;

import java.io.IOException;

import app.http.InterceptorChain;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // The chain must be an InterceptorChain, or this cast throws.
        Request.Builder builder = ((InterceptorChain) chain).request.c();
        // Every request through this client carries the same fixed user-agent string.
        builder.a("User-Agent", "demo_app_client");
        return ((InterceptorChain) chain).proceed(builder.b());
    }
}
