/*
 * Shows quick display settings (translation, night mode, zoom, auto-scroll speed and factory
 * reset) and forwards user input to DisplayQuickSettingViewModel. Clicks and seek bar moves call
 * view-model methods, and a lifecycle-bound collector of the view model's UI state then redraws
 * the checkboxes, zoom controls and seek bar. The host context must implement
 * DisplaySettingListener, which hears of setting changes, reset requests and the opening of the
 * full settings screen. The binding is created in getBindView and must exist before setupView
 * wires listeners and observers.
 */
package com.prilavel.doa.ui.quicksetting.display

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.FragmentQuickDisplaySettingBinding
import coroutines.collectWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.BehaviorDialog
import app.listeners.EventDispatcher
import fragment.viewmodel.DisplaySettingListener
import fragment.viewmodel.DisplaySettingUiState

@AndroidEntryPoint
class DisplayQuickSettingFragment : Hilt_DisplayQuickSettingFragment<DisplayQuickSettingViewModel>(),
    View.OnClickListener {

    /**
     * Set in onAttach; attaching to a context that is not a DisplaySettingListener throws instead.
     */
    lateinit var displayQuickSettingListener: DisplaySettingListener
    private var _binding: FragmentQuickDisplaySettingBinding? = null
    /**
     * Throws if read before getBindView has assigned _binding.
     */
    val binding: FragmentQuickDisplaySettingBinding get() = _binding!!
    val displayQuickSettingViewModel: DisplayQuickSettingViewModel by viewModels()
    override fun getLayoutId() = R.layout.fragment_quick_display_setting
    /**
     * Last collected state; it stays uninitialized until the first emission, so that emission is
     * not reported as a change.
     */
    lateinit var uiState: DisplaySettingUiState
    override fun setupView() {
        setOnclick()
        setupObservers()
    }

    override fun getBindView(): ViewBinding {
        _binding = FragmentQuickDisplaySettingBinding.inflate(layoutInflater)
        return binding
    }

    override fun getViewModel(): DisplayQuickSettingViewModel = displayQuickSettingViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DisplaySettingListener) {
            displayQuickSettingListener = context as DisplaySettingListener
        } else {
            throw RuntimeException("parent activity/fragment must implement required listeners")
        }
    }

    private fun setOnclick() = with(binding) {
        resetFactoryBtn.setOnClickListener(this@DisplayQuickSettingFragment)
        // Night mode and translation toggles go straight to the view model; the other buttons
        // route through onClick by view id.
        nightModeLL.setOnClickListener { displayQuickSettingViewModel.changeNightModeStatus() }
        sbAutoScrollSpeed.setOnSeekBarChangeListener(onSeekBarChangeListener())
        displayAdvanceSettingBtn.setOnClickListener(this@DisplayQuickSettingFragment)
        ivZoomIn.setOnClickListener(this@DisplayQuickSettingFragment)
        ivZoomOut.setOnClickListener(this@DisplayQuickSettingFragment)
        translateLl.setOnClickListener { displayQuickSettingViewModel.changeShowTranslateStatus() }
    }

    private fun onSeekBarChangeListener(): SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only user drags are forwarded, so the observer setting progress does not echo
                // back; progress 5 becomes a speed of 50.
                if (fromUser) displayQuickSettingViewModel.changeAutoScrollSpeed(progress * STEP_AUTO_SCROLL)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.displayAdvanceSettingBtn -> {
                logClickForFireBase()
                manageSettingPage()
            }
            R.id.resetFactoryBtn -> resetFactorySettingConfirmation()
            R.id.ivZoomIn -> displayQuickSettingViewModel.manageZoomIn()
            R.id.ivZoomOut -> displayQuickSettingViewModel.manageZoomOut()
        }
    }

    /**
     * Sends a fixed pair of event names through PermissionEventUtils.logEvent.
     */
    private fun logClickForFireBase() {
        com.bumptech.glide.PermissionEventUtils.logEvent("DoaAudioPanel", "setting_display_screen")
    }

    private fun manageSettingPage() {
        // The host is told before the deep link to the display tab is launched.
        displayQuickSettingListener.isOpeningDisplaySetting(true)
        val uri = Uri.parse("babonnaeim://setting?tab=display")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun resetFactorySettingConfirmation() {
        // The listener is notified whether or not the user goes on to confirm. The reset runs only
        // when the dialog is confirmed.
        displayQuickSettingListener.onDisplayResetSettingClicked()
        // The dialog reports its result through an EventDispatcher holding id 0 and this fragment.
        BehaviorDialog(requireActivity()).run {
            listener = EventDispatcher(0, this@DisplayQuickSettingFragment)
            mode = 3
            setContent(getString(R.string.reset_cinfirmation_message), getString(R.string.h1_sp))
            confirmText = getString(R.string.ok_str)
            cancelText = getString(R.string.cancel)
            show2()
        }
    }

    /**
     * Reads the minimum and maximum text sizes from dimension resources; getDimension returns
     * pixels as a float and toInt truncates, so 15.75 becomes 15.
     */
    fun resetFactorySetting() {
        val minTextSize = mContext.resources.getDimension(R.dimen.min_text_size).toInt()
        val maxTextSize = mContext.resources.getDimension(R.dimen.max_text_size).toInt()
        displayQuickSettingViewModel.resetFactorySetting(
            minTextSize,
            maxTextSize
        )
    }

    // Zoom in is allowed below 114 percent, zoom out above 14 percent.
    private fun setRepeatIconOpacity(state: DisplaySettingUiState) = with(binding) {
        updateZoomControl(ivZoomIn, state.fontSize < 114)
        updateZoomControl(ivZoomOut, state.fontSize > 14)
    }

    fun setZoomPercent(state: DisplaySettingUiState) {
        setRepeatIconOpacity(state)
        // For fontSize 100 this reads "100" followed by a space and the percent_sign string.
        val text = "${state.fontSize} ${mContext.getString(R.string.percent_sign)}"
        binding.zoomPercentTv.text = text
    }

    private fun setupObservers() {
        // Each emission updates the checkboxes, zoom controls and seek bar; an autoScrollValue of
        // 100 puts the seek bar at 200.
        collectWithLifecycle(displayQuickSettingViewModel.getDisplaySettingUiState()) { state ->
            // The host hears of a change only when an earlier state differs from this one.
            if (this::uiState.isInitialized && uiState != state) {
                displayQuickSettingListener.onDisplaySettingChanged()
            }
            uiState = state
            binding.translateCb.isChecked = state.showTranslate
            binding.nightModeCb.isChecked = state.nightMode
            setZoomPercent(state)
            // The seek bar shows the stored auto-scroll value inverted against 300.
            binding.sbAutoScrollSpeed.progress = 300 - state.autoScrollValue
        }
    }

    private fun updateZoomControl(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        // Disabled zoom controls stay visible but are dimmed to 40 percent opacity, as ivZoomIn is
        // once fontSize reaches 114.
        view.alpha = if (enabled) 1.0f else 0.4f
    }

    companion object {
        const val MAX = 290
        /**
         * Multiplier from seek bar progress to the speed passed to changeAutoScrollSpeed.
         */
        const val STEP_AUTO_SCROLL = 10
    }
}
