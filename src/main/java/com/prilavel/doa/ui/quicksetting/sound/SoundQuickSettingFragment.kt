/*
 * Shows the sound quick-setting page: a horizontal list of sound choices, a repeat toggle with a
 * count the user can step up and down, and buttons for a factory reset and the full settings
 * screen. setupView reads the page integers from the arguments, wires clicks, starts observing the
 * view model and builds the list, so the arguments are read before the list adapter is made. Each
 * click or list choice updates the view model and then tells the host SoundSettingsListener, set
 * in onAttach, that a setting changed. State emissions redraw the repeat controls and also notify
 * the host when they differ from the previous state.
 */
package com.prilavel.doa.ui.quicksetting.sound

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import coroutines.observe

import com.bumptech.glide.PermissionEventUtils
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.FragmentQuickSoundSettingBinding
import com.prilavel.base.mvvm.BaseMVVMFragment
import com.prilavel.doa.ui.quicksetting.sound.adapter.QuickSettingSoundAdapter
import com.prilavel.doa.ui.quicksetting.sound.adapter.SoundChangeListener
import com.prilavel.payment.PaymentActivity

import dagger.hilt.android.AndroidEntryPoint

import app.dialog.BehaviorDialog
import app.dialog.BehaviorDialogListener
import app.listeners.EventDispatcher
import app.navigation3.DeepLinkTarget
import app.sound2.SoundSettingsListener
import app.sound2.SoundSettingsUiState

/**
 * readArgument throws unless arguments are set, as create does, and the host context must
 * implement SoundSettingsListener.
 */
