/*
 * Shows the signed-in user's active devices, lets them remove one, and explains the device limit
 * in one of two layouts. setupView reads the arguments, builds the toolbar and back handling,
 * attaches the observer, then either loads the device list or sends the user to login. Each
 * emission from the ViewModel's uiState passes through the manage* methods in a fixed order, and
 * later steps can override the login button state set by earlier ones. Removal is a round trip:
 * the adapter reports a click, the ViewModel answers with a typed dialog message, and the stored
 * dialogMessageType tells the dialog button callbacks what to do next.
 */
package com.prilavel.setting.ui.devicemanager

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.MyApplication
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.FragmentDeviceManagerBinding
import com.prilavel.base.DialogCallback
import com.prilavel.base.InternetDialog
import com.prilavel.payment.PaymentActivity
import com.prilavel.setting.model.DeviceModelResponse
import com.prilavel.setting.ui.activedevice.ActiveDeviceGuideFragment
import com.prilavel.setting.ui.devicemanager.adapter.ActiveDevicesAdapter
import com.prilavel.setting.ui.devicemanager.adapter.DeviceRemoveListener
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.BehaviorDialog
import app.dialog.BehaviorDialogListener
import app.dialog.LoadingDialog
import app.devicemanager.DeviceManagerUiState
import app.devicemanager.MessageModel
import app.devicemanager.MessageType
import app.navigation3.DeepLinkTarget
import app.content.DownloadRegistry
import app.model.ShareItem
import app.session.SessionTracker
import app.prefs.AppPreferences
import navigation.FragmentSwitchListener
import okio.UiHelpers
import toolbar.ToolbarBuilder

/**
 * Implements three callback interfaces: remove clicks from ActiveDevicesAdapter, button presses
 * from BehaviorDialog, and retry from InternetDialog.
 */
