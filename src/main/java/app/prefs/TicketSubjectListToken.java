/*
 * Captures List<TicketTypeModel> so Gson can parse stored ticket subject lists.
 */
package app.prefs;

import com.prilavel.ticket.data.models.TicketTypeModel;

import app.reflect.TypeCapture;

import java.util.List;

class TicketSubjectListToken extends TypeCapture<List<TicketTypeModel>> {
    public TicketSubjectListToken() {
    }
}
