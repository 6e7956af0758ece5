/*
 * Plain holder that can be attached to one app-open show and read back when that show is paid. The
 * manager, scene name and session id are final and set once in the constructor.
 */
package ads.max;

/**
 * What one app-open show is reported with: the manager (its context and listeners), the scene and
 * the show's impression id. The Admob slot's paid-event listener and the Max loader's revenue
 * listener read it back when the shown ad is paid for.
 */
public final class AppOpenPaidHandler implements AppOpenManager.AppOpenSlot.Tag, AppOpenManager.MaxAppOpenAdLoader.MaxShowCallback {
    public final AppOpenManager manager;
    public final String scene;
    public final String sessionId;

    public AppOpenPaidHandler(AppOpenManager manager, String scene, String sessionId) {
        this.manager = manager;
        this.scene = scene;
        this.sessionId = sessionId;
    }
}
