/*
 * Sends OkHttp log messages to Logcat under the HttpLogs tag, splitting messages longer than 3072
 * characters into several entries because Logcat cuts long entries short.
 */
package app.logging;

import android.util.Log;

import androidx.annotation.NonNull;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LogcatLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public final void log(@NonNull String message) {
        if (message == null || message.length() == 0) return;

        // Log long messages in chunks of 3072 characters.
        if (message.length() > 3072) {
            while (message.length() > 3072) {
                final String part = message.substring(0, 3072);
                message = message.replace(part, "");

                Log.d("HttpLogs", part);
            }
        }

        // Writes what is left, at most 3072 characters, or the whole message if it was short.
        Log.d("HttpLogs", message);
    }
}
