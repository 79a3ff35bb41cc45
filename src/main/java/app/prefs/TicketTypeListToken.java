/*
 * Captures List<TicketTypeModel> so Gson can parse stored ticket type lists.
 */
package app.prefs;

import com.prilavel.ticket.data.models.TicketTypeModel;

import app.reflect.TypeCapture;

import java.util.List;

class TicketTypeListToken extends TypeCapture<List<TicketTypeModel>> {
    public TicketTypeListToken() {
    }
}
