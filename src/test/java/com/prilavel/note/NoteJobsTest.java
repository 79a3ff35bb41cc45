/*
 * Drives the personal-list tab of NoteActivity against GroupDatabase rows each test creates first.
 * The tab's ExpandableListView is found among the activity's fragments and laid out by hand at a
 * fixed size, so getChildAt returns real rows to tap. Taps then lead to a started intent, a dialog
 * or a database change, and dialog flows are followed through ShadowDialog.getLatestDialog with
 * the main looper idled after each step. Most tests look at row 0 for the group they have just
 * made.
 */
package com.prilavel.note;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.groupdb.GroupDatabase;
import app.remind.model.Span;
import com.prilavel.babonnaeim.R;
import com.prilavel.doa.ui.doa.DoaActivity;
import com.prilavel.note.ui.NoteActivity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The personal-list groups of the notes screen: open a page, play a group, rename/delete, reciter status. */
@RunWith(RobolectricTestRunner.class)
public class NoteJobsTest {

  /**
   * The application serves the database, the started intents and the strings.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  /** A new personal-list group holding the given pages (newest group comes first in the list). */
  private int group(String title, int... pages) {
    // Called first, before the static insert methods are used; its result is not kept.
    GroupDatabase.getInstance(app);
    // insertGroup returns a long id narrowed to int; each page then becomes one part row with
    // empty text and 0 as the last argument.
    int id = (int) GroupDatabase.insertGroup(NoteActivity.PERSONAL_LIST_TYPE, title);
    for (int page : pages) GroupDatabase.insertPart("", NoteActivity.PERSONAL_LIST_TYPE, id, page, 0);
    return id;
  }

  private ExpandableListView openList() {
    NoteActivity a = Robolectric.buildActivity(NoteActivity.class,
        new Intent().putExtra(NoteActivity.type_key, NoteActivity.PERSONAL_LIST_TYPE)).setup().get();
    ShadowLooper.idleMainLooper();
    // list stays null if no fragment with a view carries the personal-list type; later matches
    // overwrite earlier ones.
    ExpandableListView list = null;
    for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
      if (f.getView() != null && f.requireArguments().getInt(NoteActivity.type_key) == NoteActivity.PERSONAL_LIST_TYPE)
        list = f.requireView().findViewById(R.id.listGroup);
    lay(list);
    return list;
  }

