/*
 * Runs a counter screen where a tap adds one to the count, a left swipe takes one away and a right
 * swipe asks to finish. Every tap and swipe goes from ZekrCounterTouchListener into the view
 * model. The view model's uiState flow comes back through setupObservers, which stores the latest
 * state and redraws the toolbar, the counts, the text and the tour animation. The view model must
 * have emitted a state before most handlers can read uiState. The binding is valid only between
 * getBindView and onDestroyView.
 */
package com.prilavel.zekrCounter.ui.zekrCounter

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.os.Vibrator
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.PermissionEventUtils
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.FragmentZekrCounterBinding
import com.prilavel.base.customBottomsheet.ConfirmationBottomSheet
import com.prilavel.zekrCounter.ui.activity.ZekrViewModel
import com.prilavel.zekrCounter.ui.zekrCounter.bottomSheet.EditZekrCountBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import flowutil.observeWithLifecycle
import gesture.ZekrCounterTouchListener
import javax.inject.Inject
import model.TelralorType
import okio.UiHelpers
import app.doa.style.DoaTextStyle
import toolbar.ToolbarBuilder
import app.lorrario.ZekrCountModel
import uistate.ZekrCounterUiState
import zekr.counter.ZekrDismissHandler

@AndroidEntryPoint
class ZekrCounterFragment : Hilt_ZekrCounterFragment<ZekrCounterViewModel>() {

    /**
     * Set in getBindView and cleared in onDestroyView, so the view can be released while the
     * fragment object lives on.
     */
    private var _binding: FragmentZekrCounterBinding? = null
    /**
     * Throws if read before getBindView or after onDestroyView, so listeners and observers must
     * not run outside that window.
     */
    private val binding: FragmentZekrCounterBinding
        get() = _binding!!

    val _viewModel: ZekrCounterViewModel by viewModels()

    override fun getViewModel(): ZekrCounterViewModel = _viewModel

    val sharedViewModel: ZekrViewModel by activityViewModels()
    /**
     * Fetched on first use, so it needs an attached activity at the first vibration rather than at
     * construction.
     */
    private val vibrator: Vibrator by lazy {
        requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
    /**
     * Calls handleAlpha(false) on ivEdit while the tour animation runs and handleAlpha(true) when
     * it ends or is cancelled.
     */
    private val tourAnimationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            binding.ivEdit.handleAlpha(false)
        }

        override fun onAnimationEnd(animation: Animator) {
            binding.ivEdit.handleAlpha(true)
        }

        override fun onAnimationCancel(animation: Animator) {
            binding.ivEdit.handleAlpha(true)
        }

