/*
 * Starts the program as a launch would, after starting the backend from Backend.start and mounting
 * shared storage. It picks the first intent from start.activity, start.link or the launcher, then
 * builds each activity that resolves and follows the next activity it starts, for at most five
 * hops. Each activity gets about 5 s of real time with the main looper running. The last
 * activity's visible texts are printed and its window is drawn into a PNG at the 360 × 640 dp
 * xhdpi screen set by @Config.
 */
package com.prilavel.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the program as Android does: the application, then the manifest's launcher activity, or the activity that
 * answers -Dstart.link=babonnaeim://... , or -Dstart.activity=<class> as the app's own code starts it (explicit, the
 * link as its data); follows the activities it starts, prints the visible texts of the last one and saves it as
 * target/screenshots/start.png. The backend replacement (stubs/server) runs on a loopback port first.
 * mvn -B -q test -Dtest=Start [-Dstart.link=babonnaeim://setting?tab=display]
 * mvn -B -q test -Dtest=Start -Dstart.activity=com.prilavel.telralor.ui.TelralorActivity -Dstart.link=babonnaeim://telralor?page=2
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

  @Test
  public void start() throws Exception {
    System.out.println("[start] backend replacement at " + com.prilavel.stubs.Backend.start());
    // shared storage mounted, as on a phone
    org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("[start] application " + app.getClass().getName() + " created");
    String link = System.getProperty("start.link", "");
    String component = System.getProperty("start.activity", "");
    // An explicit class with the link as data (or none) wins; without a class and link the
    // launcher intent is used, which can be null; otherwise an implicit VIEW intent limited to
    // this package.
    Intent intent = !component.isEmpty()
        ? new Intent(Intent.ACTION_VIEW, link.isEmpty() ? null : Uri.parse(link)).setClassName(app, component)
        : link.isEmpty()
        ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
        : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
    // When nothing answers, the run ends with only the application created.
    ResolveInfo info = intent == null ? null : app.getPackageManager().resolveActivity(intent, 0);
    if (info == null) {
      System.out.println("[start] no activity answers " + (link.isEmpty() ? "the launcher" : link) + ": the application alone was started");
      return;
    }
    Activity activity = null;
    // The loop stops after five activities, when nothing new was started, when an intent no longer
    // resolves or when the class cannot be loaded.
    for (int i = 0; i < 5 && intent != null; i++) {
      ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
      if (target == null) break;
      // Making the intent explicit pins it to the activity just resolved.
      intent.setClassName(app, target.activityInfo.name);
      System.out.println("[start] " + target.activityInfo.name + " " + intent);
      Class<?> type;
      try {
        // If the class cannot be loaded the loop stops and activity keeps the previous one,
        // possibly null.
        type = Class.forName(target.activityInfo.name);
      } catch (ClassNotFoundException e) {
        System.out.println("[start] " + target.activityInfo.name + " is not in the build yet (excluded-sources.txt)");
        break;
      }
      activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
      // Runs the main looper in 50 ms steps with 50 ms real sleeps for 5 s of real time, so work
      // from other threads and delayed messages get to run.
      for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50)) {
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
      }
      // The next intent the application started, or null, which ends the loop.
      intent = Shadows.shadowOf(app).getNextStartedActivity();
    }
    if (activity == null) return;
    View root = activity.getWindow().getDecorView();
    StringBuilder texts = new StringBuilder();
    collect(root, texts);
    System.out.println("[start] " + activity.getClass().getName() + " shows:" + texts);
    // Math.max(1, …) keeps the size at least 1 × 1, since createBitmap rejects a zero width or
    // height.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/screenshots/start.png");
    png.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      // PNG is lossless, so the quality argument of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("[start] screen saved to " + png);
  }

  private static void collect(View v, StringBuilder out) {
    // A view that is not VISIBLE is skipped together with its children; each non-empty text goes
    // on its own indented line.
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append("\n  ").append(((TextView) v).getText());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
  }
}
