/*
 * Turns the update-check reply into UI on an UpdateManager. onSuccess and onError set responseCode
 * to 200 or 503 and call handleResponse. It dismisses the loading dialog and stores expiry and
 * user data, then either shows a one-time server message or compares version codes. For a newer
 * server version it installs an existing file when one is found, or else sets the manager's action
 * and shows an offer dialog.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.ApiResponseCallback;

import app.core.AppSettings;
import app.core.StorageHelper;
import app.dialog.LoadingDialog;
import app.prefs.AppPreferences;
import app.reminder2.LicenseUtils;

import com.prilavel.general.network.APIError;
import com.prilavel.update.model.GetVerResponse;

import com.prilavel.babonnaeim.R;
public final class UpdateResponseCallback implements ApiResponseCallback {
    /**
     * Must be set before handleResponse; anything but 200 is treated as a connection error.
     */
    public int responseCode;
    public UpdateManager manager;

    public final void handleResponse(GetVerResponse getVerResponse) {
        int i;
        int serverVersionCode;
        int updateType;
        UpdateManager manager = this.manager;
        if (manager != null) {
            int code = responseCode;
            StorageHelper utils = manager.utils;
            Context context = manager.context;
            if (context != null) {
                LoadingDialog loadingDialog = manager.progressDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                manager.progressDialog = null;
                // An error reply and a missing body both end with the connection-error message.
                if (code != 200 || getVerResponse == null) {
                    manager.showMessage(-1, context.getString(R.string.connection_error));
                    return;
                }
                try {
                    // The expiry date is stored only when present and neither # nor empty, after
                    // which settings are refreshed and a local UpdateRegistryIcon broadcast is
                    // sent.
                    if (getVerResponse.getExpireDate() != null && !getVerResponse.getExpireDate().equalsIgnoreCase("#") && !getVerResponse.getExpireDate().equalsIgnoreCase("")) {
                        AppPreferences.getInstance(context).saveExpireDate(getVerResponse.getExpireDate());
                        AppSettings.buildName = getVerResponse.getExpireDate();
                        AppSettings.enabled = LicenseUtils.isConfigured();
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("UpdateRegistryIcon"));
                    }
                    AppPreferences.getInstance(context).saveEncryptedUi(getVerResponse.getUserId());
                } catch (Exception e) {
                    // Failures while saving are only printed, so the version check still runs.
                    e.printStackTrace();
                }
                // A message longer than one character takes over only while checking; it returns
                // here even when not shown, so no version comparison follows.
                if (getVerResponse.getMessage().length() > 1 && manager.checking) {
                    // show a server message only once per message id
                    int lastMessageId = AppPreferences.getInstance(context).sharedPreferences.getInt("mess", 0);
                    int messageId = Integer.parseInt(getVerResponse.getIdMessage());
                    // With 5 stored and id 7 arriving, 7 is saved and the message shown; id 7
                    // arriving again later is skipped.
                    if (messageId > lastMessageId) {
                        SharedPreferences.Editor edit = AppPreferences.getInstance(context).sharedPreferences.edit();
                        edit.putInt("mess", messageId);
                        edit.commit();
                        manager.showMessage(2, getVerResponse.getMessage());
                    }
                    return;
                }
                try {
                    utils.getClass();
                    i = StorageHelper.getVersionCode(context);
                    serverVersionCode = Integer.parseInt(getVerResponse.getVersionCode());
                    // Equal codes and a lower server code both mean up to date, reported only when
                    // not checking.
                    if (i == serverVersionCode) {
                        if (!manager.checking) {
                            manager.showMessage(2, context.getString(R.string.update_is_latest));
                        }
                    } else if (i <= serverVersionCode) {
                        // Server code 57 with version name 2.1 gives BN57_2.1, the name matched
                        // against the storage directory.
                        String fileName = "BN" + serverVersionCode + "_" + getVerResponse.getVersionName();
                        if (!manager.installExistingFile(fileName)) {
                            updateType = Integer.parseInt(getVerResponse.getType());
                            manager.apkUrl = getVerResponse.getLinkDl();
                            String versionMessage = context.getString(R.string.update_current_version) + StorageHelper.getVersionName(context) + " " + context.getString(R.string.update_new_version) + " " + getVerResponse.getVersionName();
                            // Type 1 sets up an in-app download with name and size, type 2 a link;
                            // any other type leaves action as it was.
                            if (updateType == 1) {
                                manager.fileName = fileName;
                                manager.apkSize = Integer.parseInt(getVerResponse.getFileSize());
                                manager.action = 11;
                            } else if (updateType == 2) {
                                manager.action = 12;
                            }
                            // Dialog type 0 for action 11 or 12, otherwise 1.
                            if (manager.action == 11 || manager.action == 12) {
                                i = 0;
                            } else {
                                i = 1;
                            }
                            Context dialogContext = manager.context;
                            Activity activity = (AppCompatActivity) dialogContext;
                            if (activity != null && !((AppCompatActivity) dialogContext).isFinishing()) {
                                activity.runOnUiThread(new ShowMessageRunnable(manager, dialogContext, i, dialogContext.getString(R.string.notice_title), versionMessage));
                            }
                        }
                    } else {
                        if (!manager.checking) {
                            manager.showMessage(2, context.getString(R.string.update_is_latest));
                        }
                    }
                } catch (Exception e) {
                    // A non-numeric version, type or size lands here and reports a connection
                    // error.
                    manager.showMessage(-1, context.getString(R.string.connection_error));
                }
            }
        }
    }

    @Override
    public final void onError(APIError aPIError, String str, int i, String str2) {
        this.responseCode = 503;
        // A null body sends handleResponse into the connection-error branch.
        handleResponse(null);
    }

    @Override
    public final void onSuccess(Object obj, String str, int i, String str2) {
        this.responseCode = 200;
        // The cast assumes the reply body is a GetVerResponse.
        handleResponse((GetVerResponse) obj);
    }
}
