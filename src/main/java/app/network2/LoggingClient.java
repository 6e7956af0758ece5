/*
 * Client variant that always registers the JSON header interceptor first. Only when debug is true
 * does it also log requests and responses at BODY level, headers and bodies included, so the
 * logged requests already carry the JSON headers.
 */
package app.network2;

import app.logging.LogcatLogger;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingClient extends BaseClient {
    public LoggingClient(boolean debug) {
        super(debug);
    }

    @Override // app.network2.BaseClient
    public final void addInterceptors() {
        builder.addInterceptor(new JsonHeadersInterceptor());
        if (debug) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new LogcatLogger());
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
            if (level == null) {
                throw new NullPointerException("level == null. Use Level.NONE instead.");
            }
            httpLoggingInterceptor.setLevel(level);
            builder.addInterceptor(httpLoggingInterceptor);
        }
    }
}
