/*
 * Drives audio playback for a page split into parts. It ties a SoundPlayer to an on-screen audio
 * panel, a ContentChangeListener and a media notification shown through MusicService. User taps,
 * notification actions and seekbar moves go through managePlaySound, which checks storage
 * permission, binds the service if needed, picks a part and calls playAudio. playAudio either
 * resumes the existing MediaPlayer or loads the file named from the page sound number and reader
 * id. Player callbacks for start, completion, seek and error come back through PlaybackListener
 * and decide between a repeat, the next part or the end of the page. initializeAudioControls,
 * setContentChangeListener and setupSoundFile must run before any playback call, because the panel
 * and the listener are lateinit and the reader arrays start empty.
 */
package com.prilavel.playsound

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.app.NotificationCompat.MediaStyle
import com.prilavel.doa.ui.doa.DoaActivity
import app.database2.TreeDatabase
import app.content.DownloadRegistry
import notification.NotificationData
import phonecall.PhoneCallState
import app.prefs.AppPreferences
import app.core.AppSettings
import com.prilavel.babonnaeim.R

/**
 * Registered as its own player's listener in init, so every start, completion, seek and error from
 * SoundPlayer is handled here. As a LifecycleObserver it unregisters the receiver and abandons
 * audio focus on ON_DESTROY.
 */
class PlaySound(val context: Context, val mediaNotificationManager: MediaNotificationManager) : LifecycleObserver, PlaybackListener {

    private val player : SoundPlayer = SoundPlayer(context)
    /**
     * Chooses what playNextSound does after the last part. 0 loops back to the first part, and 2
     * releases the player and asks the listener for the next page. Any other value, including the
     * default 1, stops at the end. getCorrectCurrentIndex also reads it for indexes past the end.
     */
    private var playbackMode : Int = 1

    lateinit var contentChangeListener : ContentChangeListener
        private set
    var pageNumber: Int = 0
    /**
     * Combined with the reader id to build the sound file name and to query the download registry;
     * only setupSoundFile sets it.
     */
    private var pageSoundNumber: Int = 0
    /**
     * Guards the hint update in onPlayPauseClick so it is sent at most once per instance.
     */
    private var isHintSent : Boolean = false
    /**
     * Display names parallel to readerIds. When this is null or has no entry at
     * currentReaderIndex, no notification data can be built and showNotification returns without
     * posting.
     */
    private var readerNames : Array<String>? = null

    private lateinit var mAudioPanelManager:AudioPanelManager

    var currentReaderIndex : Int = 0
        private set
    var readerIds : IntArray = intArrayOf()
        private set
    /**
     * Download flags parallel to readerIds, refreshed by updateReaderSoundStatus. An entry is true
     * only when the registry reports that reader's file for pageSoundNumber.
     */
    private var hasReaderSound: BooleanArray = booleanArrayOf()
        private set

    var isSoundFileAvailable = true
        private set
    /**
     * Records what the user asked for, as opposed to isPlaying, which reads the MediaPlayer.
     * onSeekComplete and stopClickPanel use it to decide whether to restart or stop.
     */
    var isUserPlaying : Boolean = false

    /**
     * Bound to the main looper, so the periodic notification refresh runs on the UI thread
     * alongside the panel updates.
     */
    private val progressHandler: Handler = Handler(Looper.getMainLooper())
    internal var elapsedTime: Long = 0
    internal var totalTime: Long = 0

    val currentIndex: Int
        get() = player.currentIndex

    private var soundTimeChecker: SoundTimeChecker? = null

