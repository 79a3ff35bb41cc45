/*
 * Lists the four sections the home screen can be in.
 */
package home;

public enum HomeSection {
    MAIN,
    DRATALOR,
    MEDIA,
    PROFILE
}
