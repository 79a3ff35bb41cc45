/*
 * Runs one runtime-permission request for the permissions named in the launch extras, reports the
 * outcome through the PublishSubject held by DynamicHolder, and then closes. onCreate reads the
 * extras and sets flags for which custom dialogs have messages. It then loads a persisted map of
 * permissions already asked for, and either reports success at once, shows an explanation dialog,
 * or asks the system. A denial leads to a deny dialog or a plain denied result. A permission that
 * was asked for before, and for which the system shows no rationale, leads to a never-ask dialog
 * whose settings action returns here through onActivityResult. Dialog buttons go through
 * runAction, which opens a link, requests again or opens settings, and emits a result tagged with
 * the dialog type and button side.
 */
package com.prilavel.permission.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;

import app.holder.DynamicHolder;
import app.prefs.AppPreferences;
import io.reactivex.subjects.PublishSubject;
import result.PermissionResult;

public class CheckPermissionsActivity extends BaseActivity implements BehaviorDialogListener {

    /**
     * Request code for the app-details settings page; onActivityResult rechecks permissions only
     * when this code comes back.
     */
    private static final int REQUEST_PERMISSION_SETTING = 5000;
    /**
     * Request codes a sender may pass under PERMISSION_REQUEST_CODE_KEY; the value is copied into
     * every PermissionResult so subscribers can tell requests apart.
     */
    public static final int PERMISSIONS_WRITE_EXTERNAL_STORAGE = 200;
    public static final int PERMISSIONS_READ_PHONE_STATE = 400;
    /**
     * Extra keys read by getBundle; lookups are by exact string, so a sender must use these same
     * constants.
     */
    public static final String PERMISSION_KEY = "permission_key";
    public static final String DENY_MESSAGE_KEY = "permission_message_key";
    public static final String EXPLANATION_MESSAGE_KEY = "permission_explanation_key";
    public static final String NEVER_ASK_AGAIN_MESSAGE_KEY = "neverAskAgain_key";
    public static final String LEFT_DENY_BUTTON_KEY = "leftDenyButtonKey";
    public static final String RIGHT_DENY_BUTTON_KEY = "cancelDenyActionKey";
    public static final String LEFT_EXP_BUTTON_KEY = "leftExpButtonKey";
    public static final String RIGHT_EXP_BUTTON_KEY = "cancelExpActionKey";
    public static final String LEFT_NEVER_ASK_BUTTON_KEY = "leftNeverAskButtonKey";
    public static final String RIGHT_NEVER_ASK_BUTTON_KEY = "cancelNeverAskActionKey";
    public static final String LEFT_NEVER_ASK_ACTION_KEY = "leftNeverAskActionKey";
    public static final String RIGHT_NEVER_ASK_ACTION_KEY = "cancelNeverAskButtonKey";
    public static final String LEFT_DENY_ACTION_KEY = "leftDenyActionKey";
    public static final String RIGHT_DENY_ACTION_KEY = "cancelDenyButtonKey";
    public static final String LEFT_EXP_ACTION_KEY = "leftExpActionKey";
    public static final String RIGHT_EXP_ACTION_KEY = "cancelExpButtonKey";
    public static final String DENY_CANCALBLE_KEY = "denyCancelAble";
    public static final String NEVER_ASK_CANCELABLE_KEY = "neverAskCancelAble";
    public static final String EXP_CANCELABLE_KEY = "expCancelAble";
    /**
     * Values stored in PermissionResult.side. BACK_BUTTON marks a cancelable dialog dismissed by
     * back press, or a return from settings with permissions still missing.
     */
    public static final String LEFT_BUTTON = "left";
    public static final String RIGHT_BUTTON = "right";
    public static final String BACK_BUTTON = "backPress";
    public static final String BACK_BUTTON_ACTION = "backButtonAction";
    public static final String PERMISSION_REQUEST_CODE_KEY = "request_key";
    public static final String LEFT_DENY_LINK_KEY = "leftDenyLink";
    public static final String RIGHT_DENY_LINK_KEY = "rightDenyLink";
    public static final String LEFT_EXP_LINK_KEY = "leftExpLink";
    public static final String RIGHT_EXP_LINK_KEY = "rightExpLink";
    public static final String LEFT_NEVER_ASK_LINK_KEY = "leftNeverAskLink";
    public static final String RIGHT_NEVER_ASK_LINK_KEY = "rightNeverAskLink";
    /**
     * Action value that means open this app's settings page; runAction checks for it on both
     * never-ask buttons.
     */
    public static final String SETTING_ACTION = "setting_action";
    /**
     * Dialog kinds, kept in dialogType and sent to subscribers as PermissionResult.dialogType.
     */
    public static final int DENY_DIALOG = 1;
    public static final int EXPLANATION_DIALOG = 0;
    public static final int NEVER_ASK_DIALOG = 2;

