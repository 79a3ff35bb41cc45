package app.di;

/**
 * Injector of the application class: the application has no injected members.
 */
public interface MediaNotificationManager {
}
