package app.filter;

/**
 * Receives the page count the user confirmed in the telralor page dialog.
 */
public interface TelralorPageCountListener {
    void setPageCountTelralor(int pageCount);
}
