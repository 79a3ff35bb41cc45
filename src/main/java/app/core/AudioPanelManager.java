package app.core;

/**
 * The app-wide audio panel state, one per process. Home only fetches it after an activation.
 */
public final class AudioPanelManager {
    private static AudioPanelManager instance;

    private AudioPanelManager() {
    }

    public static synchronized AudioPanelManager getInstance() {
        if (instance == null) {
            instance = new AudioPanelManager();
        }
        return instance;
    }
}
