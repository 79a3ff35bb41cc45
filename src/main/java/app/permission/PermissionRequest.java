/*
 * Holds the texts and options of a runtime-permission prompt and launches CheckPermissionsActivity
 * with them. The caller fills the public fields, or uses setNeverAskTexts, sets context and
 * permissions, then calls startPermissionActivity. That method copies the fields into an intent's
 * extras. Empty strings and a request code of -1 mark values that are left out. Every exception
 * during the launch is printed and swallowed, so the caller is never told that the launch failed.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilavel.permission.activity.CheckPermissionsActivity;

public final class PermissionRequest {

    /**
     * Has no default: if it is still null, reading its length in startPermissionActivity throws,
     * and the exception is only printed.
     */
    public String[] permissions;
    public String permissionMessage;
    public String permissionExplanation;
    public String neverAskAgainMessage;
    /**
     * -1 means no request code; "request_key" is then left out of the extras.
     */
    public int requestCode;
    /*
    exp : explanation( توضیح مفید)
     */
    public String leftExpButton;
    public String leftExpAction;
    public String rightExpLink;
    public String cancelExpAction;
    public String cancelExpButton;
    public String leftExpLink;
    /*
     never ask : NeveAskMode
     */
    public String leftNeverAskButton;
    public String leftNeverAskAction;
    public String rightNeverAskLink;
    public String cancelNeverAskAction;
    public String cancelNeverAskButton;
    public String leftNeverAskLink;

    /**
     * Must be set before launching; if it is null, no intent is built and context.startActivity
     * throws, which is caught and printed.
     */
    public Context context;
    /**
     * Sent as "expCancelAble"; the deny and never-ask dialogs are always sent as cancelable.
     */
    public boolean expCancelable;

    public PermissionRequest() {
        permissionMessage = "";
        permissionExplanation = "";
        requestCode = -1;
        neverAskAgainMessage = "";

        leftExpButton = "";
        leftExpAction = "";
        cancelExpAction = "";
        leftExpLink = "";
        cancelExpButton = "";

        leftNeverAskButton = "";
        leftNeverAskAction = "";
        cancelNeverAskAction = "";
        cancelNeverAskButton = "";
        expCancelable = true;
        rightExpLink = "";
        leftNeverAskLink = "";
    }

    public void startPermissionActivity() {
        try {
            Intent intent = null;
            if (context != null)
                intent = new Intent(context, CheckPermissionsActivity.class);

            Bundle bundle = new Bundle();
            if (permissions.length > 0)
                bundle.putStringArray("permission_key", permissions);

            if (!permissionMessage.isEmpty())
                bundle.putString("permission_message_key", permissionMessage);
            if (!permissionExplanation.isEmpty())
                bundle.putString("permission_explanation_key", permissionExplanation);
            if (!neverAskAgainMessage.isEmpty())
                bundle.putString("neverAskAgain_key", neverAskAgainMessage);

            // The explanation texts travel as one group: a non-empty left button or cancel action
            // sends all six keys, empty ones included. For example, only cancelExpAction "x" still
            // puts empty left button, left action and link values.
            if (!leftExpButton.equals("") || !cancelExpAction.equals("")) {
                bundle.putString("leftExpButtonKey", leftExpButton);
                bundle.putString("leftExpActionKey", leftExpAction);
                bundle.putString("cancelExpActionKey", cancelExpAction);
                bundle.putString("cancelExpButtonKey", cancelExpButton);
                bundle.putString("rightExpLink", rightExpLink);
                bundle.putString("leftExpLink", leftExpLink);
            }

            // Same all-or-nothing rule for the never-ask group, keyed on its left button or cancel
            // action.
            if (!leftNeverAskButton.equals("") || !cancelNeverAskAction.equals("")) {
                bundle.putString("leftNeverAskButtonKey", leftNeverAskButton);
                bundle.putString("leftNeverAskActionKey", leftNeverAskAction);
                bundle.putString("cancelNeverAskActionKey", cancelNeverAskAction);
                bundle.putString("cancelNeverAskButtonKey", cancelNeverAskButton);
                bundle.putString("leftNeverAskLink", leftNeverAskLink);
                bundle.putString("rightNeverAskLink", rightNeverAskLink);
            }
            if (requestCode != -1)
                bundle.putInt("request_key", requestCode);

            bundle.putBoolean("denyCancelAble", true);
            bundle.putBoolean("expCancelAble", expCancelable);
            bundle.putBoolean("neverAskCancelAble", true);

            if (intent != null)
                intent.putExtras(bundle);

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*set methods for  user choice: use for Never Ask Mode */
    public void setNeverAskTexts(String leftNeverAskButton, String leftNeverAskAction, String cancelNeverAskAction, String cancelNeverAskButton) {
        // Both never-ask links are reset to empty, so links set before this call are dropped.
        this.leftNeverAskButton = leftNeverAskButton;
        this.leftNeverAskLink = "";
        this.leftNeverAskAction = leftNeverAskAction;
        this.cancelNeverAskAction = cancelNeverAskAction;
        this.rightNeverAskLink = "";
        this.cancelNeverAskButton = cancelNeverAskButton;

    }

}
