package com.prilavel.telralor.adapter;

/**
 * Both callbacks receive the row's layout position from GroupArchiveTelralorAdapter.
 */
public interface GroupArchiveTelralorListener {
    void onConfirmRead(int position);

    void onItemClick(int position);
}
