package sdpermission;

import userdata.IdTokenPair;

/** The folder picker's side of the SD card permission flow. */
public interface SdDirectionCallback {
    /** Access to the SD card folder sdDirection was granted: take it as the data folder. */
    void setSdDirection(String sdDirection);

    /** Reports the result; a silent one is only stored, else the picker ends with it. */
    void emitAction(boolean isSilentSelect, IdTokenPair idTokenPair);
}
