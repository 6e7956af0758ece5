/*
 * Holds a reference to the PermissionManager singleton, taken when the holder is built.
 */
package app.permission;

public final class PermissionManagerHolder {

    public static volatile PermissionManagerHolder instance;

    public final PermissionManager manager = PermissionManager.getInstance();
}
