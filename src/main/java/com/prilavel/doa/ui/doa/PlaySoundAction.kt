/*
 * Refreshes the reader's sound status, then asks the player to play the given index with the flag.
 */
package com.prilavel.doa.ui.doa

class PlaySoundAction(private val activity: DoaActivity, private val index: Int, private val flag: Int) : Function0<Unit> {
    override fun invoke() {
        activity.managePlaySound.updateReaderSoundStatus()
        activity.managePlaySound.handlePlaySound(index, flag)
    }
}
