package com.prilavel.playsound;

/**
 * Intent actions for the notification buttons. MusicService matches Close's action to stop itself
 * and passes all others to the player.
 */
public enum NotificationAction {
    Previous("Previous", "com.mth.notify.action.prev"),
    Play("Play", "com.mth.notify.play"),
    Pause("Pause", "com.mth.notify.pause"),
    Next("Next", "com.mth.notify.next"),
    Close("Close", "com.mth.notify.stopforeground");

    private final String action;
    private final String title;

    /**
     * The title comes first and the action second, the reverse of the field order.
     */
    private NotificationAction(String title, String action) {
        this.title = title;
        this.action = action;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getTitle() {
        return this.title;
    }
}
