/*
 * Routes ticket chat screen events to one handler body, chosen by kind, which updates the
 * fragment's view model and views. invoke casts the argument and calls a helper, and each helper
 * branches on kind again. So kinds 0 and 5 share onMessageEvent, and kinds 4 and 6 share
 * onFlagChanged.
 */
package ixvovia

import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaFragment
import kotlin.jvm.internal.Lambda
import app.chat.message.BaseMessage
import app.chat.message.UserFileMessage
import app.chat.message.UserMessage
import okio.UiHelpers
import chat.MessageStatus
/**
 * Callbacks of [IxvoViaFragment]; [kind] selects which body runs (0–6).
 */
class ChatCallback(
    val fragment: IxvoViaFragment,
    val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Each argument cast throws ClassCastException if the caller passes the wrong type for
        // this kind.
        when (kind) {
            0 -> onMessageEvent(value as BaseMessage)
            // Cases 1 and 2 share handleLink, which branches on kind again: 1 shows the image, 2
            // passes the text to UiHelpers.showToast.
            1 -> handleLink(value as String)
            2 -> handleLink(value as String)
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val messages = value as List<BaseMessage>
                fragment.addLastMessages(messages)

                // After the batch is appended, the opinion input is hidden whenever the view model
                // reports the ticket as closed.
                if (fragment.ixvoViaViewModel.isTicketClosed)
                    fragment.hideOpinionTextBox()
            }

            4 -> onFlagChanged(value as Boolean)
            5 -> onMessageEvent(value as BaseMessage)
            else -> {
                onFlagChanged(value as Boolean)
            }
        }
    }

    fun onMessageEvent(message: BaseMessage) {
        when (kind) {
            // Kind 0 resends the message. A user file message passes its file, a plain user
            // message passes null, and any other message type is ignored.
            0 -> {
                if (message is UserMessage)
                    fragment.ixvoViaViewModel.resendMessage(message, null)
                else if (message is UserFileMessage)
                    fragment.ixvoViaViewModel.resendMessage(message, message.file)
            }

            else -> {
                // Every other kind treats the message as the result of a send: it re-enables the
                // send button, places the message, and resets the attachment and error views.
                with(fragment) {
                    binding.btnSendNewOpinion.isEnabled = true

                    // The selected file is cleared only when the status is Sent; any other status
                    // keeps it selected.
                    if (message.status == MessageStatus.Sent)
                        selectedFile = null

                    // In edit mode the existing message is replaced; otherwise the message is
                    // appended.
                    if (ixvoViaViewModel.isInEditMode)
                        updateMessage(message)
                    else
                        addNewMessage(message)

                    UiHelpers.hide(binding.fileAttachmentContainer.fileContainer)
                    UiHelpers.hide(binding.fileAttachmentContainer.clAttachment)
                    UiHelpers.hide(binding.tvErrorMessage)
                    UiHelpers.show(binding.btnAddAttachment)
                }
            }
        }
    }

    fun handleLink(value: String) {
        when (kind) {
            1 -> fragment.showBigImage(value)
            else -> {
                UiHelpers.showToast(fragment.requireContext(), value)
            }
        }
    }

    fun onFlagChanged(flag: Boolean) {
        when (kind) {
            // Kind 4 mirrors the flag into the wait dialog, showing it on true and dismissing it
            // on false.
            4 -> {
                if (flag)
                    fragment.showWaitDialog()
                else
                    fragment.dismissWaitDialog()
            }

            else -> {
                // For other kinds only true acts, hiding the opinion box and showing an error
                // dialog; false does nothing.
                if (flag) {
                    fragment.hideOpinionTextBox()
                    fragment.showErrorDialog()
                }
            }
        }
    }
}
