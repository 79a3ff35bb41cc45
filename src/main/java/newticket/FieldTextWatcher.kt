package newticket

import android.text.Editable
import android.text.TextWatcher
import com.prilavel.babonnaeim.databinding.ActivityNewTicketBinding

/**
 * Clears a new-ticket field's error as soon as its text changes: field 0 name, 1 subject, 2 type,
 * 3 message.
 */
class FieldTextWatcher(
    private val binding: ActivityNewTicketBinding,
    private val field: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val layout = when (field) {
            0 -> binding.tilName
            1 -> binding.tilSubject
            2 -> binding.tilTicketType
            else -> binding.tilMessage
        }
        layout.error = null
    }
}
