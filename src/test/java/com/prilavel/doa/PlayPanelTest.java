/*
 * Opens the reader on page 1 through a babonnaeim deep link and checks that play on the panel
 * raises the download-request dialog when the page has no recording on the device. It also checks
 * that confirming the dialog starts SelectSureActivity. The setup clears settings and binds the
 * activity's MusicService to a service built by Robolectric, so the panel has a player to reach.
 */
package com.prilavel.doa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import app.prefs.AppPreferences;
import com.prilavel.babonnaeim.R;
import com.prilavel.doa.ui.doa.DoaActivity;
import com.prilavel.playsound.MusicService;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The play panel of the reader reaches the player; a missing recording leads to the download screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayPanelTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void bindPlayerService() {
    // Cleared settings keep one test's choices from carrying into the next; helpText is the only
    // value preset before the activity starts.
    AppPreferences.getInstance(app).sharedPreferences.edit().clear().putBoolean("helpText", true).commit();
    MusicService service = Robolectric.setupService(MusicService.class);
    // Robolectric does not connect bindService on its own. This maps the MusicService intent to
    // the service's binder so the activity's binding succeeds.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MusicService.class),
        new ComponentName(app, MusicService.class), service.onBind(null));
  }

  @Test
  public void playOnPageWithoutSoundFileAsksToDownload() {
    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://doa?page=1")).setPackage(app.getPackageName());
    DoaActivity a = Robolectric.buildActivity(DoaActivity.class, in).setup().get();
    // Three seconds of main-looper time let the page load and the panel appear before its
    // visibility is checked.
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    assertEquals(android.view.View.VISIBLE, a.binding.layoutDoa.playPanel.getRoot().getVisibility());
    a.binding.layoutDoa.playPanel.ivPlay.performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    android.app.Dialog d = ShadowDialog.getLatestDialog();
    // The dialog's text must be downloadRequestMessage, which shows that the missing file was
    // detected and playback did not start.
    assertEquals(a.getString(R.string.downloadRequestMessage), ((android.widget.TextView) d.findViewById(R.id.dialog_details_tv)).getText().toString());
    d.findViewById(R.id.confirm_btn).performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(com.prilavel.download.ui.activity.SelectSureActivity.class.getName(), next.getComponent().getClassName());
    // The download screen must receive dl_type 1 together with both the content id and the reader
    // id.
    assertEquals(1, next.getIntExtra("dl_type", 0));
    assertTrue(next.hasExtra("idContent") && next.hasExtra("idMadah"));
  }
}
