/*
 * Callbacks that mark when the content-path dialog opens and when it is dismissed.
 */
package app.contentpath;

public interface ContentPathListener {
    void onContentPathDialogStarted();

    void onContentPathDialogFinished();
}
