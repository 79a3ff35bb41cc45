/*
 * Two hooks DoaToolbarAnimator calls: startAnimation on each toggle, endAnimation after hiding.
 */
package app.doa.view;

public interface AnimationCallback {
    void endAnimation();

    void startAnimation();
}
