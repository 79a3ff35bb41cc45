/*
 * Holds the state of one ticket's chat screen. handleBundle reads the ticket id and closed flag
 * and must run first: it starts the repository load, whose onSuccess turns each network item into
 * one or more chat messages and publishes the full list. Sending and resending run
 * SendTicketMessageUseCase and then swap the stored message for a copy with the new status,
 * matched by timeMillis. The closed state and the server's file size limit are kept in step with
 * each response, and the limit is stored in shared preferences.
 */
package com.prilavel.ticket.ui.ticket_chat_screen

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.network.ErrorResult

import com.prilavel.babonnaeim.R
import com.prilavel.base.mvvm.BaseViewModel
import com.prilavel.ticket.models.ticket_messages_models.FileModel
import com.prilavel.ticket.models.ticket_messages_models.TicketMessagesResponseModel
import com.prilavel.ticket.models.ticket_messages_models.TicketMessagesResponseModelItem

import dagger.hilt.android.lifecycle.HiltViewModel

import app.ticket.status.TicketStatus
import app.ticket.repository.TicketRepository
import f5.NetworkUtils

import app.session.SessionTracker

import app.chat.message.BaseMessage
import app.chat.message.SupportFileMessage
import app.chat.message.SupportMessage
import app.chat.message.UserFileMessage
import app.chat.message.UserMessage

import app.model.ShareItem

import chat.AttachmentType
import chat.MessageStatus
import java.io.File
import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.launch

import ticket.SendTicketMessageUseCase
import okio.UiHelpers

