/*
 * Drives the download screens end to end under Robolectric. Each test opens DownloadActivity or
 * SelectSureActivity, either from a deep link or from intent extras, then reads back the visible
 * text of the window or the on-screen positions of views. setUp empties the DownloadQueue table,
 * registers external storage with StatFs space, creates the data folder and binds DownloadService
 * in process, so the activities talk to a real service instance. The job tests start the stub
 * backend and let an activity queue rows. They then run the service by hand and check the table
 * through rows() and the files written under dir. idle() alternates real sleeps with main-looper
 * drains, so worker threads and the UI updates they post both move forward.
 */
package com.prilavel.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.holder.DynamicHolder;
import com.prilavel.babonnaeim.R;
import com.prilavel.download.ui.activity.DownloadActivity;
import com.prilavel.download.ui.activity.SelectSureActivity;
import com.prilavel.service.DownloadService;
import app.model2.NamedValue;
import com.prilavel.download.util.filter.FilterPopup;
import com.prilavel.download.util.filter.FilterPopupListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import storage.DownloadQueueDatabase;

/** Downloads home, picking files, queueing them, fetching them from the backend replacement, deleting them; a failed fetch. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {

  /**
   * The Robolectric application, used as the context for the service binding, the data directory
   * and the recorded started services.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Absolute path of the data directory resolved in setUp; downloaded .MTH files are expected
   * here, and the delete flow expects it to end up empty.
   */
  private String dir;

  @Before
  public void setUp() {
    // Each test starts from an empty queue, so expectations such as "0 items" or "1_1:2 1_2:2" see
    // only the rows that test creates.
    DownloadQueueDatabase.getInstance().database.delete("DownloadQueue", null, null);
    // The external directory is registered before resolveDataDirectory runs, so that call sees it.
    ShadowEnvironment.addExternalDir("sdcard0");
    dir = new DynamicHolder(16).resolveDataDirectory(app);
    new File(dir).mkdirs();
    // Registers 100000 total blocks with 50000 free and 50000 available for dir, so free-space
    // queries on the folder return non-zero room.
    ShadowStatFs.registerStats(dir, 100000, 50000, 50000);
    // Intents for DownloadService are answered with the binder of a service created right here, so
    // bindService from the activities connects in process instead of finding no service.
    Intent si = new Intent(app, DownloadService.class);
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(si, new ComponentName(app, DownloadService.class),
        Robolectric.buildService(DownloadService.class, si).create().get().onBind(si));
  }

  /**
   * Returns the text of every visible TextView in depth-first order, each prefixed with '|'; a
   * title "Download queue" followed by "0 items" gives "|Download queue|0 items".
   */
  static String texts(View v) {
    StringBuilder b = new StringBuilder();
    collect(v, b);
    return b.toString();
  }

  private static void collect(View v, StringBuilder out) {
    // Returning before the children are visited means a GONE or INVISIBLE container hides its
    // whole subtree from the assertions.
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) out.append('|').append(((TextView) v).getText());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
  }

  /**
   * Each tenth sleeps 100 ms of real time and then runs what is due on the main looper; idle(30)
   * gives background threads about 3 seconds and applies what they posted.
   */
  private static void idle(int tenths) throws InterruptedException {
    for (int i = 0; i < tenths; i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
  }

  private String rows() {
    StringBuilder b = new StringBuilder();
    // Lists "name:status" pairs in id order, separated by spaces and trimmed; two queued files
    // read "1_1:2 1_2:2". The column name is used as the table spells it.
    Cursor c = DownloadQueueDatabase.getInstance().database.rawQuery("select FilenNames, DownloadStatus from DownloadQueue order by id", null);
    while (c.moveToNext()) b.append(c.getString(0)).append(':').append(c.getInt(1)).append(' ');
    c.close();
    return b.toString().trim();
  }

  /**
   * pageMode 0 opens the picker for downloading and 1 opens it for deleting, as the job test below
   * uses them; both use dl_type 1, idContent 1 and idMadah 1.
   */
  private Activity selectSure(int pageMode) {
    return Robolectric.buildActivity(SelectSureActivity.class, new Intent().putExtra("dl_type", 1)
        .putExtra("idContent", 1).putExtra("idMadah", 1).putExtra("pageMode", pageMode)).setup().get();
  }

  private String home(String link) {
    // The link is delivered as ACTION_VIEW data, so the activity's own parsing of the query picks
    // the tab.
    Activity a = Robolectric.buildActivity(DownloadActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    return texts(a.getWindow().getDecorView());
  }

  @Test
  public void downloadsHomeOpensFromLinkAndTabs() {
    // The pipes are escaped because '|' means alternation in a regex; without a dl_type the page
    // shows the summary sections in this order.
    assertTrue(home("babonnaeim://download").matches(".*Download queue\\|0 items\\|Readers to download\\|2 readers\\|Supplications to download.*"));
    // dl_type=0 is the queue tab; with the table emptied in setUp both of its sections report
    // nothing.
    assertTrue(home("babonnaeim://download?dl_type=0").contains("Nothing waiting to download|Downloaded|No downloaded files"));
    assertTrue(home("babonnaeim://download?dl_type=1").contains("تسبیحات"));
  }

  @Test
  public void linkWithFurtherParametersOpensItsTab() {
    // An extra query parameter after dl_type must not stop the tab from being read.
    assertTrue(home("babonnaeim://download?dl_type=1&x=2").contains("تسبیحات"));
  }

  @Test
  public void pickFilesLinkWithFurtherParametersOpensItsType() {
    // The picker reached by a link with an extra parameter still opens for type 1 and shows its
    // "Pages" text.
    Activity a = Robolectric.buildActivity(SelectSureActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://selectsure?dl_type=1&x=2"))).setup().get();
    assertTrue(texts(a.getWindow().getDecorView()).contains("|Pages|"));
  }

  /**
   * getLocationOnScreen fills [x, y]; only y is returned, for the above/below comparisons.
   */
  private static int top(View v) {
    int[] at = new int[2];
    v.getLocationOnScreen(at);
    return at[1];
  }

  @Test
  public void readerRowsWithNothingDownloadedSaySo() {
    // dl_type=2 is the readers tab; a reader with 4 files and an empty folder reports none
    // downloaded.
    assertTrue(home("babonnaeim://download?dl_type=2").contains("|قاری یکم|4 files, none downloaded|"));
  }

  @Test
  public void readersListShowsTitleSearchAndRowsInOrder() {
    Activity a = Robolectric.buildActivity(DownloadActivity.class, new Intent().putExtra("dl_type", 2)).setup().get();
    View title = a.findViewById(R.id.header_title), search = a.findViewById(R.id.download_search_et);
    View name = a.findViewById(R.id.item_download_sound_praise_name_tv), count = a.findViewById(R.id.item_download_sound_downloaded_count_tv);
    // The title sits above the search field, and the search field's bottom edge is at or above the
    // first row's name, so the two do not overlap.
    assertTrue(top(title) < top(search) && top(search) + search.getHeight() <= top(name));
    assertTrue(top(name) + name.getHeight() <= top(count));
    assertEquals("Download", ((TextView) a.findViewById(R.id.item_download_sound_download_btn)).getText().toString());
  }

  @Test
  public void tappingAFilterRowClosesThePopupOnce() throws InterruptedException {
    // The popup is anchored to the decor view of a queue activity so it has a window to attach to.
    Activity a = Robolectric.buildActivity(DownloadActivity.class, new Intent().putExtra("dl_type", 0)).setup().get();
    List<String> heard = new ArrayList<>();
    FilterPopup popup = new FilterPopup(a, a.getWindow().getDecorView(), new FilterPopupListener() {
      @Override public void onCloseFilterPopup() { heard.add("close"); }
      @Override public void onItemFilterPopupClick(int position) { heard.add("item" + position); }
    });
    ArrayList<NamedValue> rows = new ArrayList<>();
    rows.add(new NamedValue("Delete", "x"));
    // One row, shown at location [0, 0] with 0 as the last argument.
    popup.showPopup(rows, new int[2], 0);
    // Lets posted layout run so the popup's list has a child at index 0 to click.
    idle(2);
    popup.recyclerView.getChildAt(0).performClick();
    // Exact list equality: the close is heard once and before the item callback; a second close or
    // the reverse order fails.
    assertEquals(List.of("close", "item0"), heard);
  }

  @Test
  public void pickFilesListAndDownloadButtonAreOnScreen() {
    Activity a = selectSure(0);
    View list = a.findViewById(R.id.test), button = a.findViewById(R.id.download_button);
    // A laid-out list with a positive height and at least one row.
    assertTrue(list.getHeight() > 0 && ((ViewGroup) list).getChildCount() > 0);
    // The button's bottom edge lies within the window height, so it is not pushed off screen by
    // the list.
    assertTrue(top(button) + button.getHeight() <= a.getWindow().getDecorView().getHeight());
  }

  @Test
  public void pickedFilesAreQueuedFetchedAndDeleted() throws Exception {
    // Starts the stub backend whose files under stubs/server/data/files are compared at the end of
    // the fetch.
    com.prilavel.stubs.Backend.start();
    Activity a = selectSure(0);
    // The tri-state checkbox selects every file of the list; the download button then writes them
    // to the queue with status 2.
    a.findViewById(R.id.checkbox_tri_state).performClick();
    a.findViewById(R.id.download_button).performClick();
    idle(30);
    assertEquals("1_1:2 1_2:2", rows());
    // Robolectric only records startService, so the service is run by hand below from the recorded
    // intent.
    Intent svc = shadowOf(app).getNextStartedService();
    assertEquals(DownloadService.class.getName(), svc.getComponent().getClassName());

    // Runs onStartCommand with flags 0 and startId 1; the 5-second idle lets the fetch finish and
    // move both rows to status 1.
    Robolectric.buildService(DownloadService.class, svc).create().startCommand(0, 1);
    idle(50);
    assertEquals("1_1:1 1_2:1", rows());
    // The saved file must match the stub's copy byte for byte in length.
    assertEquals(new File("stubs/server/data/files/1_1.MTH").length(), new File(dir, "1_1.MTH").length());
    assertTrue(new File(dir, "1_2.MTH").exists());

    Activity q = Robolectric.buildActivity(DownloadActivity.class, new Intent().putExtra("dl_type", 0)).setup().get();
    idle(5);
    // The finished rows appear under Downloaded with their reader and a Done label.
    assertTrue(texts(q.getWindow().getDecorView()).contains("Downloaded|تسبیحات|قاری دوم|Done"));

    // The same picker in pageMode 1 deletes: the button opens a confirmation dialog instead of
    // queueing.
    Activity d = selectSure(1);
    d.findViewById(R.id.checkbox_tri_state).performClick();
    d.findViewById(R.id.download_button).performClick();
    idle(2);
    android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue(texts(confirm.getWindow().getDecorView()).contains("delete the selected files"));
    confirm.findViewById(R.id.confirm_btn).performClick();
    idle(2);
    // After confirming, the data directory holds no files at all, so both .MTH files were removed.
    assertEquals(0, new File(dir).list().length);
  }

  @Test
  public void failedFetchIsMarkedWithItsReason() throws Exception {
    // Backend.start returns the base URL that the row's links are built on.
    String url = com.prilavel.stubs.Backend.start();
    // Hand-written queue row with status 2, size 100 and a name the test expects the fetch to fail
    // for.
    android.content.ContentValues v = new android.content.ContentValues();
    v.put("FilenNames", "9_9");
    v.put("LenFiles", 100);
    v.put("FilePassVand", "%%");
    v.put("Link1", url + "files/");
    v.put("Link2", url + "files/");
    v.put("DownloadStatus", 2);
    v.put("Session", 1);
    DownloadQueueDatabase.getInstance().database.insert("DownloadQueue", null, v);
    // The service is started directly, with no activity involved, and processes the queued row.
    Robolectric.buildService(DownloadService.class, new Intent(app, DownloadService.class)).create().startCommand(0, 1);
    idle(30);
    // Status 3 marks the failed row.
    assertEquals("9_9:3", rows());
    // The failure notification tells the reason; a tap opens the queue
    android.app.Notification n = shadowOf((android.app.NotificationManager) app.getSystemService("notification")).getNotification(1);
    assertTrue(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString().contains("110,210)"));
    // The notification's content intent opens DownloadActivity on the queue tab (dl_type 0).
    Intent tap = shadowOf(n.contentIntent).getSavedIntent();
    assertEquals(DownloadActivity.class.getName(), tap.getComponent().getClassName());
    assertEquals(0, tap.getIntExtra("dl_type", -1));
    Activity q = Robolectric.buildActivity(DownloadActivity.class, new Intent().putExtra("dl_type", 0)).setup().get();
    idle(5);
    // The queue row shows both the reason text and the code string.
    assertTrue(texts(q.getWindow().getDecorView()).contains("Connection error"));
    assertTrue(texts(q.getWindow().getDecorView()).contains("Code110,210"));
  }
}
