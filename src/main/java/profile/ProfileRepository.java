package profile;

/**
 * Data of the profile page.
 */
public interface ProfileRepository {
}
