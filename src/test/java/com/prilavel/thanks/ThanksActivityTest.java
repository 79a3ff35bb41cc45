/*
 * Builds the thanks screen through its whole lifecycle and checks it in one test: the header shows
 * the thanks title string, the verse text view holds text from the bundled asset, and tapping back
 * leaves the activity finishing.
 */
package com.prilavel.thanks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.prilavel.babonnaeim.R;
import com.prilavel.thanks.ui.ThanksActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The thanks page shows its title and the thank-you text read from the bundled asset; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class ThanksActivityTest {

  @Test
  public void showsTitleAndThanksTextThenBackCloses() {
    Activity a = Robolectric.buildActivity(ThanksActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), ThanksActivity.class)).setup().get();
    assertEquals(a.getString(R.string.thanksTitle), ((TextView) a.findViewById(R.id.txt_header_top)).getText().toString());
    String verse = ((TextView) a.findViewById(R.id.txt_thanks_verse)).getText().toString();
    // Only the opening words are compared, so the rest of the asset text can change without
    // breaking the test; the verse itself is the failure message.
    assertTrue(verse, verse.startsWith("با سپاس"));
    a.findViewById(R.id.img_back).performClick();
    assertTrue(a.isFinishing());
  }
}
