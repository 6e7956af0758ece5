/*
 * Lazily created singleton that holds only the application context. It uses double-checked locking
 * on a volatile field, so the context from the first getInstance call is kept and later contexts
 * are ignored.
 */
package app.push;

import android.content.Context;

import androidx.annotation.NonNull;

import app.log2.Logger;

public final class PushRouter {
    public static volatile PushRouter instance;
    public static final Logger log = new Logger("PushRouter");
    @NonNull
    public final Context appContext;

    public PushRouter(@NonNull Context context) {
        // Keeping the application context stops the singleton from holding a shorter-lived
        // component context.
        this.appContext = context.getApplicationContext();
    }

    public static PushRouter getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (PushRouter.class) {
                if (instance == null) {
                    instance = new PushRouter(context);
                }
            }
        }
        return instance;
    }
}
