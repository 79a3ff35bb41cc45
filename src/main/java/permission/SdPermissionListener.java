package permission;

/**
 * Told when the user granted access to the SD card's document tree, so that the pending download or
 * delete goes on.
 */
public interface SdPermissionListener {
    void onSdPermissionGranted(int requestCode);
}
