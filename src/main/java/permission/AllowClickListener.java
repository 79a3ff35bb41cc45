package permission;

/** Marks the owner told when the user chose to open the settings from the permission guide. */
public interface AllowClickListener {
}
