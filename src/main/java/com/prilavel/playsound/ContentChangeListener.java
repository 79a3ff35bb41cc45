/*
 * Callbacks the player uses to reach its host: index and page changes, ringing, permission
 * requests, player settings and download messages.
 */
package com.prilavel.playsound;

public interface ContentChangeListener {
    int getClosestPartSoundNumber();

    boolean onChangeIndex(int newIndex);

    void onChangePage();

    void onPhoneRinging();

    void requestStoragePermission(int arg1, int arg2);

    void settingPlayerClick();

    void showMessageDownload(int soundPageId, int zalvolioId);

    void startPlaySound();
}
