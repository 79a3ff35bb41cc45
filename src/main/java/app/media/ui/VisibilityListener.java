/*
 * Contract with two callbacks: one runs when something is shown and one when it is hidden.
 */
package app.media.ui;

public interface VisibilityListener {
    void onShow();

    void onHide();
}
