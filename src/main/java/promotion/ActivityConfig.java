/*
 * An immutable holder: all three fields are final and set once by the constructor, and info
 * carries the title, content and background.
 */
package promotion;

/** A discount offer ("app_DiscountActivityConfig"): its id, how often it may show, and its texts. */
public final class ActivityConfig {
    public final String activityId;
    public final int activityCount;
    public final ActivityInfo info;

    public ActivityConfig(String activityId, int activityCount, ActivityInfo info) {
        this.activityId = activityId;
        this.activityCount = activityCount;
        this.info = info;
    }
}
