package com.prilavel.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mikephil.charting.charts.BarChart;
import com.prilavel.babonnaeim.R;
import com.prilavel.news.ui.ChartActivity;
import com.prilavel.news.ui.ContentNewsActivity;
import com.prilavel.news.ui.ShowNewsActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import app.factory.NewsTable;
import app.session.SessionTracker;
import io.reactivex.subjects.PublishSubject;
import com.prilavel.payment.LoginTest;

/** News list, news item from its link (like sent to the backend), poll chart. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

  /**
   * Runs once before any test in the class, so all of them share one started backend.
   */
  @BeforeClass
  public static void backend() throws Exception {
    com.prilavel.stubs.Backend.start();
  }

  @Test
  public void listShowsStoredNews() {
    ShowNewsActivity a = Robolectric.buildActivity(ShowNewsActivity.class).setup().get();
    RecyclerView list = a.findViewById(R.id.mList_news);
    // The list must hold exactly three items, one per stored news row.
    assertEquals(3, list.getAdapter().getItemCount());
  }

  /** A closed news list stops listening on the app-wide event subject. */
  @Test
  public void closedListStopsListeningForNews() throws InterruptedException {
    // Saves the shared tracker and clears the field for this test; the finally block restores it
    // so later tests see the shared instance again.
    SessionTracker shared = SessionTracker.instance;
    SessionTracker.instance = null;
    try {
      org.robolectric.android.controller.ActivityController<ShowNewsActivity> c = Robolectric.buildActivity(ShowNewsActivity.class).setup();
      // The tracker's target is cast to PublishSubject only so hasObservers can show whether the
      // open list is subscribed.
      PublishSubject<?> events = (PublishSubject<?>) SessionTracker.getInstance().target;
      assertTrue(LoginTest.await(events::hasObservers));
      // The full pause, stop and destroy sequence is what must drop the subscription; the next
      // await polls until no observer is left.
      c.pause().stop().destroy();
      assertTrue(LoginTest.await(() -> !events.hasObservers()));
    } finally {
      SessionTracker.instance = shared;
    }
  }

  private static ContentNewsActivity item(int id) {
    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://info?newsIdList=" + id)).putExtra("notify", false);
    return Robolectric.buildActivity(ContentNewsActivity.class, in).setup().get();
  }

  @Test
  public void itemShowsContentAndTakesALike() throws InterruptedException {
    ContentNewsActivity a = item(1);
    assertEquals("خبر نخست", ((TextView) a.findViewById(R.id.txtTitleMag)).getText().toString());
    TextView likes = a.findViewById(R.id.tvCountLike);
    a.findViewById(R.id.lnrLike).performClick();
    // Up to 100 rounds of 50 ms, about five seconds, while the count still reads "0", idling the
    // main looper each round so posted results reach the view.
    for (int i = 0; i < 100 && likes.getText().toString().equals("0"); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    // The count goes from 0 to 4, and the next check requires the count view to stay a direct
    // child of the like layout.
    assertEquals("4", likes.getText().toString());
    assertEquals(a.findViewById(R.id.lnrLike), likes.getParent());
  }

  @Test
  public void tapOnTheLikeCountTakesTheLike() throws InterruptedException {
    // Taps the count view itself, not the layout around it; only a change from the earlier text is
    // required.
    TextView likes = item(3).findViewById(R.id.tvCountLike);
    String before = likes.getText().toString();
    likes.performClick();
    assertTrue(LoginTest.await(() -> !likes.getText().toString().equals(before)));
  }

  @Test
  public void itemLinkWithFurtherParametersOpensTheItem() {
    // A further parameter after newsIdList must not stop the id from being read.
    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://info?newsIdList=1&from=push")).putExtra("notify", false);
    ContentNewsActivity a = Robolectric.buildActivity(ContentNewsActivity.class, in).setup().get();
    assertEquals("خبر نخست", ((TextView) a.findViewById(R.id.txtTitleMag)).getText().toString());
  }

  @Test
  public void pollItemOpensVotesAndShowsTheChart() throws InterruptedException {
    ContentNewsActivity a = item(2);
    assertEquals("نظر شما درباره برنامه چیست؟", ((TextView) a.findViewById(R.id.tvTopicPoll)).getText().toString());
    a.findViewById(1002).performClick();
    a.findViewById(R.id.btnConfirm).performClick();
    // Waits until the stored item's item field reads 2 after the vote is confirmed.
    assertTrue(LoginTest.await(() -> NewsTable.getNews(2).item == 2));
    a.findViewById(R.id.btnResult).performClick();
    assertTrue(LoginTest.await(() -> shadowOf(a).peekNextStartedActivity() != null));
    Intent chart = shadowOf(a).getNextStartedActivity();
    // The chart receives one count per option joined with '@', three values here.
    assertEquals("3@6@1", chart.getStringExtra("values"));
    assertTrue(((BarChart) Robolectric.buildActivity(ChartActivity.class, chart).setup().get().findViewById(R.id.barchart)).getData() != null);
  }

  @Test
  public void updateStoresTheItemAndClosesTheWait() throws InterruptedException {
    // A known title is set first so the later await can tell that the update rewrote the row; the
    // table name is used as it stands.
    NewsTable.getDatabase().execSQL("UPDATE TABALE_NEWS SET title=? WHERE idnew=3", new Object[] {"Before the update"});
    ContentNewsActivity a = item(3);
    a.findViewById(R.id.imgUpd).performClick();
    assertTrue(LoginTest.await(() -> "News with a picture".equals(NewsTable.getNews(3).title)));
    assertEquals("News with a picture", ((TextView) a.findViewById(R.id.txtTitleMag)).getText().toString());
    // The wait dialog must be closed once the update has been stored.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void linkInNewsTextOpensOnce() {
    NewsTable.getDatabase().execSQL("UPDATE TABALE_NEWS SET content2=? WHERE idnew=1",
        new Object[] {"<a href=\"babonnaeim://info?newsIdList=2\">next news</a>"});
    ContentNewsActivity a = item(1);
    TextView text = a.findViewById(R.id.txtDescription);
    // Measures and lays out the text 600 px wide so getLayout returns a layout that can be
    // hit-tested.
    text.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
    text.layout(0, 0, 600, text.getMeasuredHeight());
    Layout layout = text.getLayout();
    // x is midway between characters 1 and 2 of the first line and y is one pixel above its
    // baseline, so the touch lands inside the link text.
    float x = text.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(1) + layout.getPrimaryHorizontal(2)) / 2;
    float y = text.getTotalPaddingTop() + layout.getLineBaseline(0) - 1;
    // Drains activities already started so that the next one read is the link's.
    while (shadowOf(a).getNextStartedActivity() != null) { }
    // Only an ACTION_UP is sent, with down and event time 0, straight to the text's movement
    // method.
    text.getMovementMethod().onTouchEvent(text, (Spannable) text.getText(), MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    assertEquals("babonnaeim://info?newsIdList=2", shadowOf(a).getNextStartedActivity().getDataString());
    // A second started activity here would mean the link opened twice.
    assertNull(shadowOf(a).getNextStartedActivity());
  }

  @Test
  public void chartDrawsThePollResults() {
    // The poll extra is the title followed by the options and the values extra holds one count per
    // option, each joined with '@'; the first poll part becomes the title.
    Intent in = new Intent().putExtra("poll", "Which?@Morning@Evening@Night").putExtra("values", "3@5@1");
    ChartActivity a = Robolectric.buildActivity(ChartActivity.class, in).setup().get();
    assertEquals("Which?", ((TextView) a.findViewById(R.id.poll_title)).getText().toString());
    assertTrue(((BarChart) a.findViewById(R.id.barchart)).getData() != null);
  }
}
