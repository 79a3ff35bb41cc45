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
import com.bumptech.glide.e_2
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
import okio.s_2
import app.doa.style.DoaTextStyle
import toolbarutil.ToolbarBuilder
import app.lorrario.ZekrCountModel
import zekrcounter.ZekrCounterUiState

@AndroidEntryPoint
class ZekrCounterFragment : Hilt_ZekrCounterFragment<ZekrCounterViewModel>() {

    private var _binding: FragmentZekrCounterBinding? = null
    /**
     * Valid only between getBindView and onDestroyView. Any access outside that window, including
     * from the tour animation callbacks, throws a NullPointerException.
     */
    private val binding: FragmentZekrCounterBinding
        get() = _binding!!

    private val _viewModel: ZekrCounterViewModel by viewModels()

    override val viewModel: ZekrCounterViewModel
        get() = _viewModel

    private val sharedViewModel: ZekrViewModel by activityViewModels()
    /**
     * Lazy, so requireActivity() runs on first vibration rather than at construction, when no
     * activity is attached yet.
     */
    private val vibrator: Vibrator by lazy {
        requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
    /**
     * Hides the edit icon while the tour plays and restores it on both end and cancel, so an
     * interrupted tour never leaves it hidden.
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
     * Replaced on every uiState emission. Only increaseCounter checks initialisation; the other
     * handlers assume a state has arrived.
     */
    private lateinit var uiState: ZekrCounterUiState

    override fun getBindView(): ViewBinding {
        _binding = FragmentZekrCounterBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Returns the activity, so requireContext() gives the host activity. The BottomSheetActivity
     * casts below rely on this.
     */
    override fun getContext(): Context = requireActivity()

    override fun getLayoutId() = R.layout.fragment_zekr_counter

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setupView() {
        viewModel.manageExtra(arguments)
        setupListeners()
        setupObservers()
    }

    private fun setupListeners() {
        val touchListener = ZekrCounterTouchListener(
            activity = requireActivity(),
            onClick = ::increaseCounter,
            onSwipeLeft = ::decreaseCounter,
            onSwipeRight = ::openFinishTelralorBottomSheet
        )
        // One listener handles all counting gestures: tap increments, swipe left decrements, swipe
        // right opens the finish sheet.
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
        observeWithLifecycle(viewModel.uiState) {
            uiState = it
            setupUi()
        }
    }

    /**
     * Runs on every state emission, so the toolbar, texts and tour are all rebuilt each time the
     * count changes.
     */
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
            subTitle = uiState.title
            leftIconText = if (uiState.isVibrating) {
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
        tvContent.text = uiState.content
    }

    private fun FragmentZekrCounterBinding.setupTotalCount() {
        val totalCount = uiState.totalCount

        // Both null and 0 hide the label. The text is only written when the label is shown.
        tvTotalCount.visibility = if (totalCount != null && totalCount != 0) {
            View.VISIBLE
        }
        else {
            View.GONE
        }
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
                s_2.w(this)
                // Cleared before adding because setupUi runs on every emission; otherwise the same
                // listener would be attached repeatedly.
                removeAllAnimatorListeners()
                addAnimatorListener(tourAnimationListener)
                playAnimation()
            }
            else {
                s_2.i(this)
                removeAllAnimatorListeners()
            }
        }
    }

    private fun increaseCounter() {
        // Min and max frames clamp playback to one segment. Frames 0–20 are the tap motion and
        // 20–40 the swipe-left motion.
        playAnimationPart(binding.laTasbih, SWIPE_RIGHT_START_FRAME, SWIPE_RIGHT_END_FRAME)
        // The counter may be tapped before the first ui state has arrived
        if (this::uiState.isInitialized && uiState.isVibrating) {
            startVibrating()
        }
        viewModel.increaseZekrCount()
    }

    private fun decreaseCounter() {
        // At zero nothing animates and no decrement is requested, so this path never takes the
        // count below 0.
        if (uiState.readCount > 0) {
            playAnimationPart(binding.laTasbih, SWIPE_LEFT_START_FRAME, SWIPE_LEFT_END_FRAME)
            viewModel.decreaseZekrCount()
        }
    }

    private fun openResetZekrTelralorBottomSheet() {
        ConfirmationBottomSheet(
            title = getString(R.string.resetTelralorTitle),
            description = getString(R.string.resetTelralorMessage),
            confirmationChecker = getString(R.string.zekr_reset_confirmation_sheet_checkbox_description),
            negativeBtnText = getString(R.string.zekr_reset_confirmation_sheet_negative_button_text),
            positiveBtnText = getString(R.string.zekr_counter_main_screen_button_text),
            itemClickListener = ::handleResetConfirmationSheetAction,
            isShowSharing = true,
            isCheckBoxCheckedInitially = true,
            descriptionTextStyle = DoaTextStyle.translateStyle,
            confirmationImageId = R.drawable.ic_zekr_report
        ).show(requireActivity().supportFragmentManager, BOTTOM_SHEET_TAG)

    }

    private fun openEditZekrTelralorBottomSheet() {
        EditZekrCountBottomSheet(
            title = getString(R.string.edit_zekr_telralor_tittle),
            message = getString(R.string.edit_zekr_telralor_descriptiion),
            isDismissAllow = true,
            iconRes = R.drawable.ic_edit_zekr_alert,
            onConfirmCallback = ::handleEditConfirmationSheetAction,
            zekrCountModel = ZekrCountModel(
                readCount = uiState.readCount,
                totalCount = uiState.totalCount
            )
        ).show(requireActivity().supportFragmentManager, BOTTOM_SHEET_TAG)
    }

