package app.permissions;

import permissions.dispatcher.PermissionRequest;

/**
 * A pending permission request shown behind a rationale dialog: proceed() asks again, cancel()
 * gives up.
 */
public interface PermissionCallback extends PermissionRequest {
}
