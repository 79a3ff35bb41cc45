/*
 * Drives a screen for writing a support ticket with a name, subject, type, message and an optional
 * image. setupView reads the launching intent, wires the toolbar, field listeners and view-model
 * observers, and loads user info and ticket settings only when the sign-in check passes. Subject
 * and type come from lists kept in AppPreferences and are picked in a bottom sheet. A picked image
 * is copied into a File by FileManager. Submit validates the form and hands everything to
 * NewTicketViewModel.sendTicket. updateLoading, onSubmitSuccess and onSubmitError are the screen's
 * reactions to a send that is running, has succeeded or has failed.
 */
package com.prilavel.ticket.ui.add_new_ticket_activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import app.dialog.BehaviorDialog
import app.dialog.BehaviorDialogListener

import com.google.android.gms.internal.measurement.KindRepository
import com.google.android.material.textfield.TextInputLayout
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.ActivityNewTicketBinding
import com.prilavel.doa.ui.doa.FunctionObserver
import com.prilavel.ticket.data.models.TicketTypeModel
import com.prilavel.ticket.ui.add_new_ticket_bottom_sheet.NewTicketBottomSheetFragment
import app.files.FileManager
import newticket.FieldTextWatcher
import newticket.NewTicketStateObserver
import newticket.TicketTypeSelector
import okio.UiHelpers
import app.prefs.AppPreferences
import toolbar.OnBackClickListener
import toolbar.Releasable
import toolbar.ToolbarBuilder
import java.io.File
import javax.inject.Inject

/**
 * selectedFile, selectedSubjectId and selectedTypeId hold what will be sent. The public position
 * and id fields can be written from outside this class; inside it they are only read.
 */
class NewTicketActivity : Hilt_NewTicketActivity<NewTicketViewModel>() {

    companion object {
        const val KEY_SUBJECT_ID = "keySubjectId"
        /**
         * Compared with the trimmed message length, so a message of five spaces counts as empty,
         * not as five characters.
         */
        const val MIN_MESSAGE_SIZE = 5

        // Process-wide: the notification alert is offered once per run.
        private var notifyAlertShown = false

        @JvmStatic
        fun handleActivityResult(activity: NewTicketActivity, result: ActivityResult) = activity.handlePhotoResult(result)
    }

    /**
     * Both callbacks are empty, so pressing a button in these dialogs only closes them and leaves
     * the form as it is.
     */
    private val ignoreResult = object : BehaviorDialogListener {
        override fun behaviorDialogConfirmPressed(mode: Int) {}
        override fun behaviorDialogCancelPressed(backPressed: Boolean) {}
    }

    /**
     * Builds a new dialog on each call. onSubmitError instead reuses one instance.
     */
    private fun showAlert(message: String) {
        BehaviorDialog(this).apply {
            listener = ignoreResult
            mode = 1
            setContent(getString(R.string.alert), message)
            show2()
        }
    }

    private val preference by lazy {
        AppPreferences.getInstance(this)
    }

    lateinit var binding: ActivityNewTicketBinding

    @Inject
    lateinit var toolbarBuilder: ToolbarBuilder

    private var dialog: BehaviorDialog? = null
    private var selectedFile: File? = null
    var typePosition: Int = 0
    var subjectPosition: Int = 0

    /**
     * A value of -1 means nothing has been picked yet, and showListBottomSheet then marks no list
     * item as selected.
     */
    var currentSelectedType: Int = -1
    var currentSelectedSubject: Int = -1

    /**
     * These keep 0 until a choice is made. isTheFormValid checks the text fields, not these ids.
     */
    var selectedSubjectId: Int = 0
    var selectedTypeId: Int = 0

    val maxAllowedCharacter = 1500

    private val _viewModel: NewTicketViewModel by viewModels()