@AndroidEntryPoint
class DeviceManagerFragment : Hilt_DeviceManagerFragment<DeviceManagerViewModel>(), DeviceRemoveListener,
    BehaviorDialogListener, DialogCallback {

    private lateinit var binding: FragmentDeviceManagerBinding
    /**
     * The ViewModel is scoped to the activity, so its state outlives this fragment's view and is
     * shared with any fragment of the same activity that asks for it the same way.
     */
    private val deviceViewModel: DeviceManagerViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Must be assigned before a dialog button callback arrives, because reading an unset lateinit
     * property throws; showDialogMessage and showRetryDialog set it.
     */
    private lateinit var dialogMessageType: MessageType
    private var progressBarDialog: LoadingDialog? = null
    /**
     * The device whose remove button was pressed last; used by callRemoveDevice and by the isMe
     * check after confirmation.
     */
    private var selectedDevice: DeviceModelResponse? = null
    /**
     * Chooses the toolbar title and the layout, and makes leaving the screen reset the
     * DownloadRegistry.
     */
    private var isFromProfile = false

    companion object {
        @JvmStatic
        fun newInstance(isFromProfile: Boolean): Fragment {
            val args = Bundle()
            // initBundle reads this key; when it is absent the flag stays false.
            args.putBoolean("IS_FROM_PROFILE_KEY", isFromProfile)
            val fragment = DeviceManagerFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(): Fragment {
            return DeviceManagerFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_device_manager

    override fun getViewModel(): DeviceManagerViewModel = deviceViewModel

    override fun getBindView(): ViewBinding {
        binding = FragmentDeviceManagerBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * initBundle must run before setupHeader because the title depends on isFromProfile; the
     * observer is attached before the load starts.
     */
    override fun setupView() {
        initBundle()
        setupHeader()
        handleBackPress()
        setupObservers()
        setupListeners()
        // An empty stored token counts as signed out, and openLogin finishes this activity.
        if (isUserLogin()) {
            deviceViewModel.getAllActiveDevice()
        } else {
            openLogin()
        }
    }

    private fun initBundle() {
        arguments?.let {
            isFromProfile = it.getBoolean("IS_FROM_PROFILE_KEY", false)
        }
    }

    private fun setupHeader() {
        val toolbarBuilder = ToolbarBuilder()
        toolbarBuilder.setView(binding.header.root)
        toolbarBuilder.title =
            getString(if (isFromProfile) R.string.titleActiveDevices else R.string.titleDeviceManagement)
        // The toolbar arrow uses the same path as the system back button, so the profile cleanup
        // runs either way.
        toolbarBuilder.onBackClickListener = ToolbarBuilder.OnBackClickListener { onBackPressed() }
        toolbarBuilder.build()
    }

    private fun handleBackPress() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        // Disabling the callback first means later back presses skip it and go to
                        // the dispatcher's other handlers. It is tied to viewLifecycleOwner, so it
                        // is removed when the view is destroyed.
                        isEnabled = false
                        onBackPressed()
                    }
                }
            }
        )
    }

    private fun setupListeners() {
        binding.tvActivateOnOtherDeviceGuide.setOnClickListener {
            // Only a host activity that implements FragmentSwitchListener can open the guide; in
            // any other host the click does nothing.
            if (requireActivity() is FragmentSwitchListener) {
                (requireActivity() as FragmentSwitchListener)
                    .onSwitch(
                        ActiveDeviceGuideFragment(),
                        true,
                        "",
                        false
                    )
            }
        }
    }

    private fun onBackPressed() {
        if (isFromProfile) {
            // Only in profile mode does leaving also reset the token in DownloadRegistry and clear
            // it before back() runs.
            val downloadRegistry = DownloadRegistry.getInstance(context)
            downloadRegistry.resetUserToken()
            downloadRegistry.clearAll()
        }
        back()
    }

    private fun setupObservers() {
        deviceViewModel.uiState.observe(viewLifecycleOwner) { uiState: DeviceManagerUiState ->
            manageShowLoadingDialog(uiState)
            // The order matters: manageScreenState runs after manageLoginButton and after the
            // internet check, so the login button visibility and enabled state it sets are the
            // ones that remain.
            manageShowActiveDeviceList(uiState)
            manageShowDialogMessage(uiState)
            manageShowRetryDialog(uiState)
            manageLoginButton(uiState)
            manageShowInternetConnectionErrorDialog(uiState)
            manageScreenState(uiState)
            manageUnAuthorized(uiState.isUserUnauthorized)
        }
    }

    private fun manageLoginButton(uiState: DeviceManagerUiState) {
        // A null flag leaves the button untouched; false still shows it, at half alpha and
        // disabled.
        uiState.isUserReachedToTheMaximumDevice?.let {
            if (it) {
                enableLoginButton()
            } else {
                disableLoginButton()
            }
        }
    }

    private fun manageScreenState(uiState: DeviceManagerUiState) {
        // The flag only has to be non-null here; isFromProfile, not the flag's value, picks the
        // layout.
        uiState.isUserReachedToTheMaximumDevice?.let {
            if (isFromProfile) {
                setupViewsForReachedToTheMaximumDevice(uiState)
            } else {
                setupViewsForNotReachedToTheMaximumDevice(uiState.numberOfAccountThatCanActiveOnOtherDevices)
            }
        }
    }

    private fun manageUnAuthorized(isUserUnauthorized: Boolean?) {
        // Only a true value finishes the activity.
        isUserUnauthorized?.let {
            if (it) {
                requireActivity().finish()
            }
        }
    }

    private fun enableLoginButton() {
        with(binding.btnLogin) {
            alpha = 1.0f
            isEnabled = true
            UiHelpers.show(this)
            // The click finishes the activity and submits a ShareItem("subscription", "update") to
            // SessionTracker.
            setOnClickListener {
                requireActivity().finish()
                SessionTracker.getInstance().submit(ShareItem("subscription", "update"))
            }
        }
    }

    private fun disableLoginButton() {
        with(binding.btnLogin) {
            alpha = 0.5f
            isEnabled = false
            UiHelpers.show(this)
        }
    }

    private fun manageShowActiveDeviceList(uiState: DeviceManagerUiState) {
        // The cast is unchecked; the list goes straight into a new adapter on every emission.
        @Suppress("UNCHECKED_CAST")
        (uiState.listOfActiveDevices as List<DeviceModelResponse>).let { listOfActiveDevices: List<DeviceModelResponse> ->
            setupActiveDevicesRecyclerView(listOfActiveDevices)
        }
    }

    private fun manageShowLoadingDialog(uiState: DeviceManagerUiState) {
        if (uiState.isLoading) {
            // showProgressbar first dismisses any earlier LoadingDialog, so repeated loading
            // states do not stack dialogs.
            showProgressbar()
        } else {
            closeProgressBar()
        }
    }

    private fun manageShowDialogMessage(uiState: DeviceManagerUiState) {
        uiState.dialogMessage?.let {
            // The type is stored before the dialog opens, so the button callbacks act on this
            // message.
            dialogMessageType = it.type
            showDialogMessage(it)
        }
    }

    private fun manageShowRetryDialog(uiState: DeviceManagerUiState) {
        if (uiState.showRetryDialog) {
            showRetryDialog()
        }
    }

    private fun manageShowInternetConnectionErrorDialog(uiState: DeviceManagerUiState) {
        // Every emission without a connection opens another InternetDialog and hides the login
        // button.
        if (!uiState.hasInternetConnection) {
            showInternetConnectionError()
            UiHelpers.hide(binding.btnLogin)
        }
    }

    override fun onRetryClickInDialogSelectInternet() {
        deviceViewModel.retry()
    }

    private fun setupViewsForNotReachedToTheMaximumDevice(numberOfActiveAbleDevices: Int) {
        with(binding) {
            UiHelpers.hide(ivHablLogo)
            UiHelpers.hide(tvMaximumDeviceThatCanBeActivated)
            UiHelpers.hide(tvExitFromOneOfTheseDevices)
            UiHelpers.show(tvActiveDevices)
            UiHelpers.show(ivArrowLeftActivateOnOtherDeviceGuide)
            UiHelpers.show(tvActivateOnOtherDevice)
            // A count of zero or less shows plain text and hides the guide group. A count of 2 is
            // formatted into activate_in_other_device as "2" and parsed as HTML.
            if (numberOfActiveAbleDevices <= 0) {
                tvActivateOnOtherDevice.text = getString(R.string.dont_active_any_hezb_yet)
                UiHelpers.hide(gpGuide)
            } else {
                tvActivateOnOtherDevice.text = HtmlCompat.fromHtml(
                    getString(
                        R.string.activate_in_other_device,
                        numberOfActiveAbleDevices.toString()
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                UiHelpers.show(gpGuide)
            }

            UiHelpers.hide(btnLogin)
        }
    }

    private fun setupViewsForReachedToTheMaximumDevice(uiState: DeviceManagerUiState) {
        with(binding) {
            UiHelpers.show(ivHablLogo)

            // Within this method the text is always visible, because manageScreenState calls it
            // only when isFromProfile is true.
            tvMaximumDeviceThatCanBeActivated.visibility =
                if (isFromProfile) View.VISIBLE else View.GONE

            val maximumAbleDeviceCounts = uiState.maximumReachableDevice
            val listOfActiveDevices = uiState.listOfActiveDevices

            tvExitFromOneOfTheseDevices.visibility =
                if (maximumAbleDeviceCounts < listOfActiveDevices.size) View.VISIBLE else View.INVISIBLE

            UiHelpers.hide(tvActiveDevices)

            UiHelpers.hide(tvActivateOnOtherDevice)
            UiHelpers.hide(gpGuide)
            UiHelpers.hide(ivArrowLeftActivateOnOtherDeviceGuide)

            UiHelpers.show(btnLogin)
            tvMaximumDeviceThatCanBeActivated.text =
                getString(R.string.maximum_hezb_can_active, maximumAbleDeviceCounts)
            // The button is enabled while the active count fits the maximum: with a maximum of 3,
            // three devices enable it and four disable it.
            if (maximumAbleDeviceCounts >= listOfActiveDevices.size) {
                enableLoginButton()
            } else {
                disableLoginButton()
            }
        }
    }

    private fun setupActiveDevicesRecyclerView(activeDevices: List<DeviceModelResponse>) {
        with(binding.rvActiveDevices) {
            // A new layout manager and adapter are built on every emission; the adapter reports
            // clicks back through onRemoveDeviceClicked.
            layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            adapter = ActiveDevicesAdapter(activeDevices, this@DeviceManagerFragment)
        }
    }

    override fun onRemoveDeviceClicked(device: DeviceModelResponse) {
        selectedDevice = device
        // The ViewModel decides what happens next; its answer comes back as a dialogMessage in
        // uiState.
        deviceViewModel.checkSelectedDeviceToRemove(device)
    }

    private fun showCustomDialog(description: String?, mode: Int) {
        val dialog = BehaviorDialog(requireActivity())
        dialog.setContent(mContext.getString(R.string.dear_hezb_title), description)
        dialog.listener = this
        dialog.mode = mode
        dialog.show2()
    }

    private fun showProgressbar() {
        closeProgressBar()
        progressBarDialog = LoadingDialog(requireActivity()).apply { show() }
    }

    private fun closeProgressBar() {
        progressBarDialog?.dismiss()
    }

    private fun showDialogMessage(messageModel: MessageModel) {
        when (messageModel.type) {
            // REMOVE_DEVICE_TYPE and CONFIRM_TYPE differ only in the dialog mode passed in; any
            // other type shows nothing.
            MessageType.REMOVE_DEVICE_TYPE -> showCustomDialog(messageModel.message, 0)
            MessageType.CONFIRM_TYPE -> showCustomDialog(messageModel.message, 1)
            MessageType.RETRY_TYPE -> showRetryDialog()
            else -> {}
        }
    }

    private fun showInternetConnectionError() {
        val internetDialog = InternetDialog(requireActivity(), this)
        internetDialog.messageType = 2
        internetDialog.cancelable = false
        internetDialog.show2()
    }

    private fun showRetryDialog() {
        // The type is set here as well because this dialog can be opened by the showRetryDialog
        // flag without any message.
        dialogMessageType = MessageType.RETRY_TYPE
        val dialog = BehaviorDialog(requireActivity())
        dialog.setContent(mContext.getString(R.string.connection_title), mContext.getString(R.string.retry_dialog_message))
        dialog.listener = this
        dialog.mode = 0
        val confirmText = mContext.getString(R.string.retry)
        val cancelText = mContext.getString(R.string.new_attempt)
        dialog.confirmText = confirmText
        dialog.cancelText = cancelText
        dialog.show2()
    }

    /**
     * Closing the dialog triggers no action.
     */
    override fun onCloseDialog() {
    }

    override fun behaviorDialogConfirmPressed(itemId: Int) {
        // The action depends on the type stored by the last dialog that was shown, not on itemId.
        when (dialogMessageType) {
            MessageType.REMOVE_DEVICE_TYPE -> callRemoveDevice()
            MessageType.CONFIRM_TYPE -> {
                // After a confirmation the list is reloaded, and if the removed device is this
                // one, the ViewModel is told to close the web view.
                deviceViewModel.getAllActiveDevice()
                selectedDevice?.takeIf { it.isMe() }?.let {
                    deviceViewModel.closeWebView()
                }
            }
            MessageType.RETRY_TYPE -> deviceViewModel.retry()
            else -> {}
        }
    }

    override fun behaviorDialogCancelPressed(isCanceled: Boolean) {
        // isCanceled is ignored. Only a CONFIRM dialog reacts, and it ends the same way as its
        // confirm button.
        if (dialogMessageType == MessageType.CONFIRM_TYPE) {
            deviceViewModel.getAllActiveDevice()
            selectedDevice?.takeIf { it.isMe() }?.let {
                deviceViewModel.closeWebView()
            }
        }
    }

    private fun callRemoveDevice() {
        // With no selected device, confirming a removal does nothing.
        selectedDevice?.let {
            deviceViewModel.removeDevice(it)
        }
    }

    private fun isUserLogin(): Boolean {
        return AppPreferences.getInstance(MyApplication.getAppContext()).token.isNotEmpty()
    }

    private fun openLogin() {
        val intent = Intent(context, PaymentActivity::class.java)
        intent.putExtra("keyFragment", "verify_page")
        // CLEAR_TOP is set on the login intent, and this activity is finished right after it
        // starts.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("auth_type_key", DeepLinkTarget.SUBSCRIPTION)
        activity?.startActivity(intent)
        activity?.finish()
    }
}
