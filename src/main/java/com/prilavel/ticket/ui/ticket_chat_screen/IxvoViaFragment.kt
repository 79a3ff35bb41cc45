/*
 * Runs a support ticket chat screen. It shows the conversation in a RecyclerView and lets the user
 * send text, one picked image, or both, through IxvoViaViewModel. It then reacts to the view
 * model's LiveData streams: new and updated messages, the full history, loading, errors and ticket
 * closure. The one pending attachment lives in selectedFile. The picker result sets it, and the
 * remove button clears it; submit also triggers that button. The send button is disabled after
 * each send and is enabled again only when addLastMessages receives a list.
 */
package com.prilavel.ticket.ui.ticket_chat_screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.FragmentIxvoViaBinding
import com.prilavel.ticket.ui.ShowBigImageActivity
import com.prilavel.ticket.ui.ticket_chat_screen.adapter.IxvoViaAdapter
import ixvovia.ChatCallback
import app.calendar.CalendarConverter
import values.IntTriple
import app.dialog.BehaviorDialog
import app.dialog.BehaviorDialogListener
import app.dialog.LoadingDialog
import app.files.FileManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okio.UiHelpers
import chat.AttachmentType
import chat.MessageStatus
import app.chat.message.BaseMessage
import app.chat.message.UserFileMessage
import app.chat.message.UserMessage
import toolbar.ToolbarBackListener
import toolbar.ToolbarBuilder
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class IxvoViaFragment : Hilt_IxvoViaFragment<IxvoViaViewModel>(), ToolbarBackListener {
    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes along with the
     * fragment.
     */
    val ixvoViaViewModel: IxvoViaViewModel by viewModels()
    lateinit var binding: FragmentIxvoViaBinding
    private lateinit var ixvoViaAdapter: IxvoViaAdapter
    /**
     * Null means no attachment is pending, and only then does the attach button open the picker.
     */
    var selectedFile: File? = null
    /**
     * Registered as a field initializer because a launcher must be registered before the fragment
     * is started; every picker result goes to handleSelectFileResult.
     */
    private val resultLauncherSelectFile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleSelectFileResult(it) }

    /**
     * Runs only for RESULT_OK with a URI, so a cancelled picker changes nothing. The URI's content
     * is copied into a local file, and the valid preview is shown first. It switches to the error
     * layout if the copy status is not -1 or no file came back. On failure selectedFile is left as
     * it was.
     */
    private fun handleSelectFileResult(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data?.data ?: return
            val dataFile = FileManager(requireContext()).copyUriToFile(data)

            setFileAttachmentErrorMode(false)

            val file = dataFile.file
            val status = dataFile.message

            // -1 means the file was copied without an error
            if (status == -1 && file != null) {
                selectedFile = file
            } else {
                setFileAttachmentErrorMode(true)
            }

            binding.fileAttachmentContainer.tvFileName.text = fileExtension
        }
    }
    /**
     * Builds a label from the name's first dot onward, e.g. "photo.jpg" gives ".jpg" and returns
     * "file.jpg". "a.tar.gz" gives "file.tar.gz".
     */
    private val fileExtension: String
        get() {
            val dotIndex = selectedFile?.name?.indexOf(".")
            val messageExtension = selectedFile?.name?.substring(dotIndex!!)
            return "file$messageExtension"
        }

    companion object {
        private const val TICKET_ID = "ticketId"

        /**
         * Lets code holding the fragment feed a picker result into the same handler the launcher
         * uses.
         */
        @JvmStatic
        fun onSelectFileResult(fragment: IxvoViaFragment, result: ActivityResult) = fragment.handleSelectFileResult(result)

        @JvmStatic
        fun newInstance(ticketId: Int): IxvoViaFragment {
            val args = Bundle()
            args.putInt(TICKET_ID, ticketId)
            val fragment = IxvoViaFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stores the binding in the lateinit field, so every method here that touches binding depends
     * on this having run first.
     */
    override fun getBindView(): ViewBinding {
        binding = FragmentIxvoViaBinding.inflate(layoutInflater)
        return binding
    }

    override fun getViewModel(): IxvoViaViewModel = ixvoViaViewModel

    override fun getLayoutId(): Int = R.layout.fragment_ticket_chat

    /**
     * The adapter is created before the observers so that addNewMessage, updateMessage and
     * addLastMessages find ixvoViaAdapter initialized.
     */
    override fun setupView() {
        setupToolbar()
        setupChatRecyclerView()
        setupObservers()
        setupListeners()
        handleBundle()
    }

    private fun setupToolbar() =
        ToolbarBuilder().apply {
            initToolbarView(binding.toolbar.root)
            title = getString(R.string.support_chat_title)
            toolbarBackListener = this@IxvoViaFragment
        }.build()

    /**
     * The viewer activity reads the link from the "imageLink" extra.
     */
    fun showBigImage(imageLink: String) {
        val intent = Intent(mContext, ShowBigImageActivity::class.java)
        intent.putExtra("imageLink", imageLink)
        startActivity(intent)
    }

    private fun setFileAttachmentErrorMode(isFailed: Boolean) {
        if (!isFailed) {
            onValidSelectedFile()
        } else {
            onErrorSelectedFile()
        }
    }

    /**
     * Shows the attach button again so the user can pick another file. The error text includes the
     * view model's sizeLimitation, and the file preview is hidden.
     */
    private fun onErrorSelectedFile() {
        binding.apply {
            UiHelpers.show(btnAddAttachment)
            tvErrorMessage.apply {
                text = getString(
                    R.string.file_size_limitation_error_message,
                    ixvoViaViewModel.sizeLimitation.toString()
                )
                UiHelpers.show(this)
            }
            fileAttachmentContainer.apply {
                UiHelpers.hide(fileContainer)
                UiHelpers.hide(clAttachment)
            }
        }

    }

    /**
     * Hides the attach button while a file is pending, so removing it is the only way back to
     * picking.
     */
    private fun onValidSelectedFile() {
        binding.apply {
            UiHelpers.hide(tvErrorMessage)
            UiHelpers.hide(btnAddAttachment)
            vLine.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            fileAttachmentContainer.apply {
                UiHelpers.show(fileContainer)
                UiHelpers.show(clAttachment)
                cvFileContainer.apply {
                    strokeColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                    setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                btnRemoveAttachedFile.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                tvFileName.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            }
        }

    }

    /**
     * The timestamp uses a fixed GMT+3:30 calendar. Calendar months are zero-based, so 1 is added
     * before the converter turns the Gregorian date into a solar Hijri one. The result reads like
     * "y/m/d - 09:05". Text is trimmed, so whitespace-only input counts as empty. There are four
     * cases: text with a file, text only, file only with an empty caption, or a toast when there
     * is nothing to send.
     */
    private fun setupBtnSubmit() {
        binding.btnSendNewOpinion.setOnClickListener {
            val timeZone = TimeZone.getTimeZone("GMT+3:30")
            val calendar = Calendar.getInstance(timeZone)
            calendar.timeInMillis = System.currentTimeMillis()
            // Today's solar Hijri date
            val converter = CalendarConverter.getInstance()
            converter.setDate(IntTriple(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)))
            val date = converter.toDate()
            val sendDate = "${date.first}/${date.second}/${date.third}"
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val sendTime = String.format(Locale.getDefault(), "%02d:%02d", hour, minute)
            val dateAndTime = "$sendDate - $sendTime"
            val baseMessage = UserMessage(
                System.currentTimeMillis(),
                binding.edtOpinion.text.toString().trimStart().trimEnd(),
                MessageStatus.Sending,
                dateAndTime
            )
            if (binding.edtOpinion.text.toString().trimStart().trimEnd().isNotEmpty()) {
                if (selectedFile != null) {
                    val userFileMessage = UserFileMessage(
                        System.currentTimeMillis(),
                        AttachmentType.jpg,
                        selectedFile,
                        selectedFile?.path ?: "",
                        MessageStatus.Sending,
                        dateAndTime,
                        binding.edtOpinion.text.toString().trimStart().trimEnd()
                    )
                    ixvoViaViewModel.sendNewMessage(userFileMessage, selectedFile)
                    binding.btnSendNewOpinion.isEnabled = false
                    binding.edtOpinion.setText("")
                    // Runs the remove listener, which resets the preview and nulls selectedFile.
                    // This happens after sendNewMessage has already received the file reference.
                    binding.fileAttachmentContainer.btnRemoveAttachedFile.performClick()
                } else {
                    ixvoViaViewModel.sendNewMessage(baseMessage, selectedFile)
                    binding.btnSendNewOpinion.isEnabled = false
                    binding.edtOpinion.setText("")
                }
            } else {

                if (selectedFile != null) {
                    val userFileMessage = UserFileMessage(
                        System.currentTimeMillis(),
                        AttachmentType.jpg,
                        selectedFile,
                        selectedFile?.path ?: "",
                        MessageStatus.Sending,
                        dateAndTime,
                        binding.edtOpinion.text.toString().trimStart().trimEnd()
                    )
                    ixvoViaViewModel.sendNewMessage(userFileMessage, selectedFile)
                    binding.btnSendNewOpinion.isEnabled = false
                    binding.edtOpinion.setText("")
                    // The same reset as the text-and-file case, so the next pick starts with no
                    // attachment.
                    binding.fileAttachmentContainer.btnRemoveAttachedFile.performClick()
                } else {
                    UiHelpers.showToast(requireContext(), getString(R.string.chat_link_opened))
                }

            }
        }
    }

    /**
     * ACTION_OPEN_DOCUMENT is limited to image MIME types. While a file is pending, a toast is
     * shown instead of opening the picker.
     */
    private fun setupBtnAttachFile() {
        binding.btnAddAttachment.setOnClickListener {
            if (selectedFile == null) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.type = "image/*"
                resultLauncherSelectFile.launch(intent)
            } else {
                UiHelpers.showToast(requireContext(), getString(R.string.chat_file_too_large))
            }
        }
    }

    /**
     * Returns the screen to its no-attachment state and is also triggered programmatically by
     * submit.
     */
    private fun setupBtnRemoveAttachFile() {
        binding.fileAttachmentContainer.btnRemoveAttachedFile.setOnClickListener {
            binding.apply {
                UiHelpers.hide(fileAttachmentContainer.fileContainer)
                UiHelpers.hide(fileAttachmentContainer.clAttachment)
                UiHelpers.hide(tvErrorMessage)
                UiHelpers.show(btnAddAttachment)
            }
            selectedFile = null
        }
    }

    /**
     * The first callback sends a message back through sendNewMessage, passing its file only when
     * it is a UserFileMessage. The second opens the image viewer; both casts throw if the adapter
     * passes another type.
     */
    private fun setupChatRecyclerView() {
        ixvoViaAdapter = IxvoViaAdapter(
            requireActivity(),
            { message -> ixvoViaViewModel.sendNewMessage(message as BaseMessage, (message as? UserFileMessage)?.file) },
            { imageLink -> showBigImage(imageLink as String) }
        )
        binding.rvChatList.apply {
            // Not reversed, so the newest message sits at getLastMessageIndex at the bottom.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = ixvoViaAdapter
        }
    }

    /**
     * Mode 1 with an empty cancel text and no way to dismiss by back or outside touch. Both
     * listener callbacks are empty, so pressing confirm triggers nothing here.
     */
    fun showErrorDialog() {
        BehaviorDialog(requireActivity()).apply {
            listener = object : BehaviorDialogListener {
                override fun behaviorDialogConfirmPressed(mode: Int) {}
                override fun behaviorDialogCancelPressed(backPressed: Boolean) {}
            }
            mode = 1
            setContent(
                getString(R.string.messageForSession),
                getString(R.string.sessionExpired)
            )
            confirmText = getString(R.string.repeatAgain)
            cancelText = ""
            cancelable = false
            cancelOnTouchOutside = false
        }.show2()
    }

    /**
     * Any existing dialog is dismissed first, because reassigning loadingDialog would otherwise
     * lose the reference to one still showing.
     */
    fun showWaitDialog() {
        dismissWaitDialog()
        loadingDialog = LoadingDialog(requireActivity())
        loadingDialog.setMessage(requireActivity().getString(R.string.waitServerResponse))
        loadingDialog.dialog?.setCancelable(false)
        loadingDialog.show()
    }

    /**
     * Checked with isInitialized because dismissWaitDialog can run before showWaitDialog ever has.
     */
    private lateinit var loadingDialog: LoadingDialog

    fun dismissWaitDialog() {
        if (::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
    }

    override fun onToolbarBackClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Smooth scrolling suits a single appended message; updateMessage and addLastMessages jump
     * instead.
     */
    fun addNewMessage(baseMessage: BaseMessage) {
        ixvoViaAdapter.addMessage(baseMessage)
        smoothScrollToLastMessage()
    }

    fun updateMessage(baseMessage: BaseMessage) {
        ixvoViaAdapter.updateMessage(baseMessage)
        scrollToLastMessage()
    }

    /**
     * Sorting ascending by timeMillis keeps the newest message at the last index that the scroll
     * targets.
     */
    fun addLastMessages(baseMessageList: List<BaseMessage>) {
        ixvoViaAdapter.addLastMessages(baseMessageList.sortedBy { it.timeMillis })
        // The view model publishes the whole list again when a send's result arrives, so sending
        // is enabled again here.
        binding.btnSendNewOpinion.isEnabled = true
        scrollToLastMessage()
    }

    private fun scrollToLastMessage(): RecyclerView =
        binding.rvChatList.apply { scrollToPosition(ixvoViaAdapter.getLastMessageIndex()) }

    private fun smoothScrollToLastMessage(): RecyclerView =
        binding.rvChatList.apply { smoothScrollToPosition(ixvoViaAdapter.getLastMessageIndex()) }

    /**
     * Swaps the input area for the end-of-chat view; no method of this fragment shows the input
     * again.
     */
    fun hideOpinionTextBox(): FragmentIxvoViaBinding =
        binding.apply {
            UiHelpers.hide(btnAddAttachment)
            UiHelpers.hide(opinionTextBox)
            UiHelpers.show(endOfChat.root)
        }

    private fun handleBundle() =
        ixvoViaViewModel.handleBundle(requireArguments())

    /**
     * Each observer registration runs in its own child coroutine of lifecycleScope. The observe
     * calls do not suspend, and each one is bound to viewLifecycleOwner.
     */
    private fun setupObservers(): Job = lifecycleScope.launch {
        launch {
            setupNewMessagesObserver()
        }

        launch {
            setupLoadingObserver()
        }

        launch {
            setupErrorMessagesObserver()
        }
        launch {
            setupLastMessagesObserver()
        }

        launch {
            setupOnTicketClosedObserver()
        }
    }

    /**
     * Every emitted value opens the session dialog; the value itself is ignored.
     */
    fun setupErrorMessagesObserver() {
        ixvoViaViewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorDialog()
        }
    }

    fun setupLastMessagesObserver() {
        // Adds the history, then hides the text box of a closed ticket.
        ixvoViaViewModel.lastMessages.observe(viewLifecycleOwner, ChatCallback(this, 3)::invoke)
    }

    /**
     * true shows a fresh wait dialog and false dismisses it, so repeated true values never stack
     * dialogs.
     */
    fun setupLoadingObserver() {
        ixvoViaViewModel
            .isLoading
            .observe(viewLifecycleOwner) { newItem: Boolean ->
                if (newItem) {
                    showWaitDialog()
                } else dismissWaitDialog()
            }
    }

    fun setupNewMessagesObserver() {
        ixvoViaViewModel.newMessages.observe(viewLifecycleOwner, ::addNewMessage)
    }

    /**
     * Comparing with == true treats null as false, and false does not bring the text box back.
     */
    fun setupOnTicketClosedObserver() {
        ixvoViaViewModel.ticketClosed.observe(viewLifecycleOwner) { newItem ->
            if (newItem == true)
                hideOpinionTextBox()
        }
    }

    /**
     * Each button gets exactly one click listener; calling this again would replace them rather
     * than add more.
     */
    private fun setupListeners() {
        setupBtnSubmit()
        setupBtnAttachFile()
        setupBtnRemoveAttachFile()
    }
}
