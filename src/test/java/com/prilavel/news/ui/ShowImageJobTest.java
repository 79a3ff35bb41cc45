/*
 * Opens ShowImageActivity with an image link, an id and a save flag, and checks when its save
 * button shows and that the full image is written to storage. Storage state is set through
 * ShadowEnvironment before the activity is built, so each test controls what the screen finds. The
 * save test also starts the backend, allows the manage-external-storage app op and goes through
 * ContentNewsActivity, so the image screen is built from the intent a tap on the news image
 * started.
 */
package com.prilavel.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import com.prilavel.payment.LoginTest;
import java.io.File;
import org.robolectric.Shadows;
import com.prilavel.babonnaeim.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The news image opens full screen (as ContentNewsActivity.showBigImage starts it) with save and zoom. */
@RunWith(RobolectricTestRunner.class)
public class ShowImageJobTest {

  /**
   * Builds the activity from fixed extras, then idles the main looper so posted work has run
   * before the caller asserts.
   */
  private ShowImageActivity open() {
    ShowImageActivity a = Robolectric.buildActivity(ShowImageActivity.class, new Intent()
        .putExtra("imageLink", "http://127.0.0.1:9/files/banner1.png").putExtra("id", 3).putExtra("save", true)).setup().get();
    ShadowLooper.idleMainLooper();
    return a;
  }

  @Test
  public void withoutMountedStorageTheSaveButtonIsHidden() {
    // No storage state is set in this test, and the save button must then be GONE.
    assertEquals(View.GONE, open().findViewById(R.id.save_image).getVisibility());
  }

  @Test
  public void aNewsImageOpensLargeAndIsSaved() throws Exception {
    com.prilavel.stubs.Backend.start();
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    // Mounted state, an sdcard dir and an allowed manage-storage app op are all set before any
    // activity opens.
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
    Shadows.shadowOf((android.app.AppOpsManager) app.getSystemService("appops")).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
        app.getApplicationInfo().uid, app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
    ContentNewsActivity news = Robolectric.buildActivity(ContentNewsActivity.class,
        new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("babonnaeim://info?newsIdList=3")).putExtra("notify", false)).setup().get();
    // Updates item 3, then waits until the first image load state is true before tapping that
    // image.
    news.findViewById(R.id.imgUpd).performClick();
    assertTrue(LoginTest.await(() -> ContentNewsActivity.getImageLoadStates(news)[0]));
    news.findViewById(R.id.imgNews1).performClick();
    // Built from the intent the news screen actually started, so it carries the extras the tap put
    // on it.
    ShowImageActivity a = Robolectric.buildActivity(ShowImageActivity.class, Shadows.shadowOf(news).getNextStartedActivity()).setup().get();
    assertTrue(LoginTest.await(() -> ((ImageView) a.findViewById(R.id.img)).getDrawable() instanceof BitmapDrawable));
    a.findViewById(R.id.save_image).performClick();
    File saved = new File(ShowImageActivity.getSaveFile(a));
    // The saved file must be non-empty and its name must end with _banner1_l.png; the name is also
    // the failure message.
    assertTrue(saved.getName(), LoginTest.await(() -> saved.length() > 0) && saved.getName().endsWith("_banner1_l.png"));
  }

  @Test
  public void newsImageOpensWithSaveAndZoom() throws Exception {
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    ShowImageActivity a = open();
    assertEquals(View.VISIBLE, a.findViewById(R.id.save_image).getVisibility());
    // Zoom and the image itself must have click listeners attached.
    assertTrue(a.findViewById(R.id.zoom_in).hasOnClickListeners());
    assertTrue(a.findViewById(R.id.img).hasOnClickListeners());
  }
}
