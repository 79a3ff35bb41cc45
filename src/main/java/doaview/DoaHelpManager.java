package doaview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.prilavel.babonnaeim.R;

import hint.HintView;

/**
 * Steps through the reader's first-run help: each step shows a title and a text on the overlay;
 * after the last step the overlay is hidden.
 */
public final class DoaHelpManager {
    public static Typeface typeface;

    public int stepCount;
    public int step = 1;
    public View targetView;
    public Activity activity;
    public Context context;
    public HintView hintView;

    public String getTitle(int step) {
        return context.getString(step == 1 ? R.string.help_doa_title_1 : R.string.help_doa_title_2);
    }

    public String getText(int step) {
        return context.getString(step == 1 ? R.string.help_doa_text_1 : R.string.help_doa_text_2);
    }

    public void showNextStep() {
        if (step < stepCount) {
            step++;
            hintView.setContentTitle(getTitle(step));
            hintView.setContentText(getText(step));
        } else {
            hintView.hide();
        }
    }
}
