package app.global;

import com.welvelix.photoeditor.application.ApplicationDelegateManager;

public final class DefaultThemeConfig {
    /**
     * The picker's FileProvider authority. Read once, when the class loads;
     * ApplicationDelegateManager.instance must already be set by then.
     */
    public static final String appConfigValue = ApplicationDelegateManager.instance.appConfig.fileProviderAuthority;
}
