package com.prilavel.playsound;

/**
 * Intent actions for the notification buttons. MusicService passes each to the player and, on
 * Close's action, then stops itself.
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
