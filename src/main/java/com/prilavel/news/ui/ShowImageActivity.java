/*
 * Shows a news image full screen with zoom buttons and an optional save to the shared Pictures
 * folder. onCreate reads the extras, initView picks the save folder and wires the buttons, and
 * setImage switches the link to its "_l" variant, then loads a saved local copy or the web image
 * with Glide. A save tap checks storage permission; when it is missing, the code subscribes to a
 * result stream before it launches the request (a runtime permission below Android 11, the
 * all-files settings screen from 11 on), and on grant it saves straight away or first opens a
 * folder picker. The load listener reports success back through setSuccesInLoadImage, and the
 * subscriptions are disposed in onDestroy.
 */
package com.prilavel.news.ui;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.prilavel.babonnaeim.R;
import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.PermissionEventUtils;
import com.prilavel.base.BaseActivity;

import app.listeners.ShowImageDrawableCallback;
import app.listeners.ShowImageLoadListener;
import app.core.AppSettings;
import app.core.StorageHelper;
import app.dialog.NoInternetDialog;
import app.directory.DirectorySelectionLauncher;
import app.holder.DynamicHolder;
import app.permission.PermissionRequest;
import app.permission2.PermissionType;
import app.permission2.StoragePermissionLauncher;
import app.rx.SubscriptionHelper;
import app.session.SessionTracker;

import com.bumptech.glide.request.target.Target;
import io.reactivex.disposables.Disposable;
import result.PermissionResult;
import app.zoom.DoaTouchView;

import java.io.File;

