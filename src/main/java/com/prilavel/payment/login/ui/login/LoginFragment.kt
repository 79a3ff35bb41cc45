/*
 * Collects a phone number and country code, sends them through LoginViewModel, and on success
 * moves to OtpFragment with the same argument keys this fragment reads. setupView wires the
 * toolbar, reads the arguments, observes uiState and sets up the input fields, then checks whether
 * a stored token lets it skip login. Dialog, retry and user-check callbacks come back through the
 * public handle methods. Those methods share dialogType, statusRedirectUser and webViewUrl, so
 * whichever dialog was shown last decides where a confirm press leads. Screen changes either
 * replace the fragment in the host activity or start PaymentActivity with a "keyFragment" extra
 * and finish the current activity.
 */
package com.prilavel.payment.login.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.ApiClientBase
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.FragmentLoginBinding
import com.prilavel.base.InternetDialog
import com.prilavel.base.customview.customedittext.IranSansRegularEditText
import com.prilavel.payment.PaymentActivity
import com.prilavel.payment.login.ui.otp.OtpFragment
import com.prilavel.payment.main.data.model.CheckUidResponse
import com.prilavel.payment.main.data.model.GetUrlRequest
import app.navigation3.DeepLinkTarget
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.BehaviorDialog
import app.dialog.LoadingDialog
import app.login.viewmodel.LoginCallbackHandler
import app.login.viewmodel.LoginDialogCallback
import app.login.viewmodel.LoginRetryHandler
import app.loginscreen.LoginScreenUiState
import app.notify.CheckUserPresenter
import navigation.FragmentSwitchListener
import okio.UiHelpers
import toolbar.ToolbarBuilder

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<LoginViewModel>() {
    /**
     * Built from the arguments in initBundle and null when there are none; navigateToOtpScreen
     * asserts it is non-null.
     */
    private var getUrlRequest: GetUrlRequest? = null
    /**
     * Read from "auth_type_key". PROFILE makes recheckAuthenticationState open personal info
     * instead of checking the user id, and navigateToOtpScreen asserts it is non-null.
     */
    private var authType: DeepLinkTarget? = null
    /**
     * When true, the token shortcut in recheckAuthenticationState is skipped and a back press is
     * consumed to open the SUBSCRIPTION web view.
     */
    var isAuthChanged = false
    /**
     * Holds the last URL from a callback and stays empty until one arrives; dialog buttons and
     * back press reuse it.
     */
    private var webViewUrl = ""
    /**
     * Holds OPEN_PAYMENT_STATUS or OPEN_PAYMENT and is only read when dialogType is CONFIRM_TYPE,
     * to pick the web view target.
     */
    private var statusRedirectUser = 0
    /**
     * Assigned only when arguments exist, so readers must check isInitialized first.
     */
    private lateinit var unauthorizedMessage: String
    private var isFromProfile = false

    /**
     * Lazy, so mContext is read on first use rather than when the fragment is constructed.
     */
    private val paymentManager: CheckUserPresenter by lazy {
        CheckUserPresenter(mContext)
    }

    /**
     * This getter and the two below build a new handler around this fragment on every access, so
     * each dialog or request gets its own instance.
     */
    private val customBehaviorDialogCallbacks: LoginDialogCallback
        get() = LoginDialogCallback(this)

    private val paymentManagerListener: LoginCallbackHandler
        get() = LoginCallbackHandler(this)

    private val selectInternetConnectionCallbacks: LoginRetryHandler
        get() = LoginRetryHandler(this)

    val _viewModel: LoginViewModel by viewModels()

    override fun getViewModel(): LoginViewModel = _viewModel

    private lateinit var binding: FragmentLoginBinding
    /**
     * Inflating also stores the binding, so every method that touches binding depends on the base
     * class calling this first.
     */
    override fun getBindView(): ViewBinding = FragmentLoginBinding.inflate(layoutInflater).also { binding = it }

    override fun getLayoutId(): Int = R.layout.fragment_login

    companion object {
        const val IS_FROM_PROFILE_KEY = "IS_FROM_PROFILE_KEY"

        /**
         * Values for statusRedirectUser.
         */
        private const val OPEN_PAYMENT_STATUS = 1
        private const val OPEN_PAYMENT = 2

        /**
         * Values for dialogType. The default of 0 matches neither, so a confirm press before any
         * dialog sets it does nothing.
         */
        private const val RETRY_TYPE = 1
        private const val CONFIRM_TYPE = 2

        const val INVALID_PHONE_INITIALIZER = "0"
        /**
         * The first value caps input while "+98" is selected and is the initial cap; the second
         * applies to every other country code.
         */
        const val PHONE_LENGTH_IRAN = 10
        const val PHONE_LENGTH_OTHER = 30
        const val COUNTRY_CODE_MINIMUM = 2
        const val PHONE_LENGTH_MINIMUM = 4
        const val IRAN_FIRST_MOBILE_CHARACTER = "9"
        const val IRAN_COUNTRY_CODE = "+98"
    }

    private var dialogType = 0
    private var progressMyDialog: LoadingDialog? = null

    /**
     * initBundle must run before recheckAuthenticationState and showUnauthorizedMessage because
     * both read fields it sets. The initial length filter set by setupPhoneNumberTextInput changes
     * only when the country picker reports a change.
     */
    override fun setupView() {
        initToolbar()
        initBundle()
        setupObservers()
        setupListeners()
        setupPhoneNumberTextInput()
        initCountryCodePicker()
        recheckAuthenticationState()
        showUnauthorizedMessage()

        // Focus the phone number field and bring up the soft keyboard
        val context = requireContext()
        val edtPhoneNumber = binding.edtPhoneNumber
        if (edtPhoneNumber.requestFocus()) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.run {
                showSoftInput(edtPhoneNumber, InputMethodManager.SHOW_IMPLICIT)
                toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }
    }

    private fun setupObservers() {
        // Only the first state carries the saved number; later states keep it empty.
        _viewModel.uiState.observe(this) { uiState: LoginScreenUiState ->
            if (uiState.phoneNumber.isNotEmpty()) {
                loadLastLoginInfo(uiState)
            }
            // The loading dialog follows every emitted state, so a state with isLoading false
            // always closes it.
            showLoadingDialog(uiState.isLoading)
            // An internet error takes precedence, so a message in the same state is not shown.
            if (uiState.isInternetErrorConnection) {
                showInternetConnectionDialog()
            } else if (uiState.message != null) {
                handleShowError(uiState.message)
            }
            // Compared with true because the flag is nullable; null and false both leave the
            // screen in place.
            if (uiState.isSendPhoneToServerIsSuccessful == true) {
                navigateToOtpScreen(uiState.serverHashCode)
            }
        }
    }

    /**
     * Opens the active device screen in a new PaymentActivity, passes isFromProfile along and
     * finishes the current activity.
     */
    fun handleShowManageActiveDevicesScreen() {
        val context = mContext
        val isFromProfile = isFromProfile
        val intent = Intent(context, PaymentActivity::class.java)
        intent.putExtra("keyFragment", "manage_active_device")
        intent.putExtra(IS_FROM_PROFILE_KEY, isFromProfile)
        context.startActivity(intent)
        requireActivity().finish()
    }

    /**
     * A null url keeps the earlier webViewUrl. With no message it goes straight to FACTOR, using
     * "" for a null url. Otherwise a cancelable confirm dialog is shown, and both of its buttons
     * lead to FACTOR.
     */
    fun handleAfterActivateUser(message: String?, url: String?) {
        if (url != null) {
            webViewUrl = url
        }
        if (message == null || message.isEmpty()) {
            openWebView(DeepLinkTarget.FACTOR, url ?: "")
        } else {
            dialogType = CONFIRM_TYPE
            statusRedirectUser = OPEN_PAYMENT_STATUS
            val title = mContext.getString(R.string.information_str)
            showConfirmDialog(title, message, true)
        }
    }

    /**
     * A null response gives an empty webViewUrl and no message, so SUBSCRIPTION opens with "". A
     * non-empty message instead shows a non-cancelable dialog whose confirm opens SUBSCRIPTION.
     */
    fun handleOpenPaymentOrGiftWebView(response: CheckUidResponse?) {
        webViewUrl = response?.url ?: ""
        val showMessage = response?.message

        if (showMessage.isNullOrEmpty()) {
            openWebView(DeepLinkTarget.SUBSCRIPTION, response?.url ?: "")
        } else {
            dialogType = CONFIRM_TYPE
            statusRedirectUser = OPEN_PAYMENT
            showConfirmDialog(
                mContext.getString(R.string.information_str),
                showMessage,
                false
            )
        }
    }

    /**
     * The literal "unauthorized" is dropped silently. Any other message, with null shown as empty
     * text, opens a retry dialog whose confirm runs checkUserId again.
     */
    fun handleShowError(message: String?) {
        if (message != "unauthorized") {
            dialogType = RETRY_TYPE
            showRetryDialog(message ?: "")
        }
    }

    private fun setupListeners() {
        setupLoginButtonListener()
    }

    private fun initToolbar() {
        val toolbarBuilder = ToolbarBuilder()
        toolbarBuilder.setToolbarView(binding.toolbar.root)
        toolbarBuilder.title = getString(R.string.authentication)
        // The keyboard is hidden before going back so it does not stay over the previous screen.
        toolbarBuilder.onBackClick = {
            UiHelpers.hideKeyboard(requireActivity())
            back()
        }
        toolbarBuilder.build()
    }

    private fun sendPhoneNumber() {
        _viewModel.callSendPhoneWebservice(
            inputPhoneNumber,
            inputCountryCode
        )
    }

    /**
     * The fragment is replaced in the host only when the activity implements
     * FragmentSwitchListener; otherwise the call does nothing.
     */
    private fun navigateToFragment(fragment: Fragment) {
        if (requireActivity() is FragmentSwitchListener) {
            (requireActivity() as PaymentActivity).navigateByReplace(fragment, true, true)
        }
    }

    val inputPhoneNumber: String
        get() = binding.edtPhoneNumber.text.toString().trim()

    /**
     * Includes the plus sign, for example "+98", which handleCountryChange compares against
     * IRAN_COUNTRY_CODE.
     */
    val inputCountryCode: String
        get() = binding.countryCodePicker
            .getSelectedCountryCodeWithPlus()

    private fun openWebView(urlTargetEnum: DeepLinkTarget, url: String) {
        navigateToFragment(urlTargetEnum, url)
    }

    /**
     * The four request extras are null when getUrlRequest is null. The new activity is started
     * first, and the current one is finished only if the fragment is still attached.
     */
    private fun navigateToFragment(urlTargetEnum: DeepLinkTarget, url: String) {
        val context = mContext
        val intent = Intent(context, PaymentActivity::class.java)
        intent.putExtra("url_target_key", urlTargetEnum)
        intent.putExtra("url", url)
        intent.putExtra("keyFragment", "web_view_page")
        intent.putExtra("gift_id_key", getUrlRequest?.giftId)
        intent.putExtra("product_id_key", getUrlRequest?.productCode)
        intent.putExtra("discount_code_key", getUrlRequest?.discountCode)
        intent.putExtra("meta_data_key", getUrlRequest?.data)
        context.startActivity(intent)
        val activity = activity
        activity?.finish()
    }

    private fun setupPhoneNumberTextFiledForOtherCountries() {
        setupPhoneNumberField(R.string.login_hint_with_country_code, PHONE_LENGTH_OTHER)
    }

    private fun openPersonalInfo() {
        val context = mContext
        val intent = Intent(context, PaymentActivity::class.java)
        intent.putExtra("keyFragment", "personal_fragment")
        intent.putExtra("check_permission_key", false)
        context.startActivity(intent)
        val activity = requireActivity()
        activity.finish()
    }

    /**
     * Runs only with a stored token and no auth change. Without a token nothing happens and the
     * user stays on the phone form.
     */
    private fun recheckAuthenticationState() {
        if (paymentManager.hasToken() && !isAuthChanged) {
            if (authType == DeepLinkTarget.PROFILE) {
                authType?.let { openPersonalInfo() }
            } else {
                paymentManager.checkUserId(
                    paymentManagerListener,
                    authType,
                    getUrlRequest
                )
            }
        }
    }

    /**
     * Without arguments every field keeps its default and unauthorizedMessage stays uninitialized.
     * When arguments exist, "auth_type_key" must hold a DeepLinkTarget, because the cast does
     * not accept null.
     */
    private fun initBundle() {
        arguments?.let { bundle: Bundle ->
            getUrlRequest = getGetUrlRequest(bundle)
            isAuthChanged = bundle.getBoolean("auth_change_key")
            authType =
                bundle.getSerializable("auth_type_key") as DeepLinkTarget
            unauthorizedMessage =
                bundle.getString("key_msg_unauthorized", "")
            isFromProfile = bundle.getBoolean(IS_FROM_PROFILE_KEY, false)
        }
    }

    /**
     * Each missing key gives null for its field, so the request always exists once arguments are
     * present.
     */
    private fun getGetUrlRequest(bundle: Bundle): GetUrlRequest =
        GetUrlRequest(
            bundle.getString("product_id_key", null),
            bundle.getString("discount_code_key", null),
            bundle.getString("gift_id_key", null),
            bundle.getString("meta_data_key", null)
        )

    fun showInternetConnectionDialog() {
        val internetDialog = InternetDialog(activity, selectInternetConnectionCallbacks)
        internetDialog.messageType = 2
        internetDialog.show2()
    }

    fun showLoadingDialog(show: Boolean) {
        if (show) {
            showProgressbar()
        } else {
            closeProgressBar()
        }
    }

    /**
     * When the country changes, the picker is read again and the hint and length cap are switched
     * to match.
     */
    private fun initCountryCodePicker() {
        binding.countryCodePicker.run {
            setTypeFace(ApiClientBase.mediumTypeface())
            setOnCountryChangeListener {
                val countryCode = binding.countryCodePicker
                    .getSelectedCountryCodeWithPlus()
                handleCountryChange(countryCode)
            }
        }
    }

    private fun setupPhoneNumberField(hintResId: Int, maxLength: Int) {
        binding.edtPhoneNumber.run {
            hint = resources.getString(hintResId)
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
    }

    /**
     * setText fires the text watcher, so a saved number starting with "0" is also stripped. An
     * empty saved country code falls back to the picker's current one, so "+98" parses to 98. A
     * code that is not all digits after removing "+" makes parseInt throw.
     */
    fun loadLastLoginInfo(uiState: LoginScreenUiState) {
        binding.edtPhoneNumber.setText(uiState.phoneNumber)
        val textLength = inputPhoneNumber.length
        binding.edtPhoneNumber.setSelection(textLength)
        val countryCodeTelephone = uiState.countryCode.ifEmpty { inputCountryCode }
        val countryCodeInteger = Integer.parseInt(
            countryCodeTelephone.replace("+", "")
        )
        binding.countryCodePicker.setCountryForPhoneCode(countryCodeInteger)
    }

    private fun setupPhoneNumberTextInput() {
        val editText = binding.edtPhoneNumber

        editText.run {
            // The 10-character cap holds until the country picker reports a change.
            filters = arrayOf(InputFilter.LengthFilter(PHONE_LENGTH_IRAN))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Validation runs on every edit, including its own setText. For example,
                    // "00912" becomes "0912" and then "912", and the next pass finds no zero and
                    // stops.
                    applyPhoneNumberValidation(editText, s.toString())
                }
            })
        }
    }

    fun enableLoginButton() {
        binding.btnLogin.run {
            alpha = 1f
            isEnabled = true
        }
    }

    fun disableLoginButton() {
        binding.btnLogin.run {
            // Half alpha shows the disabled state along with isEnabled.
            alpha = 0.5f
            isEnabled = false
        }
    }

    /**
     * Throws if authType or getUrlRequest is null. It forwards the same argument keys initBundle
     * reads, plus the phone, country code and server hash, so OtpFragment gets the same context.
     */
    fun navigateToOtpScreen(serverHashCode: String) {
        val checkIsAuthChange = isAuthChanged
        val localAuthType = authType!!
        val request = getUrlRequest
        val phoneNumberWithoutEmptyChar = inputPhoneNumber
        val countryCode = inputCountryCode
        val isFromProfile = isFromProfile
        val activity = requireActivity()
        val fragment = OtpFragment()
        val extras = Bundle()
        extras.putBoolean(
            "auth_change_key",
            checkIsAuthChange
        )
        extras.putSerializable("auth_type_key", localAuthType)
        extras.putString("gift_id_key", request!!.giftId)
        extras.putString("product_id_key", request.productCode)
        extras.putString("discount_code_key", request.discountCode)
        extras.putString("meta_data_key", request.data)
        extras.putString("auth_phone_number_key", phoneNumberWithoutEmptyChar)
        extras.putString("auth_country_code_key", countryCode)
        extras.putString("server_hash_code_key", serverHashCode)
        extras.putBoolean(
            IS_FROM_PROFILE_KEY,
            isFromProfile
        )
        fragment.arguments = extras
        navigateToFragment(fragment)
        UiHelpers.hideKeyboard(activity)
    }

    private fun setupLoginButtonListener() = binding.btnLogin.setOnClickListener { sendPhoneNumber() }

    // Trims the input and drops a leading "0", showing a validation error
    fun applyPhoneNumberValidation(editText: IranSansRegularEditText, value: String) {
        // The loop trims characters up to ' ' from both ends. For "  0912 " start stops at 2, end
        // steps from 6 to 5, and the substring is "0912". All-whitespace input leaves start one
        // past end, giving "".
        var trimmed = value
        if (trimmed.isNotEmpty()) {
            var start = 0
            var end = trimmed.length - 1
            var startFound = false

            while (start <= end) {
                val currentChar = if (!startFound) trimmed[start] else trimmed[end]
                val isWhitespace = currentChar <= ' '
                if (!startFound) {
                    if (!isWhitespace) startFound = true else start++
                } else {
                    if (!isWhitespace) break
                    end--
                }
            }

            trimmed = trimmed.substring(start, end + 1)
            if (trimmed.isNotEmpty()) {
                // Only the first character is dropped, and the field is rewritten with the trimmed
                // remainder, so surrounding whitespace disappears with it.
                val hasLeadingZero = "0" == trimmed.substring(0, 1)
                if (hasLeadingZero) {
                    val errorMsg = mContext.getString(R.string.phoneNumber_Validation_Msg)
                    editText.setError(errorMsg)
                    editText.setText(trimmed.substring(1))
                    editText.setSelection(trimmed.substring(1).length)
                }
            }
        }
    }

    private fun handleCountryChange(countryCode: String) {
        // Exact string match, so only the "+98" form selects the shorter cap.
        if (countryCode == IRAN_COUNTRY_CODE) {
            setupPhoneNumberTextFiledForIran()
        } else {
            setupPhoneNumberTextFiledForOtherCountries()
        }
    }

    private fun setupPhoneNumberTextFiledForIran() {
        setupPhoneNumberField(R.string.login_hint, PHONE_LENGTH_IRAN)
    }

    /**
     * dialogType records which dialog was last shown. RETRY_TYPE repeats the user check, and
     * CONFIRM_TYPE opens the web view chosen by statusRedirectUser with the saved webViewUrl.
     */
    fun handleCustomBehaviorDialogConfirmPressed() {
        when (dialogType) {
            RETRY_TYPE -> {
                paymentManager.checkUserId(
                    paymentManagerListener,
                    authType,
                    getUrlRequest
                )
            }

            CONFIRM_TYPE -> {
                if (statusRedirectUser == OPEN_PAYMENT) {
                    openWebView(DeepLinkTarget.SUBSCRIPTION, webViewUrl)
                } else {
                    openWebView(DeepLinkTarget.FACTOR, webViewUrl)
                }
            }
        }
    }

    fun handleCustomBehaviorDialogCancelPressed() {
        // Cancel leads to FACTOR no matter which dialog was shown.
        openWebView(DeepLinkTarget.FACTOR, webViewUrl)
    }

    /**
     * Returning true tells the caller the press was handled; false leaves default back handling to
     * it.
     */
    fun onBackPressed(): Boolean {
        if (isAuthChanged) {
            openWebView(DeepLinkTarget.SUBSCRIPTION, webViewUrl)
            return true
        }
        return false
    }

    private fun showRetryDialog(message: String) {
        BehaviorDialog(requireActivity())
            .apply {
                titleVisible = true
                val title = mContext.getString(R.string.request_failed)
                setContent(title, message)
                listener = customBehaviorDialogCallbacks
                mode = 0
                val retryTitle = mContext.getString(R.string.retry)
                val cancelTitle = mContext.getString(R.string.cancel)
                confirmText = retryTitle
                cancelText = cancelTitle
                show2()
            }
    }

    private fun showConfirmDialog(title: String, message: String, isCancelable: Boolean) {
        BehaviorDialog(requireActivity())
            .apply {
                // One flag controls both back-button and outside-touch dismissal.
                cancelable = isCancelable
                cancelOnTouchOutside = isCancelable
                titleVisible = true
                setContent(title, message)
                listener = customBehaviorDialogCallbacks
                mode = 1
                show2()
            }
    }

    private fun showUnauthorizedMessage() {
        // The isInitialized check covers a fragment created without arguments.
        if (::unauthorizedMessage.isInitialized && unauthorizedMessage.isNotEmpty()) {
            val title = mContext.getString(R.string.information_str)
            showConfirmDialog(title, unauthorizedMessage, isCancelable = false)
        }
    }

    private fun showProgressbar() {
        // Any previous dialog is closed first, so only one is tracked and repeated loading states
        // swap it instead of stacking.
        if (progressMyDialog != null) {
            closeProgressBar()
        }
        progressMyDialog = LoadingDialog(requireActivity())
        progressMyDialog?.run { show() }
    }

    private fun closeProgressBar() {
        progressMyDialog?.run {
            dismiss()
            // Cleared so the next close or show treats no dialog as open.
            progressMyDialog = null
        }
    }

    /**
     * The code_error format is filled with the number and appended to output, but the result is
     * returned only for a non-zero value. With value 0 output comes back unchanged; with 404 it
     * returns output plus the format filled with "404".
     */
    fun buildErrorMessage(output: String, value: Int): String {
        val number = value
        var message = output
        val errorMessage = StringBuilder(message)
        val codeErrorFormat = mContext.getString(R.string.code_error)
        val formattedMessage = errorMessage.append(String.format(codeErrorFormat, number.toString()))
        if (number != 0) {
            message = formattedMessage.toString()
        }
        return message
    }
}
