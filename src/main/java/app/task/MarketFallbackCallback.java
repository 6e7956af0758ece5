/*
 * Carries the UpdateController and host activity that AppUpdateSuccessListener reads when it falls
 * back to opening this app's market page.
 */
package app.task;

import ui.base.ThinkActivity;

/**
 * GooglePlay 更新回调，不可用时跳转到应用市场
 */
public final class MarketFallbackCallback implements UpdateCallback {

    public final UpdateController controller;
    public final ThinkActivity host;

    public MarketFallbackCallback(UpdateController controller, ThinkActivity activityContext) {
        this.controller = controller;
        this.host = activityContext;
    }

}