    private fun handleClickOnVibration() {
        // Reads the status before the toggle, so the short pulse only fires when vibration is
        // being switched on.
        if (!uiState.isVibrating) {
            startVibrating()
        }
        viewModel.changeVibrateStatus()
    }

    private fun openFinishTelralorBottomSheet() {
        ConfirmationBottomSheet(
            title = getString(R.string.finishZekr),
            description = getString(R.string.finishZekrMessage),
            confirmationChecker = if (uiState.telralorType == TelralorType.CUSTOM) getString(R.string.zekr_counter_end_confirmation_sheet_checkbox_description) else null,
            negativeBtnText = getString(R.string.zekr_counter_end_confirmation_sheet_negative_button_text),
            itemClickListener = ::handleEndConfirmationSheetAction,
            isShowSharing = false,
            isCheckBoxCheckedInitially = false,
            descriptionTextStyle = DoaTextStyle.translateStyle,
            confirmationImageId = R.drawable.ic_fazilat_complete,
            isCancelable = false
        ).show(requireActivity().supportFragmentManager, BOTTOM_SHEET_TAG)
    }

    private fun handleResetConfirmationSheetAction(action: Int) {
        // Any result other than RESULT_OK, including a dismiss, is treated as cancel.
        val actionActionEnum = if (action == Activity.RESULT_OK) ResetActionEnum.CONFIRM else ResetActionEnum.CANCEL
        handleResetAction(actionActionEnum)
    }

    private fun handleEditConfirmationSheetAction(object_: Any?) {
        // Throws ClassCastException if the sheet delivers anything other than a ZekrCountModel.
        val zekrCountModel = object_ as ZekrCountModel
        logClick("ConfirmEditedNumber ${zekrCountModel.readCount}&${zekrCountModel.totalCount}")
        viewModel.editFixedZekrCounts(zekrCountModel)
    }

    private fun handleEndConfirmationSheetAction(action: Int) {
        val actionEnum = if (action == Activity.RESULT_OK) ZekrFinishActionEnum.CONFIRM else ZekrFinishActionEnum.CANCEL
        handleFinishZekrAction(actionEnum)
    }

    private fun handleFinishZekrAction(action: ZekrFinishActionEnum) {
        action.let { _action ->
            when (_action) {
                ZekrFinishActionEnum.CONFIRM -> {
                    logClick("Confirm_FinishTelralor")
                    // In focus mode the host must be a BottomSheetActivity, or this cast throws.
                    if (uiState.shouldConfirmUserFocus) {
                        (requireContext() as BottomSheetActivity).changeContentStatus(false)
                    }
                    // Finishing reports true under SHOULD_SAVE_TELRALOR_KEY and reset reports false.
                    // The result is set before back() so it exists when the screen closes.
                    sharedViewModel.setBottomSheetDismissResult(SHOULD_SAVE_TELRALOR_KEY to true)
                    back()
                }

                ZekrFinishActionEnum.CANCEL -> {
                    logClick("Cancel_FinishTelralor")
                    if (uiState.shouldConfirmUserFocus) {
                        (requireContext() as BottomSheetActivity).close()
                    }
                    else {
                        // Cancelling the finish sheet leaves the screen outside focus mode,
                        // whereas cancelling a reset keeps the user here.
                        back()
                    }
                }

            }
        }
    }

    private fun handleResetAction(action: ResetActionEnum) {
        action.let { _action ->
            when (_action) {
                ResetActionEnum.CONFIRM -> {
                    logClick("ConfirmReset")
                    if (uiState.shouldConfirmUserFocus) {
                        (requireContext() as BottomSheetActivity).changeContentStatus(false)
                    }
                    sharedViewModel.setBottomSheetDismissResult(SHOULD_SAVE_TELRALOR_KEY to false)
                    back()
                }

                ResetActionEnum.CANCEL -> {
                    logClick("CancelReset")
                    if (uiState.shouldConfirmUserFocus) {
                        (requireContext() as BottomSheetActivity).close()
                    }
                }
            }
        }
    }

    private fun startOnZekrCompletedVibration() {
        val pattern = longArrayOf(0L, 250L, 500L, 750L, 1000L, 1250L, 1500L)
        // The pattern alternates off/on durations, starting with a 0 ms wait. That gives on 250,
        // off 500, on 750, off 1000, on 1250, off 1500: 5250 ms in total. The -1 means no repeat.
        vibrator.vibrate(pattern, -1)
    }

    private fun startVibrating() {
        // A 50 ms pulse per counted tap.
        vibrator.vibrate(VIBRATION_DURATION_MS)
    }

    private fun playAnimationPart(lottieAnimationView: LottieAnimationView, startFrame: Int, endFrame: Int) {
        lottieAnimationView.run {
            setMinFrame(startFrame)
            setMaxFrame(endFrame)
            setSpeed(1f)
            playAnimation()
        }
    }

    private fun logClick(data: String) {
        e_2.w("ZekrCounter", data)
    }


    companion object {

        const val TELRALOR_ID_KEY = "zekrTelralorId"

        private const val SWIPE_RIGHT_START_FRAME = 0

        private const val SWIPE_RIGHT_END_FRAME = 20

        private const val SWIPE_LEFT_START_FRAME = 20

        private const val SWIPE_LEFT_END_FRAME = 40

        private const val VIBRATION_DURATION_MS = 50L

        private const val BOTTOM_SHEET_TAG = "ZekrCounterBottomSheet"

    }
}
