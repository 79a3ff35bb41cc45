package com.prilavel.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.prilavel.babonnaeim.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** M16: the news image opens full screen (as ContentNewsActivity.showBigImage starts it) with save and zoom. */
@RunWith(RobolectricTestRunner.class)
public class ShowImageJobTest {

  private ShowImageActivity open() {
    ShowImageActivity a = Robolectric.buildActivity(ShowImageActivity.class, new Intent()
        .putExtra("imageLink", "http://127.0.0.1:9/files/banner1.png").putExtra("id", 3).putExtra("save", true)).setup().get();
    ShadowLooper.idleMainLooper();
    return a;
  }

  @Test
  public void withoutMountedStorageTheSaveButtonIsHidden() {
    assertEquals(View.GONE, open().findViewById(R.id.save_image).getVisibility());
  }

  @Test
  public void newsImageOpensWithSaveAndZoom() throws Exception {
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    ShowImageActivity a = open();
    assertEquals(View.VISIBLE, a.findViewById(R.id.save_image).getVisibility());
    assertTrue(a.findViewById(R.id.zoom_in).hasOnClickListeners());
    assertTrue(a.findViewById(R.id.img).hasOnClickListeners());
  }
}
