/*
 * Turns the answer to a download request into actions on a SoundDownloader. onSuccess and onError
 * store a status and call handleResponseBody. That method first closes any loading dialog, then
 * acts only while isDownloading is true. A 401 does nothing more, a 402 opens a subscription
 * dialog through AppTaskHelper, and any other status clears isDownloading and reads the body. A
 * 200 body is either an activation reply parsed by ActivationManager or a "##"-sectioned download
 * description. Its links, names and sizes are stored on the downloader before an alert is shown or
 * saveQueue runs.
 */
package app.network3;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import api.ApiResponseCallback;

import app.core.StorageHelper;
import app.activation.ActivationManager;
import app.dialog.BehaviorDialog;
import app.dialog.LoadingDialog;
import app.download.AppTaskHelper;
import app.download.DownloadServiceListener;
import app.download.SoundDownloader;
import app.listeners.EventDispatcher;
import app.model3.BackupInfo;

import com.prilavel.base.AbstractDialog;
import com.prilavel.general.network.APIError;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import com.prilavel.babonnaeim.R;
/**
 * Maps server results to 200/401/402/503 and acts on soundDownloader.
 * Nothing happens while soundDownloader is null.
 */
public final class ServerResponseHandler implements ApiResponseCallback {
    public int responseCode;
    public SoundDownloader soundDownloader;

