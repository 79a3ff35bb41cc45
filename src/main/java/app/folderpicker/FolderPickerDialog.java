/*
 * Shows a dialog that leads the user to grant access to a storage folder, with a pick button and a
 * skip button. show2 builds on the base class view, wires both buttons to onClick and fills in the
 * icon or the warning text according to mode. In mode 5, the pick button launches the system
 * folder-tree picker on the controller's activity. Skip and the back key both close the dialog and
 * ask the controller to show its manual message dialog. The controller field must be assigned
 * before any click or back press, because both paths dereference it.
 */
package app.folderpicker;

import com.prilavel.babonnaeim.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.factory.FontFactory;
import sdpermission.SdPermissionHandler;
import sdpermission.VersionedSdPermissionHandler;

import com.prilavel.base.AbstractDialog;

public final class FolderPickerDialog extends AbstractDialog implements View.OnClickListener
{
    /**
     * Read by show2 to choose the layout variant and by onClick to decide whether pick launches
     * the picker; only 3 and 5 are tested.
     */
    public int mode;
    /**
     * Supplies the activity context, the request code and the follow-up message dialog for every
     * button path.
     */
    public VersionedSdPermissionHandler controller;
    public ImageView iconView;
    public Button skipButton;
    public Button pickButton;
    public String buttonLabel;
    
    public FolderPickerDialog(Context context, int mode)
    {
        super(context, mode);
    }

    @Override
    public final void onBackPressed()
    {
        // Same sequence as the skip button in onClick: dismiss, set dialogType to 30, then show
        // the manual-sdcard message labelled with the select button text.
        this.dismissDialog();
        SdPermissionHandler sdPermissionHandler = this.controller;
        sdPermissionHandler.dialogType = 30;
        sdPermissionHandler.showMessageDialog(0, sdPermissionHandler.context.getString(R.string.manual_sdcard_Message), sdPermissionHandler.context.getString(R.string.select_button_name));
    }

    @Override
    public final void show2()
    {
        // The base show2 must run first because it provides this.view, which every lookup below
        // reads.
        super.show2();
        this.skipButton = (Button) this.view.findViewById(R.id.learnMore);
        this.pickButton = (Button) this.view.findViewById(R.id.selectFolder);
        this.iconView = (ImageView) this.view.findViewById(R.id.user_profile);
        this.pickButton.setOnClickListener(this);
        this.skipButton.setOnClickListener(this);

        FontFactory.applyTypeface(this.view);
        // Mode 3 hides the icon and swaps in the settings warning text. Any other mode keeps the
        // text and picks an arrow drawable by platform level, using the older one below Android N
        // (API 24).
        if (mode == 3)
        {
            this.view.findViewById(R.id.user_profile).setVisibility(View.GONE);
            ((TextView) this.view.findViewById(R.id.tev_info_text)).setText(context.getString(R.string.message_text_sdcardwarnig_settings));
        } else
        {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            {
                iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.manual_lolipop_arrow));
            }
            else
            {
                iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.manual_arrow_icon));
            }
        }

        // The button text is overridden only when the resource resolves to a non-empty string;
        // otherwise the layout's own label stays.
        buttonLabel = context.getString(R.string.select_button_name);
        if (buttonLabel != null && !buttonLabel.equals(""))
            pickButton.setText(buttonLabel);
    }

    @Override
    public final void onClick(View v)
    {
        int mode;
        int id = v.getId();
        // Only learnMore (skip) and selectFolder are handled; clicks from any other view do
        // nothing.
        if (id != R.id.learnMore)
        {
            if (id == R.id.selectFolder)
            {
                dismissDialog();
                SdPermissionHandler controller = this.controller;
                mode = this.mode;

                // Outside mode 5, pick only dismisses the dialog. controller.context must be an
                // Activity for the cast, and the picker's result returns to that activity with the
                // same request code.
                if (mode == 5)
                {
                    int requestCode = controller.requestCode;
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    ((Activity) controller.context).startActivityForResult(intent, requestCode);
                }
            }
        }
        else
        {
            dismissDialog();
            SdPermissionHandler controller = this.controller;
            controller.dialogType = 30;
            controller.showMessageDialog(0, controller.context.getString(R.string.manual_sdcard_Message), controller.context.getString(R.string.select_button_name));
        }
    }
}