    private String deny_message = "";
    private String leftDenyButton = "";
    private String leftDenyAction = "";
    private String rightDenyButton = "";
    private String rightDenyAction = "";
    private String leftExpButton = "";
    private String leftExpAction = "";
    private String rightExpButton = "";
    private String rightExpAction = "";
    private String leftNeverAskButton = "";
    private String leftNeverAskAction = "";
    private String rightNeverAskButton = "";
    private String rightNeverAskAction = "";
    /**
     * Permissions to request, read from PERMISSION_KEY. It stays null when there are no extras,
     * and then checkPermission does nothing.
     */
    private String[] permission;
    private String explanation_message = "";
    private boolean hasDenyMessage = false;
    private boolean hasExplanationMessage = false;
    private String neverAskAgainMessage = "";
    private boolean hasNeverAskAgainMessage = false;
    private boolean showLink = false;
    private String titleLink = "";
    private String link = "";
    private boolean showRationale = true;
    /**
     * Read from PERMISSION_REQUEST_CODE_KEY and set to -1 when absent. It is reported back
     * unchanged but clamped to 0 for the system request.
     */
    private int requestCode;
    private boolean denyCancelable;
    private boolean neverAskCancelable;
    private boolean expCancelable;
    private String rightDenyLink = "";           //Right Button deny Alert Click link
    private String leftDenyLink = "";            //Left  Button deny Alert Click link
    private String rightExpLink = "";            //Right Button explanation Alert Click link
    private String leftExpLink = "";             //Left  Button explanation Alert Click link
    private String rightNeverAskLink = "";       //Right Button neverAsk Alert Click link
    private String leftNeverAskLink = "";        //Left  Button neverAsk Alert Click link
    /**
     * Maps a permission name to true once a system request for it has returned; it is persisted as
     * JSON so the never-ask check still works after a restart.
     */
    private HashMap<String, Boolean> permissionHashMap = new HashMap<>();

    /**
     * Kind of the dialog shown last. The dialog callbacks and the return from settings read it to
     * choose what to run and what to report.
     */
    private int dialogType;

    /**
     * Side whose action the confirm button runs; set by showDialog.
     */
    private String confirmSide = LEFT_BUTTON;

    /**
     * True only if every listed permission is already granted; an empty array gives true.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean arePermissionsEnabled(String[] permissions) {
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule applied to grant results. An empty array also gives true, so the caller checks the
     * length first.
     */
    private boolean areAllGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a return from the page opened by goToPermissionSetting triggers the recheck and the
        // final result.
        if (requestCode == REQUEST_PERMISSION_SETTING) {
            checkPermissionStatusFromBackSetting();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: extras first, then the has-message flags derived from them, then the
        // persisted map that requestMultiplePermissions reads.
        getBundle();
        initVariable();
        permissionHashMap = getPermissionHashMap();
        checkPermission(permission);
    }