@HiltViewModel
class IxvoViaViewModel
@Inject
constructor(
    application: Application,
    @JvmField val ticketRepository: TicketRepository,
    private val sendTicketMessageUseCase: SendTicketMessageUseCase
) : BaseViewModel<Any?>(application) {

    // Takes each message as soon as sendNewMessage is called, before the server has answered.
    @JvmField val _newMessages = MutableLiveData<BaseMessage>()
    val newMessages: LiveData<BaseMessage>
        get() = _newMessages

    // Always replaced with a whole new list, never changed in place.
    @JvmField val _lastMessages = MutableLiveData<List<BaseMessage>>()
    val lastMessages: LiveData<List<BaseMessage>>
        get() = _lastMessages

    val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    @JvmField val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage

    private val _ticketClosed = MutableLiveData<Boolean>()
    val ticketClosed: LiveData<Boolean>
        get() = _ticketClosed

    // Set from the bundle, then from each load response, and set to true when a send returns -1.
    var isTicketClosed = false
        private set

    @JvmField var isInEditMode = false
    // Reads the value saved by saveFileSizeLimitation and falls back to 3 until a load has
    // succeeded.
    val sizeLimitation: Int
        get() = ticketRepository.requestConfig.sharedPreferences.getInt("file_size_limitation", 3)

    // Stays -1 until handleBundle finds an id, so a send made earlier goes out with the id "-1".
    private var ticketId: Int = -1

    fun handleBundle(bundle: Bundle) {
        isTicketClosed = bundle.getBoolean("ticketStatus", false)
        ticketId = bundle.getInt("ticketId", -1)
        if (ticketId != -1) {
            getMessagesById(ticketId)
        } else {
            showErrorMessage(getApplication<Application>().getString(R.string.error))
        }
    }

    private fun showErrorMessage(message: String) = viewModelScope.launch {
        _isLoading.value = false
        _errorMessage.value = message
    }

    /**
     * convert network msg to app msg
     **/
    fun addMessage(allMessages: MutableList<BaseMessage>, listItem: TicketMessagesResponseModelItem) {
        // Items of any other type add nothing to the list.
        when (listItem.type) {
            "user_message" -> {
                addUserMessage(allMessages, listItem)
            }
            "supporter_response" -> {
                addSupportMessage(allMessages, listItem)
            }
        }
    }

    // Helper method to add a text-only user message
    private fun addTextOnlyUserMessage(
        messageList: MutableList<BaseMessage>,
        userMessageModel: TicketMessagesResponseModelItem
    ): Boolean {
        // Start of the message's day in Iran time
        val date = userMessageModel.persianDate
        // The message gets midnight of its day at a fixed +3:30 offset as its timeMillis. Calendar
        // months start at 0, so the triple (2024, 1, 10) is set as month 0, day 10. Every message
        // from the same day shares one timeMillis.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+3:30"))
        calendar.set(date.first, date.second - 1, date.third, 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return messageList.add(
            UserMessage(
                calendar.timeInMillis,
                userMessageModel.text,
                MessageStatus.Sent,
                userMessageModel.dateAndTime
            )
        )
    }

    private fun addUserMessage(
        messageList: MutableList<BaseMessage>,
        userMessageModel: TicketMessagesResponseModelItem
    ) {
        // A message without files becomes one text message. A message with two files becomes two
        // file messages, each carrying the text, and no separate text message is added.
        if (userMessageModel.files.isEmpty()) addTextOnlyUserMessage(messageList, userMessageModel)
        userMessageModel.files.forEach { fileModel ->
            addUserFileMessage(messageList, fileModel, userMessageModel)
        }
    }

    private fun addTextOnlySupportMessage(
        messageList: MutableList<BaseMessage>,
        userMessageModel: TicketMessagesResponseModelItem
    ): Boolean {
        val date = userMessageModel.persianDate
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+3:30"))
        calendar.set(date.first, date.second - 1, date.third, 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return messageList.add(
            SupportMessage(
                calendar.timeInMillis,
                userMessageModel.text,
                MessageStatus.Sent,
                userMessageModel.dateAndTime
            )
        )
    }

    private fun addSupportMessage(
        messageList: MutableList<BaseMessage>,
        userMessageModel: TicketMessagesResponseModelItem
    ) {
        // Same split as for user messages: one text message when there are no files, otherwise one
        // file message per file.
        if (userMessageModel.files.isEmpty()) addTextOnlySupportMessage(messageList, userMessageModel)
        userMessageModel.files.forEach { fileModel ->
            addSupportFileMessage(messageList, fileModel, userMessageModel)
        }
    }

    fun addUserFileMessage(
        messageList: MutableList<BaseMessage>,
        fileModel: FileModel,
        userMessageModel: TicketMessagesResponseModelItem
    ) {
        // valueOf throws IllegalArgumentException when the type string is not exactly an
        // AttachmentType constant name.
        val attachmentType = AttachmentType.valueOf(fileModel.type)
        val url = fileModel.url
        val date = userMessageModel.persianDate
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+3:30"))
        calendar.set(date.first, date.second - 1, date.third, 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        messageList.add(
            UserFileMessage(
                calendar.timeInMillis,
                attachmentType,
                null,
                url,
                MessageStatus.Sent,
                userMessageModel.dateAndTime,
                userMessageModel.text
            )
        )
    }

    fun addSupportFileMessage(
        messageList: MutableList<BaseMessage>,
        fileModel: FileModel,
        userMessageModel: TicketMessagesResponseModelItem
    ) {
        val attachmentType = AttachmentType.valueOf(fileModel.type)
        val url = fileModel.url
        val date = userMessageModel.persianDate
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+3:30"))
        calendar.set(date.first, date.second - 1, date.third, 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        messageList.add(
            SupportFileMessage(
                calendar.timeInMillis,
                attachmentType,
                url,
                userMessageModel.dateAndTime,
                userMessageModel.text
            )
        )
    }

    fun checkInternetConnection() {
        val isConnected = NetworkUtils.isConnected(getApplication())
        // Does nothing when connected. Otherwise it reports the error without blocking later
        // calls.
        if (!isConnected) showErrorMessage(getApplication<Application>().getString(R.string.error_not_found_internet))
    }

    fun updateSendingMessageState(
        message: BaseMessage,
        file: File?,
        status: MessageStatus
    ) {
        // Set to true on every status update, and this class never sets it back to false.
        isInEditMode = true
        when (message) {
            is UserMessage -> {
                val updatedMessage = createUserMessage(message, status)
                updateMessageStatus(updatedMessage, file)
            }
            is UserFileMessage -> {
                // For a file message with a null file, the status update is skipped entirely.
                file?.let { pathFile ->
                    val updatedMessage = createFileMessage(pathFile, message, status)
                    updateMessageStatus(updatedMessage, file)
                }
            }
        }
    }

    private fun updateMessageStatus(message: BaseMessage, file: File?) = viewModelScope.launch {
        // Copies the current list, replaces the first entry with the same timeMillis, or appends
        // the message when none matches. It then publishes the copy.
        val messages = _lastMessages.value.orEmpty().toMutableList()
        val index = messages.indexOfFirst { it.timeMillis == message.timeMillis }
        if (index != -1) {
            messages[index] = message
        } else {
            messages.add(message)
        }
        _lastMessages.value = messages
    }


    suspend fun updateOnResultReady(message: BaseMessage, file: File?) {
        val result = sendTicketMessageUseCase(message, ticketId.toString(), file)
        // A null result becomes Resend, -1 marks the ticket closed and becomes TicketClosed, and
        // any other value becomes Sent.
        if (result == null) {
            updateSendingMessageState(message, file, MessageStatus.Resend)
        } else {
            val newStatus = if (result == -1) {
                onTicketClosed()
                MessageStatus.TicketClosed
            } else MessageStatus.Sent

            updateSendingMessageState(message, file, newStatus)
        }
    }

    private fun createUserMessage(
        oldMessage: UserMessage,
        status: MessageStatus
    ): UserMessage {
        return UserMessage(
            oldMessage.timeMillis,
            oldMessage.message,
            status,
            oldMessage.date
        )
    }

    private fun getFileType(file: File): AttachmentType {
        // Takes the text after the last dot, or the whole path when there is no dot. Matching is
        // case-sensitive, so "a.PNG" and unknown extensions such as "pdf" both map to jpg.
        val extension = file.path.substring(file.path.lastIndexOf(".") + 1)
        return when (extension) {
            "jpg" -> AttachmentType.jpg
            "rar" -> AttachmentType.rar
            "zip" -> AttachmentType.zip
            "png" -> AttachmentType.png
            "gif" -> AttachmentType.gif
            "jpeg" -> AttachmentType.jpeg
            "mp4" -> AttachmentType.mp4
            "mkv" -> AttachmentType.mkv
            else -> AttachmentType.jpg
        }
    }

    fun createFileMessage(
        file: File,
        oldMessage: UserFileMessage,
        status: MessageStatus
    ): UserFileMessage {
        val fileType = getFileType(file)

        // Keeps the old timeMillis so that updateMessageStatus can find and replace the original
        // entry. The local path becomes the url.
        return UserFileMessage(
            oldMessage.timeMillis,
            fileType,
            file,
            file.path,
            status,
            oldMessage.date,
            oldMessage.message
        )
    }

    private fun onTicketClosed() {
        isTicketClosed = true
        // postValue lets this be called from any thread.
        _ticketClosed.postValue(true)
    }

    private fun manageTicketMessages(
        newMessages: List<TicketMessagesResponseModelItem>
    ) = viewModelScope.launch {
        val allMessages = mutableListOf<BaseMessage>()
        newMessages.forEach { addMessage(allMessages, it) }
        // Items with unknown types are skipped, so the posted list can be shorter than the
        // response.
        _lastMessages.postValue(allMessages)
    }

    fun onSuccess(response: TicketMessagesResponseModel) {
        saveFileSizeLimitation(response.fileSizeLimitation)
        // Must run before isTicketClosed is updated, because it compares the old flag with the new
        // status.
        checkTicketStatus(response.status)
        isTicketClosed = response.status == TicketStatus.CLOSED.value
        manageTicketMessages(response.listOfMessages)
        _isLoading.value = false
    }

    private fun saveFileSizeLimitation(fileSizeLimitation: Int) = viewModelScope.launch {
        ticketRepository.requestConfig.sharedPreferences.edit()
            .putInt("file_size_limitation", fileSizeLimitation)
            .apply()
    }

    fun onError(error: ErrorResult) {
        _isLoading.value = false
        _errorMessage.value = error.errorMessage
    }

    private fun checkTicketStatus(ticketStatus: String) {
        // Submits an update event only when the closed state has changed, for example when the
        // flag was open and the server now says closed.
        if (isTicketClosed == (ticketStatus == TicketStatus.CLOSED.value)) return
        SessionTracker.getInstance().submit(ShareItem("ticket", "update"))
    }

    private fun getMessagesById(ticketId: Int) = viewModelScope.launch {
        _isLoading.value = true
        // The repository reports back through onSuccess or onError, and each of them clears the
        // loading flag.
        ticketRepository.getTicketMessages(ticketId, ::onSuccess, ::onError)
    }

    fun resendMessage(message: BaseMessage, file: File?) = viewModelScope.launch {
        updateOnResultReady(message, file)
    }

    fun sendNewMessage(message: BaseMessage, file: File?) = viewModelScope.launch {
        // The message appears in the UI first, and its final status arrives later through
        // lastMessages.
        _newMessages.value = message
        updateOnResultReady(message, file)
    }

}
