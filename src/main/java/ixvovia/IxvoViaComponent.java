package ixvovia;

/**
 * Fragment-component entry for the ticket chat fragment.
 */
public interface IxvoViaComponent {
}