    /**
     * data is null on every error path. So while downloading, any error status other than 401 and
     * 402 ends in the connection-error alert with type 5.
     */
    public final void handleResponseBody(byte[] data) {
        SoundDownloader soundDownloader = this.soundDownloader;
        if (soundDownloader != null) {
            int status = this.responseCode;
            LoadingDialog loadingDialog = soundDownloader.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                // Cleared so that a repeated call finds no dialog to dismiss.
                soundDownloader.loadingDialog = null;
            }
            // When isDownloading is false, nothing else happens. A 401 also leaves isDownloading
            // true.
            if (soundDownloader.isDownloading && status != 401) {
                if (status != 402) {
                    // Cleared before parsing, so any later response for this downloader only
                    // dismisses the dialog, even if parsing below fails.
                    soundDownloader.isDownloading = false;
                    Context context = soundDownloader.context;
                    DownloadServiceListener downloadServiceListener = soundDownloader.listener;
                    if (data != null && data.length > 0) {
                        if (status == 200) {
                            String body;
                            try {
                                // Any exception in this block returns with no alert and with
                                // isDownloading already false.
                                StorageHelper.getInstance().getClass();
                                body = new String(data, StandardCharsets.UTF_8);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            // A body shorter than two characters ends the method with no alert and
                            // no saveQueue.
                            if (body.length() >= 2) {
                                ActivationManager activationManager = new ActivationManager(context);
                                soundDownloader.activationManager = activationManager;
                                // A non-null result is an activation reply. A null result falls
                                // through to the "##" format check.
                                BackupInfo backupInfo = activationManager.parseActivationResponse(body);
                                soundDownloader.backupInfo = backupInfo;
                                if (backupInfo != null) {
                                    // A name of "%%" triggers handleActivation, and any other name
                                    // is shown as a type-2 alert.
                                    if (backupInfo.name.equalsIgnoreCase("%%")) {
                                        soundDownloader.activationManager.handleActivation(soundDownloader.backupInfo);
                                    } else {
                                        soundDownloader.alertType = 2;
                                        downloadServiceListener.OnManageAlert(2, soundDownloader.backupInfo.name);
                                    }
                                } else if (body.substring(0, 2).equalsIgnoreCase("##") && body.length() > 2) {
                                    // Sections: ##message##links##file names##file sizes
                                    String[] sections = body.split("##");
                                    // A body starting with "##" splits to an empty sections[0].
                                    // Example: "##Hi##a~~b~~k##f1~~f2##10~~20" gives ["", "Hi",
                                    // "a~~b~~k", "f1~~f2", "10~~20"]. That yields link1 a, link2
                                    // b, filePassword k, fileNames [f1, f2], fileSizes [10, 20]
                                    // and alertType 1.
                                    String alertMessage = sections[1];
                                    // A sections[2] of "%%" skips storing download data, leaving
                                    // these fields and alertType as they were. Otherwise sections
                                    // must reach index 4, links needs three parts and every size
                                    // must parse as an int. If not, the exception escapes with
                                    // isDownloading already false.
                                    if (!sections[2].equalsIgnoreCase("%%")) {
                                        String[] links = sections[2].split("~~");
                                        String[] fileNames = sections[3].trim().split("~~");
                                        soundDownloader.fileNames = fileNames;
                                        String[] sizeParts = sections[4].trim().split("~~");
                                        int[] fileSizes = new int[sizeParts.length];
                                        for (int index = 0; index < sizeParts.length; index++) {
                                            fileSizes[index] = Integer.parseInt(sizeParts[index]);
                                        }
                                        soundDownloader.fileSizes = fileSizes;
                                        soundDownloader.link1 = links[0];
                                        soundDownloader.link2 = links[1];
                                        soundDownloader.filePassword = links[2];
                                        soundDownloader.alertType = 1;
                                    }
                                    // A message of "%%" means no alert is shown, and the queue is
                                    // saved instead.
                                    if (!alertMessage.equals("%%")) {
                                        downloadServiceListener.OnManageAlert(soundDownloader.alertType, alertMessage);
                                    } else {
                                        soundDownloader.saveQueue();
                                    }
                                }
                            }
                        } else {
                            // A non-200 status that still carries a body gets the same
                            // connection-error alert as an empty body.
                            soundDownloader.alertType = 5;
                            downloadServiceListener.OnManageAlert(5, context.getString(R.string.connection_error));
                        }
                    } else {
                        soundDownloader.alertType = 5;
                        downloadServiceListener.OnManageAlert(5, context.getString(R.string.connection_error));
                    }
                } else {
                    // On the 402 path, the helper is built on first use and reused afterwards.
                    if (soundDownloader.appTaskHelper == null) {
                        AppCompatActivity appCompatActivity = soundDownloader.activity;
                        soundDownloader.appTaskHelper = new AppTaskHelper(appCompatActivity, 0);
                    }
                    AppTaskHelper appTaskHelper = soundDownloader.appTaskHelper;
                    AbstractDialog previousDialog = (BehaviorDialog) appTaskHelper.dialog;
                    // Closing the earlier dialog keeps repeated 402 responses from stacking
                    // dialogs.
                    if (previousDialog != null) {
                        previousDialog.dismissDialog();
                    }
                    Context helperContext = (Context) appTaskHelper.context;
                    BehaviorDialog newDialog = new BehaviorDialog(helperContext);
                    appTaskHelper.dialog = newDialog;
                    newDialog.listener = new EventDispatcher(2, appTaskHelper);
                    newDialog.mode = 1;
                    String confirmText = helperContext.getString(R.string.download_needs_subscription_confirm);
                    String cancelText = ((Context) appTaskHelper.context).getString(R.string.download_needs_subscription_cancel);
                    newDialog.confirmText = confirmText;
                    newDialog.cancelText = cancelText;
                    // dialog was just set to newDialog, so both null checks pass here.
                    BehaviorDialog contentDialog = (BehaviorDialog) appTaskHelper.dialog;
                    if (contentDialog != null) {
                        contentDialog.setContent(((Context) appTaskHelper.context).getString(R.string.notice_title), ((Context) appTaskHelper.context).getString(R.string.download_needs_subscription_message));
                        BehaviorDialog shownDialog = (BehaviorDialog) appTaskHelper.dialog;
                        if (shownDialog != null) {
                            shownDialog.show2();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("behaviorDialog");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("behaviorDialog");
                        throw null;
                    }
                }
            }
        }
    }

    @Override // api.ApiResponseCallback
    public final void onError(APIError error, String message, int statusCode, String requestName) {
        // Example: 401 stays 401, 402 stays 402, and 500 or 404 become 503.
        int code = 402;
        if (statusCode == 401) {
            code = 401;
        } else if (statusCode != 402) {
            code = 503;
        }
        this.responseCode = code;
        handleResponseBody(null);
    }

    @Override // api.ApiResponseCallback
    public final void onSuccess(Object response, String message, int statusCode, String requestName) {
        // Encoded with the platform default charset and decoded as UTF-8 in handleResponseBody.
        // The two match on Android, where the default charset is UTF-8.
        byte[] bytes = ((String) response).getBytes();
        this.responseCode = 200;
        handleResponseBody(bytes);
    }
}