public class ShowImageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra keys for whether saving is allowed, the image link and the news id.
     */
    public static final String SaveTag = "save";
    public static final String ImageLink = "imageLink";
    public static final String IdNewsSt = "id";
    /**
     * Links without this prefix get it prepended before loading.
     */
    private static final String prefix_web = "http://";
    /**
     * Derived once by setImage; empty means it has not been derived yet.
     */
    private String FileName = "";
    private String image_link1 = "";
    /**
     * Overwritten by the extra (default false) when extras exist, then forced false by initView
     * when external storage is not mounted.
     */
    private boolean save_tag = true;
    /**
     * -1 when the extra is missing; it is part of the saved file name.
     */
    private int idNews = 0;
    private DoaTouchView mAttacher;
    /**
     * Lets a tap on the image retry the load only while this is false.
     */
    private boolean SuccesInLoadImage = false;

    // Set by the image load listener when the full-size image arrives or fails.
    public static void setSuccesInLoadImage(ShowImageActivity activity, boolean success) {
        activity.SuccesInLoadImage = success;
    }

    // Where the save writes the full-size image (the path manageSaveImage shows).
    public static String getSaveFile(ShowImageActivity activity) {
        // Example: folder ".../Pictures/BabonNaeimImage/", id 7 and name "pic_l.jpg" give
        // ".../BabonNaeimImage/7_pic_l.jpg".
        return activity.PatchSaveTMP + activity.idNews + "_" + activity.FileName;
    }
    /**
     * Set only when storage is mounted; otherwise the save button is hidden.
     */
    private String PatchSaveTMP;

    /**
     * disposable watches the permission result, and disposableDirect watches the folder-selection
     * event.
     */
    private Disposable disposable, disposableDirect;


    private void LoadFromWeb(ImageView imageView, ProgressBar loadProgress, String path) {
        // Shows error_pic while loading; the listener gets mode 1 here and mode 0 for a local
        // file.
        Glide.with(this)
                .load(path)
                .placeholder(R.drawable.error_pic)
                .listener(new ShowImageLoadListener(this, loadProgress, 1))
                .into(imageView);
    }

    /**
     * Receives the full-size drawable loaded by SaveImage.
     */
    private final Target<Drawable> target = new ShowImageDrawableCallback(this);

    private void SaveImage() {

        // The load is asynchronous, so manageSaveImage shows its toast before the load completes.
        final RequestBuilder fullScreenRequest = Glide.with(this)
                .load(image_link1.startsWith(prefix_web) ? image_link1 : prefix_web + image_link1);

        fullScreenRequest.into(target);
    }

    private void checkPermission() {
        // Saves straight away when the permission is already held.
        if (PermissionEventUtils.lacksStoragePermission(this))
            getStoragePermission();
        else
            manageSaveImage();
    }

    private void disposeDirectObserver() {
        // Disposing an already disposed RxJava Disposable has no effect, so no check is needed.
        if (disposableDirect != null) disposableDirect.dispose();
    }

    private void disposeObserver() {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    private void getStoragePermission() {
        // From Android 11 (R) on, the all-files access settings screen is used; below it, the
        // runtime WRITE_EXTERNAL_STORAGE request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            requestStoragePermissionForAndroidGreaterThan10(
                    getString(R.string.ask_for_storage_permission_premium),
                    getString(R.string.deny_storage_permission_premium));
        else
            requestStoragePermissionForAndroidBellow11(
                    getString(R.string.ask_for_storage_permission_premium),
                    getString(R.string.deny_storage_permission_premium));
    }

    private void initView() {

        String state = Environment.getExternalStorageState();
        // Only with mounted storage is a save path set; otherwise saving is turned off and its
        // button hidden.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            PatchSaveTMP = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .getAbsolutePath() + "/BabonNaeimImage/";
        } else
            save_tag = false;

        ImageView mshImg = currView.findViewById(R.id.img);
        mshImg.setOnClickListener(this);

        ImageView saveImg = currView.findViewById(R.id.save_image);
        if (!save_tag) {
            saveImg.setVisibility(View.GONE);
        } else
            saveImg.setOnClickListener(this);

        ImageView zoomIn = currView.findViewById(R.id.zoom_in);
        zoomIn.setOnClickListener(this);

        ImageView zoomOut = currView.findViewById(R.id.zoom_out);
        zoomOut.setOnClickListener(this);

    }

    private void manageBundle() {
        Bundle myBundle = getIntent().getExtras();
        if (myBundle != null) {
            image_link1 = myBundle.getString(ImageLink);
            idNews = myBundle.getInt(IdNewsSt, -1);
            save_tag = myBundle.getBoolean(SaveTag, false);
        }
    }

    private void manageContentFolder() {

        // Subscribes before opening the picker so that the selection event is not missed.
        observerSdPermission();
        DirectorySelectionLauncher launcher = new DirectorySelectionLauncher();
        launcher.context = this;
        launcher.action = "searchAndSelectDirect";
        launcher.openSelectDirectory();
    }

    private void manageLoadImage() {
        // A tap does nothing once the image has loaded; offline, it shows the no-connection dialog
        // in mode 2.
        if (!SuccesInLoadImage) {
            if (StorageHelper.getInstance().isConnected(this))
                setImage();
            else
                showAlertErrorCon(this, 2);
        }
    }

    private void manageSaveImage() {
        SaveImage();
        // Shows the same path that getSaveFile builds.
        String message = getString(R.string.txtSaveImg) + "\r\n" + PatchSaveTMP + idNews + "_" + FileName;
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Steps by minScale and stops at maxScale. Example: min 1, max 3; scale 1.5 becomes 2.5, and
     * 2.5 would be 3.5 so it becomes 3.
     */
    private void manageZoomIn() {
        float cScale;
        float mMinScale = mAttacher.minScale;
        float mMaxScale = mAttacher.maxScale;

        float nScale = mMinScale + mAttacher.getScale();
        if (nScale > mMaxScale)
            cScale = mMaxScale;
        else
            cScale = nScale;
        mAttacher.setScale(cScale, true);
    }

    /**
     * Steps down by minScale and never goes below it. Example: min 1; scale 2.5 becomes 1.5, and
     * 1.5 would be 0.5 so it becomes 1.
     */
    private void manageZoomOut() {
        float mMinScale = mAttacher.minScale;
        float cScale;
        float nScale = mAttacher.getScale() - mMinScale;
        if (nScale < mMinScale)
            cScale = mMinScale;
        else
            cScale = nScale;
        mAttacher.setScale(cScale, true);
    }

    private void observePermissionGranted() {
        disposeObserver();
        disposable = DynamicHolder.getInstance().subscribeTo((PermissionResult result) -> {
            // 200 matches the requestCode set in requestStoragePermissionForAndroidBellow11.
            if (result.requestCode == 200) {
                if (result.granted) {
                    disposeObserver();
                    if (AppSettings.saveInDefaultFolder)
                        manageSaveImage();
                    else
                        manageContentFolder();
                } else {
                    // Stop observing once the user leaves the permission dialog
                    String pressedButton = result.side;
                    int dialogType = result.dialogType;
                    // Type 0 keeps listening only after "left"; type 1 always stops; type 2 stops
                    // on back press or "right".
                    if (dialogType == 0) {
                        if (!pressedButton.equals("left"))
                            disposeObserver();
                    } else if (dialogType == 1) {
                        disposeObserver();
                    } else if (dialogType == 2
                            && ("backPress".equalsIgnoreCase(pressedButton) || "right".equalsIgnoreCase(pressedButton))) {
                        disposeObserver();
                    }
                }
            }
        });
    }

    private void observerGetSettingPermission() {
        disposeObserver();
        // Acts only on events whose value is "denied"; a key of "granted" then saves and any other
        // key just stops listening.
        disposable = SessionTracker.getInstance().subscribe(state -> {
            if ("denied".equals(state.value)) {
                if ("granted".equals(state.key)) {
                    disposeObserver();
                    if (AppSettings.saveInDefaultFolder)
                        manageSaveImage();
                    else
                        manageContentFolder();
                } else
                    disposeObserver();
            }
        });
    }

    private void observerSdPermission() {
        disposeDirectObserver();
        // Saves on the first event, then stops listening.
        disposableDirect = SubscriptionHelper.defaultPriority.getValue().subscribe(event -> {
            manageSaveImage();
            disposeDirectObserver();
        });
    }

    private void requestStoragePermissionForAndroidBellow11(String permissionExplanation, String permissionMessage) {

        // Subscribes before launching so the result is not missed.
        observePermissionGranted();

        PermissionRequest request = new PermissionRequest();

        request.context = this;
        request.permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        request.permissionExplanation = permissionExplanation;
        request.permissionMessage = permissionMessage;
        request.requestCode = 200;
        request.neverAskAgainMessage = getString(R.string.neverAskAgainMessage);
        request.setNeverAskTexts(getString(R.string.setting), "setting_action", getString(R.string.no2), "");

        request.startPermissionActivity();
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private void requestStoragePermissionForAndroidGreaterThan10(String permissionExplanation, String permissionMessage) {

        // Subscribes before opening settings, for the same reason.
        observerGetSettingPermission();

        StoragePermissionLauncher launcher = new StoragePermissionLauncher();
        launcher.context = this;
        launcher.actionSetting = "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION";
        launcher.guidanceTitle = permissionExplanation;
        launcher.descriptionTitle = getString(R.string.txt_requestAllAccess_Description);
        launcher.buttonText = getString(R.string.txt_requestAllAccess_Button);
        launcher.deniedMessage = permissionMessage;
        launcher.gifId = PermissionEventUtils.permissionGuideImage();
        launcher.permissionType = PermissionType.STORAGE;

        launcher.launchSettingPermission();
    }

    /**
     * Creates a new zoom attacher on each call. Example: "host/img/pic.jpg" becomes FileName
     * "pic_l.jpg" and link "host/img/pic_l.jpg"; a name with no dot makes substring throw.
     */
    private void setImage() {
        ImageView imageView = currView.findViewById(R.id.img);
        mAttacher = new DoaTouchView(imageView);

        ProgressBar loadProgress = findViewById(R.id.load_progerss_small);
        loadProgress.setVisibility(View.VISIBLE);

        // The isEmpty guard stops a retry from adding "_l" a second time.
        if (FileName.isEmpty()) {
            FileName = image_link1.substring(image_link1.lastIndexOf("/") + 1);
            String SmallExtension = FileName.substring(FileName.lastIndexOf("."));
            FileName = FileName.substring(0, FileName.lastIndexOf("."));
            FileName += "_l" + SmallExtension;

            image_link1 = image_link1.substring(0, image_link1.lastIndexOf("/") + 1);
            image_link1 += FileName;
        }

        if (save_tag) {
            File file;
            file = new File(PatchSaveTMP + idNews + "_" + FileName);

            // Uses the local copy only when the file exists and storage permission is held;
            // otherwise it loads from the web.
            if (file.exists() && !PermissionEventUtils.lacksStoragePermission(this)) {
                Glide.with(this).as(Drawable.class).load(file).listener(new ShowImageLoadListener(this, loadProgress, 0))
                        .into(imageView);
            } else LoadFromWeb(imageView, loadProgress,
                    image_link1.startsWith(prefix_web) ? image_link1 : prefix_web + image_link1);
        } else if (image_link1.startsWith(prefix_web)) {
            LoadFromWeb(imageView, loadProgress, image_link1);
        } else LoadFromWeb(imageView, loadProgress, prefix_web + image_link1);

    }

    private void showAlertErrorCon(Context context, int progressStatus) {
        NoInternetDialog connection = new NoInternetDialog(context);
        connection.mode = progressStatus;
        connection.show2();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zoom_in:
                manageZoomIn();
                break;
            case R.id.zoom_out:
                manageZoomOut();
                break;
            case R.id.img:
                manageLoadImage();
                break;
            case R.id.save_image:
                checkPermission();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: the extras set save_tag before initView checks storage, and initView sets
        // PatchSaveTMP before setImage uses it.
        setLayoutView(R.layout.show_image, "View_ShowNewsImg");

        manageBundle();

        initView();

        setImage();
    }

    @Override
    protected void onDestroy() {
        // Disposes both subscriptions so no save runs after the screen is gone.
        disposeObserver();
        disposeDirectObserver();
        super.onDestroy();
    }
}
