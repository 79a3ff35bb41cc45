/*
 * Shows one image full screen, with tap-to-retry, stepped zoom buttons and an optional save to the
 * public Pictures folder. onCreate reads the intent extras, wires the views, then loads the image
 * with Glide while a progress bar is shown. It uses a saved copy on disk when one exists and no
 * storage permission is needed, otherwise the web. Saving first checks storage permission, through
 * an all-files-access settings request on API R and up or a runtime WRITE_EXTERNAL_STORAGE request
 * below it. The result arrives on an event-bus subscription, and when AppConfig.canSaveDirectly is
 * false a folder-selection flow reported on ActionBus comes before the save.
 */
package com.prilavel.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.RequestBuilder;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.general.component.photoview.ImageZoomAttacher;

import java.io.File;

import action.ActionModel;
import actionbus.ActionBus;
import config.AppConfig;
import datapath.DataPathSetup;
import dialog.AlertErrorDialog;
import eventbus.EventBus;
import helper.AppHelper;
import imagetarget.ImageTarget;
import loader.LoadException;
import loadlistener.LoadListener;
import permissionbus.PermissionEventBus;
import permissionresult.PermissionResult;
import permissionutil.PermissionHelper;
import io.reactivex.disposables.Disposable;
import runtimepermission.PermissionRequestBuilder;
import settingpermission.AllFilesAccessRequestBuilder;
import settingresult.PermissionSettingResult;

