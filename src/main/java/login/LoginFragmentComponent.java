package login;

/**
 * Entry point of the fragment graph for LoginFragment; the graph (app.di.FragmentComponent) implements it.
 */
public interface LoginFragmentComponent {
}
