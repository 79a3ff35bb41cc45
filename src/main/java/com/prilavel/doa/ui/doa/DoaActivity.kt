/*
 * Shows one page of prayer text as a scrolling list of Arabic and translation rows, plays the
 * audio for each part through a bound music service, and offers search, auto-scroll, full screen,
 * reminders and first-run help. setupView reads the intent into the view model and registers
 * observers, and from then on the view model's LiveData drives the screen. The steps run in a
 * fixed order: calculateCharWidth measures the glyphs, setQuranData receives the row list, and
 * preparePage builds the adapter. Display settings decide when the text is measured again, and
 * player settings bind the service and configure PlaySound. The scroll listener keeps the shared
 * position state current: firstVisibleItemPosition, firstVisibleItemData and currentPagePart.
 */
package com.prilavel.doa.ui.doa

import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextPaint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.google.android.material.card.MaterialCardView
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.ActivityDoaBinding
import com.prilavel.doa.ui.adapter.DrawDoaAdapter
import com.prilavel.doa.ui.doaOptionBottomSheet.DoaOptionsBottomSheetDialog
import com.prilavel.doa.ui.quicksetting.main.QuickSettingBottomSheet
import com.prilavel.doa.util.scroll.CompositeScrollListener
import com.prilavel.doa.util.scroll.CustomScrollListener
import com.prilavel.download.ui.activity.SelectSureActivity
import com.prilavel.home.ui.activity.HomeActivity
import com.prilavel.permission.notification.NotificationPermissionBottomSheet
import com.prilavel.playsound.ContentChangeListener
import com.prilavel.playsound.MusicService
import com.prilavel.playsound.PlaySound
import com.prilavel.playsound.MediaNotificationManager
import com.prilavel.playsound.MusicBinder
import com.prilavel.support.ui.SupportActivity

import app.doa.listeners.ArabicTextRenderer
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.BehaviorDialog
import fragment.viewmodel.DisplaySettingListener
import app.render.model.ArabicFontDrawModel
import app.render.model.DoaAdapterModel
import app.render.model.DoaFontDrawModel
import app.render.model.DoaItemAdapter
import app.render.model.StructPagePart
import paint.ArabicPaintUtil
import paint.TranslatePaintUtil
import uistate.DisplaySettingUiState
import uistate.DoaLongPressUiState
import uistate.PlayerSettingUiState
import repeatstate.RepeatState
import search.SearchWordPosition
import app.doa2.DoaShareHandler
import app.doa2.DoaToolbarHandler
import app.doa2.SearchActions
import app.text.TextMode
import app.doa.view.AnimationCallback
import doaview.DoaHelpManager
import app.doa.view.DoaToolbarAnimator
import app.doa.view.SettingsListener
import app.permission2.PermissionType
import app.permission2.StoragePermissionLauncher
import app.permission.PermissionRequest
import app.session.SessionTracker
import io.reactivex.disposables.Disposable
import android.content.Context
import hint.HintAnimatorListener
import hint.HintDrawer
import hint.HintView
import hinttarget.HintTarget
import javax.inject.Inject
import keyboard.KeyboardManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import notificationutil.isNotificationChannelEnabled
import okio.UiHelpers
import app.prefs.AppPreferences
import app.remind.ui.ReminderDialog
import app.remind.model.Counter
import app.core.AppSettings
import searchhighlight.SearchHighlight
import app.sound2.SoundSettingsListener
import app.doa.ui.TextRenderer

/**
 * Implements the player, toolbar, search and settings-sheet callback interfaces, so those
 * components call straight back into this activity rather than through separate listener objects.
 */
