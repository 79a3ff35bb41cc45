/*
 * Shows one image, full screen, loaded from a link passed in the launching intent, and lets the
 * user zoom it. onCreate reads the link, wires the tap handler and starts the first load. Glide
 * fills the image view while a ProgressImageListener drives the progress bar. The
 * successInLoadImage flag, set from outside through the static setter, decides whether a tap on
 * the image retries the load. Retries happen only when the device is online; otherwise a
 * no-internet dialog appears, and its retry button takes the same path.
 */
package com.prilavel.ticket.ui;

import com.bumptech.glide.RequestBuilder;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.news.adapter.ProgressImageListener;

import f5.NetworkUtils;

import app.zoom.DoaTouchView;

import app.dialog.NoInternetDialog;
import app.dialog.NoInternetListener;

public class ShowBigImageActivity extends BaseActivity implements View.OnClickListener, NoInternetListener {

    public static final String IMAGE_LINK = "imageLink";
    private String imageLink = "";
    private DoaTouchView mAttacher;

    /**
     * While false, each tap on the image starts a new load; once true, taps do nothing.
     */
    private boolean successInLoadImage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayoutView(R.layout.activity_show_big_image, "View_ShowNewsImg");

        manageBundle();

        initView();

        setImage();

    }

    /**
     * The shared layout includes a cart button container, which this screen hides.
     */
    private void initView() {

        currView.findViewById(R.id.ivBigImage).setOnClickListener(this);

        RelativeLayout containerButton = currView.findViewById(R.id.container_button_cart);
        containerButton.setVisibility(View.GONE);

    }

    /**
     * Runs on the first load and again on every retry, so each call wraps the image view in a
     * fresh DoaTouchView and shows the progress bar again.
     */
    private void setImage() {
        ImageView ivBig = currView.findViewById(R.id.ivBigImage);
        mAttacher = new DoaTouchView(ivBig);

        ProgressBar progressBar = findViewById(R.id.progress);

        progressBar.setVisibility(View.VISIBLE);

        loadFromWeb(ivBig, progressBar, imageLink);
    }

    private void loadFromWeb(ImageView ivBig, ProgressBar progressBar, String imageLink) {
        ((RequestBuilder) Glide.with(this)
                .load(imageLink)
                .placeholder(R.drawable.no_image))
                .listener(new ProgressImageListener(this, progressBar, 1))
                .into(ivBig);
    }

    /**
     * With no extras, imageLink keeps its initial value; with extras but no key, getString returns
     * null and that is what Glide is asked to load.
     */
    private void manageBundle() {
        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null) {
            imageLink = bundle.getString(IMAGE_LINK);
        }
    }

    @Override
    public void onClick(View view) {

        int idOnClick = view.getId();

        switch (idOnClick) {
            case R.id.ivZoomIn:
                manageZoomIn();
                break;
            case R.id.ivZoomOut:
                manageZoomOut();
                break;
            case R.id.ivBigImage:
                manageLoadImage();
                break;
        }
    }

    @Override
    public void onRetryClickInDialogSelectInternet() {
        manageLoadImage();

    }

    /**
     * Closing the dialog needs no action, because a later tap on the image retries the load.
     */
    @Override
    public void onCloseDialog() {

    }

    private void manageLoadImage() {
        if (!successInLoadImage) {
            boolean isOnline = NetworkUtils.isConnected(this);
            if (isOnline) {
                setImage();
            } else {
                showAlertErrorCon();
            }
        }
    }

    private void showAlertErrorCon() {
        NoInternetDialog noInternetDialog = new NoInternetDialog(this, this);
        noInternetDialog.show2();
    }

    /**
     * The step equals minScale, and the result is clamped at minScale; for example, with minScale
     * 1 and scale 1.5, the result 0.5 is raised to 1.
     */
    private void manageZoomOut() {

        float currentScale = mAttacher.getScale();

        float minScale = mAttacher.minScale;

        currentScale -= minScale;

        if (currentScale < minScale) {
            currentScale = minScale;
        }
        mAttacher.setScale(currentScale, true);
    }

    /**
     * The step is also minScale, capped at maxScale; for example, with min 1, max 3 and scale 2.5,
     * the result 3.5 becomes 3.
     */
    private void manageZoomIn() {

        float minValueZoom = mAttacher.minScale;
        float maxValueZoom = mAttacher.maxScale;
        float currentScale = mAttacher.getScale();
        currentScale += minValueZoom;
        if (currentScale > maxValueZoom)
            currentScale = maxValueZoom;

        mAttacher.setScale(currentScale, true);

    }

    public static void setSuccessInLoadImage(ShowBigImageActivity showBigImageActivity, boolean success) {
        showBigImageActivity.successInLoadImage = success;
    }
}
