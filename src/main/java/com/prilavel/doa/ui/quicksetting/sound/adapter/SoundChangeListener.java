/*
 * Single-method callback that receives an integer index whenever a change happens.
 */
package com.prilavel.doa.ui.quicksetting.sound.adapter;

public interface SoundChangeListener {
    void onSoundChanged(int index);
}