        override fun onAnimationRepeat(animation: Animator) {

        }

    }

    @Inject
    lateinit var toolbar: ToolbarBuilder
    /**
     * Assigned only by the uiState observer; every reader except increaseCounter assumes at least
     * one state has already arrived.
     */
    lateinit var uiState: ZekrCounterUiState

    override fun getBindView(): ViewBinding {
        _binding = FragmentZekrCounterBinding.inflate(layoutInflater)
        return binding
    }

    override fun getContext(): Context = requireActivity()

    override fun getLayoutId() = R.layout.fragment_zekr_counter

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setupView() {
        // The arguments go to the view model before listeners and observers are attached, so the
        // first emitted state can reflect them.
        viewModel.manageExtra(arguments)
        setupListeners()
        setupObservers()
    }

    private fun setupListeners() {
        // Each gesture maps to one callback: a tap calls increaseCounter, a left swipe calls
        // decreaseCounter and a right swipe opens the finish sheet.
        val touchListener = ZekrCounterTouchListener(
            activity = requireActivity(),
            onClick = ::increaseCounter,
            onSwipeLeft = ::decreaseCounter,
            onSwipeRight = ::openFinishTelralorBottomSheet
        )
        // Returning the touch listener's own result lets it decide whether the event is consumed.
        binding.vCounting.setOnTouchListener { view, event -> touchListener.onTouch(view, event) }
        binding.run{
            ivReset.setOnClickListener {
                logClick("ResetZekrCount")
                openResetZekrTelralorBottomSheet()
            }
            ivEdit.setOnClickListener {
                logClick("EditZekrCount")
                openEditZekrTelralorBottomSheet()
            }
        }
    }

    private fun setupObservers() {
        // Every emission replaces the stored state and reruns the whole setupUi, so the toolbar is
        // rebuilt and the tour re-checked on each count change.
        observeWithLifecycle(viewModel.uiState) {
            uiState = it
            setupUi()
        }
    }

    private fun setupUi() {
        setupToolbar()
        setupViews()
        setupTour()
    }

    /**
     * Set up the toolbar.
     */
    private fun setupToolbar() {
        toolbar.run {
            setView(binding.root)
            subTitle = uiState.zekrName
            // The label shows the current vibrate setting; after a toggle the next emitted state
            // rebuilds it with the other string.
            leftIconText = if (uiState.vibrateStatus) {
                resources.getString(R.string.zekrCounterVibrateOn)
            }
            else {
                resources.getString(R.string.zekrCounterVibrateOff)
            }
            rightIconText = resources.getString(R.string.zekrCounterStop)
            rightIconOnClick = {
                back()
            }
            leftIconOnClick = {
                handleClickOnVibration()
            }
            build()
        }
    }

    private fun setupViews() {
        binding.run {
            setupReadCount()
            setupTotalCount()
            setupContent()
        }
    }

    private fun FragmentZekrCounterBinding.setupContent() {
        tvContent.text = uiState.zekrText
    }

    private fun FragmentZekrCounterBinding.setupTotalCount() {
        val totalCount = uiState.totalCount

        // The view is shown only for a real target. For example, a totalCount of 33 shows the view
        // with 33 in the formatted message, while null or 0 hides it.
        tvTotalCount.visibility = if (totalCount != null && totalCount != 0) {
            View.VISIBLE
        }
        else {
            View.GONE
        }
        // For null or 0 the text is not touched, so old text may remain, but the view stays
        // hidden.
        totalCount?.takeIf { it != 0 }?.let {
            tvTotalCount.text =
                resources.getString(R.string.zekr_counter_fixed_zekr_count_message, it)
        }
    }

    private fun FragmentZekrCounterBinding.setupReadCount() {
        tvReadCount.text = uiState.readCount.toString()
    }

    private fun setupTour() {
        binding.lavTour.run {
            if (uiState.showTour) {
                UiHelpers.show(this)
                // Listeners are cleared before one is added because setupTour runs on every state
                // emission, and repeated adds would stack duplicate callbacks.
                removeAllAnimatorListeners()
                addAnimatorListener(tourAnimationListener)
                playAnimation()
            }
            else {
                UiHelpers.hide(this)
                removeAllAnimatorListeners()
            }
        }
    }

    fun increaseCounter() {
        // A tap plays frames 0 to 20 of the tasbih animation, and a decrement plays frames 20 to
        // 40.
        playAnimationPart(binding.laTasbih, SWIPE_RIGHT_START_FRAME, SWIPE_RIGHT_END_FRAME)
        // The counter may be tapped before the first ui state has arrived
        if (this::uiState.isInitialized && uiState.vibrateStatus) {
            startVibrating()
        }
        viewModel.increaseZekrCount()
    }

    fun decreaseCounter() {
        // This guard keeps decrements from going below zero. At a readCount of 0 nothing plays and
        // the view model is not called.
        if (uiState.readCount > 0) {
            playAnimationPart(binding.laTasbih, SWIPE_LEFT_START_FRAME, SWIPE_LEFT_END_FRAME)
            viewModel.decreaseZekrCount()
        }
    }

    private fun openResetZekrTelralorBottomSheet() {
        // The confirm action is a ZekrDismissHandler built with this fragment and 1; the finish
        // sheet uses 0.
        ConfirmationBottomSheet(
            title = getString(R.string.resetTelralorTitle),
            message = getString(R.string.resetTelralorMessage),
            subMessage = getString(R.string.zekr_reset_confirmation_sheet_checkbox_description),
            cancelText = getString(R.string.zekr_reset_confirmation_sheet_negative_button_text),
            confirmText = getString(R.string.zekr_counter_main_screen_button_text),
            style = DoaTextStyle.translateStyle,
            headerIcon = R.drawable.ic_zekr_report,
            onConfirm = ZekrDismissHandler(this, 1)
        ).show(requireActivity().supportFragmentManager, BOTTOM_SHEET_TAG)

    }

    private fun openEditZekrTelralorBottomSheet() {
        EditZekrCountBottomSheet(
            title = getString(R.string.edit_zekr_telralor_tittle),
            message = getString(R.string.edit_zekr_telralor_descriptiion),
            isDismissAllow = true,
            iconRes = R.drawable.ic_edit_zekr_alert,
            onConfirmCallback = ::handleEditConfirmationSheetAction,
            zekrCountModel = ZekrCountModel(uiState.readCount, uiState.totalCount)
        ).show(requireActivity().supportFragmentManager, BOTTOM_SHEET_TAG)
    }

    private fun handleClickOnVibration() {
        // A short buzz is given only when vibration is being switched on, before the view model
        // flips the stored setting.
        if (!uiState.vibrateStatus) {
            startVibrating()
        }
        viewModel.changeVibrateStatus()
    }

    private fun openFinishTelralorBottomSheet() {
        ConfirmationBottomSheet(
            title = getString(R.string.finishZekr),
            message = getString(R.string.finishZekrMessage),
            subMessage = if (uiState.zekrType == TelralorType.CUSTOM) getString(R.string.zekr_counter_end_confirmation_sheet_checkbox_description) else null,
            cancelText = getString(R.string.zekr_counter_end_confirmation_sheet_negative_button_text),
            style = DoaTextStyle.translateStyle,
            headerIcon = R.drawable.ic_fazilat_complete,
            cancelable = false,
            onConfirm = ZekrDismissHandler(this, 0)
        ).show(requireActivity().supportFragmentManager, BOTTOM_SHEET_TAG)
    }


    private fun handleEditConfirmationSheetAction(object_: Any?) {
        // The sheet's result is cast to ZekrCountModel. The log then records both counts, for
        // example "ConfirmEditedNumber 10&33".
        val zekrCountModel = object_ as ZekrCountModel
        logClick("ConfirmEditedNumber ${zekrCountModel.readCount}&${zekrCountModel.totalCount}")
        viewModel.editFixedZekrCounts(zekrCountModel)
    }




    private fun startOnZekrCompletedVibration() {
        val pattern = longArrayOf(0L, 250L, 500L, 750L, 1000L, 1250L, 1500L)
        vibrator.vibrate(pattern, -1)
    }

    private fun startVibrating() {
        // One 50 ms pulse through the single-duration Vibrator call.
        vibrator.vibrate(VIBRATION_DURATION_MS)
    }

    private fun playAnimationPart(lottieAnimationView: LottieAnimationView, startFrame: Int, endFrame: Int) {
        lottieAnimationView.run {
            // Setting the min and max frames limits playback to that part of the animation, so a
            // tap and a decrement each play only their own segment.
            setMinFrame(startFrame)
            setMaxFrame(endFrame)
            setSpeed(1f)
            playAnimation()
        }
    }

    private fun logClick(data: String) {
        // All click events from this screen are logged under the "ZekrCounter" category.
        PermissionEventUtils.logEvent("ZekrCounter", data)
    }


    companion object {

        /**
         * JvmStatic lets Java callers toggle vibration through a static method on this class.
         */
        @JvmStatic
        fun onVibrationClick(fragment: ZekrCounterFragment) = fragment.handleClickOnVibration()

        const val TELRALOR_ID_KEY = "zekrTelralorId"

        private const val SWIPE_RIGHT_START_FRAME = 0

        private const val SWIPE_RIGHT_END_FRAME = 20

        private const val SWIPE_LEFT_START_FRAME = 20

        private const val SWIPE_LEFT_END_FRAME = 40

        private const val VIBRATION_DURATION_MS = 50L

        private const val BOTTOM_SHEET_TAG = "ZekrCounterBottomSheet"

    }
}
