/*
 * Reads feature flags and the share link from the RemoteConfigManager2 singleton. Each call
 * fetches the instance again and passes a fixed default with its key.
 */
package app.global;

import app.config2.RemoteConfigManager2;

public final class AppInfo {
    public static boolean isAiFunctionPaidBeforeUse() {
        RemoteConfigManager2 configManager = RemoteConfigManager2.getInstance();
        return configManager.getBoolean("app_OtherAIFunctionPurchaseBeforeUse", false);
    }

    public static String getShareUrl() {
        RemoteConfigManager2 configManager = RemoteConfigManager2.getInstance();
        return configManager.getString("app_ShowShareUrl", "https://share.example/");
    }

    public static boolean isPhotoSelectorBannerAdEnabled() {
        RemoteConfigManager2 configManager = RemoteConfigManager2.getInstance();
        return configManager.getBoolean("app_PhotoSelectorBannerAdEnabled", false);
    }

    public static boolean isResourceFreeTrialEnabled() {
        RemoteConfigManager2 configManager = RemoteConfigManager2.getInstance();
        // This is the only flag here whose default is true; the others default to false.
        return configManager.getBoolean("app_ResourceFreeTrialEnable", true);
    }

    public static boolean isOnlineImageSearchFree() {
        RemoteConfigManager2 configManager = RemoteConfigManager2.getInstance();
        return configManager.getBoolean("app_OnlineImageSearchSupportFree", false);
    }
}
