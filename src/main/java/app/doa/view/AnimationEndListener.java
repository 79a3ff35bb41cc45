/*
 * Reacts to the end of DoaToolbarAnimator's four slide animations, and in one case to the start,
 * by changing the visibility of its views. The int given at construction picks the case.
 * DoaToolbarAnimator passes 0 for hide-main, 1 for hide-bottom, 2 for show-bottom and 3 for
 * show-main, and 3 falls to the default branch. State is read from the owner's public fields
 * toolbarVisible and showBottomOnEnd, so the owner must set them before an animation starts.
 */
package app.doa.view;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {

    /**
     * Fixed per instance; any value other than 0, 1 or 2 is handled like show-main.
     */
    public final int animationType;
    public final DoaToolbarAnimator owner;

    public AnimationEndListener(DoaToolbarAnimator doaToolbarAnimator, int animationType) {
        this.animationType = animationType;
        this.owner = doaToolbarAnimator;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int animationType = this.animationType;
        DoaToolbarAnimator doaToolbarAnimator = this.owner;
        switch (animationType) {
            case 0:
                // The listener hears endAnimation only here, after the main view finishes hiding.
                doaToolbarAnimator.mainView.setVisibility(View.GONE);
                doaToolbarAnimator.listener.endAnimation();
                break;
            case 1:
                // After hide-bottom, GONE also frees the bottom view's layout space instead of
                // only hiding it.
                doaToolbarAnimator.bottomView.setVisibility(View.GONE);
                break;
            case 2:
                // The bottom view becomes VISIBLE only when showBottomOnEnd is set.
                if (doaToolbarAnimator.showBottomOnEnd) {
                    doaToolbarAnimator.bottomView.setVisibility(View.VISIBLE);
                    break;
                } else {
                    break;
                }
            default:
                doaToolbarAnimator.mainView.setVisibility(View.VISIBLE);
                if (!doaToolbarAnimator.toolbarVisible) {
                    // This undoes the footer reveal made when the hide started.
                    doaToolbarAnimator.footerView.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int animationType = this.animationType;
        DoaToolbarAnimator doaToolbarAnimator = this.owner;
        switch (animationType) {
            case 0:
                // Hide-main start reveals the footer only when toggle was called with false.
                if (!doaToolbarAnimator.toolbarVisible) {
                    doaToolbarAnimator.footerView.setVisibility(View.VISIBLE);
                    break;
                }
                break;
        }
    }
}
