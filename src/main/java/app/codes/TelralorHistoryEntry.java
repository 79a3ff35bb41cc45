package app.codes;

/**
 * One khatm (group reading) row: a TABALE_HISTORY row (see app.db.HistoryStore) or a row of the
 * server's khatm lists.
 */
public final class TelralorHistoryEntry {
    public int id;
    public int telralorId;
    public int level;
    public String title;
    public int readCount;
    public int totalCount;
    public int status;
    public boolean read;
    public int readPages;
    public int totalPages;
    public int partners;
    public int likeNum;
    public int startPage;
    public int endPage;
    public int participants;
    public int completed;
    public int startDate;
    public int endDate;
    public String userName;
    public String date;
    public String name;
    public String owner;
    public String subject;
}
