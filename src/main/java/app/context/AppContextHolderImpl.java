/*
 * Concrete holder that adds nothing beyond the base application context field.
 */
package app.context;

import android.app.Application;

public final class AppContextHolderImpl extends AppContextHolder {
    public AppContextHolderImpl(Application app) {
        super(app);
    }
}
