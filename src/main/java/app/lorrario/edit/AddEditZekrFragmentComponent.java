package app.lorrario.edit;

/**
 * Injector of AddEditZekrFragment: it has no injected members.
 */
public interface AddEditZekrFragmentComponent {
}
