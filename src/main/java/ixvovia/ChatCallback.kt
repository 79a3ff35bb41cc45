package ixvovia

import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaFragment
import kotlin.jvm.internal.Lambda
import app.chat.message.BaseMessage
import app.chat.message.UserFileMessage
import app.chat.message.UserMessage
import okio.UiHelpers
import chat.MessageStatus
/**
 * Callbacks of [IxvoViaFragment]; [actual] selects which body runs (0–6).
 */
class ChatCallback(
    val fragment: IxvoViaFragment,
    val actual: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Each argument cast throws ClassCastException if the caller passes the wrong type for
        // this actual.
        when (actual) {
            0 -> onMessageEvent(p1 as BaseMessage)
            // Cases 1 and 2 share handleLink, which branches on actual again: 1 shows the image, 2
            // passes the text to UiHelpers.showToast.
            1 -> handleLink(p1 as String)
            2 -> handleLink(p1 as String)
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val p1 = p1 as List<BaseMessage>
                fragment.addLastMessages(p1)

                // Runs after the messages are added, so a closed ticket never keeps the opinion
                // box visible.
                if (fragment.ixvoViaViewModel.isTicketClosed)
                    fragment.hideOpinionTextBox()
            }

            4 -> onFlagChanged(p1 as Boolean)
            5 -> onMessageEvent(p1 as BaseMessage)
            else -> {
                onFlagChanged(p1 as Boolean)
            }
        }
    }

    fun onMessageEvent(message: BaseMessage) {
        // Case 0 resends a failed message; case 5 applies a send result to the screen.
        when (actual) {
            0 -> {
                if (message is UserMessage)
                    fragment.ixvoViaViewModel.resendMessage(message, null)
                else if (message is UserFileMessage)
                    fragment.ixvoViaViewModel.resendMessage(message, message.file)
            }

            else -> {
                with(fragment) {
                    // Sending is enabled again whatever the status; the chosen file is kept unless
                    // the message was sent, so it can be retried.
                    binding.btnSendNewOpinion.isEnabled = true

                    if (message.status == MessageStatus.Sent)
                        selectedFile = null

                    // In edit mode the existing message is replaced instead of appended.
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
        when (actual) {
            1 -> fragment.showBigImage(value)
            else -> {
                UiHelpers.showToast(fragment.requireContext(), value)
            }
        }
    }

    fun onFlagChanged(flag: Boolean) {
        // Case 4 toggles the wait dialog; case 6 only reacts to true, and false does nothing.
        when (actual) {
            4 -> {
                if (flag)
                    fragment.showWaitDialog()
                else
                    fragment.dismissWaitDialog()
            }

            else -> {
                if (flag) {
                    fragment.hideOpinionTextBox()
                    fragment.showErrorDialog()
                }
            }
        }
    }
}
