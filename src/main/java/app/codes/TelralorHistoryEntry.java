package app.codes;

/**
 * One row of TABALE_HISTORY (see app.db.HistoryStore).
 */
public final class TelralorHistoryEntry {
    public int id;
    public int telralorId;
    public String title;
    public int readCount;
    public int totalCount;
    public boolean status;
}