    private void checkPermission(String[] permissions) {
        if (permission != null) {
            // Before Android 6.0, permissions are granted at install time, so success is reported
            // without asking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!arePermissionsEnabled(permissions)) {
                    // With an explanation message, the system request waits for the explanation
                    // dialog's left action in runAction.
                    if (hasExplanationMessage) {
                        showDialog(EXPLANATION_DIALOG, explanation_message, leftExpButton, rightExpButton, expCancelable);
                    } else {
                        requestMultiplePermissions(permissions);
                    }
                } else {
                    emitPermissionResult(true);
                    finish();
                }
            } else {
                emitPermissionResult(true);
                finish();
            }
        }
    }

    /**
     * Check Permission
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first returned permission is marked as asked. requestMultiplePermissions later
        // looks at the first still-missing permission, so the never-ask check depends on that
        // entry.
        if (permissions.length > 0) {
            setPermissionDialogShow(permissions[0], true);
        }

        // Success requires every requested permission to be granted. An empty array, which occurs
        // when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && areAllGranted(grantResults)) {
            emitPermissionResult(true);
            finish();
        } else {
            // A deny dialog is shown only when a deny message was passed; otherwise the denial is
            // reported at once and the screen closes.
            if (hasDenyMessage) {
                showDialog(DENY_DIALOG, deny_message, leftDenyButton, rightDenyButton, denyCancelable);
            } else {
                emitPermissionResult(false);
                finish();
            }
        }
    }

    /**
     * Runs after returning from the settings page, only on Android 6.0 and above. A permission
     * still missing is reported as a back press; a full grant is reported as granted, with the
     * left side and the never-ask dialog type held in dialogType.
     */
    private void checkPermissionStatusFromBackSetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!arePermissionsEnabled(permission)) {
                emitPermissionResult(false, dialogType, CheckPermissionsActivity.BACK_BUTTON, CheckPermissionsActivity.BACK_BUTTON_ACTION);
            } else {
                emitPermissionResult(true, dialogType, CheckPermissionsActivity.LEFT_BUTTON, leftNeverAskAction);
            }
            finish();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestMultiplePermissions(String[] permissions) {

        // Collects only permissions not yet granted, so granted ones are not asked again. Example:
        // asking for A and B with A already granted requests only B.
        List<String> remainingPermissions = new ArrayList<>();

        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                remainingPermissions.add(permission);
            }
        }
        // Any exception thrown while checking or requesting reports a denial and closes the
        // screen.
        try {
            String[] requestPermissions = new String[remainingPermissions.size()];
            remainingPermissions.toArray(requestPermissions);
            // Never-ask case: the first missing permission was asked for before, per the persisted
            // map, and the system says no rationale should be shown. A permission never recorded
            // reads as false, so its first request always goes to the system.
            if (getPermissionDialogShow(requestPermissions[0]) && (!shouldShowRequestPermissionRationale(requestPermissions[0]))) {

                if (hasNeverAskAgainMessage) {
                    showDialog(NEVER_ASK_DIALOG, neverAskAgainMessage, leftNeverAskButton, rightNeverAskButton, neverAskCancelable);
                } else {
                    emitPermissionResult(false);
                    finish();
                }

            } else {

                // The system rejects negative request codes, so the default -1 becomes 0. The
                // answer arrives in onRequestPermissionsResult.
                requestPermissions(requestPermissions, Math.max(requestCode, 0));

            }

        } catch (Exception e) {
            e.printStackTrace();
            emitPermissionResult(false);
            finish();
        }
    }

    /**
     * Reports only the granted state and request code; dialogType and side are not set here.
     */
    private void emitPermissionResult(final boolean isPermissionsGranted) {
        DynamicHolder dynamicHolder = DynamicHolder.getInstance();
        PermissionResult permissionResult = new PermissionResult();
        permissionResult.granted = isPermissionsGranted;
        permissionResult.requestCode = requestCode;
        // Precondition: DynamicHolder.value must hold a PublishSubject, or the cast throws. The
        // emission is made while holding the holder's lock.
        synchronized (dynamicHolder) {
            ((PublishSubject) dynamicHolder.value).onNext(permissionResult);
        }
    }

    // the clicked action is not forwarded with the result
    private void emitPermissionResult(final boolean isPermissionsGranted, final int dialogType, final String side, final String clickedString) {
        // Used for results ended by a dialog button, a back press or a settings return, so
        // subscribers can tell which path ended the request.
        DynamicHolder dynamicHolder = DynamicHolder.getInstance();
        PermissionResult permissionResult = new PermissionResult();
        permissionResult.granted = isPermissionsGranted;
        permissionResult.requestCode = requestCode;
        permissionResult.dialogType = dialogType;
        permissionResult.side = side;
        synchronized (dynamicHolder) {
            ((PublishSubject) dynamicHolder.value).onNext(permissionResult);
        }
    }

    /********
     * Alert
     *********/

    /**
     * For Behavior Dialog Listener
     */
    @Override
    public void behaviorDialogConfirmPressed(int btnId) {
        // btnId is ignored. Confirm runs the side whose label it shows, so a single-button
        // dialog whose label came from the right-button text runs the right-side action.
        runAction(dialogType, confirmSide);
    }

    @Override
    public void behaviorDialogCancelPressed(boolean state) {
        // false is taken as the cancel button and runs the right-side action; true is handled as a
        // back press by manageBackPress.
        if (!state) {
            runAction(dialogType, RIGHT_BUTTON);
        } else {
            manageBackPress(dialogType);
        }
    }


    /**
     * Builds and shows a BehaviorDialog. Mode 0 is used with two labels and mode 1 with one; with
     * no labels, defaultDialog supplies the content.
     */
    private void showDialog(int dialogType, String dialogMessage, String leftButton, String rightButton, boolean isCancelable) {

        this.dialogType = dialogType;
        // Example: left "" and right "Retry" gives RIGHT_BUTTON, so the single button shows
        // "Retry" and runs the right action. Any other mix gives LEFT_BUTTON.
        this.confirmSide = (leftButton.equals("") && !rightButton.equals("")) ? RIGHT_BUTTON : LEFT_BUTTON;
        BehaviorDialog behaviorDialog = new BehaviorDialog(this);

        // With both labels, confirm carries the left label and the left action, and cancel carries
        // the right label and the right action.
        if (!leftButton.equals("") && !rightButton.equals("")) {
            behaviorDialog.listener = this;
            behaviorDialog.mode = 0;
            behaviorDialog.setContent(getString(R.string.permission), dialogMessage);
            behaviorDialog.confirmText = leftButton;
            behaviorDialog.cancelText = rightButton;
            behaviorDialog.cancelable = isCancelable;
        } else if (!rightButton.equals("")) {
            behaviorDialog.listener = this;
            behaviorDialog.mode = 1;
            behaviorDialog.setContent(getString(R.string.permission), dialogMessage);
            behaviorDialog.confirmText = rightButton;
            behaviorDialog.cancelText = "";
            behaviorDialog.cancelable = isCancelable;
        } else if (!leftButton.equals("")) {
            behaviorDialog.listener = this;
            behaviorDialog.mode = 1;
            behaviorDialog.setContent(getString(R.string.permission), dialogMessage);
            behaviorDialog.confirmText = leftButton;
            behaviorDialog.cancelText = "";
            behaviorDialog.cancelable = isCancelable;

        } else {
            // No custom labels: defaultDialog fills in per-type content. cancelable is set
            // afterwards because defaultDialog does not set it.
            behaviorDialog = defaultDialog(behaviorDialog, dialogType, dialogMessage);
            behaviorDialog.cancelable = isCancelable;
        }
        behaviorDialog.show2();
    }

    /**
     * Fills in listener, mode, content and, where needed, texts for a dialog without custom
     * labels, chosen by dialogType. Unknown types fall through to the explanation layout.
     */
    private BehaviorDialog defaultDialog(BehaviorDialog dialog, int dialogType, String message) {
        switch (dialogType) {
            // Single-button layout; confirmSide is LEFT_BUTTON here, so the button runs the left
            // deny action.
            case DENY_DIALOG:
                dialog.listener = this;
                dialog.mode = 1;
                dialog.setContent(getString(R.string.permission), message);
                break;

            case NEVER_ASK_DIALOG://right button leads to the permission settings
                dialog.listener = this;
                dialog.mode = 0;
                dialog.confirmText = getString(R.string.confirm);
                dialog.cancelText = getString(R.string.permissionKey);
                dialog.setContent(getString(R.string.permission), message);
                // Forces the cancel (right) button to open settings, replacing any right never-ask
                // action passed in the extras.
                rightNeverAskAction = SETTING_ACTION;
                break;

            case EXPLANATION_DIALOG:
            default: // explanation Dialog with request Permission button
                dialog.listener = this;
                dialog.mode = 0;
                dialog.setContent(getString(R.string.permission), message);
                // Confirm runs the left explanation action, which asks the system again when no
                // left link is set.
                dialog.confirmText = getString(R.string.confirm);
                dialog.cancelText = getString(R.string.no);
                break;
        }
        return dialog;
    }

    /**
     * Performs a button's effect for the current dialog type, then emits a not-granted result
     * tagged with type and side. Branches that hand off to the system request or to settings leave
     * the activity open for the later answer.
     */
    private void runAction(int dialogType, String side) {
        if (RIGHT_BUTTON.equals(side)) {
            switch (dialogType) {
                case EXPLANATION_DIALOG:
                    if (!rightExpLink.equals("")) {
                        goToUri(rightExpLink);
                    }
                    emitPermissionResult(false, dialogType, side, rightExpAction);
                    finish();
                    break;

                case DENY_DIALOG:
                    if (!rightDenyLink.equals("")) {
                        goToUri(rightDenyLink);
                    }
                    emitPermissionResult(false, dialogType, side, rightDenyAction);
                    finish();
                    break;

                case NEVER_ASK_DIALOG://goTo setting, open the link or dismiss
                    // Settings opens for a result and the activity stays open, so
                    // checkPermissionStatusFromBackSetting emits a second result on return.
                    if (rightNeverAskAction.equals(SETTING_ACTION)) {
                        goToPermissionSetting();
                    } else if (!rightNeverAskLink.equals("")) {
                        goToUri(rightNeverAskLink);
                        finish();
                    } else {
                        finish();
                    }
                    // Emitted after each of the three branches, including after finish() or after
                    // settings has opened.
                    emitPermissionResult(false, dialogType, side, rightNeverAskAction);
                    break;
                default:
                    break;
            }
        } else {

            switch (dialogType) {
                case EXPLANATION_DIALOG: // explanation Dialog with request Permission button
                    if (!leftExpLink.equals("")) {
                        goToUri(leftExpLink);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // With no link, confirming asks the system again; the activity stays open,
                        // and onRequestPermissionsResult later reports the real outcome.
                        requestMultiplePermissions(permission);
                    }
                    // This interim result always says not granted with the left side, so
                    // subscribers must wait for the later one.
                    emitPermissionResult(false, dialogType, side, leftExpAction);
                    break;

                case DENY_DIALOG:
                    if (!leftDenyLink.equals("")) {
                        goToUri(leftDenyLink);
                    }
                    emitPermissionResult(false, dialogType, side, leftDenyAction);
                    finish();
                    break;

                case NEVER_ASK_DIALOG:
                    //goTo setting, open the link or dismiss
                    if (leftNeverAskAction.equals(SETTING_ACTION)) {
                        goToPermissionSetting();
                    } else if (!leftNeverAskLink.equals("")) {
                        goToUri(leftNeverAskLink);
                        finish();
                    } else {
                        finish();
                    }
                    emitPermissionResult(false, dialogType, side, leftNeverAskAction);
                    break;
            }
        }
    }

    /**
     * Emits a back-press result and closes only when the current dialog type was marked
     * cancelable; returns whether it did.
     */
    private boolean manageBackPress(int dialogType) {
        boolean result = false;

        switch (dialogType) {
            case EXPLANATION_DIALOG:
                if (expCancelable) {
                    result = true;
                    emitPermissionResult(false, dialogType, BACK_BUTTON, BACK_BUTTON_ACTION);
                    finish();
                }
                break;

            case DENY_DIALOG:
                if (denyCancelable) {
                    result = true;
                    emitPermissionResult(false, dialogType, BACK_BUTTON, BACK_BUTTON_ACTION);
                    finish();
                }
                break;

            case NEVER_ASK_DIALOG:
                if (neverAskCancelable) {
                    result = true;
                    emitPermissionResult(false, dialogType, BACK_BUTTON, BACK_BUTTON_ACTION);
                    finish();
                }
                break;
        }

        return result;
    }

    /**
     * utils Method
     */

    private void goToUri(String uriStr) {
        // Opens uriStr with an intent that carries only data, then closes this screen.
        Intent intent = new Intent();
        Uri packageURI = Uri.parse(uriStr);
        intent.setData(packageURI);
        startActivity(intent);
        finish();
    }

    private void goToPermissionSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // The REQUEST_PERMISSION_SETTING code routes the return from the settings page to the
        // recheck in onActivityResult.
        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
    }

    private void getBundle() {
        Bundle bundle = getIntent().getExtras();
        // Each string defaults to "" when missing, so later checks compare with "" and not null.
        // Without any extras, every field keeps its initial value and permission stays null.
        if (bundle != null) {
            permission = bundle.getStringArray(PERMISSION_KEY);
            deny_message = bundle.getString(DENY_MESSAGE_KEY, "");
            explanation_message = bundle.getString(EXPLANATION_MESSAGE_KEY, "");
            neverAskAgainMessage = bundle.getString(NEVER_ASK_AGAIN_MESSAGE_KEY, "");

            leftDenyButton = bundle.getString(LEFT_DENY_BUTTON_KEY, "");
            leftDenyAction = bundle.getString(LEFT_DENY_ACTION_KEY, "");
            rightDenyButton = bundle.getString(RIGHT_DENY_BUTTON_KEY, "");
            rightDenyAction = bundle.getString(RIGHT_DENY_ACTION_KEY, "");

            leftExpButton = bundle.getString(LEFT_EXP_BUTTON_KEY, "");
            leftExpAction = bundle.getString(LEFT_EXP_ACTION_KEY, "");
            rightExpAction = bundle.getString(RIGHT_EXP_ACTION_KEY, "");
            rightExpButton = bundle.getString(RIGHT_EXP_BUTTON_KEY, "");

            leftNeverAskButton = bundle.getString(LEFT_NEVER_ASK_BUTTON_KEY, "");
            leftNeverAskAction = bundle.getString(LEFT_NEVER_ASK_ACTION_KEY, "");
            rightNeverAskButton = bundle.getString(RIGHT_NEVER_ASK_BUTTON_KEY, "");
            rightNeverAskAction = bundle.getString(RIGHT_NEVER_ASK_ACTION_KEY, "");


            rightDenyLink = bundle.getString(RIGHT_DENY_LINK_KEY, "");
            leftDenyLink = bundle.getString(LEFT_DENY_LINK_KEY, "");

            rightExpLink = bundle.getString(RIGHT_EXP_LINK_KEY, "");
            leftExpLink = bundle.getString(LEFT_EXP_LINK_KEY, "");

            rightNeverAskLink = bundle.getString(RIGHT_NEVER_ASK_LINK_KEY, "");
            leftNeverAskLink = bundle.getString(LEFT_NEVER_ASK_LINK_KEY, "");


            // -1 marks a missing request code; it is reported back as is.
            requestCode = bundle.getInt(PERMISSION_REQUEST_CODE_KEY, -1);

            // Every dialog is non-cancelable unless the sender enables it.
            denyCancelable = bundle.getBoolean(DENY_CANCALBLE_KEY, false);
            neverAskCancelable = bundle.getBoolean(NEVER_ASK_CANCELABLE_KEY, false);
            expCancelable = bundle.getBoolean(EXP_CANCELABLE_KEY, false);

        }
    }

    /**
     * A flag becomes true only for a non-empty message; an empty message means that dialog is
     * skipped.
     */
    private void initVariable() {
        if (deny_message != null && !deny_message.equals("")) {
            hasDenyMessage = true;
        }

        if (explanation_message != null && !explanation_message.equals("")) {
            hasExplanationMessage = true;
        }
        if (neverAskAgainMessage != null && !neverAskAgainMessage.equals("")) {
            hasNeverAskAgainMessage = true;
        }
    }

    private HashMap<String, Boolean> getPermissionHashMap() {

        // getInstance(this) is called before AppPreferences.instance is read. An empty stored
        // string yields an empty map.
        AppPreferences.getInstance(this);
        String permissionDialogJson = AppPreferences.instance.sharedPreferences.getString("show_permission_dialog", "");

        HashMap<String, Boolean> hashMap;
        if (permissionDialogJson.length() != 0) {
            // The anonymous TypeToken subclass keeps the full HashMap<String, Boolean> type, so
            // Gson builds the right kind of map.
            Type type = new TypeToken<HashMap<String, Boolean>>() {
            }.getType();
            hashMap = new Gson().fromJson(permissionDialogJson, type);
        } else {
            hashMap = new HashMap<>();
        }
        return hashMap;
    }

    private void setPermissionDialogShow(String key, boolean isShow) {
        // Updates the in-memory map, then rewrites the whole map as JSON; apply() saves it in the
        // background.
        permissionHashMap.put(key, isShow);
        String permissionDialogJson = new Gson().toJson(permissionHashMap);
        AppPreferences.getInstance(this);
        AppPreferences.instance.sharedPreferences.edit().putString("show_permission_dialog", permissionDialogJson).apply();
    }

    private boolean getPermissionDialogShow(String key) {
        boolean isShow = false;
        // A permission never recorded gives false, which sends it straight to the system request.
        if (permissionHashMap.containsKey(key)) {
            isShow = permissionHashMap.get(key);
        }
        return isShow;
    }

}
