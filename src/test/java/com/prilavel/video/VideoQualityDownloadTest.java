/*
 * Follows one video of source type 0 from the video screen to a completed stop. The video-info
 * stub answers with the file link and the quality list, and the MediaPlayer shadow knows that
 * file, so playback starts. The player's download button opens a quality menu; the chosen entry is
 * enqueued with the system DownloadManager and recorded as a row of the downloadVideo table.
 * Clicking the running download's notification makes a receiver start the manage-download dialog,
 * and confirming stop removes both the request and the row. Other tests cover an unreachable info
 * service and notifications that must open nothing.
 */
package com.prilavel.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.bundled.db.LlDatabase;
import com.prilavel.download.ui.activity.DialogManageDownloadActivity;
import com.prilavel.stubs.VideoInfoStub;
import com.prilavel.video.ui.VideoActivity;
import com.prilavel.video.ui.fragment.ShowVideoFragment;
import com.prilavel.video.videoPlayer.Custom_view;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import videomodel.VideoItem;

import com.prilavel.babonnaeim.R;
/** Qualities resolved through the video-info service (source type 0); a quality downloaded, then stopped. */
@RunWith(RobolectricTestRunner.class)
public class VideoQualityDownloadTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Resets everything the tests share: the file property, all shadow download requests and every
   * downloadVideo row, so counts start from zero in the next test.
   */
  @After
  public void tearDown() {
    System.clearProperty("videoinfo.file");
    ShadowDownloadManager.reset();
    LlDatabase.getInstance().getDatabase().delete("downloadVideo", null, null);
  }

  /**
   * Sleeps 100 ms of real time per round and drains the main looper, so network and database work
   * can post back.
   */
  private static void idle(int tenths) throws InterruptedException {
    for (int i = 0; i < tenths; i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
  }

  /**
   * Depth-first search that returns the first view of the given type, or null.
   */
  private static <T> T find(View v, Class<T> type) {
    if (type.isInstance(v)) return type.cast(v);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      T c = find(((ViewGroup) v).getChildAt(i), type);
      if (c != null) return c;
    }
    return null;
  }

  /**
   * Only each text view's own visibility is checked, so text inside a hidden parent is still
   * listed.
   */
  private static String texts(View v) {
    StringBuilder b = new StringBuilder();
    if (v instanceof TextView && v.getVisibility() == View.VISIBLE) b.append('|').append(((TextView) v).getText());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
    return b.toString();
  }

  /** The player of the video screen, started on one video of source type 0 (fetched through the video-info service). */
  private Custom_view play(String file) throws Exception {
    // An app link with no query opens the video screen without a page, and the show fragment is
    // then switched in by hand.
    VideoActivity a = Robolectric.buildActivity(VideoActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://video"))).setup().get();
    VideoItem item = new VideoItem();
    item.name = "clip";
    List<VideoItem> list = new ArrayList<>();
    list.add(item);
    // The list holds one item at position 0 that has only a name, so its link has to come from the
    // info service.
    a.switchFragment(ShowVideoFragment.newInstance(list, 0, 0), false, "", false);
    // Gives about two seconds for the info request and player preparation.
    idle(20);
    return find(a.getWindow().getDecorView(), Custom_view.class);
  }

  @Test
  public void qualitiesAreResolvedThenOneIsDownloadedAndStopped() throws Exception {
    String file = "http://127.0.0.1:9/clip.mp4";
    // Set before the stub starts; it names the file the stub reports.
    System.setProperty("videoinfo.file", file);
    VideoInfoStub.start();
    // Registers the file with a 60000 ms duration and zero preparation delay.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(file)), new ShadowMediaPlayer.MediaInfo(60000, 0));
    Custom_view player = play(file);
    assertTrue(player.player.isPlaying());
    VideoItem item = (VideoItem) player.videoList.get(0);
    assertEquals(file, item.fileLink);
    // The info response filled in the item's link and two qualities, with 360p first.
    assertEquals("360p", item.qualities.get(0).title);
    assertEquals(2, item.qualities.size());

    // Download icon -> quality menu -> 720p
    player.controller.downloadButton.performClick();
    RecyclerView menu = player.popupMenu.recyclerView;
    // Measures and lays out the menu at 600 by 600 so the RecyclerView binds its child views;
    // without layout it has no children to click.
    menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
    menu.layout(0, 0, 600, 600);
    assertTrue(texts(menu).startsWith("|360p"));
    // Child 1 is the second quality, the 720p entry.
    menu.getChildAt(1).performClick();
    DownloadManager dm = (DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
    ShadowDownloadManager sdm = shadowOf(dm);
    assertEquals(1, sdm.getRequestCount());
    // The id returned by the DownloadManager is kept on the item and names both the request and
    // the database row.
    long id = item.downloadId;
    DownloadManager.Request request = sdm.getRequest(id);
    assertEquals(file, shadowOf(request).getUri().toString());
    // The destination path ends in the Download folder with the clip file name.
    assertTrue(shadowOf(request).getDestination().toString().endsWith("/Download/clip.mp4"));
    // There is exactly one downloadVideo row for that id.
    assertEquals(1, rows(id));

    // the system notification of the running download -> the receiver -> "stop?" -> confirm
    shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);
    app.sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED)
        .putExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS, new long[] {id}));
    idle(2);
    Intent stop = shadowOf(app).getNextStartedActivity();
    assertEquals(DialogManageDownloadActivity.class.getName(), stop.getComponent().getClassName());
    // The dialog receives the download id in the "extra_download_id" extra.
    assertEquals(id, stop.getLongExtra("extra_download_id", 0));
    Activity d = Robolectric.buildActivity(DialogManageDownloadActivity.class, stop).setup().get();
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertTrue(texts(confirm.getWindow().getDecorView()).contains("Do you want to stop the download?"));
    confirm.findViewById(R.id.confirm_btn).performClick();
    assertTrue(d.isFinishing());
    // Confirming stop removes the request from the DownloadManager and its row from the table.
    assertEquals(0, sdm.getRequestCount());
    assertEquals(0, rows(id));
  }

  @Test
  public void unreachableVideoInfoServiceShowsTheLoadError() throws Exception {
    // Keeps the current service address and restores it in finally, so later tests use the usual
    // one.
    String service = System.getProperty("videoinfo.url");
    // Points the info service at a loopback address that the test treats as unreachable.
    System.setProperty("videoinfo.url", "http://127.0.0.1:9/videoAdvanceInfo/videohash/");
    try {
      Custom_view player = play("");
      // The failure shows the load error text and makes the error layout visible.
      assertTrue(texts(player).contains("|Could not load the media|"));
      assertEquals(View.VISIBLE, player.errorLayout.getVisibility());
    } finally {
      if (service == null) System.clearProperty("videoinfo.url");
      else System.setProperty("videoinfo.url", service);
    }
  }

  @Test
  public void notificationOfAFinishedOrAnotherAppsDownloadOpensNothing() throws Exception {
    DownloadManager dm = (DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
    // A download of this app that has finished: it is enqueued, marked successful and given a
    // downloadVideo row.
    long finished = dm.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:9/a.mp4")));
    shadowOf(shadowOf(dm).getRequest(finished)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
    android.content.ContentValues row = new android.content.ContentValues();
    row.put("idDownloadQueue", finished);
    row.put("videoName", "a");
    LlDatabase.getInstance().getDatabase().insert("downloadVideo", null, row);
    // A running download with no row, as if another app had started it.
    long foreign = dm.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:9/b.mp4")));
    shadowOf(shadowOf(dm).getRequest(foreign)).setStatus(DownloadManager.STATUS_RUNNING);
    app.sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED)
        .putExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS, new long[] {finished, foreign}));
    idle(2);
    // Neither id leads the receiver to start an activity.
    assertEquals(null, shadowOf(app).getNextStartedActivity());
  }

  /**
   * Counts the downloadVideo rows for one queue id using a bound parameter, and closes the cursor
   * before returning.
   */
  private static int rows(long id) {
    Cursor c = LlDatabase.getInstance().getDatabase().rawQuery("select count(*) from downloadVideo where idDownloadQueue = ?", new String[] {String.valueOf(id)});
    c.moveToFirst();
    int n = c.getInt(0);
    c.close();
    return n;
  }
}
