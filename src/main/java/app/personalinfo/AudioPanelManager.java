package app.personalinfo;

/**
 * Result of sending the personal info: SendInfoSuccess or SendInfoError.
 */
public abstract class AudioPanelManager {
}