    private val registerForActivityResultPhoto =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handlePhotoResult(it) }

    /**
     * Reached from the registered launcher and from the companion's handleActivityResult. A
     * cancelled pick returns early and leaves any earlier attachment and its UI unchanged.
     */
    private fun handlePhotoResult(activityResult: ActivityResult) {
        if (activityResult.resultCode != Activity.RESULT_OK)
            return

        // Also returns when the result has no URI, with no error shown.
        val imageUri: Uri = activityResult.data?.data ?: return
        val fileData = FileManager(this).copyUriToFile(imageUri)

        // Only a result with message -1 and a non-null file counts as a successful copy. Any
        // other result shows the error state and clears selectedFile.
        if (fileData.message == -1 && fileData.file != null) {
            // selectedFile must be set before the clean state is drawn, because
            // cleanAttachmentErrorState shows selectedFile's name.
            selectedFile = fileData.file
            settFileAttachmentErrorMode(false)
        } else {
            selectedFile = null
            settFileAttachmentErrorMode(true)
        }

    }


    override fun setupView() {
        // Runs first, so the view model holds the extras before any observer or request starts.
        _viewModel.initBundle(intent.extras)
        // Text handed over by the caller (e.g. the gift-failure report) starts the message.
        intent.getStringExtra("message")?.let { binding.etMessage.setText(it) }
        initToolbar()
        initListeners()
        setupObserver()
        // Runs last, after the observers exist, so results from getUserInfo and getTicketSetting
        // reach them.
        manageLogin()
    }

    private fun setupObserver() {
        observeUserInfo()
        observeSendTicket()
    }

    private fun observeSendTicket() {
        _viewModel.sendTicketUiState.observe(this, FunctionObserver(12, NewTicketStateObserver(this, 0)))
    }

    private fun observeUserInfo() {
        _viewModel.userInfoUiState.observe(this, FunctionObserver(12, NewTicketStateObserver(this, 1)))
    }

    private fun manageLogin() {
        // When requireSignIn() returns false, orientation and page loading are left alone and no
        // data is requested.
        if (KindRepository(this, 29).requireSignIn()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            getPageInformation()
        }
    }

    private fun initListeners() {
        initTicketTypeListener()

        initSubjectListener()

        initSelectFileListener()

        initSubmitButton()

        initTextChangeListener()

        initMessageOnTouchListener()
    }

    // Lets the focused message field scroll inside the outer scroll view
    private fun initMessageOnTouchListener() {
        binding.etMessage.setOnTouchListener { v: View, event: MotionEvent ->
            if (binding.etMessage.hasFocus()) {
                // While the field has focus, the parent is stopped from taking the gesture so the
                // text can scroll. Lifting the finger hands control back to the parent.
                v.getParent().requestDisallowInterceptTouchEvent(true)
                when (event.getAction() and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> {
                        v.getParent().requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returning false lets the EditText still handle the event itself, for cursor
            // placement and text scrolling.
            false
        }
    }

    private fun initToolbar(): Releasable {
        toolbarBuilder.setToolbarView(findViewById(R.id.toolbar))
        toolbarBuilder.title = getString(R.string.support_new_ticket)
        toolbarBuilder.backListener = OnBackClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The Releasable from build() goes back to the caller. setupView ignores it.
        return toolbarBuilder.build()
    }

    private fun initTextChangeListener() {
        // The second argument tells the shared FieldTextWatcher which field it is watching.
        binding.etName.addTextChangedListener(FieldTextWatcher(binding, 0))
        binding.etSubject.addTextChangedListener(FieldTextWatcher(binding, 1))
        binding.etTicketType.addTextChangedListener(FieldTextWatcher(binding, 2))

        binding.etMessage.addTextChangedListener(FieldTextWatcher(binding, 3))
    }

    private fun initSubmitButton() {
        binding.btnSubmit.setOnClickListener {
            // When the channel id string is blank, the alert step is skipped completely and the
            // flag is never set.
            val channelId = getString(R.string.support_notify_channel_id)
            // On the first attempt the notification alert is shown instead of sending
            if (channelId.isNotBlank()) {
                val alertShown = notifyAlertShown
                // The flag is set before it is tested, so only the first tap in the process shows
                // the alert. The next tap goes on to validation even if the alert was just
                // dismissed.
                notifyAlertShown = true
                if (!alertShown) {
                    val errorMessage = getString(R.string.support_notify_alert_title)
                    showAlert(errorMessage)
                    return@setOnClickListener
                }
            }

            if (isTheFormValid()) {
                val name = binding.etName.text.toString()
                // The name is sent untrimmed, but the message is trimmed, matching the length
                // rules in isTheFormValid.
                val message = binding.etMessage.text.toString().trim()
                _viewModel.sendTicket(name, selectedSubjectId, selectedTypeId, message, selectedFile)
            }
        }
    }


    private fun initSelectFileListener() {
        binding.includeSelectFileRoot.cvFileContainer.setOnClickListener {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = "image/*"
            registerForActivityResultPhoto.launch(intent)
        }
        // Resets only the file row and selectedFile. An error message already shown by
        // setAttachmentErrorState stays visible.
        binding.includeSelectFileRoot.btnRemoveAttachedFile.setOnClickListener {
            binding.includeSelectFileRoot.tvFileName.text = getString(R.string.no_file_selected)
            binding.includeSelectFileRoot.btnRemoveAttachedFile.visibility = View.GONE
            binding.includeSelectFileRoot.fiAttachedFile.visibility = View.VISIBLE
            selectedFile = null
        }
    }

    private fun cleanAttachmentErrorState() {
        binding.includeSelectFileRoot.run {
            UiHelpers.makeInvisible(tvErrorMessage)
            fiAttachedFile.visibility = View.GONE
            btnRemoveAttachedFile.visibility = View.VISIBLE
            tvFileName.text = selectedFile?.name
            tvFileName.isSelected = true
        }
    }


    private fun setAttachmentErrorState() {
        binding.includeSelectFileRoot.run {
            // The error text includes the view model's sizeLimitation. If ticket settings have not
            // loaded, it shows whatever default the view model holds.
            tvErrorMessage.text = getString(
                R.string.number_of_designated_images,
                getViewModel().sizeLimitation.toString()
            )
            UiHelpers.show(tvErrorMessage)
            tvFileName.text = getString(R.string.no_file_selected)
            btnRemoveAttachedFile.visibility = View.GONE
            fiAttachedFile.visibility = View.VISIBLE
        }
        // Scrolls the outer scroll view to its end after the error is drawn.
        binding.svNewTicket.fullScroll(View.FOCUS_DOWN)
    }

    private fun settFileAttachmentErrorMode(isError: Boolean) {
        if (!isError)
            cleanAttachmentErrorState()
        else
            setAttachmentErrorState()
    }

    private fun initTicketTypeListener() {
        binding.etTicketType.setOnClickListener {
            val list = preference.ticketTypes
            showListBottomSheet(
                list,
                R.string.ticket_type_hint,
                TicketTypeSelector(this, list, 1),
                currentSelectedType
            )
        }
    }

    private fun initSubjectListener() {
        binding.etSubject.setOnClickListener {
            val list = preference.ticketSubjects
            val currentSection =
                if (binding.etSubject.text?.isNotEmpty() == true) {
                    // Matches by exact display name. If no item has that name, no item is flagged
                    // here, and only currentSelectedSubject can mark one.
                    list.find { it.name == binding.etSubject.text.toString() }
                } else null

            currentSection?.let {
                currentSection.selected = true
            }
            showListBottomSheet(list, R.string.category, TicketTypeSelector(this, list, 0), currentSelectedSubject)
        }
    }

    /**
     * Only the first failing rule in order sets an error, and validation stops there. For example,
     * name "Al" (length 2) gets the name error and the message is not checked. A message "hi "
     * trims to length 2, which is under 5, so it gets the more-information error. A trimmed
     * message of 1501 characters gets the maximum-length error.
     */
    private fun isTheFormValid(): Boolean {
        val name = binding.etName.text.toString().trim()


        when {
            name.isEmpty() || name.length < 3 -> {
                setErrorForUserNameSection(R.string.error_user_name)
            }

            binding.etSubject.text.toString().trim().isEmpty() -> {
                setErrorForSubject(R.string.error_subject)
            }

            binding.etTicketType.text.toString().trim().isEmpty() -> {
                setErrorForType(R.string.error_type)
            }

            binding.etMessage.text.toString().trim().isEmpty() -> {
                setErrorForMessage(R.string.error_enter_message)
            }

            binding.etMessage.text.toString().trim().length < MIN_MESSAGE_SIZE -> {
                setErrorForMessage(R.string.error_enter_more_information)
            }

            binding.etMessage.text.toString().trim().length > maxAllowedCharacter -> {
                setErrorForMessage(R.string.error_enter_maximum_length_allow)
            }

            else -> {
                return true
            }
        }
        // Reached by every branch except else, which returns true itself.
        return false

    }

    /**
     * Returns the layout so callers could chain calls. The callers in this class ignore it.
     */
    private fun setErrorForMessage(@StringRes messageId: Int): TextInputLayout {
        binding.tilMessage.apply {
            this.error = getString(messageId)
            return this
        }
    }

    private fun setErrorForSubject(@StringRes name: Int): TextInputLayout {
        binding.tilSubject.apply {
            this.error = getString(name)
            return this
        }
    }

    private fun setErrorForType(@StringRes name: Int): TextInputLayout {
        binding.tilTicketType.apply {
            this.error = getString(name)
            return this
        }
    }

    private fun setErrorForUserNameSection(@StringRes name: Int): TextInputLayout {
        binding.tilName.apply {
            this.error = getString(name)
            return this
        }
    }


    private fun showListBottomSheet(
        list: List<TicketTypeModel>,
        @StringRes title: Int,
        listener: (Int) -> Unit,
        currentSelectedId: Int
    ) {
        // currentSelectedId is used as an index into list, so it must be -1 or a valid position in
        // that list.
        if (currentSelectedId != -1)
            list[currentSelectedId].selected = true
        NewTicketBottomSheetFragment(
            list,
            getString(title),
            listener, currentSelectedId
        ).show(supportFragmentManager, null)
    }

    override fun getViewBinding(): ViewBinding {
        // binding is lateinit and is only assigned here. Any use of binding before this runs
        // throws UninitializedPropertyAccessException.
        binding = ActivityNewTicketBinding.inflate(layoutInflater)
        return binding
    }

    private fun getPageInformation() {
        _viewModel.getUserInfo()
        _viewModel.getTicketSetting()
    }


    /**
     * Tells the view model a ticket was created, then closes the screen.
     */
    fun onSubmitSuccess() {
        _viewModel.onNewTicketCreated()
        finish()
    }

    fun updateLoading(isLoading: Boolean) {
        if (isLoading) {
            // Removing the click listener while loading means taps during a send do nothing, so a
            // ticket cannot be submitted twice.
            binding.btnSubmit.setOnClickListener(null)
            binding.btnSubmit.text = ""
            UiHelpers.show(binding.pbSubmit)
        } else {
            // Re-attaches the full submit handler, including the one-time alert check, which has
            // already been used by this point.
            initSubmitButton()
            binding.btnSubmit.text = getString(R.string.send)
            UiHelpers.hide(binding.pbSubmit)
        }
    }

    fun onSubmitError(message: String?) {
        // Created once and reused, so later errors refill the same dialog with new content.
        if (dialog == null)
            dialog = BehaviorDialog(this)
        dialog!!.apply {
            listener = ignoreResult
            mode = 1
            setContent(getString(R.string.post_receive), message)
            show2()
        }
    }

    override fun getLayoutName(): String = "activity_new_ticket"

    override fun getViewModel(): NewTicketViewModel = _viewModel

    override fun getLayoutId(): Int = R.layout.activity_new_ticket

    override fun getStyleId(): Int = 0
}
