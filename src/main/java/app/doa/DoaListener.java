/*
 * Callbacks for download clicks and for opening a page by image id.
 */
package app.doa;

public interface DoaListener {
    void OnDownloadClick(int position, int type);
    void OnShowDoaPage(int imageId);
}
