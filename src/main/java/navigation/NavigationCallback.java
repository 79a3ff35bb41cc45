package navigation;

/**
 * Navigation actions a screen can request: close itself, or open the profile page.
 */
public interface NavigationCallback {
    void finish();

    // navigate to profile screen
    void isNavigateProfilePage();
}
