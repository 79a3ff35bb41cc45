/*
 * Runs a one-time-code check screen: it reads the phone number, country code, target and purchase
 * fields from the fragment arguments, takes a code typed by the user, and sends it through
 * OtpViewModel. Each uiState emission from the view model goes through the manage* methods, which
 * drive the loading dialog, the error state, the internet dialog and the resend timer. After a
 * successful check a PROFILE target opens personal info; any other target goes to
 * CheckUserPresenter, whose listener either shows a dialog or opens PaymentActivity directly.
 * Dialog outcomes depend on dialogType, statusRedirectUser and webViewUrl, which must be set
 * before a dialog is shown because handleConfirmPressed and handleCancelPressed read them
 * afterwards.
 */
package com.prilavel.payment.login.ui.otp

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.notify.CheckUserListener
import app.notify.CheckUserPresenter
import app.otp.OtpScreenUiState
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.FragmentOtpBinding
import com.prilavel.base.DialogCallback
import com.prilavel.base.InternetDialog
import com.prilavel.payment.PaymentActivity
import com.prilavel.payment.login.util.smsretriever.receiver.SmsBroadcastReceiver
import com.prilavel.payment.main.data.model.CheckUidResponse
import com.prilavel.payment.main.data.model.GetUrlRequest
import app.navigation3.DeepLinkTarget
import com.otpview.OTPListener
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.content.ContextCompat
import keyboard.KeyboardManager
import okio.UiHelpers
import app.dialog.BehaviorDialog
import app.dialog.BehaviorDialogListener
import app.dialog.LoadingDialog
import toolbar.ToolbarBuilder
import javax.inject.Inject
import otp.OtpDialogListener
import otp.OtpFragmentHolder

