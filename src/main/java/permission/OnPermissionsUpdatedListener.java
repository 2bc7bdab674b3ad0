/*
 * Told once the user has answered a PermissionStore request, with the store to read.
 */
package permission;

public interface OnPermissionsUpdatedListener {
    void onPermissionsUpdated(String pkg, PermissionStore store, boolean firstRun);
}