public class ShowImageActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Intent extra keys read by manageBundle.
     */
    public static final String ImageLink = "imageLink";
    public static final String IdNewsSt = "id";
    public static final String SaveTag = "save";
    /**
     * Prepended to image links; setImage checks whether a link already has it only when saving is
     * disabled.
     */
    private static final String prefix_web = "http://";
    private Disposable disposable;
    private Disposable disposableDirect;
    /**
     * An empty FileName means setImage has not yet rewritten image_link1 to its "_l" form.
     */
    private String FileName = "";
    private String PatchSaveTMP;
    private String image_link1 = "";
    private boolean save_tag = true;
    private int idNews = 0;
    private ImageZoomAttacher mAttacher;
    /**
     * While false, tapping the image retries the load.
     */
    private boolean SuccesInLoadImage = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // manageBundle must run before initView so that initView can still turn save_tag off when
        // storage is not mounted, and before setImage, which needs image_link1.
        super.onCreate(savedInstanceState);

        setLayoutView(R.layout.imagefull, "View_ShowNewsImg");

        manageBundle();

        initView();

        setImage();
    }

    @Override
    protected void onDestroy()
    {
        // Drops both bus subscriptions so permission or folder events after destruction no longer
        // call back into this activity.
        disposeObserver();
        disposeDirectObserver();
        super.onDestroy();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.imageView1:
                manageLoadImage();
                break;

            case R.id.saveBtn:
                checkPermission();
                break;

            case R.id.zoomInBtn:
                manageZoomIn();
                break;

            case R.id.zoomOutBtn:
                manageZoomOut();
                break;

        }

    }

    private void initView()
    {

        // PatchSaveTMP is only set when storage is mounted; otherwise save_tag is cleared and the
        // save button is hidden, so the path is never used.
        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED))
        {
            PatchSaveTMP = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
            ).getAbsolutePath() + "/BabonNaeimImage/";
        } else
            save_tag = false;

        ImageView image_full = currView.findViewById(R.id.imageView1);
        image_full.setOnClickListener(this);

        ImageView saveBtn = currView.findViewById(R.id.saveBtn);
        if (!save_tag)
            saveBtn.setVisibility(View.GONE);
        else
            saveBtn.setOnClickListener(this);

        ImageView zoomInButton = currView.findViewById(R.id.zoomInBtn);
        zoomInButton.setOnClickListener(this);

        ImageView zoomOutButton = currView.findViewById(R.id.zoomOutBtn);
        zoomOutButton.setOnClickListener(this);

    }

    private void setImage()
    {

        final ImageView imageView = currView.findViewById(R.id.imageView1);
        mAttacher = new ImageZoomAttacher(imageView);

        final ProgressBar progressBar = findViewById(R.id.item_news_pb_show_photo);
        progressBar.setVisibility(View.VISIBLE);

        // the link is rewritten to the "_l" variant only once, so a reload keeps the same link
        if (FileName.isEmpty())
        {
            // The last path segment must contain a dot. Example: "host/a/pic.jpg" gives FileName
            // "pic_l.jpg" and image_link1 "host/a/pic_l.jpg".
            FileName = image_link1.substring(image_link1.lastIndexOf("/") + 1);
            String exten = 	FileName.substring(FileName.lastIndexOf("."));
            FileName = FileName.substring(0, FileName.lastIndexOf("."));
            FileName += "_l";
            FileName += exten;

            image_link1 = image_link1.substring(0, image_link1.lastIndexOf("/") + 1);
            image_link1 += FileName;
        }

        if (save_tag)
        {
            // Saved copies are named from the news id and FileName, e.g. idNews 12 gives
            // ".../BabonNaeimImage/12_pic_l.jpg", the same path the save toast reports.
            File f = new File(PatchSaveTMP + idNews + "_" + FileName);

            if (f.exists()&&!PermissionHelper.needsStoragePermission(this))
            {
                // The disk load sets SuccesInLoadImage on every outcome, so a failed disk load can
                // be retried by tapping the image.
                LoadListener<Drawable> listener = new LoadListener<Drawable>()
                {
                    @Override
                    public void onFailed(LoadException e)
                    {
                        SuccesInLoadImage = false;
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoaded(Drawable resource)
                    {
                        SuccesInLoadImage = true;
                        progressBar.setVisibility(View.GONE);
                    }
                };
                com.bumptech.glide.Glide.with(this)
                        .load(f)
                        .listener(listener)
                        .into(imageView);

            } else
            {
                // On this branch the prefix is always added, without checking whether the link
                // already starts with it.
                String link = prefix_web + image_link1;

                LoadFromWeb(imageView, progressBar, link);

            }
        } else
        {

            if (image_link1.startsWith(prefix_web))
                LoadFromWeb(imageView, progressBar, image_link1);
            else
            {
                String link_image = prefix_web + image_link1;

                LoadFromWeb(imageView, progressBar, link_image);
            }
        }

    }

    private void LoadFromWeb(ImageView imageView, final ProgressBar progressBar, String url)
    {
        LoadListener<Drawable> listener = new LoadListener<Drawable>()
        {
            @Override
            public void onFailed(LoadException e)
            {
                // SuccesInLoadImage changes only when the bar's id is item_news_pb_show_photo; for
                // any other bar the flag keeps its value and only the bar is hidden.
                if (progressBar.getId() == R.id.item_news_pb_show_photo)
                {
                    SuccesInLoadImage = false;
                }
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onLoaded(Drawable resource)
            {
                if (progressBar.getId() == R.id.item_news_pb_show_photo)
                {
                    SuccesInLoadImage = true;
                }
                progressBar.setVisibility(View.GONE);


            }
        };

        // On failure Glide shows R.drawable.error in the view, and the listener still hides the
        // bar.
        RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(this)
                .load(url)
                .error(R.drawable.error);

        request.listener(listener)
                .into(imageView);
    }

    /**
     * Receives the drawable fetched by SaveImage and passes it, with this target, to
     * SaveImageRunnable on a new thread, so the work runs off the main thread.
     */
    private final ImageTarget<Drawable> target = new ImageTarget<Drawable>()
    {
        @Override
        public void onLoaded(@NonNull Drawable resource)
        {
            new Thread(new SaveImageRunnable(this,resource)).start();
        }
    };

    private void SaveImage()
    {
        // The image is downloaded again from the prefixed "_l" link instead of reusing the
        // drawable already on screen.
        String url_save = prefix_web + image_link1;
        com.bumptech.glide.Glide.with(this)
                .load(url_save)
                .into(target);

    }

    private void manageLoadImage()
    {
        // Nothing happens once a load has succeeded; with no network, an error dialog with
        // internetMode 2 is shown instead of a retry.
        if (!SuccesInLoadImage)
        {
            if (AppHelper.getInstance().isNetworkAvailable(this))
            {
                setImage();
            } else
                showAlertErrorCon(this, 2);
        }
    }

    private void showAlertErrorCon(Context context, int typeCon)
    {
        AlertErrorDialog edp = new AlertErrorDialog(context);
        edp.internetMode = typeCon;
        edp.show();
    }

    private void manageZoomIn()
    {
        // The zoom step equals minScale. Example: minScale 1, maxScale 3, current 2.5 gives 3.5,
        // clamped to 3.
        float scaleLevel = mAttacher.minScale;
        float scale_max = mAttacher.maxScale;
        float scale = mAttacher.getScale() + scaleLevel;
        if (scale > scale_max)
            scale = scale_max;
        mAttacher.setScale(scale, true);
    }

    private void manageZoomOut()
    {
        // Zooming out uses the same step and never goes below minScale. Example: current 1.5 minus
        // 1 gives 0.5, clamped to 1.
        float scaleLevel = mAttacher.minScale;

        float scale = mAttacher.getScale() - scaleLevel;

        if (scale < scaleLevel)
            scale = scaleLevel;

        mAttacher.setScale(scale, true);

    }

    private void checkPermission()
    {
        if (PermissionHelper.needsStoragePermission(this))
            getStoragePermission();
        else
            manageSaveImage();
    }

    private void getStoragePermission()
    {
        // API R and up goes through the all-files-access settings screen; older versions use the
        // runtime permission dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            requestStoragePermissionForAndroidGreaterThan10(
                    getString(R.string.permission_save_pic_explanation), getString(R.string.permission_save_pic_deny)
            );
        else
            requestStoragePermissionForAndroidBellow11(
                    getString(R.string.permission_save_pic_explanation), getString(R.string.permission_save_pic_deny)
            );
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private void requestStoragePermissionForAndroidGreaterThan10(
            String explainrequest, String deny
    )
    {
        // Subscribes before issuing the request, so the handler is in place when the settings
        // result is posted.
        observerGetSettingPermission();
        AllFilesAccessRequestBuilder accessRequest = new AllFilesAccessRequestBuilder();
        accessRequest.activity = this;
        accessRequest.action = "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION";
        accessRequest.explainRequest = explainrequest;
        accessRequest.settingGuid = getString(R.string.storage_setting_permission_guid_text);
        accessRequest.actionMsg = getString(R.string.storage_setting_permission_action_text);
        accessRequest.neverAskAgain = deny;
        accessRequest.permission = PermissionHelper.getAllFilesAccessPermission();
        // Code 1 is never checked; processSettingPermissionResult handles every
        // PermissionSettingResult it receives.
        accessRequest.permissionCode = 1;
        accessRequest.request();
    }

    private void requestStoragePermissionForAndroidBellow11(
            String explainrequest, String deny
    )
    {
        observePermissionGranted();

        PermissionRequestBuilder permissionRequest = new PermissionRequestBuilder();
        permissionRequest.activity = this;
        permissionRequest.permission = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        permissionRequest.explainRequest = explainrequest;
        permissionRequest.neverAskAgain = deny;
        // Must match the 200 that processPermissionResult filters on.
        permissionRequest.permissionCode = 200;
        permissionRequest.permissionNotAllowed = getString(R.string.permission_save_pic_never_ask);
        permissionRequest.setSettingButtons(
                getString(R.string.setting_app_permission), "setting_action", getString(R.string.cancel),
                ""
        );
        permissionRequest.request();
    }

    private void manageSaveImage()
    {
        SaveImage();
        // The toast appears as soon as the download is started, before the file has been written.
        Toast.makeText(this, getString(R.string.savepatch) + "\r\n" + PatchSaveTMP + idNews + "_" + FileName, Toast.LENGTH_LONG).show();
    }

    private void manageBundle()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            image_link1 = bundle.getString(ImageLink);
            // Without extras, image_link1 stays empty and save_tag keeps its default of true.
            idNews = bundle.getInt(IdNewsSt, -1);
            save_tag = bundle.getBoolean(SaveTag, false);
        }
    }


    //--------------    Permission result -------------------//

    private void observePermissionGranted()
    {
        // Both observer methods store their subscription in the shared disposable field, so each
        // disposes the previous one before replacing it.
        disposeObserver();
        disposable = PermissionEventBus.getInstance().subscribe(
                this::processPermissionResult
        );
    }
    private void processPermissionResult(PermissionResult permissionResult) throws Exception
    {
        // Results with other request codes are ignored. On a grant the subscription is dropped,
        // then the image is saved directly or a folder is chosen first.
        if (permissionResult.requestCode == 200)
        {
            if (permissionResult.isGranted)
            {
                disposeObserver();
                if (AppConfig.canSaveDirectly)
                    manageSaveImage();
                else
                    manageContentFolder();
            } else
            {
                // On a denial, dialogType 0 keeps listening only when the action is "left"; type 1
                // always stops. Type 2 stops on "backPress" or "right", and any other type or
                // action keeps the subscription.
                switch (permissionResult.dialogType)
                {
                    case 0:
                        if (!permissionResult.action.equals("left"))
                            disposeObserver();
                        break;
                    case 1:
                        disposeObserver();
                        break;
                    case 2:
                        if ("backPress".equalsIgnoreCase(permissionResult.action))
                            disposeObserver();
                        else if ("right".equalsIgnoreCase(permissionResult.action))
                            disposeObserver();
                        break;

                }
            }
        }
    }
    private void observerGetSettingPermission()
    {
        disposeObserver();
        disposable = EventBus.getInstance().subscribe(
                this::processSettingPermissionResult
        );
    }
    private void processSettingPermissionResult(PermissionSettingResult permissionSettingResult) throws Exception
    {
        // Only a change away from "denied" is handled; a result with any other previous state
        // leaves the subscription active.
        if ("denied".equals(permissionSettingResult.previousState))
        {
            // Any new state other than "granted" simply stops listening without saving.
            if ("granted".equals(permissionSettingResult.currentState))
            {
                disposeObserver();
                if (AppConfig.canSaveDirectly)
                    manageSaveImage();
                else
                    manageContentFolder();
            } else
                disposeObserver();
        }
    }

    private void disposeObserver()
    {
        // The null check covers calls made before any subscription exists, such as from onDestroy.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    private void observerSdPermission()
    {
        disposeDirectObserver();
        disposableDirect = ActionBus.getInstance().subscribe(
                this::processSdPermission
        );
    }
    private void processSdPermission(ActionModel actionModel) throws Exception
    {
        // Any ActionModel event triggers a save, after which the subscription is dropped, so each
        // folder selection leads to one save.
        manageSaveImage();
        //unregister
        disposeDirectObserver();
    }

    private void manageContentFolder()
    {
        // Subscribes before starting DataPathSetup so the folder-selection result is observed.
        observerSdPermission();
        DataPathSetup dataPathSetup = new DataPathSetup();
        dataPathSetup.activity = this;
        dataPathSetup.typeAction = "searchAndSelectDirect";
        dataPathSetup.start();
    }
    private void disposeDirectObserver()
    {
        if (disposableDirect != null)
            disposableDirect.dispose();
    }


}
