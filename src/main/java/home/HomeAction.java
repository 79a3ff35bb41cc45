package home;

/**
 * What the home screen is asked to show: a tab (Main, Dratalor, Profile) or the media page
 * (DefaultAction). Built from the intent extras or from a babonnaeim:// link.
 */
public abstract class HomeAction {
}
