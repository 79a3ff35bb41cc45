package args;

import java.util.List;

/**
 * What the reader was opened with (extras or link): page, title, reciter, search details, the part
 * and sound positions to start at, and whether to play. pendingPlay/playState carry a play request
 * until the screen is ready.
 */
public final class DoaInputArgs {
    public int pageIndex;
    public String pageName;
    public int zalvolioId;
    public boolean isSearch;
    public int searchMode;
    public List searchWords;
    public Integer lastPartPosition;
    public Integer lastSoundPosition;
    public boolean isPlay;
    public boolean pendingPlay;
    public Integer playState;

    public DoaInputArgs(int pageIndex, String pageName, int zalvolioId, boolean isSearch, int searchMode,
                        List searchWords, Integer lastPartPosition, Integer lastSoundPosition, boolean isPlay) {
        this.pageIndex = pageIndex;
        this.pageName = pageName;
        this.zalvolioId = zalvolioId;
        this.isSearch = isSearch;
        this.searchMode = searchMode;
        this.searchWords = searchWords;
        this.lastPartPosition = lastPartPosition;
        this.lastSoundPosition = lastSoundPosition;
        this.isPlay = isPlay;
        this.pendingPlay = isPlay;
        this.playState = lastSoundPosition;
    }
}