@AndroidEntryPoint
open class SoundQuickSettingFragment :
    Hilt_SoundQuickSettingFragment<SoundQuickSettingViewModel>(),
    View.OnClickListener,
    BehaviorDialogListener,
    SoundChangeListener {
    /**
     * Scoped to this fragment, so its state survives configuration changes but not the fragment's
     * removal.
     */
    private val _viewModel: SoundQuickSettingViewModel by viewModels()
    /**
     * Last state drawn; updateUi compares each new state with it before replacing it.
     */
    private lateinit var uiState: SoundSettingsUiState

    /**
     * Assigned in onAttach; every click handler calls it.
     */
    lateinit var mListener: SoundSettingsListener
    private var currentZalvolio = 0
    private var pageNumber = 0
    private var pageSoundNumber = 0

    private lateinit var mBinding: FragmentQuickSoundSettingBinding

    /**
     * A missing key reads as 0; requireArguments throws when the fragment has no bundle.
     */
    private fun readArgument() {
        currentZalvolio = requireArguments().getInt(ARG_CURRENT_ZALVOLIO)
        pageNumber = requireArguments().getInt(ARG_PAGE_NUMBER)
        pageSoundNumber = requireArguments().getInt(ARG_PAGE_SOUND_NUMBER)
    }

    fun resetFactorySetting() {
        _viewModel.resetFactorySetting()
        mListener.onSoundSettingChanged()
    }

    /**
     * All five views share onClick, which picks the action by view id.
     */
    private fun setOnclick() {
        with(mBinding) {
            resetFactoryBtn.setOnClickListener(this@SoundQuickSettingFragment)
            repeatDecrementFi.setOnClickListener(this@SoundQuickSettingFragment)
            repeatIncrementFi.setOnClickListener(this@SoundQuickSettingFragment)
            repeatLl.setOnClickListener(this@SoundQuickSettingFragment)
            soundAdvanceSettingBtn.setOnClickListener(this@SoundQuickSettingFragment)
        }
    }

    override fun getBindView(): ViewBinding {
        // Kept in mBinding, which setupView and updateUi read, so this inflation must happen
        // before either of them runs.
        mBinding = FragmentQuickSoundSettingBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun getLayoutId(): Int = R.layout.fragment_quick_sound_setting

    override fun setupView() {
        // Runs first because initSoundList passes pageNumber, pageSoundNumber and currentZalvolio
        // into the list adapter.
        readArgument()
        setOnclick()
        setupObservers()
        initSoundList()
        setTitleZalvolio()
    }

    private fun setTitleZalvolio() {
        mBinding.includeQariList.firstRowSoundTitleTv.text =
                getString(R.string.choose_zalvolio)
    }

    private fun setupObservers() {
        observe(_viewModel.displaySettingUiState) {
            updateUi(it)
        }
    }

    // The listener is told of a change only when an earlier state exists and differs.
    fun updateUi(uiState: SoundSettingsUiState) {
        // On the first emission there is nothing to compare, so the view is drawn but the host is
        // not notified.
        if (this::uiState.isInitialized) {
            if (this.uiState != uiState) {
                mListener.onSoundSettingChanged()
            }
        }
        this.uiState = uiState
        mBinding.repeatCb.isChecked = uiState.repeatStatus

        with(mBinding) {
            repeatCountTv.text = uiState.repeatCount.toString()
        }

        // setRepeatStatus sets alpha and selection from the state, and setRepeatStatusChanged then
        // writes the same enabled and selected flags again without touching alpha.
        setRepeatStatus(uiState)
        setRepeatStatusChanged(uiState.repeatStatus)
    }

    private fun initSoundList() {
        mBinding.includeQariList.firstRowSoundRv.apply {
            isNestedScrollingEnabled = false
            adapter = QuickSettingSoundAdapter(mContext, this@SoundQuickSettingFragment, pageNumber, pageSoundNumber, currentZalvolio)
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, true)
            setHasFixedSize(true)
        }
    }

    private fun setRepeatStatus(it: SoundSettingsUiState) {
        val isSelected = it.repeatStatus
        setRepeatIconOpacity(isSelected, it)

        with(mBinding) {
            repeatCountTv.isSelected = isSelected
        }
    }

    private fun setRepeatIconOpacity(
        isSelected: Boolean,
        it: SoundSettingsUiState
    ) {
        with(mBinding) {
            repeatIncrementFi.apply {
                isEnabled = isSelected
                // With repeat on and a count of 20, the plus button stays enabled but is dimmed to
                // 0.4. With repeat off, both buttons are disabled and dimmed whatever the count.
                alpha =
                    if (isSelected && it.repeatCount < 20) 1f else .4f
                this.isSelected =
                    isSelected
            }
            repeatDecrementFi.apply {
                isEnabled = isSelected
                alpha =
                    if (isSelected && it.repeatCount > 2) 1f else .4f
                this.isSelected =
                    isSelected
            }
        }
    }

    private fun setRepeatStatusChanged(isSelected: Boolean) {
        with(mBinding) {
            repeatIncrementFi.apply {
                isEnabled = isSelected
                this.isSelected = isSelected
            }
            repeatDecrementFi.apply {
                isEnabled = isSelected
                this.isSelected = isSelected
            }
            repeatCountTv.isSelected = isSelected
        }
    }

    override fun onClick(view: View) {
        // Ids not listed here are ignored.
        when (view.id) {
            R.id.soundAdvanceSettingBtn -> {
                logClickForFireBase()
                manageSettingPage()
            }

            R.id.repeatLl -> setRepeatStatus()
            R.id.repeatDecrementFi -> repeatDecrease()
            R.id.repeatIncrementFi -> repeatIncrease()
            R.id.resetFactoryBtn -> resetFactorySettingConfirmation()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check is made on the attached context, so the host activity must implement
        // SoundSettingsListener; otherwise attaching fails with a RuntimeException.
        if (context is SoundSettingsListener) {
            mListener = context as SoundSettingsListener
        } else {
            throw RuntimeException(
                "parent activity/fragment must implement required listeners"
            )
        }
    }

    private fun resetFactorySettingConfirmation() {
        // The host is told of the reset click before the dialog appears, whether or not the user
        // then confirms.
        mListener.onSoundResetSettingClicked()
        val dialog = BehaviorDialog(requireActivity())
        dialog.listener = EventDispatcher(1, this)
        dialog.mode = 3
        dialog.setContent(
            getString(R.string.sure_to_reset_factory),
            getString(R.string.reverting_advanced_setting),
        )
        dialog.confirmText = getString(R.string.yes)
        dialog.cancelText = getString(R.string.cancel)
        dialog.show2()
    }

    override fun behaviorDialogConfirmPressed(flag: Int) {
        // Confirming the dialog starts the payment activity; the flag value is not read.
        openAuthenticationPage()
    }

    override fun behaviorDialogCancelPressed(flag: Boolean) {}

    override fun onSoundChanged(index: Int) {
        // index is the list position reported by the adapter; pageNumber comes from the arguments.
        _viewModel.changeZalvolioForPage(index, pageNumber)
        mListener.onSoundSettingChanged()
    }

    private fun repeatIncrease() {
        _viewModel.increaseSoundRepeatCount()
        mListener.onSoundSettingChanged()
    }

    private fun repeatDecrease() {
        _viewModel.decreaseSoundRepeatCount()
        mListener.onSoundSettingChanged()
    }

    private fun setRepeatStatus() {
        _viewModel.setRepeatSoundStatus()
        mListener.onSoundSettingChanged()
    }

    private fun openAuthenticationPage() {
        // Starts PaymentActivity through mContext with the new-task flag, passing the verify page
        // key and the subscription target as extras.
        val intent = Intent(mContext, PaymentActivity::class.java).apply {
            putExtra("keyFragment", "verify_page")
            putExtra("auth_type_key", DeepLinkTarget.SUBSCRIPTION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        mContext.startActivity(intent)
    }

    private fun logClickForFireBase() {
        PermissionEventUtils.logEvent("DoaAudioPanel", "setting_sound_screen")
    }

    private fun manageSettingPage() {
        // The host is told the settings screen is opening before the deep link is launched;
        // startActivity throws if no activity handles the URI.
        mListener.isOpeningSoundSetting(true)
        val baseUri = Uri.parse("babonnaeim://setting?tab=sound")
        startActivity(Intent(Intent.ACTION_VIEW, baseUri))
    }

    override fun getViewModel(): SoundQuickSettingViewModel = _viewModel

    companion object {
        private const val ARG_CURRENT_ZALVOLIO = "currentZalvolio"
        private const val ARG_PAGE_NUMBER = "pageNumber"
        private const val ARG_PAGE_SOUND_NUMBER = "pageSoundNumber"

        /**
         * The parameters come in pageNumber, pageSoundNumber, currentZalvolio order, and the
         * bundle is filled by key; the keys use the same strings that the bottom sheet declares.
         */
        fun create(pageNumber: Int, pageSoundNumber: Int, currentZalvolio: Int): SoundQuickSettingFragment {
            val fragment = SoundQuickSettingFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_CURRENT_ZALVOLIO, currentZalvolio)
                putInt(ARG_PAGE_NUMBER, pageNumber)
                putInt(ARG_PAGE_SOUND_NUMBER, pageSoundNumber)
            }
            return fragment
        }
    }
}