@AndroidEntryPoint
class OtpFragment : Hilt_OtpFragment<OtpViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_otp

    val _viewModel: OtpViewModel by viewModels()
    lateinit var binding: FragmentOtpBinding
    /**
     * Holds at most one loading dialog; showProgressbar and closeProgressBar keep it in step with
     * the dialog on screen.
     */
    private var progressMyDialog: LoadingDialog? = null
    @JvmField var phoneNumber = ""
    private var countDownTimer: CountDownTimer? = null
    /**
     * Last URL received from the payment check; it stays unchanged when a later callback brings a
     * null URL.
     */
    private var webViewUrl = ""
    /**
     * Set only by showDialogAndHandlePaymentResponse and read by handleConfirmPressed to pick
     * SUBSCRIPTION or FACTOR.
     */
    private var statusRedirectUser = 0
    @Inject
    lateinit var keyBoardManager: KeyboardManager
    private var authChange: Boolean = false
    @JvmField var authType: DeepLinkTarget? = null
    /**
     * Starts at 0, which matches neither RETRY_TYPE nor CONFIRM_TYPE, so a confirm press before
     * any dialog has been shown does nothing.
     */
    private var dialogType: Int = 0
    /**
     * Lazy, so the same instance is both registered and unregistered; unregisterReceiver needs the
     * identical object.
     */
    private val mSmsBroadcastReceiver: SmsBroadcastReceiver by lazy {
        SmsBroadcastReceiver()
    }
    /**
     * Built on first use, so mContext is only read once the presenter is actually needed.
     */
    private val paymentManager: CheckUserPresenter by lazy {
        CheckUserPresenter(mContext)
    }
    @JvmField var countryCode: String = ""
    private var getUrlRequest: GetUrlRequest? = null
    @JvmField var isFromProfile = false


    /**
     * Retry sends the code currently in the OTP view again, and only when that code is non-null.
     */
    private fun getSelectInternetConnectionCallbacks() = object : DialogCallback {
        override fun onRetryClickInDialogSelectInternet() {
            binding.otpView.otp?.let {
                _viewModel.callSendOtpWebservice(it, phoneNumber, countryCode)
            }
        }

        override fun onCloseDialog() {
            closeProgressBar()
        }
    }

    /**
     * A fresh listener is created for every checkUserId call; each callback only forwards to the
     * matching handle* method.
     */
    private fun getPaymentManagerListener() = object : CheckUserListener {
        override fun onAfterActivateUser(message: String?, url: String?, isNewRegistration: Boolean) {
            handleAfterActivateUser(message, url)
        }

        override fun onShowError(error: String?) {
            handleShowError(error)
        }

        override fun onShowManageActiveDevicesScreen() {
            handleShowManageActiveDevicesScreen()
        }

        override fun onOpenPaymentOrGiftWebView(response: CheckUidResponse?) {
            handleOpenPaymentOrGiftWebView(response)
        }
    }

    /**
     * The arguments are read before the timer and keyboard start, and startTimer runs here so that
     * resend stays disabled for the first countdown.
     */
    override fun setupView() {
        initToolbar()
        initBundle()
        initSMSReceiver()
        setupListeners()
        setupObservers()
        startTimer()
        openKeyboard()
    }

    private fun initToolbar() {
        ToolbarBuilder().apply {
            setRootView(binding.toolbar.root)
            title = getString(R.string.otpConfirm)
            backListener = ToolbarBuilder.OnBackClickListener { back() }
        }.setup()
    }

    private fun setupListeners() {
        with(binding) {
            setupBtnVerifyOtp()
            setupBtnResendOtpCode()
            setupOtpViewListener()
            setupBtnEditPhoneNumber()
        }
    }

    private fun setupObservers() {
        // A null state is skipped; each manage* method checks its own field, so one state can
        // trigger several reactions.
        _viewModel.uiState.observe(viewLifecycleOwner) { state ->
            val uiState = state ?: return@observe
            manageShowLoadingDialog(uiState)
            manageShowErrorMessage(uiState)
            manageShowInternetConnectionError(uiState)
            manageSuccessfulOtp(uiState)
            manageResendOtpSuccessful(uiState)
        }
    }

    private fun initBundle() {
        arguments?.let {
            authChange = it.getBoolean("auth_change_key")
            // Precondition: arguments must hold auth_type_key as a DeepLinkTarget, or this
            // non-null cast throws.
            authType = it.getSerializable("auth_type_key") as DeepLinkTarget
            getUrlRequest = getGetUrlRequest(it)
            countryCode = it.getString("auth_country_code_key", "")
            phoneNumber =
                it.getString("auth_phone_number_key", "")
            isFromProfile =
                it.getBoolean("IS_FROM_PROFILE_KEY", false)
            _viewModel.serverHashCode = it.getString(
                "server_hash_code_key", ""
            )
            // The description shows the number as formatted by the view model from the phone
            // number and country code.
            binding.tvLoginDescription.text = mContext.getString(
                R.string.otp_login_desc, _viewModel.getPhoneNumber(phoneNumber, countryCode)
            )
        }
    }

    private fun initSMSReceiver() {
        // Gives the receiver a holder for this fragment before registration, so an incoming SMS
        // has somewhere to go.
        mSmsBroadcastReceiver.otpFragmentRef = OtpFragmentHolder(this)

        val intentFilter = IntentFilter().apply {
            addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        }
        // API 26 and up registers through ContextCompat with the exported flag, and older versions
        // use the plain call; both register on the application context, which outlives this view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(
                mContext.applicationContext,
                mSmsBroadcastReceiver,
                intentFilter,
                ContextCompat.RECEIVER_EXPORTED
            )
        } else {
            mContext.applicationContext.registerReceiver(
                mSmsBroadcastReceiver,
                intentFilter
            )
        }
        startSmsListener()
    }

    /**
     * Missing keys become null fields; navigateToPaymentActivity later passes these values on
     * under the same keys.
     */
    private fun getGetUrlRequest(bundle: Bundle): GetUrlRequest {
        return GetUrlRequest(
            bundle.getString("product_id_key", null),
            bundle.getString("discount_code_key", null),
            bundle.getString("gift_id_key", null),
            bundle.getString("meta_data_key", null)
        )

    }

    /**
     * Cancels any running timer first so that a resend restarts the countdown rather than running
     * two timers at once.
     */
    private fun startTimer() {
        cancelTimer()
        // 60000 ms in 1000 ms steps gives about 60 ticks, each keeping resend disabled until
        // onFinish enables it.
        countDownTimer = object : CountDownTimer(TIMER_DURATION, COUNT_DOWN_INTERVAL.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvResendCodeAuth.isEnabled = false
            }

            override fun onFinish() {
                binding.tvResendCodeAuth.isEnabled = true
            }
        }.start()
    }


    /**
     * Only an explicit true counts; null or false leaves the timer and the entered code alone.
     */
    fun manageResendOtpSuccessful(uiState: OtpScreenUiState) {
        if (uiState.isResendOtpCodeIsSuccessful == true) {
            startTimer()
            binding.otpView.setOTP("")
        }
    }

    fun manageShowErrorMessage(uiState: OtpScreenUiState) {
        uiState.message?.let { errorMessage ->
            if (errorMessage != resources.getString(R.string.unauthorized)) {
                showOtpCodeError()
            }
            // Checked because requireActivity throws when the fragment is detached.
            if (isAdded) {
                UiHelpers.showToast(requireActivity(), errorMessage)
            } else {
                Log.e("OtpFragment", "Fragment not attached to activity")
            }
        }
    }

    fun manageShowInternetConnectionError(uiState: OtpScreenUiState) {
        if (uiState.isInternetConnectionError) {
            showInternetConnectionDialog()
        }
    }

    fun manageShowLoadingDialog(uiState: OtpScreenUiState) {
        // The verify button is disabled while loading; the else branch only closes the dialog, and
        // the button is re-enabled by a failed result or by a new complete code.
        if (uiState.isLoading) {
            binding.btnVerifyOtpCode.isEnabled = false
            showProgressbar()
        } else {
            closeProgressBar()
        }
    }

    private fun setupBtnResendOtpCode() {
        binding.tvResendCodeAuth.setOnClickListener {
            _viewModel.callSendPhoneWebservice(phoneNumber, countryCode)
        }
    }

    private fun setupOtpViewListener() {
        binding.otpView.setOtpListener(object : OTPListener {
            // Any edit to the code disables verify until onOTPComplete reports a full code again.
            override fun onInteractionListener() {
                disableVerifyOtpButton()
            }

            override fun onOTPComplete(otp: String) {
                enableVerifyOtpButton()
            }
        })
    }

    private fun setupBtnEditPhoneNumber() {
        binding.ivEditPhoneNumber.setOnClickListener {
            back()
        }
    }


    fun manageSuccessfulOtp(uiState: OtpScreenUiState) {
        // Null means no verification result yet, and nothing happens; false re-enables verify so
        // the user can try again.
        uiState.isSendOtpToServerIsSuccessful?.let { isOtpCodeSuccessful ->
            if (isOtpCodeSuccessful) {
                hideOtpCodeError()
                if (authType == DeepLinkTarget.PROFILE) {
                    // The keyboard is hidden in both branches, after the navigation or the
                    // presenter call.
                    authType?.let { openPersonalInfo() }
                } else {
                    paymentManager.checkUserId(
                        getPaymentManagerListener(),
                        authType,
                        getUrlRequest
                    )
                }
            } else {
                binding.btnVerifyOtpCode.isEnabled = true
            }
            keyBoardManager.hideKeyboard(requireActivity())
        }
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
    }

    private fun unregisterSmsReceiver() {
        // unregisterReceiver throws when the receiver is not registered, so a second call is
        // caught and only logged.
        try {
            mContext.applicationContext.unregisterReceiver(mSmsBroadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showInternetConnectionDialog() {
        val selectInternetConnectionDialog =
            InternetDialog(activity, getSelectInternetConnectionCallbacks())
        selectInternetConnectionDialog.messageType = 2
        selectInternetConnectionDialog.show2()
    }

    private fun showOtpCodeError() {
        UiHelpers.show(binding.tvErrorOtpCode)
        // The same state is set on every item of the view's list; a null list is skipped.
        binding.otpView.a?.forEach {
            it.setViewState(-1)
        }

    }

    private fun hideOtpCodeError() {
        UiHelpers.hide(binding.tvErrorOtpCode)
        binding.otpView.a?.forEach {
            it.setViewState(2)
        }
    }

    /**
     * Both listeners are empty, so a failure to start the retriever produces no output.
     */
    private fun startSmsListener() {
        val client = SmsRetriever.getClient(mContext)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { }
        task.addOnFailureListener { }
    }

    // Keeps only the digits that follow the first ':' of the SMS text.
    fun extractOTPFromMessage(input: String?): String {
        // substringAfter falls back to the whole input when there is no colon, so "Code: 12-34"
        // gives "1234" and "abc 987" gives "987"; null input gives "".
        val candidate: String = input?.substringAfter(":", input)?.trim() ?: return ""
        return buildString {
            for (ch in candidate) if (ch.isDigit()) append(ch)
        }
    }

    private fun setupBtnVerifyOtp() {
        binding.btnVerifyOtpCode.setOnClickListener {
            binding.otpView.otp?.let { otp ->
                _viewModel.callSendOtpWebservice(otp, phoneNumber, countryCode)
            }
        }
    }

    fun enableVerifyOtpButton() {
        binding.btnVerifyOtpCode.apply {
            alpha = 1.0f
            isEnabled = true
        }
    }

    private fun closeProgressBar() {
        progressMyDialog?.dismiss()
        progressMyDialog = null
    }

    private fun getCustomBehaviorDialogCallbacks() = OtpDialogListener(this)

    private fun openKeyboard() {
        keyBoardManager.showKeyboard(binding.otpView)
    }


    fun disableVerifyOtpButton() {
        binding.btnVerifyOtpCode.apply {
            alpha = 0.5f
            isEnabled = false
        }
    }

    private fun showProgressbar() {
        // Any dialog already open is dismissed first, so it is never left on screen without a
        // reference.
        if (progressMyDialog != null)
            closeProgressBar()
        progressMyDialog = LoadingDialog(requireActivity())
        progressMyDialog!!.show()
    }

    fun stopTimer() {
        cancelTimer()
    }

    override fun getViewModel(): OtpViewModel {
        return _viewModel
    }

    /**
     * Assigns the lateinit binding; every other method that reads binding throws if this has not
     * run yet.
     */
    override fun getBindView(): ViewBinding {
        binding = FragmentOtpBinding.inflate(layoutInflater)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The receiver is unregistered with the view, while the timer is cancelled only in
        // onDestroy.
        unregisterSmsReceiver()
    }

    override fun onDestroy() {
        cancelTimer()
        super.onDestroy()
    }

    /**
     * A non-empty message opens a cancelable dialog whose confirm leads to FACTOR; with no message
     * FACTOR opens at once using the stored URL.
     */
    fun handleAfterActivateUser(message: String?, webViewUrl: String?) {
        webViewUrl?.let {
            this.webViewUrl = it
        }
        if (!message.isNullOrEmpty()) {
            showDialogAndHandlePaymentResponse(message, true)
        } else {
            openWebView(DeepLinkTarget.FACTOR, this.webViewUrl)
        }
    }

    /**
     * Null errors and the literal "unauthorized" are ignored; any other error shows a retry dialog
     * whose confirm runs checkUserId again.
     */
    fun handleShowError(error: String?) {
        if (error != null) {
            if (error == "unauthorized") {
                return
            }
            dialogType = RETRY_TYPE
            showRetryDialog(error)
        }
    }

    private fun showDialogAndHandlePaymentResponse(message: String, isSubscription: Boolean) {
        dialogType = CONFIRM_TYPE
        statusRedirectUser = if (isSubscription) OPEN_PAYMENT_STATUS else OPEN_PAYMENT
        showConfirmDialog(
            mContext.getString(R.string.information_str),
            message,
            isSubscription
        )
    }

    /**
     * The URL is stored even when a dialog is shown, because confirm reads webViewUrl later. With
     * a message the dialog cannot be cancelled and its confirm opens SUBSCRIPTION; without one
     * SUBSCRIPTION opens directly.
     */
    fun handleOpenPaymentOrGiftWebView(response: CheckUidResponse?) {
        response?.let {
            webViewUrl = it.url
            if (it.message.isNullOrEmpty()) {
                openWebView(
                    DeepLinkTarget.SUBSCRIPTION,
                    it.url
                )
            } else {
                showDialogAndHandlePaymentResponse(it.message, false)
            }
        }
    }

    /**
     * Always marks the new screen as coming from the profile, then finishes the current activity
     * so back does not return here.
     */
    fun handleShowManageActiveDevicesScreen() {
        if (isAdded) {
            val intent = Intent(
                mContext,
                PaymentActivity::class.java
            )
            intent.putExtra(
                "keyFragment",
                "manage_active_device"
            )
            intent.putExtra("IS_FROM_PROFILE_KEY", true)
            mContext.startActivity(intent)
            requireActivity().finish()
        }
    }

    private fun openWebView(urlTarget: DeepLinkTarget, url: String) {
        navigateToPaymentActivity(urlTarget, url)
    }

    /**
     * Does nothing while the fragment is detached; otherwise it starts the web view page with the
     * target, the URL and the stored request fields, then finishes this activity.
     */
    private fun navigateToPaymentActivity(target: DeepLinkTarget, url: String) {
        if (isAdded) {
            val intent = Intent(
                requireActivity(),
                PaymentActivity::class.java
            )
            intent.putExtra("url_target_key", target)
            intent.putExtra("url", url)
            intent.putExtra(
                "keyFragment",
                "web_view_page"
            )
            intent.putExtra("gift_id_key", getUrlRequest?.giftId)
            intent.putExtra("product_id_key", getUrlRequest?.productCode)
            intent.putExtra("discount_code_key", getUrlRequest?.discountCode)
            intent.putExtra("meta_data_key", getUrlRequest?.data)
            requireActivity().startActivity(intent)
            requireActivity().finish()
        }
    }

    /**
     * Opens the personal screen with the permission check turned off and finishes this activity.
     */
    fun openPersonalInfo() {
        if (isAdded) {
            val intent = Intent(
                mContext,
                PaymentActivity::class.java
            )
            intent.putExtra(
                "keyFragment",
                "personal_fragment"
            )
            intent.putExtra("check_permission_key", false)
            mContext.startActivity(intent)
            requireActivity().finish()
        }
    }

    private fun showConfirmDialog(title: String, content: String, isSubscription: Boolean) {
        if (isAdded) {
            val behaviorDialog = BehaviorDialog(requireActivity())
            // Only the message from handleAfterActivateUser (isSubscription true) can be dismissed
            // by back or by an outside touch.
            behaviorDialog.cancelable = isSubscription
            behaviorDialog.cancelOnTouchOutside = isSubscription
            behaviorDialog.setContent(title, content)
            behaviorDialog.listener = getCustomBehaviorDialogCallbacks()
            behaviorDialog.mode = 1
            behaviorDialog.show2()
        }
    }

    private fun showRetryDialog(content: String) {
        if (!isAdded) return
        val behaviorDialog = BehaviorDialog(requireActivity())
        behaviorDialog.setContent(
            mContext.getString(R.string.retry_label),
            content
        )
        behaviorDialog.listener = getCustomBehaviorDialogCallbacks()
        behaviorDialog.mode = 0
        val positive = mContext.getString(R.string.label_retry)
        val negative = mContext.getString(R.string.error_close)
        behaviorDialog.confirmText = positive
        behaviorDialog.cancelText = negative
        behaviorDialog.show2()
    }

    /**
     * Uses the same authType and request as the first check, with a fresh listener.
     */
    private fun retryPayment() {
        paymentManager.checkUserId(
            getPaymentManagerListener(),
            authType,
            getUrlRequest
        )
    }

    fun handleConfirmPressed() {
        when (dialogType) {
            RETRY_TYPE -> {
                retryPayment()
            }

            CONFIRM_TYPE -> {
                // OPEN_PAYMENT comes from a handleOpenPaymentOrGiftWebView message;
                // OPEN_PAYMENT_STATUS comes from handleAfterActivateUser and leads to FACTOR.
                if (statusRedirectUser == OPEN_PAYMENT) {
                    openWebView(DeepLinkTarget.SUBSCRIPTION, webViewUrl)
                } else {
                    openWebView(DeepLinkTarget.FACTOR, webViewUrl)
                }
            }
        }
    }

    /**
     * Whatever the dialog was, cancel always opens FACTOR with the last stored URL, which may
     * still be empty.
     */
    fun handleCancelPressed() {
        openWebView(DeepLinkTarget.FACTOR, webViewUrl)
    }

    companion object {
        /**
         * RETRY_TYPE and OPEN_PAYMENT_STATUS share the value 1, but they belong to different
         * fields and are never compared with each other.
         */
        private const val RETRY_TYPE = 1
        private const val CONFIRM_TYPE = 2
        private const val OPEN_PAYMENT_STATUS = 1
        private const val OPEN_PAYMENT = 2

        private const val COUNT_DOWN_INTERVAL = 1000
        private const val TIMER_DURATION = 60000L
    }
}
