package com.prilavel.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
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
import org.robolectric.shadows.ShadowLooper;

/** A24-A26: news list, news item from its link (like sent to the backend), poll chart. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

  @BeforeClass
  public static void backend() throws Exception {
    com.prilavel.stubs.Backend.start();
  }

  @Test
  public void listShowsStoredNews() {
    ShowNewsActivity a = Robolectric.buildActivity(ShowNewsActivity.class).setup().get();
    RecyclerView list = a.findViewById(R.id.mList_news);
    assertEquals(3, list.getAdapter().getItemCount());
  }

  @Test
  public void itemShowsContentAndTakesALike() throws InterruptedException {
    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://info?newsIdList=1")).putExtra("notify", false);
    ContentNewsActivity a = Robolectric.buildActivity(ContentNewsActivity.class, in).setup().get();
    assertEquals("خبر نخست", ((TextView) a.findViewById(R.id.txtTitleMag)).getText().toString());
    TextView likes = a.findViewById(R.id.tvCountLike);
    a.findViewById(R.id.lnrLike).performClick();
    for (int i = 0; i < 100 && likes.getText().toString().equals("0"); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    assertEquals("4", likes.getText().toString());
  }

  @Test
  public void chartDrawsThePollResults() {
    Intent in = new Intent().putExtra("poll", "Which?@Morning@Evening@Night").putExtra("values", "3@5@1");
    ChartActivity a = Robolectric.buildActivity(ChartActivity.class, in).setup().get();
    assertEquals("Which?", ((TextView) a.findViewById(R.id.poll_title)).getText().toString());
    assertTrue(((BarChart) a.findViewById(R.id.barchart)).getData() != null);
  }
}
