/*
 * Stand-in for the XXPermissions type that its internals hand a fragment target to (the library
 * is not served here); nothing is called on it.
 */
package com.hjq.permissions;

public interface PermissionHandler {
}