    private var progressRunnable: Runnable? = null
    /**
     * Refreshes the download flags whenever a local broadcast with action sound_Download arrives,
     * so a newly downloaded file becomes playable without calling setupSoundFile again.
     */
    private val soundDownloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("sound_Download" == intent.action) {
                updateReaderSoundStatus()
            }
        }
    }

    /**
     * Created on first use in playAudio. It owns the audio focus request and receives a
     * FocusChangeListener wrapping this instance; destroy later abandons that same focus.
     */
    private val phoneCallState : PhoneCallState by lazy {
        PhoneCallState(context, onFocusChangeListener())
    }

    private val preferences : AppPreferences by lazy {
        AppPreferences.getInstance(context)
    }

    private val dbDratalor : TreeDatabase by lazy {
        TreeDatabase.getInstance()
    }

    /**
     * Subscribes at construction so no callback from the player arrives before this listener is
     * attached.
     */
    init {
        player.listeners.add(this)
    }

    /**
     * Must be called before any play, pause or seek method, since all of them touch the lateinit
     * panel manager.
     */
    fun initializeAudioControls(audioPanelView: View) {
        mAudioPanelManager = AudioPanelManager(
            audioPanelView,
            PlayerHolder(this)
        )
    }

    /**
     * Switches the icon, the listener, the progress loop and the notification to playing first.
     * Then it either resumes the existing MediaPlayer and returns true, or loads the current file
     * and returns whatever loadSoundFile reports. The UI therefore shows playing before the load
     * result is known.
     */
    fun playAudio(): Boolean {
        phoneCallState.requestFocus()

        mAudioPanelManager.binding.ivPlay.setImageResource(R.drawable.ic_pause)
        isUserPlaying = true
        contentChangeListener.startPlaySound()
        startProgressUpdates()
        showNotification(true)

        return if (player.mediaPlayer != null) {
            resumeAudio()
            true
        } else {
            // Load and prepare the audio
            player.loadSoundFile( getSoundFileName() )
        }
    }

    /**
     * Playback proceeds when AppSettings.enabled is set or storage permission is present.
     * Otherwise the listener is asked to request permission and is given the same index and
     * action.
     */
    private fun managePlaySound(selectedIndex: Int, action: Int) {
        val mStoragePermission = AppSettings.enabled || !com.bumptech.glide.PermissionEventUtils.lacksStoragePermission(context)

        if (mStoragePermission)
            handlePlaySound(selectedIndex, action)
        else
            contentChangeListener.requestStoragePermission(selectedIndex, action)
    }

    internal fun onFocusChangeListener() : FocusChangeListener {
        return FocusChangeListener(this)
    }

    /**
     * Maps a requested index into range. With partCount 5, NO_INDEX becomes 0 and 3 stays 3. An
     * index of 7 becomes 0 when playbackMode is 0 and 4 otherwise. Negative values other than
     * NO_INDEX pass through unchanged.
     */
    private fun getCorrectCurrentIndex(index: Int): Int {

        val currentIndex = if (index == NO_INDEX) {
            FIRST_INDEX
        } else if (index >= player.partCount) {
            if (playbackMode == 0)
                FIRST_INDEX
            else
                player.partCount - 1
        } else
            index

        return currentIndex

    }

    /**
     * Called when a part has used up its repeats. Copying rangeEnd back into rangeStart first
     * gives the following part the full repeat count again.
     */
    private fun playNextSound() {

        player.rangeStart = player.rangeEnd

        val index = player.currentIndex
        val numberParts = player.partCount

        if (index < numberParts - 1) {

            //set next part & update next index

            player.currentIndex = index + 1

            val nextIndex: Int = index + 1

            // The listener decides whether playback goes on; a false return resets the player
            // instead of advancing.
            val isContinuePlay: Boolean = contentChangeListener.onChangeIndex(nextIndex)
            if (isContinuePlay) {
                playNextAudio()
            } else {
                resetPlayer()
            }


        } else {

            when (playbackMode) {
                2 -> {

                    // NO_INDEX is set before discarding, so the next page starts without a
                    // carried-over part index.
                    player.currentIndex = NO_INDEX

                    discardPlayer()
                    contentChangeListener.onChangePage()
                }

                0 -> {

                    // Loop Doa
                    resetPlayer()
                    // resetPlayer clears the index to NO_INDEX, so FIRST_INDEX is set again here
                    // before manageSelectedIndex starts playback from the top.
                    player.currentIndex = FIRST_INDEX
                    contentChangeListener.onChangeIndex(player.currentIndex)

                    manageSelectedIndex(player.currentIndex)

                }

                else -> {

                    // In this branch index is at least numberParts - 1, so the reset path runs
                    // only when index is already past the last part.
                    if (index == numberParts - 1) {

                        lastAyeComplete()
                    }
                    else {
                        resetPlayer()
                    }

                }
            }

        }

    }

    /**
     * Ends playback after the final part but keeps currentIndex, unlike resetPlayer, which sets it
     * to NO_INDEX.
     */
    private fun lastAyeComplete() {

        discardPlayer()
        mAudioPanelManager.showPlayIcon()
        mAudioPanelManager.reset()
        isUserPlaying = false
        showNotification(false)
        stopProgressUpdates()
    }

    /**
     * Aligns the panel with the current part's window. For a part from 2000 to 6000 ms, offset is
     * 2000, target is 6000 and the seekbar max is 4000. The max is left unchanged when the
     * duration is zero or negative. Old timers and animations are cancelled first, so a single
     * timer drives the bar.
     */
    private fun setSeekBarInfo() {

        val start : Int = player.getCurrentPartStart()
        val end : Int = player.getCurrentPartEnd()

        // Update panel settings
        mAudioPanelManager.progressTimer?.cancel()
        mAudioPanelManager.progressTimer = null
        mAudioPanelManager.animator?.cancel()

        mAudioPanelManager.offset = start
        mAudioPanelManager.targetPosition = end
        mAudioPanelManager.duration = end - start

        if ((mAudioPanelManager.duration) > 0)
            mAudioPanelManager.binding.sbProgress.max = mAudioPanelManager.duration

        mAudioPanelManager.updateTimeTexts( mAudioPanelManager.binding, mAudioPanelManager.getCurrentPosition())

        mAudioPanelManager.startProgressTimer()
        mAudioPanelManager.setProgressAnimated(false)

        mAudioPanelManager.updateButtonsAlpha( mAudioPanelManager.binding)

        showNotification(isPlaying())
    }

    /**
     * Builds the name from the page sound number, an underscore and the current reader id; page
     * sound 12 with reader id 3 gives 12_3. currentReaderIndex must be inside readerIds.
     */
    private fun getSoundFileName(): String {
        return pageSoundNumber.toString() + "_" + readerIds[currentReaderIndex]
    }

    /**
     * Stores the factor on the panel and restarts its timer so the seekbar advances at the new
     * rate. The speed reaches the MediaPlayer only on API 23 and above, and only for positive
     * values. If the player was not playing beforehand it is paused again, so a paused player
     * stays paused after a speed change.
     */
    internal fun setMediaPlayerSpeed(progressValue: Float) {

        mAudioPanelManager.speedFactor = progressValue

        //recreate a timer for seekbar and start it to save current position
        mAudioPanelManager.progressTimer?.cancel()
        mAudioPanelManager.progressTimer = null

        mAudioPanelManager.startProgressTimer()
        mAudioPanelManager.progressTimer?.start()

        //set speed to media player
        if (player.mediaPlayer != null) {


            if (progressValue > 0f) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    val wasPlaying = isPlaying()
                    val params: PlaybackParams = PlaybackParams()
                    params.setSpeed(progressValue)
                    player.mediaPlayer?.setPlaybackParams(params)

                    if (!wasPlaying) {
                        pauseAudio()
                    }

                    showNotification(isPlaying())
                }
            }

        }

    }

    /**
     * Refreshes the notification every PROGRESS_UPDATE_INTERVAL (1000 ms). The runnable reposts
     * itself on each run until stopProgressUpdates removes it.
     */
    private fun startProgressUpdates() {

        stopProgressUpdates() // Prevent multiple runnables

        progressRunnable = object : Runnable {
            override fun run() {
                showNotification(isPlaying())
                progressHandler.postDelayed(this, PROGRESS_UPDATE_INTERVAL)
            }
        }

        progressHandler.post(progressRunnable!!)
    }

    private fun stopProgressUpdates() {

        progressRunnable?.let {
            progressHandler.removeCallbacks(it)
            progressRunnable = null
        }
    }

    /**
     * Replays the same part; onPlaybackCompleted calls it while repeats remain.
     */
    private fun repeatCurrentAudio() {
        playAudio()
    }

    /**
     * In part mode the current player is released before playAudio runs for the new index. Any
     * exception is logged, and playback does not continue.
     */
    private fun playNextAudio() {
        try {

            if (player.isPartMode()) {
                discardPlayer()
            }

            playAudio()

        } catch (e: Exception) {
            Log.e("PlaySound", "Error playing next audio", e)
        }
    }

    /**
     * Detaching from the foreground keeps the notification visible while the service gives up
     * foreground status. foregroundActive is cleared so that the next showNotification while
     * playing calls startForeground again. Timers, the time checker and the progress loop are all
     * stopped before the paused notification is posted.
     */
    fun pauseAudio() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaNotificationManager.service.stopForeground(android.app.Service.STOP_FOREGROUND_DETACH)
        } else {
            @Suppress("DEPRECATION")
            mediaNotificationManager.service.stopForeground(false)
        }

        mediaNotificationManager.service.foregroundActive = false

        player.pausePlayback()

        mAudioPanelManager.showPlayIcon()
        isUserPlaying = false

        mAudioPanelManager.progressTimer?.cancel()
        mAudioPanelManager.progressTimer = null
        mAudioPanelManager.animator?.cancel()

        cancelSoundTimeChecker()
        stopProgressUpdates()

        showNotification(false)

    }

    /**
     * Stops playback when the user was playing. Otherwise it only reposts a paused notification,
     * and only when notifications are enabled.
     */
    fun stopClickPanel() {

        if (isUserPlaying)
            stopAudio()
        else
            if(mediaNotificationManager.notifyOnConnected)
                showNotification(false)

    }

    /**
     * Signals the checker through its running flag and drops the reference; resumeAudio creates a
     * new one when needed.
     */
    private fun cancelSoundTimeChecker() {
        soundTimeChecker?.let {
            it.running = false
            soundTimeChecker = null
        }
    }

    /**
     * Tears down everything tied to the current MediaPlayer. Callers that move to another part
     * call it before changing the index.
     */
    private fun discardPlayer() {

        cancelSoundTimeChecker()

        mAudioPanelManager.progressTimer?.cancel()
        mAudioPanelManager.progressTimer = null

        mAudioPanelManager.animator?.cancel()

        mAudioPanelManager.reset()

        player.release()
        stopProgressUpdates()

    }

    /**
     * Unlike pauseAudio, this rewinds: to position 0 in part mode, otherwise to the start of the
     * current part. It also resets the panel and leaves the service's foreground state untouched.
     */
    private fun stopAudio() {

        player.pausePlayback()

        val position: Int = if (player.isPartMode())
            0
        else
            player.currentPart.start

        player.mediaPlayer?.seekTo(position)

        mAudioPanelManager.showPlayIcon()
        isUserPlaying = false

        mAudioPanelManager.progressTimer?.cancel()
        mAudioPanelManager.progressTimer = null
        mAudioPanelManager.animator?.cancel()

        mAudioPanelManager.reset()
        stopProgressUpdates()

        showNotification(false)

    }

    /**
     * Starts playback when the player is idle or in part mode. With no MediaPlayer it prepares one
     * first, and it notifies every listener of the start itself. The time checker starts only when
     * playback was started here and not in part mode. Finally, the saved playerSpeed preference,
     * defaulting to 1.0, is reapplied.
     */
    private fun resumeAudio() {

        var isStartSoundTimer: Boolean = false

        if (!isPlaying() || player.isPartMode()) {

            val mediaPlayer: MediaPlayer? = player.mediaPlayer
            val listeners = player.listeners

            if (mediaPlayer != null) {
                try {
                    mediaPlayer.start()
                    for (listener in listeners) {
                        (listener as PlaybackListener).onPlaybackStarted()
                    }
                } catch (e: java.lang.Exception) {
                    player.notifyError("Error resuming playback: " + e.message)
                }
            } else {

                if (player.prepare()) {
                    val mediaPlayer: MediaPlayer? = player.mediaPlayer
                    mediaPlayer?.start()

                    for (listener in listeners) {
                        (listener as PlaybackListener).onPlaybackStarted()
                    }
                }

            }

            isStartSoundTimer = true

        }

        setSeekBarInfo()

        mAudioPanelManager.progressTimer?.start()

        if (isStartSoundTimer && !player.isPartMode()) {

            cancelSoundTimeChecker()

            val soundTimeChecker = SoundTimeChecker(this)
            soundTimeChecker.running = true
            soundTimeChecker.start()

            this.soundTimeChecker = soundTimeChecker

        }

        val speedSound = preferences.sharedPreferences.getFloat("playerSpeed", 1.0f)
        setMediaPlayerSpeed(speedSound)

    }

    /**
     * When nothing is playing and the reader's file is present, MusicService is started and bound
     * unless it is already bound with notifications enabled. An existing binding is unbound first.
     * startForegroundService is used on API 26 and above. The action then chooses between a
     * selected part and the bottom play button.
     */
    fun handlePlaySound(selectedIndex: Int, action: Int) {

        if (!isPlaying() && isSoundFileAvailable(currentReaderIndex)) {

            // Start and bind the music service unless it is already bound for notifications
            if (!mediaNotificationManager.notifyOnConnected || !mediaNotificationManager.serviceBound) {
                mediaNotificationManager.notifyOnConnected = true
                val serviceContext: Context = mediaNotificationManager.context
                if (mediaNotificationManager.serviceBound) {
                    try {
                        serviceContext.unbindService(mediaNotificationManager)
                    } catch (e: IllegalArgumentException) {
                        Log.e("MediaNotification", "Unbind failed: service not bound", e)
                    }
                    mediaNotificationManager.serviceBound = false
                }
                val serviceIntent = Intent(serviceContext, MusicService::class.java)
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        serviceContext.startForegroundService(serviceIntent)
                    } else {
                        serviceContext.startService(serviceIntent)
                    }
                    // A false result is only logged; showNotification posts only once serviceBound
                    // is true.
                    if (!serviceContext.bindService(serviceIntent, mediaNotificationManager, Context.BIND_AUTO_CREATE)) {
                        Log.e("MediaNotification", "Failed to bind to MusicService")
                    }
                } catch (e: Exception) {
                    Log.e("MediaNotification", "Error binding service", e)
                }
            }

            showNotification(true)
        }

        if (action == PLAY_SELECT_USER_ITEM) {
            managePlayingSpecificIndex(selectedIndex)
        } else {
            managePlayingNonSpecificIndex()
        }

    }

    /**
     * Tapping the part that is already playing pauses it and seeks back to its start. Any other
     * choice pauses, checks the file and, for a different part, discards the player, restores the
     * repeat count from rangeEnd and moves the index before playing. Returns playAudio's result,
     * or false when the file is missing and the download prompt is shown.
     */
    private fun managePlayingSpecificIndex(selectedIndex: Int): Boolean {

        var result = false
        val song: Int

        song = getCorrectCurrentIndex(selectedIndex)


        if (isPlaying() && song == currentIndex) {

            pauseAudio()
            audioBarProgressChange(player.getCurrentPartStart())

        } else {

            if (isPlaying()) {
                pauseAudio()
            }

            isSoundFileAvailable = isSoundFileAvailable(currentReaderIndex)

            if (isSoundFileAvailable) {

                if (song != currentIndex) {

                    discardPlayer()
                    setRepeatCount(player.rangeEnd)
                    setPlayIndex(song)

                }

                contentChangeListener.onChangeIndex(song)
                result = playAudio()
            }
            else {
                showDownloadDialog(currentReaderIndex)
                mAudioPanelManager.showPlayIcon()
            }
        }

        return result
    }

    /**
     * Toggle for the bottom button: a playing player is paused, otherwise the part the listener
     * reports as closest is played. An out-of-range value falls back to FIRST_INDEX; 9 with 5
     * parts gives 0. The file is reloaded only when no MediaPlayer exists or its file name differs
     * from the current page and reader.
     */
    private fun managePlayingNonSpecificIndex() {

        if (isPlaying()) {
            pauseAudio()
            return
        }

        isSoundFileAvailable = isSoundFileAvailable(currentReaderIndex)

        if (!isSoundFileAvailable) {

            showDownloadDialog(currentReaderIndex)
            mAudioPanelManager.showPlayIcon()

            return
        }

        var closestPartSoundNumber: Int = contentChangeListener.getClosestPartSoundNumber()
        if (closestPartSoundNumber < FIRST_INDEX || closestPartSoundNumber >= player.partCount)
            closestPartSoundNumber = FIRST_INDEX

        if (closestPartSoundNumber != player.currentIndex)
            resetPlayer()

        setPlayIndex(closestPartSoundNumber)

        contentChangeListener.onChangeIndex(player.currentIndex)

        if (player.mediaPlayer != null) {
            if (getSoundFileName() != player.soundFileName)
                player.loadSoundFile(getSoundFileName())
        } else {
            player.loadSoundFile(getSoundFileName())
        }

        playAudio()

    }

    /**
     * Translates a notification button into a call on the manager's audioPlayer. Previous goes
     * down by one but not below NO_INDEX, which getCorrectCurrentIndex turns into 0, so from part
     * 0 it replays part 0. Next goes up by one and relies on the same method to wrap or clamp past
     * the end. Close disables notifications before resetting, so the showNotification(false)
     * inside resetPlayer posts nothing.
     */
    fun handleNotificationAction(action: String) {

        val intentActionString = action

        if (intentActionString == NotificationAction.Previous.action) {

            val index: Int = mediaNotificationManager.audioPlayer.currentIndex
            mediaNotificationManager.audioPlayer.manageSelectedIndex((index - 1).coerceAtLeast(NO_INDEX))

        } else if (intentActionString == NotificationAction.Play.action) {

            mediaNotificationManager.audioPlayer.onPlayPauseClick()

        } else if (intentActionString == NotificationAction.Pause.action) {

            mediaNotificationManager.audioPlayer.pauseAudio()

        } else if (intentActionString == NotificationAction.Next.action) {

            val index: Int = mediaNotificationManager.audioPlayer.currentIndex
            mediaNotificationManager.audioPlayer.manageSelectedIndex(index + 1)

        } else if (intentActionString == NotificationAction.Close.action) {

            // Close stops playback; no notification is posted again until the next play.
            mediaNotificationManager.notifyOnConnected = false
            mediaNotificationManager.audioPlayer.resetPlayer()

        }

    }

    /**
     * Returns null when there is no reader name for currentReaderIndex, which makes
     * showNotification skip posting. A reader index outside readerIds gives reader id 0, and a
     * zero icon falls back to the system play icon.
     */
    private fun buildNotificationData(isPlaying: Boolean, currentProgress: Int): NotificationData? {
        val readerName = readerNames?.getOrNull(currentReaderIndex) ?: return null
        val title = getDoaName()
        val currentSoundIndex = currentIndex

        val readerId = if (currentReaderIndex in readerIds.indices) readerIds[currentReaderIndex] else 0
        var icon = getPraiseImageId(context, readerId)
        if (icon == 0) icon = android.R.drawable.ic_media_play
        val pageNumber = pageNumber
        val speed = mAudioPanelManager.speedFactor

        return NotificationData(title, icon, pageNumber, readerName, isPlaying, currentProgress, speed, currentSoundIndex)
    }

    /**
     * Makes a single delayed attempt after 500 ms. If the service is still not bound by then,
     * nothing is posted and no further retry is scheduled.
     */
    private fun retryWhenServiceIsBound(isPlaying: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (mediaNotificationManager.serviceBound) {
                showNotification(isPlaying)
            }
        }, 500)
    }

    private fun getDoaName(): String{
        return dbDratalor.getNameForPage(pageNumber)
    }

    /**
     * Computes the percentage of the current part already played. For a part from 2000 to 6000 ms
     * at position 3000, (3000 - 2000) / (6000 - 2000) * 100 = 25. The result is capped at 100. It
     * stays 0 when the part end is not positive or the start is negative.
     */
    private fun getPlayerCurrentProgressInPercent(): Int{

        var playerCurrentProgressInPercent = 0

        val currentPartEnd = player.getCurrentPartEnd()

        if (currentPartEnd > 0 && player.getCurrentPartStart() >= 0) {
            val playerCurrentPosition = player.mediaPlayer?.currentPosition ?: 0

            // Calculate the current progress in percentage
            playerCurrentProgressInPercent = ((playerCurrentPosition - player.getCurrentPartStart()).toFloat() /
                    (currentPartEnd - player.getCurrentPartStart()).toFloat() * 100).toInt()
            playerCurrentProgressInPercent = playerCurrentProgressInPercent.coerceAtMost(100)
        }

        return playerCurrentProgressInPercent
    }

    /**
     * Posts or updates the media notification and the session state. Nothing happens while
     * notifyOnConnected is false, and before the service binds the call is deferred to
     * retryWhenServiceIsBound.
     */
    fun showNotification(isPlaying: Boolean) {

        if (!mediaNotificationManager.notifyOnConnected) {
            return
        }

        // Retry if service is not bound yet
        if (!mediaNotificationManager.serviceBound) {
            retryWhenServiceIsBound(isPlaying)
            return
        }

        val notificationData = buildNotificationData(isPlaying, getPlayerCurrentProgressInPercent()) ?: return

        if (mediaNotificationManager.notifyOnConnected && mediaNotificationManager.serviceBound) {

            val mediaSession = mediaNotificationManager.mediaSession

            // The reported duration is the length of the current part, not of the whole file.
            mediaSession.setMetadata(
                MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, notificationData.title)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, notificationData.artist)
                    .putLong(
                        MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER,
                        notificationData.trackNumber.toLong()
                    )
                    .putLong(
                        MediaMetadataCompat.METADATA_KEY_DURATION, mediaNotificationManager.audioPlayer.player.
                            getCurrentPartEnd().toLong() - mediaNotificationManager.audioPlayer.player.getCurrentPartStart()
                    )
                    .build()
            )

            val playbackState = if(notificationData.playing)
                PlaybackStateCompat.STATE_PLAYING
            else
                PlaybackStateCompat.STATE_PAUSED

            // The position is rebuilt from the rounded percentage with integer math, so a 4000 ms
            // part at 25 percent reports 1000 ms.
            val maxLength: Int = mediaNotificationManager.audioPlayer.player.getCurrentPartEnd() -
                    mediaNotificationManager.audioPlayer.player.getCurrentPartStart()

            val progressInMillis : Long = (maxLength * notificationData.progress / 100).toLong()

            val mediaSessionActions = PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                    PlaybackStateCompat.ACTION_SEEK_TO

            mediaSession.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setState(playbackState, progressInMillis, notificationData.speed)
                    .setActions(mediaSessionActions)
                    .build()
            )

            // Only a BitmapDrawable yields a large icon; any other drawable type leaves the large
            // icon null.
            val drawable : Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_icon_music_note)
            val bitmapDrawable: BitmapDrawable? = drawable as? BitmapDrawable
            val bitmapLargeIcon: Bitmap? = bitmapDrawable?.bitmap

            val intentPrevious = mediaNotificationManager.createActionIntent(NotificationAction.Previous)
            val playPauseAction = if (notificationData.playing) NotificationAction.Pause else NotificationAction.Play
            val intentPlayPause = mediaNotificationManager.createActionIntent(playPauseAction)
            val intentNext = mediaNotificationManager.createActionIntent(NotificationAction.Next)
            val intentDelete = mediaNotificationManager.createActionIntent(NotificationAction.Close)

            // CLEAR_TOP with SINGLE_TOP brings back an existing DoaActivity instead of stacking a
            // new one. The extras describe the current part to that activity.
            val intentContent = Intent(context, DoaActivity::class.java).apply {
                putExtra("isPlay", notificationData.playing)
                putExtra("arrayIndex", intArrayOf(notificationData.trackNumber))
                putExtra("last_part_position", -1)
                putExtra("last_sound_position", notificationData.soundIndex)
                putExtra("nameIndex", arrayOf(notificationData.title))
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }

            // With UPDATE_CURRENT, every refresh replaces the extras of the earlier PendingIntent
            // that has request code 0. FLAG_IMMUTABLE is required for PendingIntents on Android 12
            // and above.
            val pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

            val contentPendingIntent = PendingIntent.getActivity(context, 0, intentContent, pendingIntentFlags)

            // Notification channels exist only from API 26; earlier versions ignore the empty id.
            val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.resources.getString(R.string.media_notify_channel_id)
            } else ""

            // The indexes given to setShowActionsInCompactView refer, in order, to the three
            // addAction calls below: previous, play or pause, and next. The notification is
            // ongoing only while playing, so a paused notification can be swiped away, which fires
            // the Close delete intent.
            val notifBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notificationData.icon)
                .setLargeIcon(bitmapLargeIcon)
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.artist)
                .setProgress(100, notificationData.progress, false)
                .setContentIntent(contentPendingIntent)
                .setStyle(
                    MediaStyle()
                        .setShowCancelButton(true)
                        .setCancelButtonIntent(mediaNotificationManager.createPendingIntent(intentDelete))
                        .setMediaSession(mediaSession.sessionToken)
                        .setShowActionsInCompactView(0, 1, 2)
                )
                .addAction(
                    NotificationCompat.Action(
                        android.R.drawable.ic_media_previous,
                        NotificationAction.Previous.title,
                        mediaNotificationManager.createPendingIntent(intentPrevious)
                    )
                )
                .addAction(
                    NotificationCompat.Action(
                        if (notificationData.playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play,
                        if (notificationData.playing) NotificationAction.Pause.title else NotificationAction.Play.title,
                        mediaNotificationManager.createPendingIntent(intentPlayPause)
                    )
                )
                .addAction(
                    NotificationCompat.Action(
                        android.R.drawable.ic_media_next,
                        NotificationAction.Next.title,
                        mediaNotificationManager.createPendingIntent(intentNext)
                    )
                )
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setSilent(true)
                .setOngoing(notificationData.playing)
                .setAutoCancel(true)
                .setDeleteIntent(mediaNotificationManager.createPendingIntent(intentDelete))

            try {

                val notificationService = mediaNotificationManager.service

                val builtNotification = notifBuilder.build()
                // The same id is used for notify and startForeground, so each call replaces the
                // single notification.
                val notificationId = 1005
                val playing = mediaNotificationManager.audioPlayer.isPlaying()

                try {
                    val notificationManager = notificationService.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    // startForeground is called only on the first playing update after the service
                    // has left the foreground; later updates and paused states just call notify.
                    if (notificationService.foregroundActive || !playing) {
                        notificationManager.notify(notificationId, builtNotification)
                    }
                    else {
                        notificationService.startForeground(notificationId, builtNotification)
                        notificationService.foregroundActive = true
                    }
                }
                catch(e : Exception) {

                    // If posting fails, the service leaves the foreground and removes its
                    // notification. The flag is reset so that a later playing update tries
                    // startForeground again.
                    notificationService.stopForeground(true)
                    notificationService.foregroundActive = false

                }

                // Activate MediaSession explicitly
                mediaSession.isActive = true

            } catch (e: Exception) {
                Log.e("MediaNotification", "Failed to show notification", e)
            }
        }
    }

    /**
     * Entry point for choosing a part; it goes through the same permission check as the play
     * button.
     */
    fun manageSelectedIndex(selectedIndex: Int) {
        Log.d("moon", "manageSelectedIndex: $selectedIndex")
        managePlaySound(selectedIndex, PLAY_SELECT_USER_ITEM)
    }

    /**
     * Sets both counters. rangeEnd keeps the configured count, and rangeStart counts down in
     * onPlaybackCompleted.
     */
    private fun setRepeatCount(count: Int) {
        player.rangeEnd = count
        player.rangeStart = count
    }

    /**
     * Unregisters the download receiver and abandons audio focus. Up to API 25 it uses the legacy
     * listener call; on later versions it uses the stored focus request when one exists.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        unregisterReceiver()

        // Release the audio focus
        val callState = phoneCallState
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            @Suppress("DEPRECATION")
            callState.audioManager.abandonAudioFocus(callState.focusChangeListener)
        } else {
            callState.focusRequest?.let {
                callState.audioManager.abandonAudioFocusRequest(it)
            }
        }
    }

    private fun registerReceiver() {
        LocalBroadcastManager
            .getInstance(context)
            .registerReceiver(soundDownloadReceiver, IntentFilter("sound_Download"))
    }

    private fun unregisterReceiver() {
        LocalBroadcastManager
            .getInstance(context)
            .unregisterReceiver(soundDownloadReceiver)
    }

    /**
     * Queries the registry for this page's sound number across all reader ids, and resets
     * currentReaderIndex to 0 when it is out of range. When the current reader has no file, the
     * service is detached from the foreground while its notification is kept.
     */
    fun updateReaderSoundStatus() {
        //UpdateReader Sound Status
        hasReaderSound = BooleanArray(readerIds.size)
        hasReaderSound = DownloadRegistry.getInstance(context).checkRegistered(
            intArrayOf(
                pageSoundNumber
            ), readerIds
        )

        if (currentReaderIndex >= hasReaderSound.size || currentReaderIndex < 0) {
            currentReaderIndex = 0
        }

        if (!isSoundFileAvailable(currentReaderIndex)) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mediaNotificationManager.service.stopForeground(android.app.Service.STOP_FOREGROUND_DETACH)
            } else {
                @Suppress("DEPRECATION")
                mediaNotificationManager.service.stopForeground(false)
            }

            mediaNotificationManager.service.foregroundActive = false

        }
    }

    /**
     * This method is used to show the error without avail message in the audio
     * mediaPlayer
     *
     * @param messageError
     */
    private fun showError(messageError: String) {
        Toast.makeText(context, messageError, Toast.LENGTH_LONG).show()
    }

    /**
     * Returns false for NO_INDEX, for an index past the flags array, and for a reader whose file
     * is not registered.
     */
    fun isSoundFileAvailable(readerIndex: Int): Boolean {
        if (readerIndex == NO_INDEX || readerIndex >= hasReaderSound.size || !hasReaderSound[readerIndex]) {
            return false
        }
        return true
    }

    /**
     * Reads readerIds directly, so the index must be within range.
     */
    private fun showDownloadDialog(currentReaderIndex: Int) {
        contentChangeListener.showMessageDownload(pageSoundNumber, readerIds[currentReaderIndex])
    }

    fun isPlaying(): Boolean{
        return player.mediaPlayer?.isPlaying ?: false
    }

    /**
     * Looks up a drawable named from the prayer_reader_icon format with the reader id, then one
     * named from home_title_doa, and finally falls back to the system play icon. getIdentifier
     * returns 0 when no resource matches.
     */
    private fun getPraiseImageId(context: Context, readerId: Int): Int {

        val resources = context.resources
        val packageName = context.packageName

        var resourceId = resources.getIdentifier(
            context.getString(R.string.prayer_reader_icon, readerId), DRAWABLE, packageName)

        if (resourceId == 0) {
            resourceId = resources.getIdentifier(context.getString(R.string.home_title_doa), DRAWABLE, packageName)
        }

        return if (resourceId == 0)
            android.R.drawable.ic_media_play
        else
            resourceId

    }

    //---------------------------------------------------------------

    fun seekPlayerAndPanel(progress: Int) {
        mAudioPanelManager.onAudioProgress(progress)
    }

    fun getPlayer(): SoundPlayer {
        return player
    }

    /**
     * Sends the hint update once, then handles the press as a bottom-button play or pause through
     * the permission check. The -1 index is not read on that path.
     */
    fun onPlayPauseClick() {
        if (!isHintSent) {
            AppPreferences.getInstance(context).updateHintKey(4)
            isHintSent = true
        }
        managePlaySound(-1, PLAY_PLAY_BOTTOM)
    }

    /**
     * While the user is playing, playback is paused before seeking; onSeekComplete then restarts
     * it because isUserPlaying stays true.
     */
    fun audioBarProgressChange(seekBarPosition: Int) {
        val playerInfo = player
        if (isUserPlaying) {
            playerInfo.pausePlayback()
        }
        playerInfo.mediaPlayer?.seekTo(seekBarPosition)
    }

    /**
     * Prepares the instance for a new page: it sets the reader's file version and part count and
     * closes the reader, sets partCount, stores the reader arrays and refreshes the download
     * flags. It must run before playback, since getSoundFileName indexes readerIds.
     */
    fun setupSoundFile(pageNumber: Int, pageSoundNumber: Int, numberParts: Int, currentReaderIndex: Int, readerIds: IntArray, readerNames: Array<String>?) {

        this.pageNumber = pageNumber
        this.pageSoundNumber = pageSoundNumber

        player.reader.fileVersion = 1
        player.reader.soundCount = numberParts
        player.reader.close()
        player.partCount = numberParts
        this.currentReaderIndex=currentReaderIndex
        this.readerIds =readerIds
        this.readerNames = readerNames

        updateReaderSoundStatus()

    }

    fun setContentChangeListener(listener : ContentChangeListener)  {
        contentChangeListener = listener
    }

    /**
     * Unregistering first keeps a repeated call from registering the receiver twice.
     */
    fun registerReceivers() {
        unregisterReceiver()
        registerReceiver()
    }


    //---------------------------------- PlaybackListener Implementation -------------------------------------------------

    override fun onPlaybackStarted() {

        // Syncs the play icon with the actual player state, restarts the seekbar timer and the
        // one-second notification loop, and posts one extra notification 100 ms later if playback
        // is still running.
        if (isPlaying()) {
            mAudioPanelManager.binding.ivPlay.setImageResource(R.drawable.ic_pause)
        }
        else {
            mAudioPanelManager.showPlayIcon()
        }

        setSeekBarInfo()
        mAudioPanelManager.progressTimer?.start()
        startProgressUpdates()

        // Ensure the notification is shown shortly after playback starts
        Handler(Looper.getMainLooper()).postDelayed({
            if (isPlaying()) {
                showNotification(isPlaying())
            }
        }, 100)
    }

    override fun onPlaybackCompleted() {

        // Handles repeats. With partsEnabled and a repeat count of 3, rangeStart goes from 3 to 2
        // and the part replays, then from 2 to 1 and it replays again. At 1, playNextSound runs
        // and restores rangeStart to 3 for the next part, so each part plays three times. Without
        // partsEnabled, the next part follows at once.
        if (player.partsEnabled && player.rangeStart > 1) {

            player.rangeStart = player.rangeStart -1
            contentChangeListener.onChangeIndex(player.currentIndex)
            repeatCurrentAudio()

        }
        else
            playNextSound()

    }

    override fun onSeekComplete() {

        // After a seek, playback resumes if the user was playing; otherwise only the panel is
        // refreshed.
        if (isUserPlaying) {
            playAudio()
        }
        else {
            setSeekBarInfo()
        }

        showNotification(isPlaying())

    }

    override fun onPlaybackError(message: String) {
        // The download flags are refreshed before pausing, so later availability checks reflect
        // the registry again; the message is then shown as a toast.
        updateReaderSoundStatus()
        pauseAudio();
        showError(message)
        stopProgressUpdates();
    }

    /**
     * Sets whether repeats apply and the repeat count that onPlaybackCompleted counts down.
     */
    fun setRepeatCountFromDoaText(repeatCount: Int, isPartsEnabled: Boolean) {
        player.partsEnabled = isPartsEnabled
        setRepeatCount(repeatCount )
    }

    fun setPlaybackMode(mode: Int) {
        playbackMode = mode
    }

    fun setPlayAlgorithm(algorithm: Int) {
        player.subMode = algorithm
    }

    /**
     * Performs a full stop: releases the player and clears the index to NO_INDEX, so the next play
     * selects a part again. It also posts a paused notification if notifications are on.
     */
    fun resetPlayer() {

        discardPlayer()

        mAudioPanelManager.showPlayIcon()
        mAudioPanelManager.reset()
        setPlayIndex(NO_INDEX)
        isUserPlaying = false
        showNotification(false)
        stopProgressUpdates()

    }

    fun setPlayIndex(index: Int) {
        player.currentIndex = index
    }

    fun setSoundFileAvailable(value:Boolean){
        isSoundFileAvailable = value
    }

    /**
     * NO_INDEX marks that no part is selected, and the two PLAY_ values choose the path taken in
     * handlePlaySound.
     */
    companion object {

        const val FIRST_INDEX = 0
        private const val NO_INDEX = -1
        private const val PLAY_SELECT_USER_ITEM = 1
        private const val PLAY_PLAY_BOTTOM = 2
        private const val PROGRESS_UPDATE_INTERVAL: Long = 1000
        private const val DRAWABLE = "drawable"

    }
}
