package app.profileform;

/**
 * The user's stored profile: name and the chosen city and state indexes (-1 when none).
 */
public final class ProfileForm {
    public String name;
    public int cityIndex;
    public int stateIndex;
}
