package task;

import app.core.AppLinkHandler;
import app.core.StorageHelper;

/**
 * Runs on the main thread after the server answered a download-link request: opens the link it
 * gave for the app named displayName (index is the server's link kind).
 */
public final class DelayedAction implements Runnable {
    public final AppLinkHandler handler;
    public final String displayName;
    public final String action;
    public final int index;

    public DelayedAction(AppLinkHandler handler, String displayName, String action, int index) {
        this.handler = handler;
        this.displayName = displayName;
        this.action = action;
        this.index = index;
    }

    @Override
    public void run() {
        if (AppLinkHandler.openUri(handler.context, action) != 1) {
            StorageHelper.openInBrowser(handler.context, action);
        }
    }
}
