/*
 * Kinds of permission sent by name to the settings screen; STORAGE is the only one.
 */
package app.permission2;

public enum PermissionType {
    STORAGE
}
