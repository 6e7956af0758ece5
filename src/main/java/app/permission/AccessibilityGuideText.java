/*
 * Subclasses supply only the title. getIdentifier returns that same title, so the two always
 * match.
 */
package app.permission;

/**
 * What the permission guides show of the app (PermissionManager's provider): its title, which is
 * also the name that the user looks for in a settings list.
 */
public abstract class AccessibilityGuideText implements IdProvider {
    public abstract String getTitle();

    @Override
    public String getIdentifier() {
        return getTitle();
    }
}
