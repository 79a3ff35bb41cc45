/*
 * Asks for storage access when the snackbar is tapped, then starts a directory search once access
 * is granted. On Android 11 and later it opens the all-files-access settings screen; on earlier
 * versions it requests WRITE_EXTERNAL_STORAGE at runtime. Each path first subscribes a
 * PermissionResultHandler, keeps that subscription in permissionRequest, then launches the
 * request. On a grant the handler calls back into cancelPermissionRequest and startSearch. context
 * must be set before a tap, because the click path reads strings from it.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.bumptech.glide.PermissionEventUtils;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.disposables.Disposable;

import app.rx.SubscriptionHelper;

import app.session.SessionTracker;

import app.holder.DynamicHolder;

import app.permission.PermissionRequest;

import app.permission2.StoragePermissionLauncher;

import app.permission2.PermissionType;

import app.directory.DirectorySelectionLauncher;

import com.prilavel.babonnaeim.R;
public final class PermissionDialog implements View.OnClickListener {
    public Context context;
    public Snackbar snackbar;
    public String message;
    /**
     * The one subscription waiting for a permission outcome; each tap replaces it, and a settled
     * result disposes it.
     */
    public Disposable permissionRequest;
    /**
     * Subscription made by startSearch; the type-2 handler disposes it on its first emission.
     */
    public Disposable searchRequest;
    public View parentView;
    public View anchorView;

    /**
     * Disposes the pending permission subscription only if it exists and is still live, so
     * repeated calls, or a call with nothing pending, do nothing.
     */
    public final void cancelPermissionRequest() {
        Disposable request = this.permissionRequest;
        if (request != null && !request.isDisposed()) {
            request = this.permissionRequest;
            request.dispose();
        }
    }

    public final void startSearch() {
        // The listener is attached before the directory picker opens. Any later emission from
        // defaultPriority reaches handler type 2, which only disposes this subscription.
        Disposable subscription = SubscriptionHelper
                .defaultPriority
                .getValue()
                .subscribe(new PermissionResultHandler(this, 2));
        this.searchRequest = subscription;
        // The launcher needs its context and its action "searchAndSelectDirect" set before
        // openSelectDirectory is called.
        DirectorySelectionLauncher launcher = new DirectorySelectionLauncher();
        launcher.context = this.context;
        launcher.action = "searchAndSelectDirect";
        launcher.openSelectDirectory();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Only the snackbar's button and its layout react; taps on other ids are ignored.
        if (id == R.id.snack_Button_tv || id == R.id.snackBar_layout) {
            // A request left open by an earlier tap (a denial without back press keeps it) is
            // dropped, so one grant starts the search once.
            cancelPermissionRequest();
            // Build.VERSION_CODES.R is API 30. From there the result of the settings screen
            // arrives through SessionTracker as handler type 1; below it the runtime request
            // reports through DynamicHolder as type 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The subscription is made before the settings screen opens, so the handler is
                // already listening when the result comes back.
                this.permissionRequest = (Disposable) SessionTracker.getInstance().subscribe(new PermissionResultHandler(this, 1));
                StoragePermissionLauncher settingLauncher = new StoragePermissionLauncher();
                settingLauncher.context = this.context;
                settingLauncher.actionSetting = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
                settingLauncher.guidanceTitle =
                        this.context.getString(R.string.all_files_access_title);
                settingLauncher.descriptionTitle =
                        this.context.getString(R.string.all_files_access_text);
                settingLauncher.buttonText =
                        this.context.getString(R.string.all_files_access_button);
                settingLauncher.gifId = PermissionEventUtils.permissionGuideImage();
                settingLauncher.permissionType = PermissionType.STORAGE;
                settingLauncher.launchSettingPermission();
            } else {
                // As on the settings path, the listener is attached before the permission activity
                // starts.
                this.permissionRequest = (Disposable) DynamicHolder
                        .getInstance()
                        .subscribeTo(new PermissionResultHandler(this, 0));
                PermissionRequest request = new PermissionRequest();
                request.context = this.context;
                request.permissions =
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                request.permissionExplanation =
                        this.context.getString(R.string.write_permission_explanation);
                request.permissionMessage =
                        this.context.getString(R.string.write_permission_message);
                // Handler type 0 ignores any result whose requestCode is not 200, so this value
                // and that check must stay equal.
                request.requestCode = 200;
                request.neverAskAgainMessage =
                        this.context.getString(R.string.write_permission_never_ask);
                // The four arguments are the confirm-button text, an empty string, the
                // open-settings button text and the tag "setting_action", in that order.
                request
                        .setNeverAskTexts(
                                this.context.getString(R.string.dialog_confirm_subscribe),
                                "",
                                this.context.getString(R.string.open_settings_button),
                                "setting_action"
                        );
                request
                        .startPermissionActivity();
            }
        }
    }
}
