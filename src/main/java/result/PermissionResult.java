package result;

/**
 * Answer of CheckPermissionsActivity, posted on DynamicHolder's subject: whether the permissions of
 * request requestCode were granted, and for a refusal which dialog (dialogType) and which of its
 * buttons (side) the user pressed.
 */
public final class PermissionResult {
    public boolean granted;
    public int requestCode;
    public int dialogType;
    public String side;
}
