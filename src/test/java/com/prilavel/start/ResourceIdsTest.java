/*
 * Reads src/main/res/values/public.xml relative to the working directory and, for each public
 * entry, checks that the matching R field holds the pinned id and that the compiled resources name
 * that id back as package:type/name. Requiring more than 3000 matches makes the test fail when the
 * regex stops matching the file, instead of passing after zero checks.
 */
package com.prilavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import com.prilavel.babonnaeim.R;
import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every R field that res/values/public.xml pins names the same resource in the compiled resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

  @Test
  public void pinnedFieldsNameTheirResources() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    String pub = Files.readString(new File("src/main/res/values/public.xml").toPath());
    // Matches only entries written with type, name and id in that order, lowercase hex and a
    // closing "/>" with no space.
    Matcher m = Pattern.compile("<public type=\"(\\w+)\" name=\"([\\w.]+)\" id=\"0x([0-9a-f]+)\"/>").matcher(pub);
    int checked = 0;
    while (m.find()) {
      String type = m.group(1), name = m.group(2);
      // Parsed as long and then cast to int so that ids above 0x7fffffff do not overflow the
      // parse; for example 7f010000 gives 2130771968.
      int id = (int) Long.parseLong(m.group(3), 16);
      // Resource types map to nested R classes such as R$string, and dots in names become
      // underscores in field names, e.g. a.b becomes a_b.
      Class<?> holder = Class.forName(R.class.getName() + "$" + type);
      assertEquals(type + "/" + name, id, holder.getField(name.replace('.', '_')).getInt(null));
      assertEquals("com.prilavel.babonnaeim:" + type + "/" + name, res.getResourceName(id));
      checked++;
    }
    assertTrue("pinned: " + checked, checked > 3000);
  }
}
