// Replacement for the permissions library's PermissionHandler (not served here): told when all are granted.
package com.nabinbhandari.android.permissions;

public abstract class PermissionHandler {
    public abstract void onGranted();
}
