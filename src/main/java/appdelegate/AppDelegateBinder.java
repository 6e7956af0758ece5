/*
 * Implements ConfigListener and keeps the ApplicationDelegateManager it was constructed with; the
 * class itself declares no other members.
 */
package appdelegate;

import com.welvelix.photoeditor.application.ApplicationDelegateManager;

import app.config2.ConfigListener;

public final class AppDelegateBinder implements ConfigListener {
    public final ApplicationDelegateManager delegateManager;

    public AppDelegateBinder(ApplicationDelegateManager applicationDelegateManager) {
        this.delegateManager = applicationDelegateManager;
    }
}
