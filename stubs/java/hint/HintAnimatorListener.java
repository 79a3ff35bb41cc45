// Stand-in for the help-overlay (showcase view) library's fade-in listener, which is not served: runs
// the given action when the fade-in starts.
package hint;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

public final class HintAnimatorListener extends AnimatorListenerAdapter {
    public final Function0<?> onStart;

    public HintAnimatorListener(Function0<?> onStart) {
        this.onStart = onStart;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        onStart.invoke();
    }
}
