/*
 * After 100 ms, posts any pending play state (0 if null) and clears the flag.
 */
package com.prilavel.doa.ui.doa

import kotlinx.coroutines.delay

suspend fun DoaViewModel.TelralorDao() {
    delay(100L)
    if (inputArgs.pendingPlay) {
        _playUiState.postValue(inputArgs.playState ?: 0)
    }
    inputArgs.pendingPlay = false
}
