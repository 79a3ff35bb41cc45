package ticketlist;

/**
 * Fragment-component entry for the ticket list fragment.
 */
public interface TicketListFragmentComponent {
}
