/*
 * Handles a picked list position for the subject picker (mode 0) or the type picker (any other
 * mode). It stores the position and the chosen model's id on the activity and shows the model's
 * name in the matching field.
 */
package newticket

import com.prilavel.ticket.data.models.TicketTypeModel
import com.prilavel.ticket.ui.add_new_ticket_activity.NewTicketActivity

class TicketTypeSelector(
    private val activity: NewTicketActivity,
    private val models: List<TicketTypeModel>,
    private val mode: Int // 0 = subject, 1 = type
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        when (mode) {
            0 -> {
                activity.currentSelectedSubject = position
                // `position` must be a valid index into `models`, or this lookup throws.
                val model = models[position]
                activity.subjectPosition = position
                activity.selectedSubjectId  = model.id
                activity.binding.etSubject.setText(model.name)
            }
            else -> {
                activity.currentSelectedType = position
                val model = models[position]
                activity.typePosition = position
                activity.selectedTypeId  = model.id
                activity.binding.etTicketType.setText(model.name)
            }
        }
    }
}
