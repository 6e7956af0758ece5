/*
 * Holds the returning-user resource to show and whether to show it.
 */
package backpick;

/**
 * The returning-user resource picked to show, if any: shouldShow tells whether resourceId is set.
 */
public final class BackPick {
    public boolean shouldShow;
    public String resourceId;
}
