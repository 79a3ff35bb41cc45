/*
 * Drives the reader's audio playback end to end under Robolectric. Setup writes a fake recording
 * for page 2 by reader 1 into the app's data directory, makes ShadowMediaPlayer report its length,
 * and binds DoaActivity to a real MusicService. The tests then press panel buttons, send gestures,
 * notification actions and audio-focus changes, and read the player's part index, its position and
 * the adapter's highlighted part. idle advances main-looper time in 100 ms steps, and poll gives
 * the player's own checker thread real time to run.
 */
package com.prilavel.doa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.widget.SeekBar;
import app.content.DownloadRegistry;
import app.doa.listeners.DoaGestureListener;
import app.holder.DynamicHolder;
import app.prefs.AppPreferences;
import com.prilavel.babonnaeim.databinding.PlayerPanelBinding;
import com.prilavel.doa.ui.adapter.DrawDoaAdapter;
import com.prilavel.doa.ui.doa.DoaActivity;
import com.prilavel.manage_dialog.custom_popup_dialog.CustomPopupDialog;
import com.prilavel.playsound.MusicService;
import com.prilavel.playsound.PlaySound;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A page's recording played from the reader's panel, its notification, seek, speed and audio focus. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayerTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private MusicService service;

  @Before
  public void setUp() throws Exception {
    // TypePlay is preset to 1 for every test; only the next-page test overrides it with 2.
    AppPreferences.getInstance(app).sharedPreferences.edit().clear().putBoolean("helpText", true).putInt("TypePlay", 1).commit();
    service = Robolectric.setupService(MusicService.class);
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MusicService.class),
        new ComponentName(app, MusicService.class), service.onBind(null));
    ShadowEnvironment.addExternalDir("sdcard0");
    File dir = new File(new DynamicHolder(16).resolveDataDirectory(app));
    dir.mkdirs();
    // Page 2's recording by reader 1: trailer version 1; parts start at 0 and 8 s; end 16 s.
    recording(1, 0, 8000, 16000);
    // Downloaded in free mode: the name is on the list of files fetched while unregistered.
    DownloadRegistry.getInstance(app).saveUnregisterList(new String[] {"2_1"});
    // Every MediaPlayer source reports 16000 ms, matching the last value written to the recording
    // trailer.
    ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(16000, 0));
    // Frames follow the clock (else a running seek-bar animation moves the clock to its end).
    ShadowChoreographer.setPaused(true);
  }

  @After
  public void tearDown() {
    // Stops the part-end checker thread and leaves no settings or registry for the next test class.
    if (service.player != null) service.player.resetPlayer();
    // One second of looper time after the reset lets pending main-thread work run before settings
    // are cleared.
    idle(1000);
    AppPreferences.getInstance(app).sharedPreferences.edit().clear().commit();
    DownloadRegistry.instance = null;
  }

  private DoaActivity playPage2() {
    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://doa?page=2")).setPackage(app.getPackageName());
    DoaActivity a = Robolectric.buildActivity(DoaActivity.class, in).setup().get();
    // Three seconds cover page load and service binding; the 100 ms after the click lets playback
    // start.
    idle(3000);
    panel(a).ivPlay.performClick();
    idle(100);
    return a;
  }

  private static PlayerPanelBinding panel(DoaActivity a) {
    return a.binding.layoutDoa.playPanel;
  }

  /** Runs the main thread for ms of clock time, in steps of at most 100 ms as a device's frames would. */
  private static void idle(int ms) {
    // For example, idle(250) runs steps of 100, 100 and 50 ms.
    for (int step; ms > 0; ms -= step) {
      step = Math.min(ms, 100);
      ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS);
    }
  }

  /** Lets the player's part-end checker (a thread polling every 150 ms) see the position. */
  private static void poll() throws InterruptedException {
    // Eight 50 ms sleeps give 400 ms of real time, more than two 150 ms checker periods. Draining
    // the looper after each sleep applies anything the checker posted.
    for (int i = 0; i < 8; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
  }

  private PlaySound player() {
    return service.player;
  }

  private int position() {
    return player().getPlayer().mediaPlayer.getCurrentPosition();
  }

  private static int highlighted(DoaActivity a) {
    return ((DrawDoaAdapter) a.binding.layoutDoa.rvDoa.getAdapter()).getPlayingAyeNumber();
  }

  private Notification notification() {
    // The player notification is read by id 1005; the result is null once the notification has
    // been removed.
    return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1005);
  }

  @Test
  public void playButtonPlaysThePagePartByPartAndStopsAfterTheLast() throws Exception {
    DoaActivity a = playPage2();
    assertTrue(player().isPlaying());
    // 2_1 is the file that setUp wrote and listed in the unregistered list.
    assertEquals("2_1", player().getPlayer().soundFileName);
    assertEquals(0, highlighted(a));
    // The total time shows only the first part's length, 0 to 8000 ms, not the 16 s of the whole
    // file.
    assertEquals("00 : 08", panel(a).tvTotalTime.getText().toString());
    assertEquals("استغفار", shadowOf(notification()).getContentTitle().toString());
    // After 9 s the position passes the second part's start at 8 s, and poll lets the checker
    // notice this and advance the index.
    idle(9000);
    poll();
    assertEquals(1, player().getCurrentIndex());
    assertEquals(1, highlighted(a));
    // 9000 ms of play less the 8000 ms part start leaves a progress of 1000, so the bar counts
    // from the start of the current part.
    assertEquals(1000, panel(a).sbProgress.getProgress());
    // Another 8 s reaches the 16 s end: playback stops after the last part and the time display
    // returns to zero.
    idle(8000);
    assertFalse(player().isPlaying());
    assertEquals("00 : 00", panel(a).tvTotalTime.getText().toString());
  }

  @Test
  public void panelSeeksBySecondsAndSeekBarAndPartTap() throws Exception {
    DoaActivity a = playPage2();
    idle(1000);
    // From about 1.1 s, forward lands near 6 s, a 5 s jump. After another 0.9 s, backward from
    // about 7 s lands near 2 s, with a wider 300 ms tolerance.
    panel(a).ivForward.performClick();
    idle(100);
    assertEquals(6000, position(), 100);
    idle(900);
    panel(a).ivBackward.performClick();
    idle(100);
    assertEquals(2000, position(), 300);
    SeekBar bar = panel(a).sbProgress;
    // Starting a drag pauses playback; stopping it at 4000 resumes from 4000 ms.
    shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
    assertFalse(player().isPlaying());
    bar.setProgress(4000);
    shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    idle(100);
    assertTrue(player().isPlaying());
    assertEquals(4000, position(), 100);
    // Double tap on the second part's line: playback jumps to it.
    new DoaGestureListener(0, line(a, 2)).onDoubleTap(null);
    idle(100);
    assertEquals(1, player().getCurrentIndex());
    assertEquals(8000, position(), 100);
    // Tapping the playing part pauses and rewinds to its start.
    idle(2000);
    new DoaGestureListener(0, line(a, 2)).onDoubleTap(null);
    idle(100);
    assertFalse(player().isPlaying());
    // A delta of 0 requires exactly 8000: the pause rewinds to the part's start, so no playback
    // time is added.
    assertEquals(8000, position(), 0);
  }

  private static android.view.View line(DoaActivity a, int row) {
    // Adapter row 2 is used as the second part's line. The cast requires that row to be a
    // DoaArabicLineModeViewHolder, and findViewHolderForAdapterPosition returns null for a row
    // that is not laid out.
    return ((DrawDoaAdapter.DoaArabicLineModeViewHolder) a.binding.layoutDoa.rvDoa.findViewHolderForAdapterPosition(row)).getBinding().cvQuranText;
  }

  @Test
  public void speedIconStoresAndAppliesTheChosenSpeed() {
    DoaActivity a = playPage2();
    panel(a).ivSpeed.performClick();
    CustomPopupDialog popup = (CustomPopupDialog) ShadowDialog.getLatestDialog();
    // The popup's list is measured and laid out by hand so that its children exist for getChildAt;
    // child 4 is the entry expected to be 1.5x.
    popup.getBinding().recyclerView.measure(0, 0);
    popup.getBinding().recyclerView.layout(0, 0, 300, 1000);
    popup.getBinding().recyclerView.getChildAt(4).performClick();
    // The chosen speed is stored as the float playerSpeed and shown on the panel, and playback
    // continues.
    assertEquals(1.5f, AppPreferences.getInstance(app).sharedPreferences.getFloat("playerSpeed", 0), 0);
    assertEquals("1.5x", panel(a).tvSpeed.getText().toString());
    assertTrue(player().isPlaying());
  }

  /** What the system does with a tap on one of the notification's buttons: the service gets the intent. */
  private void send(android.app.PendingIntent pi) {
    // Drains the services started so far. The intent under test is then delivered by calling
    // onStartCommand directly, as the system would.
    while (shadowOf(app).getNextStartedService() != null) { }
    Intent in = shadowOf(pi).getSavedIntent();
    assertEquals(MusicService.class.getName(), in.getComponent().getClassName());
    service.onStartCommand(in, 0, 1);
    idle(100);
  }

  @Test
  public void notificationButtonsControlThePlayerTapReopensAndCloseStopsPlayback() {
    DoaActivity a = playPage2();
    // Action 1 toggles between Pause and Play, action 2 moves to the next part and action 0 moves
    // back to the previous one.
    assertEquals("Pause", notification().actions[1].title.toString());
    send(notification().actions[1].actionIntent);
    assertFalse(player().isPlaying());
    assertEquals("Play", notification().actions[1].title.toString());
    send(notification().actions[1].actionIntent);
    assertTrue(player().isPlaying());
    send(notification().actions[2].actionIntent);
    assertEquals(1, player().getCurrentIndex());
    assertEquals(1, highlighted(a));
    send(notification().actions[0].actionIntent);
    assertEquals(0, highlighted(a));
    Intent tap = shadowOf(notification().contentIntent).getSavedIntent();
    // The tap intent carries page 2 as the first entry of arrayIndex, so an activity built from it
    // reopens the same page while playback continues.
    assertEquals(2, tap.getIntArrayExtra("arrayIndex")[0]);
    DoaActivity b = Robolectric.buildActivity(DoaActivity.class, tap).setup().get();
    idle(1000);
    assertEquals("استغفار", b.binding.layoutDoa.tvTitlePage.getText().toString());
    assertTrue(player().isPlaying());
    // The delete intent, which is sent when the notification is dismissed, stops the service and
    // playback; two seconds later no notification with id 1005 remains.
    send(notification().deleteIntent);
    assertTrue(shadowOf(service).isStoppedBySelf());
    assertFalse(player().isPlaying());
    idle(2000);
    assertEquals(null, notification());
  }

  @Test
  public void callTakesTheFocusPausesAndItsEndResumes() {
    playPage2();
    AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    // The listener the player passed with its last focus request is called directly to simulate a
    // phone call.
    AudioManager.OnAudioFocusChangeListener focus = shadowOf(am).getLastAudioFocusRequest().listener;
    idle(1000);
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
    assertFalse(player().isPlaying());
    idle(5000);
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
    idle(100);
    assertTrue(player().isPlaying());
    // Playback paused at about 1000 ms and stayed paused for 5 s, so after resuming the position
    // is near 1100, not 6100.
    assertEquals(1100, position(), 100);
    // Another player taking the focus for good: paused, not resumed.
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
    assertFalse(player().isPlaying());
  }

  /** Writes page 2's recording by reader 1 with the given trailer version and part starts. */
  private void recording(int version, int... starts) throws Exception {
    File dir = new File(new DynamicHolder(16).resolveDataDirectory(app));
    try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(dir, "2_1.MTH")))) {
      // The file is 64 zero bytes, then one version byte, then each part start as a 4-byte
      // big-endian int.
      out.write(new byte[64]);
      out.write(version);
      for (int t : starts) out.writeInt(t);
    }
  }

  @Test
  public void versionTwoRecordingPlaysEachPartOnItsOwnAndRepeatsIt() throws Exception {
    // Part repeat is on with a count of 2, and each part file reports 2000 ms.
    AppPreferences.getInstance(app).sharedPreferences.edit().putBoolean("spRepeat", true).putInt("Reapet", 2).commit();
    recording(2, 0, 4, 16);
    ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    DoaActivity a = playPage2();
    android.media.MediaPlayer first = player().getPlayer().mediaPlayer;
    // After 3 s the 2 s part has ended once and replays on the same MediaPlayer, so the index is
    // still 0.
    idle(3000);
    assertEquals(0, player().getCurrentIndex());
    assertTrue(player().isPlaying());
    assertTrue(first == player().getPlayer().mediaPlayer);
    // By 5.5 s both plays of part 0 are over, and part 1 plays on a new MediaPlayer instance.
    idle(2500);
    assertEquals(1, player().getCurrentIndex());
    assertEquals(1, highlighted(a));
    assertTrue(player().isPlaying());
    assertFalse(first == player().getPlayer().mediaPlayer);
  }

  @Test
  public void recordingWithPartsOutOfOrderIsNotPlayed() throws Exception {
    // The starts 0, 8000, 4000 are not ascending, so the file is refused, nothing plays, and a
    // toast beginning with "Sound file" appears.
    recording(2, 0, 8000, 4000);
    playPage2();
    assertFalse(player().isPlaying());
    assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("Sound file"));
  }

  @Test
  public void soundIconOfAListOpensThePagePlayingItsOnlyDownloadedReader() {
    android.app.Activity list = Robolectric.buildActivity(android.app.Activity.class).setup().get();
    // From a plain activity, ZalvolioSelector starts the reader with isPlay set, and playback
    // begins at the first part.
    new app.sound.ZalvolioSelector(list).showZalvolio(2, "استغفار");
    Intent in = shadowOf(list).getNextStartedActivity();
    assertTrue(in.getBooleanExtra("isPlay", false));
    DoaActivity a = Robolectric.buildActivity(DoaActivity.class, in).setup().get();
    idle(3000);
    assertTrue(player().isPlaying());
    assertEquals(0, highlighted(a));
  }

  @Test
  public void playRequestForAPartNotOnThePageStartsFromTheFirst() {
    android.app.Activity list = Robolectric.buildActivity(android.app.Activity.class).setup().get();
    new app.sound.ZalvolioSelector(list).showZalvolio(2, "استغفار");
    // A last_sound_position of 99 is beyond page 2's parts, so playback starts at index 0.
    Intent in = shadowOf(list).getNextStartedActivity().putExtra("last_sound_position", 99);
    Robolectric.buildActivity(DoaActivity.class, in).setup();
    idle(3000);
    assertTrue(player().isPlaying());
    assertEquals(0, player().getCurrentIndex());
  }

  @Test
  public void inNextPageModeTheListsNextPageWithSoundOpensPlaying() throws Exception {
    AppPreferences.getInstance(app).sharedPreferences.edit().putInt("TypePlay", 2).commit();
    android.app.Activity list = Robolectric.buildActivity(android.app.Activity.class).setup().get();
    new app.sound.ZalvolioSelector(list).showZalvolio(2, "استغفار");
    // a list of three pages, the middle one (5) without a recording
    Intent in = shadowOf(list).getNextStartedActivity().putExtra("arrayIndex", new int[] {2, 5, 2})
        .putExtra("nameIndex", new String[] {"استغفار", "five", "استغفار"}).putExtra("currIndex", 0);
    // With TypePlay 2 and the list {2, 5, 2}, page 5 has no recording, so the next reader is
    // started at index 2 and skips it.
    DoaActivity a = Robolectric.buildActivity(DoaActivity.class, in).setup().get();
    idle(3000);
    assertTrue(player().isPlaying());
    // Nine seconds and then eight more, with polls, carry playback past page 2's 16 s end.
    idle(9000);
    poll();
    idle(8000);
    poll();
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(2, next.getIntExtra("currIndex", -1));
    assertTrue(next.getBooleanExtra("isPlay", false));
    // The current reader finishes itself, and the next one opens already playing.
    assertTrue(a.isFinishing());
    Robolectric.buildActivity(DoaActivity.class, next).setup();
    idle(3000);
    assertTrue(player().isPlaying());
  }
}
