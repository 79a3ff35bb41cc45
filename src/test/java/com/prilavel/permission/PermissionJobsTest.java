/*
 * Drives PermissionRequest from a host activity to CheckPermissionsActivity and checks the
 * PermissionResult that DynamicHolder posts. ask subscribes a list to DynamicHolder's subject,
 * starts the request from a DownloadActivity host, takes the intent that was started and builds
 * the permission screen from it. Each test then calls onRequestPermissionsResult and idles the
 * main looper so the post and finish can run. In the last test ask is called twice on the same
 * list, so results holds both answers in order. A separate test checks the words on the home
 * screen's notification bottom sheet while notifications are disabled.
 */
package com.prilavel.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import app.holder.DynamicHolder;
import app.permission.PermissionRequest;
import com.prilavel.babonnaeim.R;
import com.prilavel.home.ui.activity.HomeActivity;
import com.prilavel.permission.activity.CheckPermissionsActivity;
import java.util.ArrayList;
import result.PermissionResult;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A runtime permission asked through PermissionRequest; the answer goes to DynamicHolder's subject. */
@RunWith(RobolectricTestRunner.class)
public class PermissionJobsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity ask(List<Object> results, String... permission) {
    // The subscription is made before the request starts, so an answer posted during setup or
    // later still reaches the list.
    DynamicHolder.getInstance().subscribeTo(results::add);
    PermissionRequest request = new PermissionRequest();
    // The built activity is the context whose started intents its shadow records.
    Activity host = Robolectric.buildActivity(com.prilavel.download.ui.activity.DownloadActivity.class).setup().get();
    request.context = host;
    request.permissions = permission;
    // 200 is the code that the tests pass back to onRequestPermissionsResult.
    request.requestCode = 200;
    request.startPermissionActivity();
    // The intent is read from the host's shadow and used to build CheckPermissionsActivity, so the
    // screen gets the same extras a real start would give it.
    Intent started = shadowOf(host).getNextStartedActivity();
    assertEquals(CheckPermissionsActivity.class.getName(), started.getComponent().getClassName());
    Activity a = Robolectric.buildActivity(CheckPermissionsActivity.class, started).setup().get();
    return a;
  }

  @Test
  public void notificationSheetOfTheHomeScreenHasItsWords() {
    // Title, help text and the settings button
    shadowOf((android.app.NotificationManager) app.getSystemService("notification")).setNotificationsEnabled(false);
    // With notifications off in the shadow NotificationManager, the home screen is expected to add
    // the permission sheet.
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    // Idling runs the pending fragment transactions before the fragment list is read.
    ShadowLooper.idleMainLooper();
    android.app.Dialog sheet = null;
    // If no such fragment is found, sheet stays null and text throws a NullPointerException.
    for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments())
      if (f instanceof com.prilavel.permission.notification.NotificationPermissionBottomSheet) sheet = ((androidx.fragment.app.DialogFragment) f).getDialog();
    assertEquals("Allow notifications", text(sheet, R.id.tvNotificationPermissionHelpTitle));
    assertTrue(text(sheet, R.id.tvNotificationPermissionHelpText).contains("turn them on"));
    assertEquals("Settings", text(sheet, R.id.btnNavigateToNotificationSettings));
  }

  /**
   * The cast also covers the settings button, because Button extends TextView.
   */
  private static String text(android.app.Dialog d, int id) {
    return ((android.widget.TextView) d.findViewById(id)).getText().toString();
  }

  @Test
  public void grantedPermissionIsPostedAndScreenCloses() {
    List<Object> results = new ArrayList<>();
    Activity a = ask(results, "android.permission.RECORD_AUDIO");
    // The shadow records what the screen asked the system for.
    assertEquals("android.permission.RECORD_AUDIO", shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    // The grant is simulated by calling the callback directly with the same request code and
    // permission.
    a.onRequestPermissionsResult(200, new String[] {"android.permission.RECORD_AUDIO"}, new int[] {PackageManager.PERMISSION_GRANTED});
    // Idling lets the screen post its result and finish.
    ShadowLooper.idleMainLooper();
    assertTrue(a.isFinishing());
    assertTrue(((PermissionResult) results.get(0)).granted);
  }

  @Test
  public void oneOfTwoPermissionsDeniedIsPostedAsDenied() {
    List<Object> results = new ArrayList<>();
    String[] both = {"android.permission.READ_CALENDAR", "android.permission.READ_CONTACTS"};
    Activity a = ask(results, both);
    assertEquals(2, shadowOf(a).getLastRequestedPermission().requestedPermissions.length);
    // One denial among two answers makes the whole result denied.
    a.onRequestPermissionsResult(200, both, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
    ShadowLooper.idleMainLooper();
    assertTrue(a.isFinishing());
    assertEquals(false, ((PermissionResult) results.get(0)).granted);
  }

  @Test
  public void deniedThenNeverAskedAgainIsPostedWithoutAsking() {
    List<Object> results = new ArrayList<>();
    Activity a = ask(results, "android.permission.CAMERA");
    a.onRequestPermissionsResult(200, new String[] {"android.permission.CAMERA"}, new int[] {PackageManager.PERMISSION_DENIED});
    ShadowLooper.idleMainLooper();
    assertTrue(a.isFinishing());
    assertEquals(false, ((PermissionResult) results.get(0)).granted);
    // Asked before and no rationale to show: answered "denied" at once, no system request.
    Activity again = ask(results, "android.permission.CAMERA");
    assertTrue(again.isFinishing());
    // A null last request shows that the second screen never asked the system.
    assertEquals(null, shadowOf(again).getLastRequestedPermission());
    assertEquals(false, ((PermissionResult) results.get(1)).granted);
  }
}
