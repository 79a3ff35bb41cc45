package app.splash;

/**
 * Injector of SplashActivity: the activity has no injected members.
 */
public interface SplashActivityComponent {
}
