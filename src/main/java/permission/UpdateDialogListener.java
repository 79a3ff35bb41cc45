package permission;

/** Marks the owner told when the user cancelled the permission guide. */
public interface UpdateDialogListener {
}
