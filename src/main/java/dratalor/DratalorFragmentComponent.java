package dratalor;

/**
 * Fragment-component entry for the catalogue fragments (main page and lists).
 */
public interface DratalorFragmentComponent {
}
