/*
 * Handles the result of binding the music service, with the branch chosen by the type code. For
 * type 0 the value is a MusicService: its playback connection and PlaySound player are reused when
 * present, or created and stored on the service, and are then assigned to the DoaActivity. An
 * enabled player is wired to the UI and lifecycle, and when the settings say it is playing,
 * playback is prepared and started. Every other code treats the value as a Throwable and passes it
 * to the second invoke.
 */
package com.prilavel.doa.ui.doa

import app.readonly.CoroutineLauncher
import com.prilavel.doa.ui.doa.states.PlayerSettingUiState
import com.prilavel.playsound.MusicService
import com.prilavel.playsound.PlaySound
import com.prilavel.playsound.PlaybackServiceConnection
import common.CallbackHolder
import common.Symbols
import coroutine.ContextElementType
import preference.PreferenceWriter

class MusicServiceConnectionHandler(private val type: Int, private var activity: Any, private var oldSettings: Any, private var newSettings: Any) :
    Function1<Any?, Unit> {
    override fun invoke(serviceProvider: Any?) {
        when (type) {
            0 -> {
                val service = serviceProvider as MusicService
                activity = (activity as DoaActivity)
                // Both checks run before any connection or player is attached in this call, and
                // their results later steer preparePlaySound.
                val existedPreviously = (activity as DoaActivity).isServiceExistedPreviously(service)
                val isSettingsChanged = (activity as DoaActivity).isPlayerSettingsChanged(
                    oldSettings as PlayerSettingUiState, newSettings as PlayerSettingUiState, existedPreviously
                )
                var serviceConnection = service.connection
                // The connection is created only when the service lacks one, so the service and
                // the activity share that single instance on later binds.
                if (serviceConnection == null) {
                    serviceConnection = PlaybackServiceConnection((activity as DoaActivity).applicationContext, service)
                    service.connection = serviceConnection
                }
                (activity as DoaActivity).mediaNotificationManager = serviceConnection

                var player = service.player

                // A new player is linked to the notification connection and stored on the service,
                // so a later bind reuses it instead of building another.
                if (player == null) {

                    player = PlaySound(activity as DoaActivity, (activity as DoaActivity).mediaNotificationManager)
                    (activity as DoaActivity).mediaNotificationManager.audioPlayer = player
                    service.player = player

                }
                (activity as DoaActivity).managePlaySound = player

                val playerSetting = newSettings as PlayerSettingUiState
                // Only an enabled player gets receivers, the content-change listener, play-panel
                // controls and lifecycle observation; a disabled player is still assigned but left
                // unwired.
                if (playerSetting.isPlayerEnabled) {
                    (activity as DoaActivity).managePlaySound.registerReceivers()
                    (activity as DoaActivity).managePlaySound.setContentChangeListener(activity as DoaActivity)
                    (activity as DoaActivity).managePlaySound.initializeAudioControls((activity as DoaActivity).binding.layoutDoa.playPanel.root)

                    (activity as DoaActivity).lifecycle.addObserver((activity as DoaActivity).managePlaySound)
                }
                // The player is captured before preparePlaySound runs, so onPlaybackStarted goes
                // to this same instance even if preparation reassigns managePlaySound.
                if (playerSetting.isPlaying) {
                    val managePlaySound = (activity as DoaActivity).managePlaySound
                    (activity as DoaActivity).preparePlaySound(playerSetting, existedPreviously, isSettingsChanged)
                    managePlaySound.onPlaybackStarted()
                }
            }
            // Every other type receives a Throwable
            else -> invoke(serviceProvider as Throwable)
        }
    }

    /**
     * Type 1 passes newSettings to PreferenceWriter.raise unless activity is the marker symbol;
     * any other code runs the stored callback with oldSettings through
     * CoroutineLauncher.callCatching.
     */
    fun invoke(p1: Throwable) {
        when (type) {
            1 -> {
                if (activity !== Symbols.MARKER) {
                    val callback = (oldSettings as CallbackHolder).callback
                    PreferenceWriter.raise(newSettings)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = activity as Function1<Any?, Unit>
                val context = newSettings as ContextElementType
                val exception = CoroutineLauncher.callCatching(
                    callback,
                    oldSettings, null
                )
                // An exception returned by callCatching goes to the coroutine exception handling
                // for the stored context; a null result reports nothing.
                if (exception != null) {
                    kotlinx.coroutines.handleCoroutineException(context, exception)
                }
            }
        }
    }
}
