package personalinfo;

/**
 * Entry point of the fragment graph for PersonalInfoFragment; the graph (app.di.FragmentComponent) implements it.
 */
public interface PersonalInfoFragmentComponent {
}
