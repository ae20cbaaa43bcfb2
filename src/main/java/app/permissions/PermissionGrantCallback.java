package app.permissions;

/**
 * The same pending request, as the screens that hold an adapter with it name it.
 */
public interface PermissionGrantCallback extends PermissionCallback {
}
