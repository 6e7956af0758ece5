/*
 * Implements PushLicenseHolder and keeps the ApplicationDelegateManager it was constructed with;
 * the class itself declares no other members.
 */
package appdelegate;

import com.welvelix.photoeditor.application.ApplicationDelegateManager;

import app.push.PushLicenseHolder;

public final class AppDelegateProvider implements PushLicenseHolder {
    public final ApplicationDelegateManager delegateManager;

    public AppDelegateProvider(ApplicationDelegateManager applicationDelegateManager) {
        this.delegateManager = applicationDelegateManager;
    }
}
