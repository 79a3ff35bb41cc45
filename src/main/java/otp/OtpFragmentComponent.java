package otp;

/**
 * Entry point of the fragment graph for OtpFragment; the graph (app.di.FragmentComponent) implements it.
 */
public interface OtpFragmentComponent {
}
