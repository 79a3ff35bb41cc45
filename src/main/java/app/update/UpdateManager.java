/*
 * Drives the in-app update flow. startUpdate checks permission, shows a loading dialog and calls
 * checkVersion, which sends an update request whose reply reaches an UpdateResponseCallback on the
 * main thread. That callback sets action, apkUrl, apkSize and fileName here and shows a dialog
 * with this object as listener. A confirm then either starts a DownloadDialog or opens the link,
 * and installExistingFile lets a file already in the storage directory be installed instead of
 * downloaded again.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import api.PaymentConfirmSubscriber;

import app.api.BabRetrofitClient;
import app.core.StorageHelper;
import app.dialog.BehaviorDialogListener;
import app.dialog.LoadingDialog;

import com.prilavel.general.network.retrofit.APIInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Random;

import com.prilavel.babonnaeim.R;
public final class UpdateManager implements BehaviorDialogListener, DialogListener {
    public LoadingDialog progressDialog;
    public int action;
    public String apkUrl;
    public int apkSize;
    public String fileName;
    /**
     * When false, the reply reports an up-to-date version and skips the server-message branch.
     */
    public boolean checking = false;
    public final Context context;
    public final StorageHelper utils;

    public UpdateManager(Context context) {
        this.context = context;
        this.utils = StorageHelper.getInstance();
    }

    public final void checkVersion() {
        UpdateResponseCallback callback = new UpdateResponseCallback();
        callback.responseCode = 0;
        callback.manager = this;
        Random random = new Random();
        StorageHelper helper = StorageHelper.getInstance();
        Context context = this.context;
        helper.getClass();
        // installed market apps are reported by their one-letter codes
        String packageNames = "com.farsitel.bazaar,net.jhoobin.jhub,ir.mservices.market,com.ada.market,ir.tgbs.android.iranapp";
        String shortCodes = "b,p,m,c,i";
        // The two lists are parallel: the package at each index maps to the code at the same
        // index.
        String[] packages = packageNames.split(",");
        String[] codes = shortCodes.split(",");
        StringBuilder sb = new StringBuilder();
        // If only the first and third packages are installed, the market string is bm.
        for (int i = 0; i < 5; i++) {
            if (StorageHelper.isAppInstalled(context, packages[i])) { sb.append(codes[i]); }
        }

        String checkMarket = sb.toString();

        APIInterface apiInterface = (APIInterface) BabRetrofitClient.getInstance().create(APIInterface.class);
        PaymentConfirmSubscriber apiUtil = new PaymentConfirmSubscriber(callback, "getUpdateWebservice");
        // Work runs on an IO thread and the reply is observed on the main thread, so the callback
        // can touch dialogs directly.
        apiInterface.callGetUpdate(String.valueOf(random.nextInt()), checkMarket)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiUtil);
    }

    public final void showMessage(int kind, String message) {
        Context context = this.context;
        // Kind -1 gives the error title and type 1, kind 2 the notice title and type 1, any other
        // kind the notice title and type 0.
        String title = kind == -1 ? context.getString(R.string.update_error) : context.getString(R.string.notice_title);
        int messageType = 1;
        if (!(kind == -1 || kind == 2)) {
            messageType = 0;
        }
        Activity appCompatActivity = (AppCompatActivity) this.context;
        // The context must be an AppCompatActivity; nothing is shown once it is finishing.
        if (appCompatActivity != null && !appCompatActivity.isFinishing()) {
            appCompatActivity.runOnUiThread(new ShowMessageRunnable(this, context, messageType, title, message));
        }
    }

    @Override
    public final void behaviorDialogCancelPressed(boolean backPressed) {
    }

    @Override
    public final void behaviorDialogConfirmPressed(int mode) {
        // The dialog mode is ignored; the branch comes from action, set by the response callback:
        // 11 downloads, 12 opens apkUrl, anything else does nothing.
        int action = this.action;
        Context context = this.context;
        StorageHelper fileUtils = this.utils;
        if (action != 11) {
            if (action == 12) {
                String url = this.apkUrl;
                fileUtils.getClass();
                StorageHelper.openLink(context, url);
            }
        } else {
            fileUtils.getClass();
            String storageDir = StorageHelper.getStorageDir(context, 1).getAbsolutePath();
            // The download lands in the same storage directory that installExistingFile scans.
            DownloadDialog downloadDialog = new DownloadDialog(this.context, this, storageDir, this.fileName);
            downloadDialog.url = this.apkUrl;
            downloadDialog.totalSize = this.apkSize;
            downloadDialog.show();
        }
    }

    public final void startUpdate() {
        StorageHelper fileUtils = this.utils;
        Context context = this.context;
        fileUtils.getClass();
        // Without permission only a request is made and this call goes no further.
        if (StorageHelper.hasPermission(context)) {
            this.checking = false;
            LoadingDialog loadingDialog = this.progressDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            this.progressDialog = null;
            // Any older loading dialog is dismissed first so only one is shown; the response
            // callback dismisses this one.
            this.progressDialog = new LoadingDialog(context);
            this.progressDialog.setMessage(context.getString(R.string.checking_update));
            this.progressDialog.show();
            checkVersion();
            return;
        }
        StorageHelper.requestPermission(context);
    }

    public final boolean installExistingFile(String fileName) {
        StorageHelper fileUtils = this.utils;
        Context context = this.context;
        fileUtils.getClass();
        File storageDir = StorageHelper.getStorageDir(context, 1);
        // A null or empty name becomes empty, which every entry contains, so the first non-temp
        // file matches.
        if (fileName == null || fileName.length() <= 0) {
            fileName = "";
        }
        String[] list = storageDir.list();
        // list returns null when the directory is missing or unreadable.
        if (list == null) {
            return false;
        }

        // Names containing tmp, such as the downloader's .tmp files, are passed over even when
        // they match.
        for (String name : list) {
            // skip unfinished downloads
            if (!name.contains(fileName) || name.contains("tmp")) {
                continue;
            }

            String path = storageDir.getPath() + "/" + name;
            // During a check the install is posted after 500 ms, otherwise it starts at once;
            // either way the first match returns true.
            if (checking) {
                new Handler().postDelayed(new androidx.constraintlayout.motion.widget.ApkInstallRunnable(25, this, path), 500L);
            } else {
                StorageHelper storageHelper = this.utils;
                storageHelper.getClass();
                StorageHelper.installApk(this.context, path);
            }
            return true;
        }

        return false;
    }
}
