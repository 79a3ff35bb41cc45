/*
 * Callback reporting whether finishing the profile succeeded, as a boolean.
 */
package app.profile2;

public interface ProfileFinishListener {
    void onFinishProfile(boolean success);
}
