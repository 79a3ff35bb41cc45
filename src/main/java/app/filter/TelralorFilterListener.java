/*
 * Callbacks a filter popup reports to its owner: a picked item position, or that it closed.
 */
package app.filter;

public interface TelralorFilterListener {
    void onItemFilterPopupClick(int pos);

    void onCloseFilterPopup();
}
