/*
 * Shows a paged list of videos from a remote JSON endpoint and plays a chosen video in a
 * full-screen fragment. onCreate builds the request URL, wires the RecyclerView to the shared
 * VideoItems list and starts loadVideos, which either runs LoadVideosTask or shows the error
 * layout. parseResponse appends parsed items and advances pageOffset, and showLoadedItems then
 * tells the adapter about only the newly added rows. playVideo and onBackPressed toggle
 * isPlayingVideo together with the portrait and landscape layouts, adding and removing the one
 * reused player fragment.
 */
package com.prilavel.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavel.babonnaeim.R;
import com.prilavel.listener.ErrorListener;
import com.prilavel.media.MediaHelper;
import com.prilavel.util.Fonts;
import com.prilavel.util.Utils;
import com.prilavel.video.VideoAdapter;
import com.prilavel.video.VideoCallback;
import com.prilavel.video.VideoItem;
import com.prilavel.video.VideoPlayerFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoActvity extends BaseActivity implements View.OnClickListener, VideoCallback, ErrorListener {
    /**
     * Number of items the adapter has already been told about; showLoadedItems uses it as the
     * start of the next inserted range.
     */
    int loadedCount;
    boolean canLoadMore = true;
    MediaHelper mediaHelper;
    private Typeface typeface;
    private boolean isPlayingVideo = false;
    private RelativeLayout portraitLayout;
    private FrameLayout landscapeLayout;

    private Fragment playerFragment;
    /**
     * The query string built in onCreate ends with the offset parameter, so each page URL is this
     * base plus a number.
     */
    String baseUrl = "https://www.videos.example/BAdmin/7/getVideo.php?", nextPageUrl, firstPageUrl;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    VideoAdapter adapter;
    LinearLayoutManager layoutManager;
    LinearLayout errorLayout;
    List VideoItems = new ArrayList();
    boolean loadFailed;
    /**
     * pagerow is the page size and pageOffset the offset of the last requested page; they move in
     * steps of 20.
     */
    int pagerow = 20, pageOffset = 0, nextIndex = 0, pageAction, pageSly, pageToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.video_actvity);
        int versionCode = Utils.getInstance().getVersionCode(this);
        // Appends the app version code and fixed parameters, leaving the offset value to be
        // appended last.
        baseUrl += "vc=" + versionCode + "&vt=1&o=";
        typeface = Fonts.defaultTypeface;
        recyclerView = (RecyclerView) findViewById(R.id.video_recycler_view);// find recycler view
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        progressBar = (ProgressBar) findViewById(R.id.pb_video_below_list);
        errorLayout = (LinearLayout) findViewById(R.id.ll_video_layout_error);
        adapter = new VideoAdapter(VideoItems, this, typeface);
        portraitLayout = (RelativeLayout) findViewById(R.id.rl_video_show_portrait);
        landscapeLayout = (FrameLayout) findViewById(R.id.fr_video_show_video_landscape);
        playerFragment = new VideoPlayerFragment();
        recyclerView.setAdapter(adapter);
        // The list is still empty here, so loadedCount starts at 0 and the first insert
        // notification covers the whole first page.
        loadedCount = VideoItems.size();
        recyclerView.addOnScrollListener(new VideoScrollListener(this));
        setupHeader();
        // The first page always requests offset 0.
        firstPageUrl = baseUrl + "0";
        loadVideos();
    }

    private void setupHeader() {
        TextView title = (TextView) headerView.findViewById(R.id.header_title);
        title.setTypeface(Fonts.defaultTypeface);
        title.setText(getString(R.string.video));
        // Only the back button is shown, and its click is routed to onClick.
        int[] ImageButtons = new int[]{R.id.header_action_navigation_back};
        for (int i = 0; i <= 0; i++) {
            ImageView ib = (ImageView) headerView.findViewById(ImageButtons[i]);
            ib.setVisibility(View.VISIBLE);
            ib.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_action_navigation_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Confirming the error closes the activity, while cancelling leaves the screen unchanged.
     */
    @Override
    public final void onConfirm() {
        finish();
    }

    @Override
    public final void onCancel() {

    }

    /**
     * Hides the list behind the error layout and attaches a fresh retry listener each time it is
     * shown.
     */
    final void showError(String message) {
        TextView textView = (TextView) findViewById(R.id.tv_video_text_error);
        Button button = (Button) findViewById(R.id.btn_video_try_again);
        textView.setTypeface(typeface);
        textView.setText(message);
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        button.setOnClickListener(new RetryClickListener(this));
    }

    /**
     * Without a network connection no request is started and the error text is shown instead.
     */
    final void loadVideos() {
        if (Utils.getInstance().isNetworkAvailable(this))
            new LoadVideosTask(this).execute();
        else showError(getString(R.string.not_found_network));
    }

    /**
     * Example: with 20 items and loadedCount 20, a second page of 20 notifies range (20, 20) and
     * sets loadedCount to 40.
     */
    final void showLoadedItems() {
        recyclerView.setVisibility(View.VISIBLE);
        adapter.notifyItemRangeInserted(loadedCount, VideoItems.size() - loadedCount);
        loadedCount = VideoItems.size();
    }

    // A non-empty server message is shown instead of reading the video list.
    final void parseResponse(String response) {
        try {
            JSONObject root = new JSONObject(response);
            String message;
            try {
                // A missing "message" key throws here and is treated as no message, so the video
                // list is parsed.
                message = root.getString("message");
            } catch (Exception e) {
                e.printStackTrace();
                message = null;
            }
            if (message != null && message.trim().length() > 0) {
                // Posted with runOnUiThread so the message handling runs on the UI thread
                // whichever thread parses.
                runOnUiThread(new MessageRunnable(this, this, message));
            } else {
                JSONArray videos = root.getJSONArray("videobytag");
                for (int i = 0; i < videos.length(); i++) {
                    JSONObject video = videos.getJSONObject(i);
                    VideoItem item = new VideoItem(video.getString("title"),
                            video.getString("visit_cnt"), video.getString("sdate"),
                            video.getString("frame"), Integer.parseInt(video.getString("duration")),
                            video.getString("small_poster"));
                    VideoItems.add(item);
                }
                nextPageUrl = root.getJSONObject("ui").getString("pagingForward");
                // A non-"null" pagingForward means another page exists: from offset 0 the next URL
                // ends in 20 and pageOffset becomes 20, then 40.
                if (!nextPageUrl.equals("null")) {
                    nextPageUrl = baseUrl + (pageOffset + pagerow);
                    pageOffset += pagerow;
                }
            }
            // Reached only when parsing did not throw, so a failed parse leaves canLoadMore
            // unchanged.
            canLoadMore = true;
        } catch (Exception e) {
            loadFailed = true;
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // While a video plays, back stops the player and removes the fragment instead of leaving
        // the activity.
        if (isPlayingVideo) {
            if (playerFragment instanceof VideoPlayerFragment) {
                ((VideoPlayerFragment) playerFragment).player.destroy();
            }
            Fragment fragment = playerFragment;
            isPlayingVideo = false;
            portraitLayout.setVisibility(View.VISIBLE);
            landscapeLayout.setVisibility(View.GONE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Removing the fragment lets the same playerFragment instance be added again by the
            // next playVideo.
            transaction.remove(fragment);
            transaction.commit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void playVideo(String videoUrl) {
        // The URL is stored in the fragment's static field before the transaction adds the
        // fragment.
        VideoPlayerFragment.videoUrl = videoUrl;
        Fragment fragment = playerFragment;
        isPlayingVideo = true;
        portraitLayout.setVisibility(View.GONE);
        landscapeLayout.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The one playerFragment instance is added into the landscape container, which was made
        // visible just above.
        transaction.add(R.id.fr_video_show_video_landscape, fragment);
        transaction.commit();
    }

    @Override
    public final void openLink(String link) {
        Utils.getInstance().openLink(this, link);
    }
}
