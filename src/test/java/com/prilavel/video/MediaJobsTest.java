package com.prilavel.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import app.prefs.AppPreferences;
import com.prilavel.selectdirectory.ui.SelectDirectoryActivity;
import com.prilavel.video.ui.VideoActivity;
import com.prilavel.video.videoPlayer.Custom_view;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Video pages and player from the video link; the update check; the data folder pick. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Depth-first walk that stops at any view that is not VISIBLE, so hidden subtrees add nothing. A
   * web view adds "|WEB:" and its last loaded URL, and a text view adds "|" and its text.
   */
  private static void collect(View v, StringBuilder out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof WebView) out.append("|WEB:").append(shadowOf((WebView) v).getLastLoadedUrl());
    if (v instanceof TextView) out.append('|').append(((TextView) v).getText());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
  }

  private static String texts(View v) {
    StringBuilder b = new StringBuilder();
    collect(v, b);
    return b.toString();
  }

  /**
   * Each round sleeps 100 ms of real time, then runs the due main-looper tasks, so idle(5) gives
   * background work about half a second to post its results.
   */
  private static void idle(int tenths) throws InterruptedException {
    for (int i = 0; i < tenths; i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
  }

  /**
   * Opens the video activity for an app link whose query is passed raw, for example
   * "page=video_category&x=1".
   */
  private Activity video(String query) {
    return Robolectric.buildActivity(VideoActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://video?" + query))).setup().get();
  }

  @Test
  public void videoCategoryAndFavouritePagesLoadInTheWebView() {
    // The category page shows its title, a star text and a web view loaded with the category URL;
    // the favourites page shows its own title and URL.
    assertTrue(texts(video("page=video_category&x=1").getWindow().getDecorView()).contains("|Videos|★|WEB:http://video.example/"));
    assertTrue(texts(video("page=video_favorite&x=1").getWindow().getDecorView()).contains("|Favourite videos|WEB:http://video.example/favorite"));
  }

  /** A link whose page part has no '=' opens the category page instead of crashing. */
  @Test
  public void linkWithoutAPageValueOpensTheCategoryPage() {
    // The query here is "video_show&x=1", so the first parameter carries no page value.
    assertTrue(texts(video("video_show&x=1").getWindow().getDecorView()).contains("|Videos|"));
  }

  @Test
  public void pageLoadErrorShowsItsMessageAndTryAgain() {
    Activity a = video("page=video_category&x=1");
    WebView w = a.findViewById(com.prilavel.babonnaeim.R.id.frg_category_video_web_view);
    // Feeds a load error with code -2 into the category web view's client, as if the page could
    // not be reached.
    shadowOf(w).getWebViewClient().onReceivedError(w, -2, "unreachable", "http://video.example/");
    // endsWith proves the message and the retry button are the last visible texts, after the
    // header.
    assertTrue(texts(a.getWindow().getDecorView()).endsWith("|Videos|★|Could not reach the server, try again|Try again"));
  }

  @Test
  public void videoLinkPlaysTheUrl() throws Exception {
    String url = "http://127.0.0.1:9/v.mp4";
    // Registers the URL with a 60000 ms duration and no preparation delay, so the shadow player
    // can prepare it.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(60000, 0));
    Activity a = video("page=video_show&url=" + url);
    idle(5);
    Custom_view player = findPlayer(a.getWindow().getDecorView());
    assertTrue(player.player.isPlaying());
  }

  @Test
  public void videoLinkWithATitlePlaysTheUrl() throws Exception {
    String url = "http://127.0.0.1:9/t.mp4";
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(60000, 0));
    Activity a = video("page=video_show&url=" + url + "&title=Clip");
    idle(5);
    assertTrue(findPlayer(a.getWindow().getDecorView()).player.isPlaying());
  }

  /**
   * Returns the first player view found depth-first, or null when the tree holds none.
   */
  private static Custom_view findPlayer(View v) {
    if (v instanceof Custom_view) return (Custom_view) v;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      Custom_view c = findPlayer(((ViewGroup) v).getChildAt(i));
      if (c != null) return c;
    }
    return null;
  }

  @Test
  public void updateCheckSaysUpToDate() throws Exception {
    // Starts the stub backend before the update check so that its request is answered.
    com.prilavel.stubs.Backend.start();
    ShadowEnvironment.addExternalDir("sdcard0");
    Activity host = Robolectric.buildActivity(com.prilavel.download.ui.activity.DownloadActivity.class, new Intent()).setup().get();
    new app.update.UpdateManager(host).startUpdate();
    // Gives about three seconds for the request and its result dialog.
    idle(30);
    Dialog d = ShadowDialog.getLatestDialog();
    assertTrue(d.isShowing());
    // The latest dialog shown carries the up-to-date message.
    assertTrue(texts(d.getWindow().getDecorView()).contains("You have the latest version."));
  }

  @Test
  public void singleDataFolderIsPickedAndSaved() throws Exception {
    ShadowEnvironment.addExternalDir("sdcard0");
    java.io.File files = app.getExternalFilesDir(null);
    // Points external storage three directories above the app's external files folder, so the
    // folder search covers that folder.
    ShadowEnvironment.setExternalStorageDirectory(files.getParentFile().getParentFile().getParentFile().toPath());
    // Grants the all-files access app-op so the directory screen can search without asking.
    shadowOf((AppOpsManager) app.getSystemService("appops")).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
        android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    Activity a = Robolectric.buildActivity(SelectDirectoryActivity.class, new Intent().setAction("searchAndSelectDirect")).setup().get();
    idle(5);
    assertTrue(a.isFinishing());
    // With a single data folder found, the screen saves its path, the files folder plus
    // "/BabonNaeim_Data/", and finishes.
    assertEquals(files.getAbsolutePath() + "/BabonNaeim_Data/", AppPreferences.getInstance(app).getDatapath());
  }
}
