/*
 * Slides the toolbar view and the bottom panel in or out together, and each toggle call reverses
 * the direction. The constructor finds the three views in the given container, loads four
 * animations and attaches an AnimationEndListener to each. Those listeners read toolbarVisible and
 * showBottomOnEnd and update visibilities when the animations end. The listener hears
 * startAnimation on every toggle, while endAnimation comes only from the end of hide-main.
 */
package app.doa.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.prilavel.babonnaeim.R;
import com.prilavel.doa.ui.doa.DoaActivity;

public final class DoaToolbarAnimator {

    public final Context context;
    public final View mainView;
    public final View bottomView;
    public final View footerView;
    public final AnimationCallback listener;
    public final Animation hideMainAnim;
    public final Animation hideBottomAnim;
    public final Animation showBottomAnim;
    public final Animation showMainAnim;
    public boolean toolbarVisible;
    public boolean showBottomOnEnd;
    /**
     * Starts true, so the first toggle runs the hide animations.
     */
    public boolean expanded = true;

    public DoaToolbarAnimator(DoaActivity activity, View doaDataContainer, DoaActivity listener) {
        this.context = activity;
        this.listener = listener;
        this.footerView = doaDataContainer.findViewById(R.id.tvTitlePage);
        this.mainView = doaDataContainer.findViewById(R.id.toolbar);
        this.bottomView = doaDataContainer.findViewById(R.id.play_panel);
        this.hideMainAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_out_top);
        this.showMainAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_top);
        this.showBottomAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom);
        this.hideBottomAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom);
        // Type codes 0 to 3 select the AnimationEndListener branch for each animation.
        this.hideMainAnim.setAnimationListener(new AnimationEndListener(this, 0));
        this.hideBottomAnim.setAnimationListener(new AnimationEndListener(this, 1));
        this.showBottomAnim.setAnimationListener(new AnimationEndListener(this, 2));
        this.showMainAnim.setAnimationListener(new AnimationEndListener(this, 3));
    }

    public final void toggle(boolean isToolbarVisible) {
        // Stored before animating so the start and end listeners see this call's value.
        this.toolbarVisible = isToolbarVisible;
        if (this.expanded) {
            this.expanded = false;
            this.listener.startAnimation();
            this.mainView.startAnimation(this.hideMainAnim);
            // The bottom view animates only when the activity's toolbar does not report
            // bottomHidden; the main view animates in both directions regardless.
            if (!((DoaActivity) this.context).getDoaToolbar().bottomHidden) {
                this.bottomView.startAnimation(this.hideBottomAnim);
            }
        } else {
            this.expanded = true;
            this.listener.startAnimation();
            this.mainView.startAnimation(this.showMainAnim);
            if (!((DoaActivity) this.context).getDoaToolbar().bottomHidden) {
                this.bottomView.startAnimation(this.showBottomAnim);
            }
        }
    }
}