@AndroidEntryPoint
class DoaActivity : Hilt_DoaActivity<DoaViewModel>(), ContentChangeListener, SearchActions,
    AnimationCallback, SettingsListener,
    SoundSettingsListener, DisplaySettingListener {

    /**
     * Keys and defaults for intent extras. onChangePage reads CURRENT_INDEX_KEY and
     * INDEXES_ARRAY_KEY and writes CURRENT_INDEX_KEY and PLAY_KEY. The literal
     * "last_part_position" it also writes has the same value as LAST_PART_POSITION.
     */
    companion object {
        const val CHANGE_PAGE_SETTING = "page_setting"
        const val CHANGE_PLAYER_SETTING = "player_setting"
        const val CURRENT_INDEX_KEY = "currIndex"
        const val INDEXES_ARRAY_KEY = "arrayIndex"
        const val LAST_PART_POSITION = "last_part_position"
        const val LAST_SOUND_NUMBER_POSITION = "last_sound_position"
        const val ZALVOLIO_ID_KEY = "zalvolioID"
        const val ZALVOLIO_INDEX_DEFAULT = -1
        const val PAGE_NAMES_KEY = "nameIndex"
        const val PLAY_KEY = "isPlay"
        const val SEARCH_KEY = "isSearch"
        const val SEARCH_MODE_KEY = "searchMode"
        const val SEARCH_WORD_KEY = "searchWord"
        const val SOUND_DOWNLOAD_COMPLETED = "sound_Download"
    }

    /**
     * The base class receives this instance through getViewModel.
     */
    private val _viewModel: DoaViewModel by viewModels()

    /**
     * Set to true by startAutoScroll and to false by manageStopAutoScroll. The scroll listener
     * reads it to stop auto-scrolling once the bottom is reached.
     */
    var activeAutoScroll = false
    /**
     * Assigned in preparePage and on every scroll. manageBookmarkDoa returns early until it has
     * been assigned.
     */
    private lateinit var currentPagePart: StructPagePart

    /**
     * Index in data of the first visible row. A translation row is shifted to the Arabic row after
     * it. setLastPosition can seed this index before the list exists, and initialRecyclerView
     * reads it as the starting row.
     */
    private var firstVisibleItemPosition = 0
    /**
     * Stays null until initialRecyclerView picks a starting row. After that, rebuilding the
     * adapter keeps the row that was tracked rather than choosing again.
     */
    private var firstVisibleItemData: DoaItemAdapter? = null
    /**
     * Draw model of the first row in data that has the same part number as the first visible row.
     */
    private var adapterScrollPosition: DoaFontDrawModel? = null
    /**
     * Rebuilt on every call to setRecyclerViewScrollListener. The previous instance is removed
     * first, so repeated adapter rebuilds do not pile up scroll listeners.
     */
    private lateinit var recyclerListeners: CompositeScrollListener

    lateinit var customScrollListener: CustomScrollListener

    /**
     * The player is taken from the music service, or created and stored there. It is assigned only
     * inside the service-connected callback, so methods that use it without an isInitialized check
     * depend on that connection having happened.
     */
    lateinit var managePlaySound: PlaySound
    lateinit var playerSettingUiState: PlayerSettingUiState
    private lateinit var drawDoaAdapter: DrawDoaAdapter
    /**
     * Sound number that the player is currently highlighting, or -1 when there is none.
     * initialRecyclerView applies it again to a new adapter. startAutoScroll and
     * maybeDestroyPlayer reset it to -1.
     */
    private var playerAyeNumber = -1

    val keyBoardManager by lazy { KeyboardManager() }
    /**
     * Entry i of this array and of lightBordersViewId is the background for the view
     * borderViewIds[i]. All three arrays must keep the same order and length.
     */
    private val nightBordersViewId =
        intArrayOf(R.drawable.border_top_night, R.drawable.border_bottom_night,
            R.drawable.scroll_quran_card_night)
    private val lightBordersViewId =
        intArrayOf(R.drawable.border_top_day, R.drawable.border_bottom_day,
            R.drawable.scroll_quran_card)
    private val borderViewIds = intArrayOf(R.id.border_top, R.id.border_bottom, R.id.scroll_doa)

    /**
     * Lazy because it needs binding, which exists only after getViewBinding has run.
     */
    val manageQuranAnimation by lazy { DoaToolbarAnimator(this, binding.layoutDoa.root, this) }
    val doaToolbar by lazy { DoaToolbarHandler(this, binding.layoutDoa.toolbar.root, binding.layoutDoa.actionUndoFullscreen, this) }
    @Inject
    lateinit var arabicPaintUtil: ArabicPaintUtil

    @Inject
    lateinit var translatePaintUtil: TranslatePaintUtil

    @Inject
    lateinit var arabicTextDraw: ArabicTextRenderer

    @Inject
    lateinit var translateTextDraw: TextRenderer
    /**
     * Holds the last sheet that was opened, so dismissSettingsBottomSheet can close it from the
     * settings callbacks and from onDestroy.
     */
    lateinit var quickSettingBottomSheet: QuickSettingBottomSheet
    /**
     * Subscription that waits for the all-files-access result. It is disposed before each new
     * request and in onDestroy.
     */
    private var permissionObserver: Disposable? = null

    @Inject
    lateinit var mediaNotificationManager: MediaNotificationManager

    lateinit var binding: ActivityDoaBinding
    lateinit var data: ArrayList<DoaItemAdapter>
    lateinit var displaySettingUiState: DisplaySettingUiState
    private lateinit var rvDoa: RecyclerView
    private lateinit var notificationAlertHint: MaterialCardView
    /**
     * Set by the hint's close button. Once it is true, updateNotificationHintStatus keeps the hint
     * hidden for the rest of this activity's life.
     */
    private var hideNotificationAlert = false
    /**
     * Size of the list in pixels. Both values stay 0 until setScreenSize sees a laid-out list, and
     * prepareDoaText passes them to the view model.
     */
    var screenWidth = 0
    var screenHeight = 0

    /**
     * While this is true, manageLongPress opens no options sheet. manageRotateScreen clears it 500
     * ms after a rotation.
     */
    private var isLongPressDialogOpen = false

    override fun getLayoutId(): Int = R.layout.activity_doa
    override fun getLayoutName(): String = "View_Doa"
    override fun getStyleId(): Int = 0
    override fun getViewModel(): DoaViewModel = _viewModel

    /**
     * Stores the inflated binding in the field as well as returning it, because the lazy toolbar
     * helpers and most methods reach views through the field.
     */
    override fun getViewBinding(): ViewBinding {
        val binding = ActivityDoaBinding.inflate(layoutInflater)
        this.binding = binding
        return binding
    }

    /**
     * LiveData delivers values to observers only after the activity has started, so
     * setupNotificationHint still runs before any observer reaches notificationAlertHint, even
     * though it is called after setupObservers.
     */
    override fun setupView() = with(mViewModel) {
        // Without a link or extras there is no page to read: back to the main page.
        if (intent.data == null && intent.extras == null) return@with backToMainPage(true)
        initInputArguments(intent)
        // Extras without the page names leave no page to read either.
        if (inputArgs == null) return@with backToMainPage(true)
        loadPageTitle()

        readPlayerDoaSettingUiState(false, true)
        setupObservers()
        setupNotificationHint()
    }

    /**
     * Sends the current list size to the view model, then calls setDoaInfo and then
     * prepareDoaData, in that order.
     */
    fun prepareDoaText() = with(mViewModel) {
        getScreenHeightAndWidth(screenWidth, screenHeight)

        setDoaInfo()

        prepareDoaData()
    }

    /**
     * Playback survives leaving the screen only when background play is on. The last visible part,
     * once the list is shown, is saved before manageBackPress can finish the activity.
     */
    override fun onBackPressed() {
        if (::managePlaySound.isInitialized && !playerSettingUiState.playInBackground) {
            managePlaySound.resetPlayer()
        }
        // Stops auto-scroll before the screen is left, so it cannot keep scrolling a list that is
        // going away.
        doaToolbar.stopAutoScroll()
        if (::rvDoa.isInitialized) getViewModel().writeLastView(getCurrentPart())
        manageBackPress()
    }

    /**
     * In search mode, or while the search navigation bar is shown, back clears the search and its
     * highlight instead of finishing. clearSearchHighlight redraws the text without the
     * highlighted matches.
     */
    override fun manageBackPress() {
        if (!doaToolbar.isSearchMode &&
            binding.layoutDoa.includeSearchNavigation.root.visibility != View.VISIBLE
        ) {
            finish()
            return
        }
        _viewModel.clearSearch()
        clearSearchHighlight()
        keyBoardManager.hideKeyboard(this)
    }

    override fun onResume() {
        super.onResume()
        // Sound counts as enabled until player settings arrive, so the notification hint can show
        // before the service has connected.
        getViewModel().resetSettingsIfNeeded()
        updateNotificationHintStatus(
            if (::playerSettingUiState.isInitialized) playerSettingUiState.isSoundEnabled else true
        )
    }

    override fun onStop() {
        super.onStop()
        // Auto-scroll stops whenever the activity is no longer visible.
        doaToolbar.stopAutoScroll()
    }

    override fun onPhoneRinging() {
        doaToolbar.stopAutoScroll()
    }

    override fun onDestroy() {
        // The settings sheet is closed first. The player is destroyed only when the media
        // notification channel is disabled; otherwise it stays on the service so it can keep going
        // from the notification.
        super.onDestroy()

        dismissSettingsBottomSheet()
        maybeDestroyPlayer()
        permissionObserver?.dispose()
    }

    /**
     * Records the new orientation on the toolbar, then lays the text out again through
     * manageDoaDataText after its 150 ms delay.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val toolbar = doaToolbar
        toolbar.isPortrait =
            toolbar.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        manageDoaDataText()
    }

    override fun isAudioPlaying(): Boolean = isPlayingSound()

    fun isPlayingSound(): Boolean {
        return managePlaySound.isPlaying()
    }

    // After the last part in next-page mode: the next page of the passed list that has sound opens
    // playing; when none is left, playback just ends.
    override fun onChangePage() {
        val pages = intent.getIntArrayExtra(INDEXES_ARRAY_KEY) ?: return
        val sounds = app.database2.ZalvolioDatabase.getInstance(this)
        var next = intent.getIntExtra(CURRENT_INDEX_KEY, 0) + 1
        // Skips pages that have no sound. Example: pages [10, 11, 12] with the current index 0
        // gives next = 1. If page 11 has no sound, next becomes 2; if page 12 has none either,
        // next becomes 3, which is not less than the size, and the method returns.
        while (next < pages.size && !sounds.hasSoundForTextPage(pages[next])) next++
        if (next >= pages.size) return
        // The copy of the current intent keeps all other extras. It replaces the index, asks the
        // new page to play, and starts that page from part position 0.
        startActivity(Intent(intent).putExtra(CURRENT_INDEX_KEY, next).putExtra(PLAY_KEY, true).putExtra("last_part_position", 0))
        finish()
    }

    /**
     * Intentionally empty: nothing needs to happen when the toolbar animation starts or ends.
     */
    override fun startAnimation() {

    }

    override fun endAnimation() {

    }

    /**
     * The broadcast is local, so it reaches only receivers registered with LocalBroadcastManager
     * in this process. It carries re_type 0, and the same intent is returned to the caller.
     */
    fun sendBroadCast(): Intent {
        val intent = Intent()
        intent.action = "addRemoveItemRemindOrPersonalList"
        intent.putExtra("re_type", 0)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        return intent
    }

    /**
     * Reads the list size and reports whether it has been laid out.
     */
    fun setScreenSize(): Boolean {
        val rvDoa = binding.layoutDoa.rvDoa

        screenWidth = rvDoa.width
        screenHeight = rvDoa.height

        // Both sizes are 0 before the first layout, so manageScreenHeight keeps calling this until
        // it returns true.
        return screenWidth > 0 && screenHeight > 0
    }

    /**
     * Updates the hint first, then binds the service and configures the player with these
     * settings.
     */
    fun setPlayerSettings(playerSetting: PlayerSettingUiState) {
        updateNotificationHintStatus(playerSetting.isSoundEnabled)
        initPlaySoundClass(playerSetting)
    }

    /**
     * Chooses one of three paths. The player is fully reconfigured when the service is new, the
     * page or reader changed, the settings changed, or a sound file has just been downloaded. When
     * the page was opened from the notification while playing, it toggles play and pause. When it
     * is already playing, it only moves the highlight. In every case the bottom panel then follows
     * the sound setting.
     */
    fun preparePlaySound(
        playerSetting: PlayerSettingUiState,
        isServiceExisted: Boolean,
        isSettingsChanged: Boolean
    ) {
        // The conditions are evaluated left to right with short-circuiting.
        // isSoundFileRecentlyDownloaded, which can refresh the reader status, runs only when all
        // three earlier checks are false.
        if (!isServiceExisted || isSoundChanged(
                playerSetting,
                managePlaySound
            ) || isSettingsChanged || isSoundFileRecentlyDownloaded()
        ) {
            managePlaySound.resetPlayer()

            managePlaySound.setRepeatCountFromDoaText(playerSetting.repeatCount, playerSetting.repeatMode)
            managePlaySound.setPlaybackMode(playerSetting.playbackMode)
            managePlaySound.setPlayAlgorithm(playerSetting.playAlgorithm)

            managePlaySound.setPlayIndex(managePlaySound.currentIndex)

            managePlaySound.resetPlayer()

            // The sound file is loaded only when sound is enabled. The id and name arrays are
            // built from the same list in the same order, so index i refers to the same entry in
            // both.
            if (playerSetting.isSoundEnabled) {
                val readerSetting = playerSetting.readerSetting

                val readerId = readerSetting.pageSoundNumber
                val zalvolioList = readerSetting.zalvolioList

                val zalvolioIds = zalvolioList.map { it.id }.toIntArray()
                val zalvolioNames = zalvolioList.map { it.name }.toTypedArray()

                managePlaySound.setupSoundFile(
                    playerSetting.pageNumber,
                    readerId,
                    readerSetting.soundSetting,
                    readerSetting.currentZalvolioIndex,
                    zalvolioIds,
                    zalvolioNames
                )
            }
        } else if (isOpenedFromNotification(playerSetting)) {
            managePlaySound.onPlayPauseClick()
        } else if (managePlaySound.isPlaying()) {
            // The 200 ms wait runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed first.
            lifecycleScope.launch {
                delay(200)
                configurationPlayingAye(managePlaySound.currentIndex)
            }
        }

        // Outside search mode, the player panel is hidden when sound is off and shown when sound
        // is on and the toolbar is expanded. When sound is on but the toolbar is collapsed, the
        // panel is left as it is until the animation ends.
        if (!doaToolbar.isSearchMode) {
            val animator = manageQuranAnimation
            animator.showBottomOnEnd = playerSetting.isSoundEnabled
            if (!animator.showBottomOnEnd) {
                animator.bottomView.visibility = View.GONE
            } else if (animator.expanded) {
                animator.bottomView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Any index past the end of its list counts as a change. A negative index compares entry 0, so
     * with currentZalvolioIndex -1 the first zalvolio id is checked.
     */
    private fun isSoundChanged(playerSetting: PlayerSettingUiState, sound: PlaySound): Boolean {
        val readerSetting = playerSetting.readerSetting
        if (readerSetting.currentZalvolioIndex < readerSetting.zalvolioList.size &&
            sound.currentReaderIndex < sound.readerIds.size
        ) {
            val zalvolioIndex = if (readerSetting.currentZalvolioIndex < 0) 0 else readerSetting.currentZalvolioIndex
            val readerIndex = if (sound.currentReaderIndex < 0) 0 else sound.currentReaderIndex
            val isReaderChanged = readerSetting.zalvolioList[zalvolioIndex].id != sound.readerIds[readerIndex]
            // Example: both pages are 5 and zalvolioList[0].id equals readerIds[0], so the result
            // is false and the player is not reconfigured. A different page or a different id
            // makes it true.
            return playerSetting.pageNumber != sound.pageNumber || isReaderChanged
        }
        return true
    }

    /**
     * With no earlier state, the result is the opposite of zalvolioSelected. The caller passes
     * whether the service already existed, so the first state on a fresh service counts as a
     * change. Otherwise only the six listed fields are compared; reader selection is checked
     * separately in isSoundChanged.
     */
    fun isPlayerSettingsChanged(
        currentPlayerSettingUiState: PlayerSettingUiState?,
        newPlayerSettingUiState: PlayerSettingUiState,
        zalvolioSelected: Boolean
    ): Boolean {
        return if (currentPlayerSettingUiState == null) {
            !zalvolioSelected
        } else {
            !(
                    currentPlayerSettingUiState.repeatMode == newPlayerSettingUiState.repeatMode
                            && currentPlayerSettingUiState.repeatCount == newPlayerSettingUiState.repeatCount
                            && currentPlayerSettingUiState.playbackMode == newPlayerSettingUiState.playbackMode
                            && currentPlayerSettingUiState.playAlgorithm == newPlayerSettingUiState.playAlgorithm
                            && currentPlayerSettingUiState.isFromNotification == newPlayerSettingUiState.isFromNotification
                            && currentPlayerSettingUiState.pageNumber == newPlayerSettingUiState.pageNumber)
        }
    }

    /**
     * Returns true only when the player last had no file and, after refreshing its status, the
     * file for the current reader is now present. If the file was already available, the result is
     * false.
     */
    private fun isSoundFileRecentlyDownloaded(): Boolean {
        if (!managePlaySound.isSoundFileAvailable) {
            managePlaySound.updateReaderSoundStatus()
            return managePlaySound.isSoundFileAvailable(managePlaySound.currentReaderIndex)
        }

        return false
    }

    private fun isOpenedFromNotification(playerSetting: PlayerSettingUiState): Boolean {
        return playerSetting.isFromNotification && managePlaySound.isPlaying()
    }

    /**
     * Chooses the starting row, attaches listeners, builds the adapter, and then starts playback
     * if needed. data must be non-empty and firstVisibleItemPosition must be inside it, or
     * indexing throws.
     */
    private fun initialRecyclerView() {
        rvDoa = binding.layoutDoa.rvDoa
        if (firstVisibleItemData == null) {
            // When last-position keeping is off, or sound is on, and nothing is saved, the list
            // starts at the first row that has audio. Example: sound numbers [-1, -1, 3, ...] give
            // position 2. With no audio rows at all, it stays at 0.
            if ((!playerSettingUiState.keepLastPosition || playerSettingUiState.isSoundEnabled) && firstVisibleItemPosition == 0) {
                val indexOfFirstSoundNumber =
                    data.indexOfFirst { f: DoaItemAdapter -> f.drawModel.soundNumber != -1 }
                if (indexOfFirstSoundNumber != -1) {
                    firstVisibleItemPosition = indexOfFirstSoundNumber
                }
                firstVisibleItemData = data[firstVisibleItemPosition]
            } else {
                firstVisibleItemData = data[firstVisibleItemPosition]
            }
        }
        setRecyclerViewScrollListener()
        // The list's own size does not depend on its contents, so RecyclerView can skip relayout
        // when items change.
        rvDoa.setHasFixedSize(true)

        // Both draw models share the theme and night mode. They differ only in the paint and in
        // the width table that calculateCharWidth filled.
        val translateDrawModel = DoaAdapterModel(
            displaySettingUiState.theme,
            translatePaintUtil.charWidths,
            translatePaintUtil.paint,
            displaySettingUiState.isNightMode
        )

        val arabicDrawModel = DoaAdapterModel(
            displaySettingUiState.theme,
            arabicPaintUtil.charWidths,
            arabicPaintUtil.paint,
            displaySettingUiState.isNightMode
        )

        drawDoaAdapter = DrawDoaAdapter(
            arabicTextDraw,
            translateTextDraw,
            translateDrawModel,
            arabicDrawModel,
            data
        )

        // Set listeners
        drawDoaAdapter.setLongPressListener(DoaLongPressListener(this))
        drawDoaAdapter.setDoubleTapListener(DoaDoubleTapListener(this))
        drawDoaAdapter.setSingleTapListener(DoaSingleTapListener(this))

        // Puts the player's highlight back on the new adapter, so rebuilding the list does not
        // lose the playing part.
        if (playerAyeNumber != -1) {
            drawDoaAdapter.highlightPlayingAye(playerAyeNumber)
        }
        rvDoa.adapter = drawDoaAdapter
        // Runs last, once rvDoa and drawDoaAdapter are both set, because playAudio uses both.
        getViewModel().playInitiallyIfNeeded()
    }

    /**
     * Rows with sound number -1 have no audio.
     */
    private fun isDataContainsSound(position: Int): Boolean {
        return data[position].drawModel.soundNumber != -1
    }

    /**
     * Starts from the first completely visible row, using 0 when there is none, and walks down to
     * the first row that has audio. Example: rows 4 and 5 have no sound and row 6 has sound 12, so
     * the result is 12. If no row to the end has audio, the result is 0.
     */
    private fun getFirstAyeNumberInScreen(): Int {
        val layoutManager = rvDoa.layoutManager as LinearLayoutManager
        var firstVisibleItemIndex =
            layoutManager.findFirstCompletelyVisibleItemPosition()
        firstVisibleItemIndex = if (firstVisibleItemIndex < 0) 0 else firstVisibleItemIndex

        while (!isDataContainsSound(firstVisibleItemIndex) &&
            firstVisibleItemIndex < data.lastIndex
        ) {
            firstVisibleItemIndex++
        }

        if (isDataContainsSound(firstVisibleItemIndex)) {
            return data[firstVisibleItemIndex].drawModel.soundNumber
        }
        return 0
    }

    /**
     * Keeps the page header and the toolbar title in step.
     */
    fun setTitlePage(title: String) {
        binding.layoutDoa.tvTitlePage.text = title
        doaToolbar.toolbarBinding.fiTitleText.text = title
    }

    /**
     * The new display state comes back through displaySettingUiState to manageQuranSettingUiStat.
     */
    override fun onDisplaySettingChanged() {
        getViewModel().readDoaSettingUiState(true, false)
    }

    /**
     * The first flag is for the display setting and the second for sound. Each callback sets its
     * own flag and clears the other, then closes the quick sheet.
     */
    override fun isOpeningDisplaySetting(isOpening: Boolean) {
        getViewModel().updateUserIsOpeningSetting(isOpening, false)
        dismissSettingsBottomSheet()
    }

    override fun isOpeningSoundSetting(isOpening: Boolean) {
        getViewModel().updateUserIsOpeningSetting(false, isOpening)
        dismissSettingsBottomSheet()
    }

    override fun onDisplayResetSettingClicked() {
        dismissSettingsBottomSheet()
    }

    override fun onSoundSettingChanged() {
        getViewModel().readPlayerDoaSettingUiState(true, false)
    }

    override fun onSoundResetSettingClicked() {
        dismissSettingsBottomSheet()
    }

    override fun manageSupportClicked() {
        startActivity(Intent(this, SupportActivity::class.java))
    }

    /**
     * The quick-setting sheet opens only while nothing is playing; during playback the user gets a
     * long toast instead.
     */
    override fun settingPlayerClick() {
        if (managePlaySound.isPlaying()) {
            val toastMessage = resources.getString(R.string.PlzStopSound)
            Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show()
        } else {
            openQuickSettingBottomSheet()
        }
    }

    /**
     * Any open sheet is dismissed first so only one quick-setting sheet exists. A negative zalvolio
     * index is sent as 0.
     */
    private fun openQuickSettingBottomSheet() {
        dismissSettingsBottomSheet()

        val readerSetting = playerSettingUiState.readerSetting
        val readerSelection = readerSetting.pageSoundNumber
        val zalvolioSelection = readerSetting.currentZalvolioIndex
        val sheet = QuickSettingBottomSheet()
        val data = Bundle()
        data.putInt("pageNumber", playerSettingUiState.pageNumber)
        data.putInt("pageSoundNumber", readerSelection)
        data.putInt(
            "currentZalvolio",
            if (zalvolioSelection < 0) 0 else zalvolioSelection
        )
        sheet.arguments = data

        quickSettingBottomSheet = sheet
        quickSettingBottomSheet.show(supportFragmentManager, null)
    }

    /**
     * Any exception from dismiss is ignored, so onDestroy and the settings callbacks go on even if
     * the sheet is already gone.
     */
    private fun dismissSettingsBottomSheet() {
        try {
            if (this::quickSettingBottomSheet.isInitialized) {
                quickSettingBottomSheet.dismiss()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Starting playback always ends auto-scroll, so the two never run at the same time.
     */
    override fun startPlaySound() {
        doaToolbar.stopAutoScroll()
    }

    /**
     * Toggles full screen, which hides the title and the three border views and shows the exit
     * button. The views are looked up in toolbar.mViewContent, which preparePage sets, and the !!
     * needs all three to be present. The text is then laid out again for the new height.
     */
    override fun manageFullScreenToolBar() {
        val toolbar = doaToolbar
        toolbar.isFullScreen = !toolbar.isFullScreen
        val toolbarView = findViewById<View>(R.id.tvTitlePage)
        val ids = intArrayOf(R.id.border_top, R.id.border_bottom, R.id.scroll_doa)
        val views = arrayOfNulls<View>(3)
        for (i in 0 until 3) {
            views[i] = toolbar.mViewContent.findViewById(ids[i])
        }
        val fullScreenButton = toolbar.fullScreenButton
        if (toolbar.isFullScreen) {
            toolbarView.visibility = View.GONE
            for (i in 0 until 3) {
                views[i]!!.visibility = View.GONE
            }
            fullScreenButton.visibility = View.VISIBLE
        } else {
            toolbarView.visibility = View.VISIBLE
            for (i in 0 until 3) {
                views[i]!!.visibility = View.VISIBLE
            }
            fullScreenButton.visibility = View.GONE
        }
        manageQuranAnimation.toolbarVisible = !doaToolbar.isFullScreen
        manageDoaDataText()
    }

    /**
     * This is a toggle, so it leaves full screen only when full screen is currently on.
     */
    override fun deActiveFullScreen() {
        manageFullScreenToolBar()
    }

    override fun manageRotateScreen() {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (isLongPressDialogOpen) {
                    isLongPressDialogOpen = false
                }
            }, 500
        )
    }

    /**
     * The bookmark or reminder goes to the part the scroll listener last recorded.
     */
    override fun manageBookmarkDoa() {
        if (!::currentPagePart.isInitialized) {
            return
        }

        mViewModel.showRemindDialog(currentPagePart)
    }

    /**
     * Combines the auto-scroll listener with a tracker that keeps the first-visible state current
     * on every scroll.
     */
    private fun setRecyclerViewScrollListener() {
        if (::recyclerListeners.isInitialized) {
            rvDoa.removeOnScrollListener(recyclerListeners)
        }
        recyclerListeners = CompositeScrollListener()
        customScrollListener = CustomScrollListener(rvDoa)
        recyclerListeners.addListener(customScrollListener)
        recyclerListeners.addListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val currentPartAdapterIndex =
                    (rvDoa.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // -1 means no rows are laid out yet.
                if (currentPartAdapterIndex == -1) return

                // Auto-scroll stops once the list can no longer move down and the scroll actually
                // moved.
                if (!recyclerView.canScrollVertically(1) && dy != 0 && activeAutoScroll) {
                    stopAutoScroll()
                }

                // Guards against a stale adapter position after data has been replaced.
                if (currentPartAdapterIndex > data.size - 1) return
                // A translation row belongs to the Arabic row that follows it
                firstVisibleItemPosition =
                    if (data[currentPartAdapterIndex].textType == TextMode.TRANSLATE_TEXT && currentPartAdapterIndex < data.size - 1) currentPartAdapterIndex + 1 else currentPartAdapterIndex
                if (firstVisibleItemPosition > data.size - 1) {
                    return
                }
                firstVisibleItemData = data[firstVisibleItemPosition]
                // Finds the first row of that part, which may be its translation row.
                adapterScrollPosition =
                    data.first { f: DoaItemAdapter -> f.drawModel.partNumber == firstVisibleItemData!!.drawModel.partNumber }.drawModel

                // Rebuilt on every scroll, so manageBookmarkDoa always uses the part at the top of
                // the screen.
                currentPagePart = StructPagePart(
                    firstVisibleItemData!!.drawModel.doaNumber,
                    firstVisibleItemData!!.drawModel.partNumber,
                    firstVisibleItemData!!.drawModel.soundNumber
                )
            }
        })
        rvDoa.addOnScrollListener(recyclerListeners)
    }

    /**
     * Stops auto-scroll through the toolbar, and only while it is running.
     */
    private fun stopAutoScroll() {
        if (activeAutoScroll) {
            doaToolbar.stopAutoScroll()
        }
    }

    /**
     * customScrollListener exists only after setRecyclerViewScrollListener has run.
     */
    override fun manageStopAutoScroll() {
        activeAutoScroll = false
        customScrollListener.stopAutoScroll()
    }

    /**
     * Clears the player highlight, then starts scrolling at the speed taken from the display
     * settings.
     */
    override fun startAutoScroll() {
        playerAyeNumber = -1
        drawDoaAdapter.deSelectItem()

        activeAutoScroll = true
        customScrollListener.startAutoScroll(displaySettingUiState.autoScrollSpeed)
    }

    override fun openMoreSetting() {
        doaToolbar.showPopupMenu()
    }

    /**
     * Returns the playing part while it is on screen, otherwise the first visible part that has
     * audio. Before the adapter exists it returns 0.
     */
    override fun getClosestPartSoundNumber(): Int {
        if (!::drawDoaAdapter.isInitialized) return 0

        if (drawDoaAdapter.playingAyeNumber != -1) {
            if (isVisibleItemInScreen(drawDoaAdapter.playingAyeNumber)) {
                return drawDoaAdapter.playingAyeNumber
            }
        }
        return getFirstAyeNumberInScreen()
    }

    /**
     * Uses partly visible rows, unlike getFirstAyeNumberInScreen, which starts from completely
     * visible ones.
     */
    private fun isVisibleItemInScreen(number: Int): Boolean {
        val itemPosition = data.indexOfFirst { it.drawModel.soundNumber == number }

        val layoutManager = rvDoa.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        return itemPosition >= firstVisibleItemPosition &&
                itemPosition <= lastVisibleItemPosition
    }

    /**
     * The settings-screen branch subscribes to its result before issuing the request so the answer is caught.
     * On success the download screen opens.
     */
    override fun requestStoragePermission(readerId: Int, zalvolioId: Int) {
        // The download screen opens only from this callback, after the permission has been
        // granted.
        val onPermissionGranted = { callIntentDownload(readerId, zalvolioId) }
        val context: Context = this
        permissionObserver?.dispose()
        // On API 30 and up, storage access goes through the all-files-access settings screen,
        // whose answer comes back on SessionTracker. Below that it is a runtime
        // WRITE_EXTERNAL_STORAGE request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissionObserver = SessionTracker.getInstance().subscribe { item ->
                if (item.value == "denied") {
                    permissionObserver?.dispose()
                    if (item.key == "granted") onPermissionGranted()
                }
            }
            val request = StoragePermissionLauncher()
            request.context = context
            request.actionSetting = "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"
            request.guidanceTitle = context.getString(R.string.storage_permission_title)
            request.descriptionTitle = context.getString(R.string.storage_permission_all_files_message)
            request.buttonText = context.getString(R.string.storage_permission_positive)
            request.permissionType = PermissionType.STORAGE
            request.deniedMessage = context.getString(R.string.storage_permission_negative)
            request.launchSettingPermission()
        } else {
            val request = PermissionRequest()
            request.context = context
            request.permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
            request.permissionExplanation = context.getString(R.string.storage_permission_title)
            request.permissionMessage = context.getString(R.string.storage_permission_message)
            request.neverAskAgainMessage = context.getString(R.string.storage_permission_denied)
            request.requestCode = 200
            request.setNeverAskTexts(
                context.getString(R.string.storage_permission_settings),
                "setting_action",
                context.getString(R.string.storage_permission_cancel),
                ""
            )
            request.startPermissionActivity()
        }
    }

    /**
     * The player is reset before the download screen opens. dl_type 1 is sent together with the
     * page and zalvolio ids.
     */
    fun callIntentDownload(idContent: Int, idMadah: Int) {
        managePlaySound.resetPlayer()

        val intent = Intent(this, SelectSureActivity::class.java)
        intent.putExtra("dl_type", 1)
        intent.putExtra("idContent", idContent)
        intent.putExtra("idMadah", idMadah)

        startActivity(intent)
    }

    /**
     * The dialog's listener holds both ids, so its choice can lead on to the permission request
     * and the download.
     */
    override fun showMessageDownload(soundPageId: Int, zalvolioId: Int) {
        val dialogBuilder = BehaviorDialog(this)
        dialogBuilder.listener = DoaBehaviorDialogListener(this, soundPageId, zalvolioId)
        dialogBuilder.mode = 0
        dialogBuilder.setContent(
            getString(R.string.threeBtnDialogTitle),
            getString(R.string.downloadRequestMessage)
        )
        dialogBuilder.show2()
    }

    /**
     * When the player moves to another part, the highlight and the scroll follow it. The method
     * always returns true.
     */
    override fun onChangeIndex(newIndex: Int): Boolean {
        configurationPlayingAye(newIndex)
        return true
    }

    /**
     * Stops auto-scroll, highlights the part, and scrolls its first row to the top. If rvDoa or
     * drawDoaAdapter is not set yet, the lateinit access throws and is caught, so playerAyeNumber
     * keeps its old value.
     */
    fun configurationPlayingAye(ayeNumber: Int) {
        try {
            stopAutoScroll()

            val position = getAyeAdapterFirstIndexBySoundNumber(ayeNumber)

            drawDoaAdapter.highlightPlayingAye(ayeNumber)

            gotoPosition(position)

            playerAyeNumber = ayeNumber
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The order matters. Border visibility is applied to currView, then the adapter is built, then
     * the toolbar gets its content view, which manageFullScreenToolBar searches later. Finally the
     * list scrolls to the first row of the starting part.
     */
    private fun preparePage() {
        manageFullScreenPage(currView)

        initialRecyclerView()

        doaToolbar.mViewContent = currView

        firstVisibleItemData?.let { firstVisibleItemData ->
            val drawModel = firstVisibleItemData.drawModel
            manageGotoAye(drawModel.partNumber)
            currentPagePart = StructPagePart(
                drawModel.doaNumber,
                drawModel.partNumber,
                drawModel.soundNumber
            )
        }
    }

    /**
     * Unlike manageFullScreenToolBar, a border view that is missing here is skipped rather than
     * failing.
     */
    private fun manageFullScreenPage(view: View) {
        val isFullScreen = doaToolbar.isFullScreen
        val ids = intArrayOf(R.id.border_top, R.id.border_bottom, R.id.scroll_doa)
        val views = arrayOfNulls<View>(3)
        for (i in 0 until 3) {
            views[i] = view.findViewById(ids[i])
        }
        val visibility = if (isFullScreen) View.GONE else View.VISIBLE
        for (i in 0 until 3) {
            views[i]?.visibility = visibility
        }
    }

    private fun manageGotoAye(partNumber: Int) {
        gotoPosition(getAyeAdapterFirstIndexByPartNumber(partNumber))
    }

    /**
     * false does nothing; true opens the home screen and closes this one.
     */
    fun backToMainPage(aBoolean: Boolean) {
        if (aBoolean) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    /**
     * preparePage runs only once displaySettingUiState is set, because the adapter draw models
     * need its theme. Otherwise the settings are requested and this call shows nothing.
     */
    fun setQuranData(quranList: ArrayList<DoaItemAdapter>) {
        data = quranList

        if (::displaySettingUiState.isInitialized) {
            preparePage()
        } else {
            mViewModel.readDoaSettingUiState(true, false)
        }
    }

    /**
     * A null state means search is off.
     */
    fun manageSearchMode(searchUiState: RepeatState?) {
        if (searchUiState != null) {
            doaToolbar.isSearchMode = true
            showSearchComponent()
            setupSearchComponent(searchUiState)
        } else {
            hideSearchComponent()
        }
    }

    private fun showSearchComponent() {
        UiHelpers.show(binding.layoutDoa.includeSearchNavigation.root)
        UiHelpers.hide(binding.layoutDoa.playPanel.root)
    }

    /**
     * Three states are shown: matches with counter and total, a query with no match, and an empty
     * query. The counter is 1-based, so selectedIndex 0 shows "1". The button listeners are set
     * again on each call, replacing the old ones.
     */
    private fun setupSearchComponent(data: RepeatState) {
        val searchBinding = binding.layoutDoa.includeSearchNavigation

        val currentResult = data.selectedIndex + 1
        val currentResultStr = currentResult.toString()

        val searchResults = data.items

        if (searchResults.isNotEmpty()) {
            UiHelpers.show(searchBinding.tvTotalResult)
            UiHelpers.show(searchBinding.tvFindResult)
            UiHelpers.show(searchBinding.tvCounterTotal)

            searchBinding.tvTotalResult.text = searchResults.size.toString()
            searchBinding.tvCounter.text = currentResultStr
            searchBinding.tvFindResult.text = getResources().getString(R.string.res)
            searchBinding.tvCounterTotal.text =
                getString(R.string.searchCounterResultPlural, searchResults.size)
        } else if (data.query.isNotEmpty()) {
            UiHelpers.hide(searchBinding.tvTotalResult)
            UiHelpers.hide(searchBinding.tvCounterTotal)

            searchBinding.tvFindResult.text =
                getResources().getString(R.string.searchCounterNotFound)
            searchBinding.tvCounter.text = "0"
        } else {
            UiHelpers.hide(searchBinding.tvCounterTotal)
            UiHelpers.hide(searchBinding.tvTotalResult)

            searchBinding.tvFindResult.text =
                getResources().getString(R.string.findSomething)
            searchBinding.tvCounter.text = "0"
        }

        searchBinding.btnNext.setOnClickListener { _viewModel.goToNextSearchResult() }
        searchBinding.btnPrev.setOnClickListener { _viewModel.goToPrevSearchResult() }

        if (searchResults.isNotEmpty() && ::rvDoa.isInitialized) {
            // Scrolls to three rows above the match so some context shows above it. Example:
            // linePosition 10 gives row 7, and linePosition 1 is clamped to 0.
            val scrollIndex = (searchResults[data.selectedIndex] as SearchWordPosition).linePosition - 3
            gotoPosition(maxOf(scrollIndex, 0))
        }

        binding.layoutDoa.includeSearchNavigation.apply {
            tvTotalResult.text = searchResults.size.toString()
        }
    }

    /**
     * Restores the main toolbar and clears the search box. It reads playerSettingUiState without a
     * check, so player settings must have arrived first.
     */
    private fun hideSearchComponent() {
        val toolbar = doaToolbar
        UiHelpers.show(toolbar.toolbarBinding.groupMain)
        UiHelpers.hide(toolbar.toolbarBinding.includeSearch.root)
        toolbar.isSearchMode = false

        binding.layoutDoa.toolbar.includeSearch.searchBoxEdit.setText("")

        UiHelpers.hide(binding.layoutDoa.includeSearchNavigation.root)

        val animator = manageQuranAnimation
        animator.showBottomOnEnd = playerSettingUiState.isSoundEnabled
        if (!animator.showBottomOnEnd) {
            animator.bottomView.visibility = View.GONE
        } else if (animator.expanded) {
            animator.bottomView.visibility = View.VISIBLE
        }
    }

    /**
     * A blank query only updates the search state; any other query also redraws the page so the
     * matches are highlighted.
     */
    override fun doSearch() {
        lifecycleScope.launch {
            keyBoardManager.hideKeyboard(this@DoaActivity)
            val query = binding.layoutDoa.toolbar.includeSearch.searchBoxEdit.text.toString()
            _viewModel.setSearchQuery(query, 3)
            // The page is laid out again with the matches highlighted.
            if (query.isNotBlank()) {
                _viewModel.setDoaInfo()
                _viewModel.readDoaSettingUiState(true, false)
            }
        }
    }

    /**
     * Before the search box opens, the player's foreground notification is stopped through the
     * service and its media session is released. Failures are only logged. Auto-scroll stops and
     * the query is reset.
     */
    override fun onSearchMenuItemClicked() {
        if (::mediaNotificationManager.isInitialized) {
            val notificationManager = mediaNotificationManager
            val context = notificationManager.context
            val intent = Intent(context, MusicService::class.java)
            intent.action = "com.mth.notify.stopforeground"
            try {
                context.startService(intent)
                notificationManager.mediaSession.release()
            } catch (e: Exception) {
                Log.e("MediaNotification", "Failed to remove notification", e)
            }
        }
        stopAutoScroll()

        _viewModel.setSearchQuery("", 3)

        val editText = binding.layoutDoa.toolbar.includeSearch.searchBoxEdit
        showKeyboard(editText)
    }

    /**
     * post waits until the view is attached before taking focus, and the keyboard opens 100 ms
     * after that.
     */
    fun showKeyboard(view: View) {
        view.post {
            view.requestFocus()
            Handler(Looper.getMainLooper()).postDelayed({
                keyBoardManager.showKeyboard(view)
            }, 100)
        }
    }

    /**
     * Prepares the Arabic and translation paints and measures the characters that are drawn.
     */
    fun calculateCharWidth(
        charData: Pair<IntArray, IntArray>
    ) = with(mViewModel) {
        val arabicPaint = arabicPaintUtil
        val arabicData = charData.first
        // A fresh Paint on each call drops any state the previous font setup left behind.
        arabicPaint.paint = Paint().apply { isAntiAlias = true }
        val arabicCharWidth = arabicPaint.charWidths
        // The width cache is cleared so that widths measured at an earlier font or size are not
        // reused.
        arabicCharWidth.clear()
        val arabicTypefaceName =
            arabicPaint.getPreference.sharedPreferences.getString("TypefaceArabi", "Al Qalam New.ttf")
        val arabicTypeface =
            Typeface.createFromAsset(arabicPaint.context.assets, "fonts/$arabicTypefaceName")
        arabicPaint.paint.typeface = arabicTypeface
        // Size is the preference value times screen density. Example: 20 at density 2.0 gives 40
        // px.
        arabicPaint.paint.textSize = arabicPaint.getPreference.getFontSizeArabi() * AppSettings.density
        // numberWidth is twice the measured width of "176".
        arabicPaint.numberWidth = arabicPaint.measureText("176").width * 2
        val arabicTextPaint = arabicPaint.paint
        arabicPaint.halfTextHeight =
            (arabicTextPaint.fontMetrics.descent - arabicTextPaint.fontMetrics.ascent).toInt() / 2
        val arabicMetrics = arabicPaint.paint.fontMetricsInt
        arabicPaint.lineHeight = Math.abs(arabicMetrics.top - arabicMetrics.bottom)
        // Code 1600 is always measured first, whether or not the text contains it.
        arabicCharWidth[1600] = arabicPaint.measureChar(1600)
        for (charCode in arabicData) {
            // Each code is measured once; repeats in the input are skipped.
            if (!arabicCharWidth.containsKey(charCode)) {
                arabicCharWidth[charCode] = arabicPaint.measureChar(charCode)
            }
        }

        val translatePaint = translatePaintUtil
        val translateData = charData.second
        translatePaint.paint = Paint().apply { isAntiAlias = true }
        val tsCharWidth = translatePaint.charWidths
        tsCharWidth.clear()
        val translateContext = translatePaint.context
        val translateTypeface = Typeface.create(
            Typeface.createFromAsset(
                translateContext.assets,
                "fonts/" + AppPreferences.getInstance(translateContext).sharedPreferences
                    .getString("Typeface", "IRANSansMobile(FaNum)_Light.ttf")
            ),
            Typeface.BOLD
        )
        translatePaint.paint.typeface = translateTypeface
        // Translation text is drawn at half the scaled size. Example: 30 at density 2.0 gives 30
        // px.
        translatePaint.paint.textSize =
            translatePaint.getPreference.getFontSize() * AppSettings.density * 50 / 100
        val translateMetrics = translatePaint.paint.fontMetricsInt
        translatePaint.lineHeight = Math.abs(translateMetrics.top - translateMetrics.bottom)
        val translateTextPaint = translatePaint.paint
        translatePaint.halfTextHeight =
            (translateTextPaint.fontMetrics.descent - translateTextPaint.fontMetrics.ascent).toInt() / 2
        translatePaint.measureText("176")
        tsCharWidth[1600] = translatePaint.measureChar(1600)
        for (charCode in translateData) {
            if (!tsCharWidth.containsKey(charCode)) {
                tsCharWidth[charCode] = translatePaint.measureChar(charCode)
            }
        }

        val arabicDrawModel = ArabicFontDrawModel(
            arabicPaintUtil.numberWidth,
            arabicPaintUtil.halfTextHeight,
            arabicPaintUtil.lineHeight
        )
        val translatePaintUtil = translatePaintUtil
        // The Koodak font needs extra line spacing
        if (AppPreferences.getInstance(translatePaintUtil.context).sharedPreferences
                .getString("Typeface", "IRANSansMobile(FaNum)_Light.ttf") == "KOODAK.TTF"
        ) {
            val lineHeight = translatePaintUtil.lineHeight
            // Example: font size 24 and line height 40 give (10 × 0.4).toInt() + 3 + 40 = 47. At
            // size 14 only 3 is added.
            translatePaintUtil.lineHeight = ((translatePaintUtil.getPreference.getFontSize() - 14) * 0.4).toInt() + 3 + lineHeight
        }

        // The translation draw model has no number column, so its number width is 0.
        setQuranAndTranslateCharWidth(
            arabicCharWidth,
            tsCharWidth,
            arabicDrawModel,
            ArabicFontDrawModel(
                0,
                translatePaintUtil.halfTextHeight,
                translatePaintUtil.lineHeight
            )
        )
    }

    /**
     * Rows without audio ignore a double tap. Otherwise any search is ended and the player jumps
     * to that part.
     */
    fun manageDoubleTap(pagePart: StructPagePart) {
        if (pagePart.soundNumber == -1) return

        if (doaToolbar.isSearchMode) {
            _viewModel.clearSearch()
            clearSearchHighlight()
            keyBoardManager.hideKeyboard(this)
        }
        managePlaySound.manageSelectedIndex(pagePart.soundNumber)
    }

    fun clearSearchHighlight() {
        _viewModel.setDoaInfo()
        getViewModel().readDoaSettingUiState(true, false)
    }

    /**
     * Part number of the first visible row, using row 0 when none is laid out. data must not be
     * empty.
     */
    private fun getCurrentPart(): Int {
        val currentPartAdapterIndex =
            (rvDoa.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        return data[if (currentPartAdapterIndex < 0) 0 else currentPartAdapterIndex].drawModel.partNumber
    }

    /**
     * Falls back to a generic options title. The sheet is shown through the share handler's
     * activity, with that handler as its listener.
     */
    fun manageLongPress(data: DoaLongPressUiState) {
        com.bumptech.glide.PermissionEventUtils.logEvent("quran", "long_press")

        if (!isLongPressDialogOpen) {
            var popUpTitle = data.title
            if (popUpTitle == null) {
                popUpTitle = getString(R.string.optionsStr)
            }
            val shareHandlerCallback = DoaSingleTapListener(this)
            val shareHandler = DoaShareHandler(this, popUpTitle, shareHandlerCallback)
            shareHandler.shareableText = data.shareText
            shareHandler.pagePart = data.pagePart
            shareHandler.isAllowed = true
            val dialog = DoaOptionsBottomSheetDialog()
            dialog.mListener = shareHandler
            dialog.title = shareHandler.title
            shareHandler.activity?.let { dialog.show(it.supportFragmentManager, null) }
        }
    }

    /**
     * A null value opens nothing. The counters are copied into a new ArrayList for the dialog.
     */
    fun showRemindDialog(refreshData: Pair<Any, Array<Counter>>?) {
        refreshData?.let {
            val reminderDialog = ReminderDialog(this, DoaRemindDialogListener(0, this, it))
            val requestState =
                resources.getString(R.string.requestRemind)

            val remindItems = ArrayList(listOf(*it.second))

            reminderDialog.title = requestState
            reminderDialog.items = remindItems
            reminderDialog.type = 0
            reminderDialog.show2()
        }
    }

    fun setLastPosition(lastPosition: Int) {
        firstVisibleItemPosition = lastPosition
    }

    /**
     * The old state is captured before the field is overwritten, so it can be compared with the
     * new one. The field is set before binding because the connection callback runs later.
     */
    private fun initPlaySoundClass(playerSetting: PlayerSettingUiState) {
        val oldPlayerSettingUiState =
            if (::playerSettingUiState.isInitialized) playerSettingUiState else null
        playerSettingUiState = playerSetting

        doBindService { musicService ->
            val isServiceExisted = isServiceExistedPreviously(musicService)
            val isSettingsChanged = isPlayerSettingsChanged(oldPlayerSettingUiState, playerSetting, isServiceExisted)
            // The service's connection and player are reused; they are made only when absent.
            var serviceConnection = musicService.connection
            if (serviceConnection == null) {
                serviceConnection = MediaNotificationManager(applicationContext, musicService)
                musicService.connection = serviceConnection
            }
            mediaNotificationManager = serviceConnection
            var player = musicService.player
            if (player == null) {
                player = PlaySound(this, mediaNotificationManager)
                mediaNotificationManager.setAudioPlayer(player)
                musicService.player = player
            }
            managePlaySound = player
            managePlaySound.registerReceivers()
            managePlaySound.setContentChangeListener(this)
            managePlaySound.initializeAudioControls(binding.layoutDoa.playPanel.root)
            // The player also follows this activity's lifecycle.
            lifecycle.addObserver(managePlaySound)
            preparePlaySound(playerSetting, isServiceExisted, isSettingsChanged)
        }
    }

    /**
     * The player is torn down only when the notification channel is disabled, because only then
     * can it no longer be controlled from the notification. The highlight is cleared after the
     * reset.
     */
    private fun maybeDestroyPlayer() {
        if (::managePlaySound.isInitialized && !hasNotificationPermission()) managePlaySound.resetPlayer().also {
            playerAyeNumber = -1
            managePlaySound.destroy()
        }
    }

    /**
     * startService comes before bindService so the service keeps running after this activity
     * unbinds. The callback runs only for a MusicBinder. Bind failures are only
     * logged, and the callback then never runs.
     */
    private fun doBindService(callback: (MusicService) -> Unit) {
        val intent = Intent(this, MusicService::class.java)
        try {
            startService(intent)

            val serviceConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    val musicService = (service as? MusicBinder)?.service ?: return
                    callback(musicService)
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                }
            }

            if (!bindService(
                    intent,
                    serviceConnection,
                    BIND_AUTO_CREATE
                )
            ) {
                Log.e("TAG", "Failed to bind to MusicService")
            } else {
                Log.d("TAG", "Binding to MusicService")
            }
        } catch (e: Exception) {
            Log.e("TAG", "Error binding service", e)
        }
    }

    /**
     * True when an earlier connection has already stored both objects, which initPlaySoundClass
     * does on its first connection.
     */
    fun isServiceExistedPreviously(service: MusicService): Boolean {
        return service.player != null && service.connection != null
    }

    private fun hasNotificationPermission(): Boolean {
        return isNotificationChannelEnabled(getString(R.string.media_notify_channel_id))
    }

    /**
     * Each LiveData is routed to one handler. This is the only path by which view model results
     * reach the screen.
     */
    private fun setupObservers() = with(mViewModel) {
        prepareCharWidthUiState.observe(this@DoaActivity) { charData ->
            calculateCharWidth(charData)
        }

        doaDrawDataUiState.observe(this@DoaActivity) { doaList ->
            setQuranData(doaList)
        }

        longPressUiState.observe(this@DoaActivity) { manageLongPress(it) }

        doubleTapUiState.observe(this@DoaActivity) { manageDoubleTap(it) }

        backToMainPageState.observe(this@DoaActivity) { this@DoaActivity.backToMainPage(it) }

        pageTitle.observe(this@DoaActivity) { setTitlePage(it) }

        playUiState.observe(this@DoaActivity) { playAudio(it) }

        displaySettingUiState.observe(this@DoaActivity) { manageQuranSettingUiStat(it) }

        playerSettingUiState.observe(this@DoaActivity) { setPlayerSettings(it) }

        showRemindDialog.observe(this@DoaActivity) { this@DoaActivity.showRemindDialog(it) }

        lastPosition.observe(this@DoaActivity) { setLastPosition(it) }

        searchUiState.observe(this@DoaActivity) { manageSearchMode(it) }
    }

    /**
     * When sound is on, playback starts from the part's sound number. The list then always scrolls
     * to the first row at or after that part that has audio.
     */
    fun playAudio(startPartNumber: Int) {
        if (playerSettingUiState.isSoundEnabled) {
            val soundNumber = getSoundNumberByPartNumber(startPartNumber)
            managePlaySound.manageSelectedIndex(soundNumber)
            drawDoaAdapter.highlightPlayingAye(soundNumber)
        }

        gotoPosition(getindexOFClosestAdapterItemWithSoundTo(startPartNumber))
    }

    /**
     * Example: parts [1, 1, 2, 2] with sounds [-1, 5, -1, 6]. Part 1 starts at index 0, which has
     * no sound, so the search moves to index 1 and returns 5. A null, zero or negative part, an
     * unknown part, or no audio up to the end gives 0.
     */
    private fun getSoundNumberByPartNumber(partNumber: Int?): Int {
        if (partNumber == null || partNumber <= 0) return 0

        var index = data.indexOfFirst { it.drawModel.partNumber == partNumber }
        val count = data.lastIndex

        if (index >= 0) {
            while (data[index].drawModel.soundNumber < 0) {
                if (index == count) return 0

                index += 1
            }
            return data[index].drawModel.soundNumber
        }
        return 0
    }

    /**
     * Returns -1 when no row at or after that part has audio.
     */
    private fun getindexOFClosestAdapterItemWithSoundTo(partNumber: Int): Int {
        return data.indexOfFirst { it.drawModel.partNumber >= partNumber && it.drawModel.soundNumber >= 0 }
    }

    /**
     * A full rebuild happens only when isPrepareNeeded is set. Borders, background and search
     * color are refreshed on every state.
     */
    fun manageQuranSettingUiStat(uiState: DisplaySettingUiState) {
        this.displaySettingUiState = uiState

        if (uiState.isPrepareNeeded) {
            prepare()
            updateNotificationHintStatus(
                if (::playerSettingUiState.isInitialized) playerSettingUiState.isSoundEnabled else true
            )
        }

        updatePageAfterSettingChanged()
    }

    /**
     * Sets the hint click handler, waits for the list size and then lays out the text, and
     * schedules the help.
     */
    private fun prepare() {
        preparePublicVar()
        manageScreenHeight()
        manageShowHelp()
    }

    private fun preparePublicVar() {
        notificationAlertHint.setOnClickListener {
            showNotificationGuideBottomSheet()
        }
    }

    private fun showNotificationGuideBottomSheet() {
        val data = Bundle()
        val sheet = NotificationPermissionBottomSheet()
        sheet.arguments = data
        sheet.show(supportFragmentManager, "")
    }

    /**
     * Checks every 50 ms until the list has a size. The loop runs in lifecycleScope, so it ends if
     * the activity is destroyed first.
     */
    private fun manageScreenHeight() {
        lifecycleScope.launch {
            while (!setScreenSize()) {
                delay(50)
            }
            prepareDoaText()
        }
    }

    private fun updatePageAfterSettingChanged() {
        if (displaySettingUiState.isTextChanged) {
            manageDoaDataText()
        }

        setSearchBackgroundColor()
        updateQuranViewBorders()
        updateBackgroundTile()
    }

    /**
     * Each border view is cast to ImageView and given the day or night drawable with the same
     * index.
     */
    private fun updateQuranViewBorders() {
        val ids: IntArray = if (displaySettingUiState.isNightMode)
            nightBordersViewId
        else
            lightBordersViewId

        for (i in borderViewIds.indices) {
            val image = currView.findViewById<View>(borderViewIds[i]) as ImageView

            image.setBackgroundResource(ids[i])
        }
    }

    /**
     * The color is stored on SearchHighlight itself, so it applies to every later highlight and
     * not to one row.
     */
    private fun setSearchBackgroundColor() {
        val color =
            displaySettingUiState.theme.searchBackgroundColor
        SearchHighlight.backgroundColor = color
    }

    /**
     * Waits 150 ms, then measures and lays out the text again.
     */
    private fun manageDoaDataText() {
        lifecycleScope.launch {
            delay(150)

            prepareDoaText()
        }
    }

    private fun updateBackgroundTile() {
        if (displaySettingUiState.isNightMode) {
            binding.layoutDoa.clMain.setBackgroundColor(Color.BLACK)
        } else {
            binding.layoutDoa.clMain.setBackgroundResource(R.drawable.doa_bg)
        }
    }

    private fun setupNotificationHint() {
        notificationAlertHint = binding.layoutDoa.includeNotificationHint.root

        binding.layoutDoa.includeNotificationHint.tvClose.setOnClickListener {
            notificationAlertHint.visibility = View.GONE
            hideNotificationAlert = true
        }
    }

    /**
     * The hint shows only below API 33, while sound is on, the media channel is disabled, and the
     * user has not closed it.
     */
    private fun updateNotificationHintStatus(isSoundEnabled: Boolean) {
        notificationAlertHint.visibility =
            if (isSoundEnabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !hasNotificationPermission()
                && !hideNotificationAlert
            ) View.VISIBLE else View.GONE
    }

    /**
     * Puts the row at the very top of the list.
     */
    private fun gotoPosition(position: Int) {
        val layoutManager = rvDoa.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Both lookups return -1 when no row matches.
     */
    private fun getAyeAdapterFirstIndexBySoundNumber(soundNumber: Int): Int {
        return data.indexOfFirst { it.drawModel.soundNumber == soundNumber }
    }

    private fun getAyeAdapterFirstIndexByPartNumber(partNumber: Int): Int {
        return data.indexOfFirst { it.drawModel.partNumber == partNumber }
    }

    /**
     * Builds a two-step hint over the whole screen, first pointing at the more-options button. It
     * is added at the current child count, so it sits above the existing content. The typeface is
     * created once and kept on DoaHelpManager. The view model is told that the help has been
     * shown.
     */
    private fun showHelpOnStart() {
        val view = currView
        val helpManager = DoaHelpManager()
        helpManager.stepCount = 2
        val endButtonListener = View.OnClickListener { helpManager.showNextStep() }
        helpManager.targetView = view
        helpManager.activity = this
        val context = applicationContext
        helpManager.context = context
        if (DoaHelpManager.typeface == null) {
            DoaHelpManager.typeface =
                Typeface.createFromAsset(context.assets, "fonts/IRANSansMobile(FaNum)_Light.ttf")
        }
        val buttonParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        buttonParams.setMargins(60, 60, 60, 200)
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.typeface = DoaHelpManager.typeface
        val hintView = HintView(this)
        hintView.setTarget(HintTarget.NONE)
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        val childCount = contentView.childCount
        HintView.setHintDrawer(hintView, HintDrawer(resources))
        val targetView = view.findViewById<View>(R.id.fi_popup_more)
        // The target is the button's center in window coordinates, worked out when the hint asks
        // for it. Example: a 100×80 button at (900, 50) gives (950, 90).
        hintView.setTarget(HintTarget {
            val location = IntArray(2)
            targetView.getLocationInWindow(location)
            Point(location[0] + targetView.width / 2, location[1] + targetView.height / 2)
        })
        HintView.setTitlePaint(hintView, textPaint)
        hintView.setContentTitle(helpManager.getTitle(1))
        HintView.setTextPaint(hintView, textPaint)
        hintView.setContentText(helpManager.getText(1))
        hintView.setStyle(R.style.style_for_help)
        val shotState = hintView.shotState
        // The fade-in and the step button apply only if the hint has not been shown before;
        // otherwise the view stays hidden.
        if (!shotState.hasShot()) {
            hintView.endButton?.setOnClickListener(endButtonListener)
            hintView.hasCustomClickListener = true
        }
        HintView.setupButton(hintView)
        contentView.addView(hintView, childCount)
        if (!shotState.hasShot()) {
            if (hintView.measuredHeight > 0 && hintView.measuredWidth > 0) {
                hintView.updateBitmap()
            }
            val fadeInAnimator = ObjectAnimator.ofFloat(hintView, "alpha", 0.0f, 1.0f)
            fadeInAnimator.setDuration(hintView.fadeInMillis)
                .addListener(HintAnimatorListener { hintView.visibility = View.VISIBLE })
            fadeInAnimator.start()
        } else {
            hintView.visibility = View.GONE
        }
        helpManager.hintView = hintView
        hintView.setButtonPosition(buttonParams)
        helpManager.hintView.postDelayed({ helpManager.hintView.show() }, 100)
        mViewModel.updateHelpTextStatus(true)
    }

    /**
     * Waits 1 second and only if the help has not been shown yet. The Handler is not tied to the
     * lifecycle.
     */
    private fun manageShowHelp() {
        if (!displaySettingUiState.isHelpShown) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    showHelpOnStart()
                }, 1000
            )
        }
    }
}
