package brisato;

/**
 * Injector of BrisaToFragment: it has no injected members.
 */
public interface BrisaToFragmentComponent {
}
