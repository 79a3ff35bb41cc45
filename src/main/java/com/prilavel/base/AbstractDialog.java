/*
 * Builds a translucent Dialog from the layout id given at construction, sizes it to the shorter
 * screen side minus a margin, centers it and dims what is behind it. Subclasses call show2 first,
 * then read view to wire up widgets, and call dismissDialog to close it. dismissDialog clears
 * dialog, so the next show2 builds a fresh one.
 */
package com.prilavel.base;

import com.prilavel.babonnaeim.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class AbstractDialog{

    public final Context context;
    public View view;
    public Dialog dialog = null;
    /**
     * -1 means unset, and show2 then reads R.dimen.dialog_margin instead.
     */
    public float margin=-1;
    public boolean cancelOnTouchOutside=true;
    public boolean cancelable=true;
    /**
     * Read from the default display on each show2 call and zero until then.
     */
    public int screenWidth, screenHeight;
    public final int layoutId;

    public AbstractDialog(Context context,int layoutId){
        this.context=context;
        this.layoutId=layoutId;
    }

    /**
     * DialogKeyListener calls this on back key release and consumes the key either way, so with
     * this empty default the back key leaves the dialog open.
     */
    public void onBackPressed() {
    }

    /**
     * Any exception from dismiss is printed and swallowed, and dialog is nulled regardless.
     */
    public final void dismissDialog()
    {
        try
        {
            if ( dialog != null  && dialog.isShowing())
                dialog.dismiss();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            dialog = null;
        }
    }

    public void show2()
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        screenWidth = d.getWidth();
        screenHeight = d.getHeight();

        // Reuses a Dialog left from an earlier show2 that was never dismissed; the view is still
        // re-inflated.
        if (dialog==null)
            dialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);

        dialog.setOnKeyListener(new DialogKeyListener(this));
        LayoutInflater layoutInflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(layoutId,null);

        int width=0, marginLeft,topMargin,bottomMargin ;
        float dialogMargin = margin;
        if (dialogMargin==-1)
            dialogMargin = context.getResources().getDimension(R.dimen.dialog_margin);

        // Example: a 1080x2340 screen with a 48px margin gives 1080 - 48 = 1032px, in portrait and
        // landscape alike.
        if (screenWidth < screenHeight)
            width = screenWidth;
        else
            width = screenHeight;

        //width - marginLeft is our dialog width.
        marginLeft = (int) dialogMargin;

        // The margin is subtracted once from the width, and the height wraps the content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                width - marginLeft,
                FrameLayout.LayoutParams.WRAP_CONTENT);

             lp.gravity = Gravity.CENTER;
        topMargin = (int) context.getResources().getDimension(R.dimen.dialog_marginTopBottom);
        bottomMargin = (int) context.getResources().getDimension(R.dimen.dialog_marginTopBottom);

            lp.topMargin = topMargin;
            lp.bottomMargin = bottomMargin;
        dialog.setContentView(view, lp);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setCancelable(cancelable);

        /*
         * 0.0f for no dim to 1.0f for completely opaque
         */
        WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();
        // Works only together with FLAG_DIM_BEHIND added below.
        wlmp.dimAmount = 0.7f;


        final Window hwindow = dialog.getWindow();

        if (hwindow != null ) {
            try
            {
                hwindow.setAttributes(wlmp);
                hwindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // The cast requires context to be an Activity; nothing is shown while it is finishing.
        if (context != null && !((Activity) context).isFinishing())
        {
            if (dialog != null)
                dialog.show();
        }
    }
}
