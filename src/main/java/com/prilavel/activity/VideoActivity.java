/*
 * Opens one of three video fragments, chosen by a page name in the launching data URI: the
 * category list by default, the favorites, or a single-video player. initUri parses the page, the
 * video URL and the title from the URI, and showFragment then adds the chosen fragment; for the
 * player, the URL and title are wrapped in a one-item list. Back first lets the player stop and
 * lets the web-view fragments consume the press, and only otherwise leaves the activity.
 */
package com.prilavel.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.video.ui.fragment.CategoryVideoFragment;
import com.prilavel.video.ui.fragment.FavoriteVideoFragment;
import com.prilavel.video.ui.fragment.ShowVideoFragment;

import java.util.ArrayList;
import java.util.List;

import videomodel.VideoItem;

public class VideoActivity extends BaseActivity {

    public static final String VIDEO_FAVORITE_FRAGMENT = "video_favorite";
    public static final String SHOW_VIDEO_FRAGMENT = "video_show";
    public static final String VIDEO_CATEGORY_FRAGMENT = "video_category";
    public static final String TITLE = "title";
    private static final String SEPARATOR_URI_TAG = "&";
    private static final String SEPARATOR_EQUAL = "=";
    /**
     * Defaults used when the URI is missing, has no "&" or fails to parse.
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

    /**
     * Wraps the parsed URL and title in a single item, played from position 0 by showVideo.
     */
    private List<VideoItem> getVideoList() {
        List<VideoItem> videolist = new ArrayList<>();
        VideoItem mVideoItem = new VideoItem();
        mVideoItem.url = videoUrl;
        mVideoItem.name = videoName;
        videolist.add(mVideoItem);
        return videolist;
    }

    private void initUri() {
        // E.g. a URI ending "?page=video_show&url=v.mp4&title=My%20Clip" gives page "video_show"
        // (the text before the first "&", after its first "="), videoUrl "v.mp4" and videoName "My
        // Clip" after Uri.decode.
        try {
            Uri intentUri = getIntent().getData();
            if (intentUri != null) {
                String dataUriStr = intentUri.toString();
                if (dataUriStr.contains(SEPARATOR_URI_TAG)) {
                    page = dataUriStr.substring(0, dataUriStr.indexOf(SEPARATOR_URI_TAG)).
                            split(SEPARATOR_EQUAL)[1];
                    videoUrl = dataUriStr.substring(dataUriStr.indexOf(SEPARATOR_URI_TAG) + 1);
                    // videoUrl is everything after the first "=" of the remainder past the first
                    // "&", up to a following "&title=".
                    videoUrl = videoUrl.substring(videoUrl.indexOf(SEPARATOR_EQUAL) + 1);
                    if (videoUrl.contains(SEPARATOR_URI_TAG + TITLE + SEPARATOR_EQUAL))
                        videoUrl = videoUrl.substring(0, videoUrl.indexOf(SEPARATOR_URI_TAG + TITLE + SEPARATOR_EQUAL));
                    if (dataUriStr.contains(TITLE)) {
                        videoName = dataUriStr.substring(dataUriStr.indexOf(TITLE));
                        videoName = videoName.split(SEPARATOR_EQUAL)[1];
                        videoName = Uri.decode(videoName);
                    }
                }
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    private void showFragment() {
        // An unknown page name falls through to the category list.
        switch (page) {
            case SHOW_VIDEO_FRAGMENT:
                showVideo();
                break;
            case VIDEO_FAVORITE_FRAGMENT:
                switchFragment(FavoriteVideoFragment.newInstance(), false, "", false);
                break;
            case VIDEO_CATEGORY_FRAGMENT:
            default:
                switchFragment(CategoryVideoFragment.newInstance(), false, "", false);
                break;
        }
    }

    public void switchFragment(Fragment fragment, boolean addToBackStack, String tag, boolean addAnim) {
        // Fragments are added, not replaced, so each call puts one more fragment in the container;
        // animations and a back stack entry are applied only when requested.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (addAnim)
            transaction.setCustomAnimations(
                    R.anim.slide_in_left, R.anim.slide_out_right,
                    R.anim.slide_in_right, R.anim.slide_out_left
            );
        transaction.add(R.id.container, fragment, tag);
        if (addToBackStack)
            transaction.addToBackStack("");
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Each matching fragment overwrites webPageHandled, so the result of the last web-view
        // fragment in the list decides whether the activity handles back; a failure in one
        // fragment is logged and the loop goes on.
        boolean webPageHandled = false;
        for (Fragment fragment : getSupportFragmentManager().getFragments())
            try {
                if (fragment instanceof ShowVideoFragment)
                    ((ShowVideoFragment) fragment).stopVideo();
                else if (fragment instanceof FavoriteVideoFragment)
                    webPageHandled = ((FavoriteVideoFragment) fragment).handleWebViewBack();
                else if (fragment instanceof CategoryVideoFragment)
                    webPageHandled = ((CategoryVideoFragment) fragment).handleWebViewBack();
            } catch (Exception e) {
                e.printStackTrace();
            }

        if (!webPageHandled)
            super.onBackPressed();
    }

    private void showVideo() {
        switchFragment(ShowVideoFragment.newInstance
                        (getVideoList(), 0, 1),
                false,
                "",
                false
        );
    }
}
