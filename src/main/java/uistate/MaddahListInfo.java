package uistate;

import java.util.List;

/**
 * Reciters of a page for the player: the sound page, the number of parts, the selected reciter
 * (SelectedZalvolio, -1 when none) and the reciters available.
 */
public final class MaddahListInfo {
    public final int pageSoundNumber;
    public final int soundSetting;
    public final int currentZalvolioIndex;
    public final List<MaddahItem> zalvolioList;

    public MaddahListInfo(int pageSoundNumber, int soundSetting, int currentZalvolioIndex, List<MaddahItem> zalvolioList) {
        this.pageSoundNumber = pageSoundNumber;
        this.soundSetting = soundSetting;
        this.currentZalvolioIndex = currentZalvolioIndex;
        this.zalvolioList = zalvolioList;
    }
}
