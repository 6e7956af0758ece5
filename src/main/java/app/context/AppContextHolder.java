/*
 * Base holder that keeps the application context taken from the Application passed in at
 * construction.
 */
package app.context;

import android.app.Application;
import android.content.Context;

public abstract class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Application application) {
        this.appContext = application.getApplicationContext();
    }
}
