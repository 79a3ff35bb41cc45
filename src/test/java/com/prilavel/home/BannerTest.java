package com.prilavel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.prilavel.babonnaeim.R;
import com.prilavel.home.ui.activity.HomeActivity;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The home banners for "main" from the backend: shown, advancing by themselves, a tap opens and logs the link (a tap on the first page, then the pages advance by themselves). */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (another instrumentation set is another sandbox): home screens that other
// classes' cases leave open keep their slider timers, and all sliders share one page counter, so
// they could hold this slider on its first page.
@Config(instrumentedPackages = "app.slider")
public class BannerTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @BeforeClass
  public static void backend() throws Exception {
    com.prilavel.stubs.Backend.start();
  }

  private static boolean await(long millis, BooleanSupplier done) throws InterruptedException {
    for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    ShadowLooper.idleMainLooper();
    return done.getAsBoolean();
  }

  private static String bannerLog() throws Exception {
    try (InputStream in = new URL(System.getProperty("backend.url") + "api/banner/log").openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  @Test
  public void bannersShowAdvanceAndATapOpensAndLogsTheLink() throws Exception {
    HomeActivity a = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    ViewGroup slider = a.findViewById(R.id.svBanners);
    assertTrue(await(5000, () -> slider.getVisibility() == View.VISIBLE && slider.getChildCount() > 0));
    assertEquals(View.GONE, a.findViewById(R.id.ivDefaultSliderImage).getVisibility());
    assertEquals(View.GONE, a.findViewById(R.id.pbBanner).getVisibility());
    ViewPager pager = (ViewPager) slider.getChildAt(0);
    assertEquals(2, pager.getAdapter().getCount());
    assertEquals(0, pager.getCurrentItem());

    shadowOf(app).clearNextStartedActivities();
    pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.item_slider_imv).performClick(); // pages are added at child 0: the first page is last
    ShadowLooper.idleMainLooper();
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals("babonnaeim://doa?page=1", String.valueOf(next.getData()));
    assertTrue(await(3000, () -> { try { return bannerLog().contains("\"1\""); } catch (Exception e) { return false; } }));

    assertTrue(await(7000, () -> pager.getCurrentItem() == 1));
  }

  @Test
  public void offlineHomeShowsTheDefaultBanner() throws Exception {
    android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
    shadowOf(cm).setActiveNetworkInfo(null);
    HomeActivity a = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    assertTrue(await(3000, () -> a.findViewById(R.id.ivDefaultSliderImage).getVisibility() == View.VISIBLE));
    assertEquals(View.GONE, a.findViewById(R.id.svBanners).getVisibility());
    assertEquals(View.GONE, a.findViewById(R.id.pbBanner).getVisibility());
  }
}
