package app.animation;

import android.animation.Animator;
import android.view.View;

/**
 * A view with the animators that show (enter) and hide (exit) it.
 */
public final class ViewAnimationController {
    public final View view;
    public final Animator enterAnimator;
    public final Animator exitAnimator;

    public ViewAnimationController(View view, Animator enterAnimator, Animator exitAnimator) {
        this.view = view;
        this.enterAnimator = enterAnimator;
        this.exitAnimator = exitAnimator;
    }

    /** Puts the view where the enter animation starts: fully transparent. */
    public final void prepareEnter() {
        view.setAlpha(0f);
    }
}