  private static void lay(ExpandableListView list) {
    // Without an exact measure and layout the list has no child views; 720 by 4000 leaves room for
    // every row these tests use.
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 720, 4000);
  }

  /** The row view of the first child of the first (newest) group, after expanding it. */
  private static View firstChild(ExpandableListView list) {
    // Expanding changes the rows, so layout runs again; index 1 is then the row right under the
    // group header at 0.
    list.expandGroup(0);
    lay(list);
    return list.getChildAt(1);
  }

  @Test
  public void pageTapOpensTheReaderAtItsPartAndStoresThePart() {
    int g = group("Trip", 3);
    ExpandableListView list = openList();
    // Row 0 is the header of the group just made, showing its title.
    assertEquals("Trip", ((TextView) list.getChildAt(0).findViewById(R.id.title_header_view)).getText().toString());
    firstChild(list).performClick();
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals(DoaActivity.class.getName(), opened.getComponent().getClassName());
    // The reader receives the group's pages as arrayIndex, here only page 3.
    assertArrayEquals(new int[] {3}, opened.getIntArrayExtra("arrayIndex"));
    int part = opened.getIntExtra("last_part_position", -1);
    // last_part_position must equal the colorRes stored on the group's first part, which shows the
    // tap wrote the part into the database.
    assertEquals(part, (int) GroupDatabase.getPartsByGroup(g, NoteActivity.PERSONAL_LIST_TYPE)[0].colorRes);
  }

  @Test
  public void playStartsAtTheFirstPageWithSoundOrWarns() {
    // A group holding only page 6 must lead to the no-page-sound warning when played.
    group("Silent", 6);
    ExpandableListView list = openList();
    list.getChildAt(0).findViewById(R.id.textCount).performClick();
    ShadowLooper.idleMainLooper();
    Dialog warning = ShadowDialog.getLatestDialog();
    assertEquals(app.getString(R.string.warningNoPageSound), ((TextView) warning.findViewById(R.id.dialog_details_tv)).getText().toString());

    // The list is reopened so it shows the new two-page group at row 0.
    group("Evening", 6, 1);
    list = openList();
    list.getChildAt(0).findViewById(R.id.textCount).performClick();
    Intent play = shadowOf(app).getNextStartedActivity();
    assertTrue(play.getBooleanExtra("isPlay", false));
    int[] pages = play.getIntArrayExtra("arrayIndex");
    // currIndex must point at page 1 within the two-page array, so play skips page 6 whatever
    // order the array has.
    assertEquals(1, pages[play.getIntExtra("currIndex", -1)]);
    assertEquals(2, pages.length);
  }

  private static void longPressGroup(ExpandableListView list, int position) {
    // Calls the long-click listener directly, using the position both as the row and to look up
    // its id.
    list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, list.getItemIdAtPosition(position));
    ShadowLooper.idleMainLooper();
  }

  private static void pickOption(int index) {
    // Measures the option list 600 by 600 so its rows exist; below, index 0 renames and index 1
    // deletes.
    RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.list);
    options.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
    options.layout(0, 0, 600, 600);
    options.getChildAt(index).performClick();
    ShadowLooper.idleMainLooper();
  }

  private static String[] titles() {
    // Maps every personal-list group to its text, in the order getGroups returns them.
    return Arrays.stream(GroupDatabase.getGroups(GroupDatabase.getDatabase(), NoteActivity.PERSONAL_LIST_TYPE)).map(s -> s.text).toArray(String[]::new);
  }

  @Test
  public void longPressRenamesOrDeletesAGroupButNotTheDefault() {
    int g = group("Old name", 2);
    ExpandableListView list = openList();
    longPressGroup(list, 0);
    pickOption(0);
    Dialog rename = ShadowDialog.getLatestDialog();
    EditText input = null;
    // The rename field is found by scanning the dialog's touchable views; the last EditText found
    // wins.
    for (View v : rename.getWindow().getDecorView().getTouchables()) if (v instanceof EditText) input = (EditText) v;
    input.setText("New name");
    rename.findViewById(R.id.confirm_btn).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("New name", titles()[0]);
    // Lays the list out again so the header rebinds with the new name.
    lay(list);
    assertEquals("New name", ((TextView) list.getChildAt(0).findViewById(R.id.title_header_view)).getText().toString());

    longPressGroup(list, 0);
    pickOption(1);
    ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
    ShadowLooper.idleMainLooper();
    assertFalse(Arrays.asList(titles()).contains("New name"));
    // Deleting a group also removes its part rows.
    assertEquals(0, GroupDatabase.getPartsByGroup(g, NoteActivity.PERSONAL_LIST_TYPE).length);

    Span[] left = GroupDatabase.getGroups(GroupDatabase.getDatabase(), NoteActivity.PERSONAL_LIST_TYPE);
    lay(list);
    // No group is expanded in this test, so row left.length - 1 is the last group, which must be
    // the default one that cannot be deleted.
    longPressGroup(list, left.length - 1);
    pickOption(1);
    ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(app.getString(R.string.warningDeleteDefaultGroup),
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_details_tv)).getText().toString());
    // The refused delete leaves the group count unchanged.
    assertEquals(left.length, titles().length);
  }

  @Test
  public void rowShowsReciterCountAndItsButtonOffersTheReciters() {
    group("Dawn", 1);
    ExpandableListView list = openList();
    View row = firstChild(list);
    assertEquals("Pages: 1", ((TextView) list.getChildAt(0).findViewById(R.id.body_header_view)).getText().toString());
    // With no reciter downloaded the row reads 0 of 2, and its button shows the fast-download
    // text.
    assertEquals("0 of 2 reciters downloaded", ((TextView) row.findViewById(R.id.maddahs_row_doa)).getText().toString());
    assertEquals(app.getString(R.string.fast_download), ((TextView) row.findViewById(R.id.play_zalvolio_row_doa)).getText().toString());
    row.findViewById(R.id.play_zalvolio_row_doa).performClick();
    ShadowLooper.idleMainLooper();
    RecyclerView reciters = ShadowDialog.getLatestDialog().findViewById(R.id.list);
    // The button's dialog lists both reciters.
    assertEquals(2, reciters.getAdapter().getItemCount());
  }

  @Test
  public void rowButtonPutsThePageInANewGroupAndTheListShowsIt() {
    int home = group("Home", 2);
    ExpandableListView list = openList();
    // The row's date button opens a dialog whose add-group entry asks for a name, here Travel.
    firstChild(list).findViewById(R.id.textRemindDate).performClick();
    ShadowLooper.idleMainLooper();
    ShadowDialog.getLatestDialog().findViewById(R.id.reminder_dialog_ll_add_group).performClick();
    Dialog add = ShadowDialog.getLatestDialog();
    ((EditText) add.findViewById(R.id.reminder_add_group_et_group_name)).setText("Travel");
    add.findViewById(R.id.confirm_btn).performClick();
    ShadowLooper.idleMainLooper();
    Dialog groups = ShadowDialog.getLatestDialog();
    RecyclerView rows = groups.findViewById(R.id.reminder_dialog_lv_show_groups);
    rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 600, 1200);
    // The new group is the last row of the group dialog, and ticking it then confirming stores the
    // page there.
    rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.item_view).performClick();
    groups.findViewById(R.id.confirm_btn).performClick();
    ShadowLooper.idleMainLooper();

    // Travel is the newest group, so it is first; its part keeps page 2 as depth.
    Span travel = GroupDatabase.getGroups(GroupDatabase.getDatabase(), NoteActivity.PERSONAL_LIST_TYPE)[0];
    assertEquals("Travel", travel.text);
    assertEquals(2, GroupDatabase.getPartsByGroup(travel.start, NoteActivity.PERSONAL_LIST_TYPE)[0].depth);
    // Home still holds its part, so the page is copied into Travel, not moved.
    assertEquals(1, GroupDatabase.getPartsByGroup(home, NoteActivity.PERSONAL_LIST_TYPE).length);
    lay(list);
    assertEquals("Travel", ((TextView) list.getChildAt(0).findViewById(R.id.title_header_view)).getText().toString());
  }
}
