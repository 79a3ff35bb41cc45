package newticket;

/**
 * Activity-component entry for NewTicketActivity; its toolbar builder is set by the generated base.
 */
public interface NewTicketActivityComponent {
}
