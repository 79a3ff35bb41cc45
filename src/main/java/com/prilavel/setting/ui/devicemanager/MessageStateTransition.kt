/*
 * Applies one stored message text to the device-manager ui state, or joins it with another line of
 * text, depending on the kind fixed at construction. Because it is typed from Any? to Any?,
 * callers must pass a ui state for kinds 0 to 2 and a String otherwise.
 */
package com.prilavel.setting.ui.devicemanager

import app.devicemanager.DeviceManagerUiState
import app.devicemanager.copy
import app.devicemanager.MessageType
import app.factory.StringHelper

class MessageStateTransition(
    private val message: String,
    private val kind: Int,
) : (Any?) -> Any? {
    fun reduce(lastUiState: DeviceManagerUiState): DeviceManagerUiState =
        when (kind) {
            0 -> lastUiState.copy(message = message)
            // Kind 1 also marks the user as unauthorized and asks for the retry dialog. With no
            // existing dialog message, the copy is skipped and the dialog stays null, which also
            // holds for the confirm branch.
            1 ->
                lastUiState.copy(
                    dialogMessage = lastUiState.dialogMessage?.copy(
                        message = message,
                        type = MessageType.RETRY_TYPE,
                    ),
                    isUserUnauthorized = true,
                    showRetryDialog = true,
                )
            else ->
                lastUiState.copy(
                    dialogMessage = lastUiState.dialogMessage?.copy(
                        message = message,
                        type = MessageType.CONFIRM_TYPE,
                    ),
                )
        }

    fun appendLine(line: String) =
        StringHelper.appendTwo(StringBuilder(), message, line)

    // Kinds 0 to 2 update the ui state, any other kind joins the message with a text line.
    override fun invoke(input: Any?): Any? =
        when (kind) {
            // An input of the wrong type for the kind throws ClassCastException.
            0, 1, 2 -> reduce(input as DeviceManagerUiState)
            else -> appendLine(input as String)
        }
}
