/*
 * Routes a launch of the video screen to one of three fragments. onCreate sets the layout, then
 * initUri parses the intent's data uri into page, videoUrl and videoName, and only then does
 * showFragment read page; swapping these two calls would always show the category list.
 * switchFragment is the single place fragments enter the container, and the category fragment
 * calls it too. onBackPressed lets the web fragments use Back before the activity does.
 */
package com.prilavel.video.ui;

import com.prilavel.babonnaeim.R;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prilavel.base.BaseActivity;
import com.prilavel.video.ui.fragment.CategoryVideoFragment;
import com.prilavel.video.ui.fragment.FavoriteVideoFragment;
import com.prilavel.video.ui.fragment.ShowVideoFragment;

import java.util.ArrayList;
import java.util.List;

import videomodel.VideoItem;

public class VideoActivity extends BaseActivity {
    public static final String VIDEO_CATEGORY_FRAGMENT = "video_category";
    public static final String VIDEO_FAVORITE_FRAGMENT = "video_favorite";
    public static final String SHOW_VIDEO_FRAGMENT = "video_show";
    private static final String SEPARATOR_URI_TAG = "&";
    private static final String SEPARATOR_EQUAL = "=";
    public static final String TITLE = "title";
    /**
     * Defaults to the category page, so a launch with no uri or a uri without "&" ends in
     * CategoryVideoFragment.
     */
    private String page = VIDEO_CATEGORY_FRAGMENT;
    private String videoUrl = "";
    private String videoName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.video_actvity, "video_main");
        initUri();
        showFragment();
    }

    // Reads the target page, video url and optional title from the launching uri
    private void initUri() {
        // Example: x?page=video_show&v=clip.mp4&title=My%20Clip gives page video_show (the value
        // before the first "&"), videoUrl clip.mp4 (after the next "=", cut at "&title=") and
        // videoName "My Clip". A missing "=" raises an index exception that is caught, so fields
        // assigned before it keep their new values and the rest keep their defaults.
        try {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String url = uri.toString();
                if (url.contains(SEPARATOR_URI_TAG)) {
                    page = url.substring(0, url.indexOf(SEPARATOR_URI_TAG)).split(SEPARATOR_EQUAL)[1];
                    videoUrl = url.substring(url.indexOf(SEPARATOR_URI_TAG) + 1);
                    videoUrl = videoUrl.substring(videoUrl.indexOf(SEPARATOR_EQUAL) + 1);
                    // A title parameter after the video address is no part of the address.
                    if (videoUrl.contains(SEPARATOR_URI_TAG + TITLE + SEPARATOR_EQUAL))
                        videoUrl = videoUrl.substring(0, videoUrl.indexOf(SEPARATOR_URI_TAG + TITLE + SEPARATOR_EQUAL));
                    // This matches "title" anywhere in the uri, and the name is the
                    // percent-decoded text after the first "=" that follows it.
                    if (url.contains(TITLE)) {
                        videoName = Uri.decode(url.substring(url.indexOf(TITLE)).split(SEPARATOR_EQUAL)[1]);
                    }
                }
            }
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    private void showFragment() {
        switch (page) {
            case SHOW_VIDEO_FRAGMENT:
                showVideo();
                break;

            case VIDEO_FAVORITE_FRAGMENT:
                Fragment favFrag = FavoriteVideoFragment.newInstance();
                switchFragment(favFrag, false, "", false);
                break;

            case VIDEO_CATEGORY_FRAGMENT:
            default:
                Fragment catFrag = CategoryVideoFragment.newInstance();
                switchFragment(catFrag, false, "", false);
                break;
        }
    }

    private void showVideo() {
        // The player gets a one-item list holding only the address and title from the uri,
        // starting at position 0; the last argument is passed on as the video type.
        Fragment toShowVideoFragment = ShowVideoFragment.newInstance(getVideoList(), 0, 1);
        switchFragment(toShowVideoFragment, false, "", false);
    }

    private List<VideoItem> getVideoList() {
        ArrayList<VideoItem> videoItems = new ArrayList<>();
        VideoItem item = new VideoItem();
        item.qualities = new ArrayList<>();
        item.url = videoUrl;
        item.name = videoName;
        videoItems.add(item);
        return videoItems;
    }

    public void switchFragment(Fragment fr, boolean addBackStack, String tag, boolean isTransAnim) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = supportFragmentManager.beginTransaction();

        if (isTransAnim) {
            ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left);
        }

        // Uses add rather than replace, so earlier fragments stay in the container beneath the new
        // one and still appear in getFragments during Back handling.
        ft.add(R.id.container, fr, tag);
        if (addBackStack)
            ft.addToBackStack("");
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        boolean flagBack = false;
        FragmentManager manager = getSupportFragmentManager();
        // Every attached fragment is visited; the player is stopped but never sets flagBack, and
        // when both web fragments are present the one visited last decides the result.
        List<Fragment> fragmentList = manager.getFragments();
        for (Fragment fragment : fragmentList) {
            try {
                if (fragment instanceof ShowVideoFragment) {
                    ((ShowVideoFragment) fragment).stopVideo();

                } else if (fragment instanceof FavoriteVideoFragment) {
                    flagBack = ((FavoriteVideoFragment) fragment).handleWebViewBack();

                } else if (fragment instanceof CategoryVideoFragment) {
                    flagBack = ((CategoryVideoFragment) fragment).handleWebViewBack();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // When no web view stepped back in its history, the default Back pops the last back-stack
        // entry or finishes the activity.
        if (!flagBack)
            super.onBackPressed();
    }
}
