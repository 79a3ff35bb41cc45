package app.folder;

/**
 * Carries the data-folder search between DuplicateFileChecker and the screen that asked for it:
 * the context, the page id, the listener that gets the found paths (a DirectorySelectionLauncher)
 * and the loading dialog shown meanwhile.
 */
public final class UpdateNotifier {
    public final Object context;
    public final int pageId;
    public final Object listener;
    public Object loadingDialog;

    public UpdateNotifier(Object context, int pageId, Object listener) {
        this.context = context;
        this.pageId = pageId;
        this.listener = listener;
    }
}
