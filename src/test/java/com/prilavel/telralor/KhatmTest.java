/*
 * Exercises the group khatm screen against the backend started once for the class, reaching each
 * page through either the deep link or an explicit keyFragment extra. hub builds the activity, top
 * returns the fragment in its container after idling the looper, rows waits until a list holds
 * rows, and row lays a list out at a fixed size before reading a child. await polls by advancing
 * the main looper and sleeping, because list data and join results arrive later. login writes the
 * token and profile flag straight into preferences, and HistoryStore and FavoriteBabStore are
 * cleared, filled and read directly to set up and check local state.
 */
package com.prilavel.telralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.db.FavoriteBabStore;
import app.db.HistoryStore;
import app.prefs.AppPreferences;
import com.prilavel.babonnaeim.R;
import com.prilavel.telralor.ui.TelralorActivity;
import com.prilavel.telralor.ui.fragment.TelralorListFragment;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The group khatm hub as the profile tab starts it, its lists, join, star/like/share, favourites, archive, suggestion. */
@RunWith(RobolectricTestRunner.class)
public class KhatmTest {

  /**
   * The Robolectric application, used for preferences, intents and the checks on started
   * activities.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @BeforeClass
  public static void backend() throws Exception {
    com.prilavel.stubs.Backend.start();
  }

  private static void await(BooleanSupplier done) {
    // Runs at most 100 rounds, each idling the main looper for 50 ms of looper time and sleeping
    // 50 ms of real time, so about five seconds of each in all. The final assert fails the test if
    // the condition never held.
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
    assertTrue(done.getAsBoolean());
  }

  private void login(boolean in) {
    // in gives token t1 with the profile flag set, otherwise an empty token with the flag cleared;
    // commit writes both synchronously before any activity is built.
    AppPreferences.getInstance(app).sharedPreferences.edit()
        .putString("token", in ? "t1" : "").putBoolean("has_profile_info", in).commit();
  }

  /**
   * A positive keyFragment selects the page through an explicit intent extra; the deep-link intent
   * is limited to this app's package, so only this app resolves it.
   */
  private FragmentActivity hub(int keyFragment) {
    // 0: the link the home "Group khatm" slot opens
    Intent i = keyFragment > 0 ? new Intent(app, TelralorActivity.class).putExtra("keyFragment", keyFragment)
        : new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://telralor?mode=1")).setPackage(app.getPackageName());
    // setup() runs the activity to resumed, so the requested page is in place when it returns.
    return (FragmentActivity) Robolectric.buildActivity(TelralorActivity.class, i).setup().get();
  }

  private static Fragment top(FragmentActivity a) {
    // Idling first runs pending fragment transactions, so the container holds the fragment just
    // requested.
    ShadowLooper.idleMainLooper();
    return a.getSupportFragmentManager().findFragmentById(R.id.telralor_fragment_container);
  }

  /** The list the shown fragment fills, once it holds rows. */
  private static RecyclerView rows(FragmentActivity a, int listId) {
    RecyclerView list = top(a).requireView().findViewById(listId);
    // Fails the test if the adapter holds no rows within await's limit.
    await(() -> list.getAdapter().getItemCount() > 0);
    return list;
  }

  /** The row at i as it is shown now. */
  private static View row(RecyclerView list, int i) {
    ShadowLooper.idleMainLooper();
    // An exact 4000-pixel height lays out more rows than a screen would, so the indexes used here
    // have child views; getChildAt returns null past the last laid-out row.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    return list.getChildAt(i);
  }

  private static void texts(View v, StringBuilder s) {
    // Depth-first: each TextView's text is followed by a bar, so two labels reading A and B give
    // A|B|.
    if (v instanceof TextView) s.append(((TextView) v).getText()).append('|');
    if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), s);
  }

  private static String text(View row, int id) {
    // Trimmed, so leading or trailing spaces in a label do not affect the comparisons.
    return ((TextView) row.findViewById(id)).getText().toString().trim();
  }

  /** The hub shows its seven entries by word; a tap on one opens its list. */
  @Test
  public void hubOpensNewListFromServer() {
    FragmentActivity a = hub(0);
    assertEquals(a.getString(R.string.title_select_group_telralor), text(a.getWindow().getDecorView(), R.id.title_header_fragment));
    StringBuilder shown = new StringBuilder();
    // The entries are read in this id order, not in screen order, and the expected string follows
    // that order.
    for (int id : new int[]{R.id.rl_archive_group_telralor, R.id.rl_my_suggestions_group_telralor, R.id.rl_new_group_telralor,
        R.id.rl_popular_group_telralor, R.id.rl_statistics_group_telralor, R.id.rl_my_favorite_group_telralor, R.id.rl_selected_quran_group_telralor})
      texts(a.findViewById(id), shown);
    assertEquals("Khatm archive|Suggest a khatm|New khatms|Popular khatms|Khatm statistics|Favourite khatms|Quran khatm|", shown.toString());
    a.findViewById(R.id.rl_new_group_telralor).performClick();
    assertTrue(top(a) instanceof TelralorListFragment);
    RecyclerView list = rows(a, R.id.fragment_telralor_list_mrecyclerVeiw);
    // The backend's new list holds three khatms, and the first one has the title checked below.
    assertEquals(3, list.getAdapter().getItemCount());
    assertEquals("Khatm for the new year", text(row(list, 0), R.id.tv_title_telralorList));
  }

  /** Recreated (as on rotation), the hub keeps one page on the back stack, so back leaves it. */
  @Test
  public void recreatedHubKeepsOnePageOnTheBackStack() {
    org.robolectric.android.controller.ActivityController<TelralorActivity> c =
        Robolectric.buildActivity(TelralorActivity.class, new Intent(app, TelralorActivity.class)).setup();
    // recreate() destroys and rebuilds the activity as a configuration change would; the restored
    // back stack must still hold a single entry.
    c.recreate();
    ShadowLooper.idleMainLooper();
    assertEquals(1, c.get().getSupportFragmentManager().getBackStackEntryCount());
  }

  @Test
  public void popularListIsOrderedByLikes() {
    // keyFragment opens the popular list directly, and its first row must be the khatm checked
    // below.
    RecyclerView list = rows(hub(TelralorActivity.TELRALOR_POPULAR), R.id.fragment_telralor_list_mrecyclerVeiw);
    assertEquals("Weekly khatm", text(row(list, 0), R.id.tv_title_telralorList));
  }

  /** Only an open khatm (status 2) asks for a page count and is joined; any other answers with a warning. */
  @Test
  public void joiningAssignsPagesAndStoresHistory() {
    login(true);
    // Counted before the join, so the wait below asks for exactly one new history row.
    int before = HistoryStore.getHistory().length;
    FragmentActivity a = hub(TelralorActivity.TELRALOR_NEW_GROUP);
    RecyclerView list = rows(a, R.id.fragment_telralor_list_mrecyclerVeiw);
    // The second entry of statusTelralor is compared with the first row's status text to choose
    // which branch below applies.
    boolean open = text(row(list, 0), R.id.tv_status_telralorList).equals(a.getResources().getStringArray(R.array.statusTelralor)[1]);
    row(list, 0).performClick();
    ShadowLooper.idleMainLooper();
    Dialog d = ShadowDialog.getLatestDialog();
    // Any other status shows a dialog with the participation warning instead of the count field,
    // and the test ends there.
    if (!open) {
      StringBuilder shown = new StringBuilder();
      texts(d.getWindow().getDecorView(), shown);
      assertTrue(shown.toString(), shown.toString().contains(a.getString(R.string.telralorParticipationWarning)));
      return;
    }
    ((EditText) d.findViewById(R.id.etAyeNumber)).append("2");
    // Takes two pages; save sends the join, and the wait below needs its history row.
    d.findViewById(R.id.btnSave).performClick();
    await(() -> HistoryStore.getHistory().length == before + 1);
  }

  @Test
  public void starLikeShareAndFavourites() {
    FragmentActivity a = hub(TelralorActivity.TELRALOR_NEW_GROUP);
    RecyclerView list = rows(a, R.id.fragment_telralor_list_mrecyclerVeiw);
    // The star on row 1 is stored at once for id 12, while the like is read through await.
    row(list, 1).findViewById(R.id.iv_fav_telralorList).performClick();
    assertTrue(FavoriteBabStore.isFavorite(12));
    row(list, 1).findViewById(R.id.iv_like_telralorList).performClick();
    await(() -> FavoriteBabStore.isLiked(12));
    row(list, 1).findViewById(R.id.iv_share_telralorList).performClick();
    // Share starts a chooser, which is read from the application's started activities.
    assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());

    // Kept so it can be compared with the favourites row below.
    String status = text(row(list, 1), R.id.tv_status_telralorList);

    // Opens a new hub on the favourites page, which must list only the khatm starred above.
    RecyclerView favs = rows(hub(TelralorActivity.TELRALOR_FAVORITE), R.id.recyclerViewFavTelralor);
    assertEquals(1, favs.getAdapter().getItemCount());
    View fav = row(favs, 0);
    assertEquals("Weekly khatm", text(fav, R.id.tv_title_telralorList));
    // The favourites row shows what the list row shows, and its star acts on that khatm
    assertEquals("Sara", text(fav, R.id.tv_userName_telralorList));
    assertEquals(text(row(list, 1), R.id.tv_date_telralorList), text(fav, R.id.tv_date_telralorList));
    assertEquals(status, text(fav, R.id.tv_status_telralorList));
    fav.findViewById(R.id.iv_fav_telralorList).performClick();
    // Tapping the star on the favourites row removes id 12 from the store.
    assertFalse(FavoriteBabStore.isFavorite(12));
  }

  @Test
  public void archiveListsHistoryAndMarksRead() {
    // All history rows are deleted first, so the archive shows only the row inserted here.
    HistoryStore.getDatabase().delete("TABALE_HISTORY", null, null);
    // The stored name carries the round after a dash: Khatm for the new year-3 shows as the name
    // Khatm for the new year and round 3.
    HistoryStore.insertHistory(11, 41, "Khatm for the new year-3", "41", "42");
    FragmentActivity a = hub(TelralorActivity.TELRALOR_ARCHIVE_GROUP);
    RecyclerView list = rows(a, R.id.list_personal_telralor);
    assertEquals(1, list.getAdapter().getItemCount());
    View row = row(list, 0);
    assertEquals("Khatm for the new year", text(row, R.id.telralor_card_name_text));
    assertEquals(a.getString(R.string.khatm_round) + "3", text(row, R.id.telralor_card_dore_text));
    // Confirming the row marks the only history entry as read.
    row.findViewById(R.id.telralor_card_confirm_item).performClick();
    assertTrue(HistoryStore.getHistory()[0].read);
  }

  @Test
  public void suggestionAsksLoginThenIsSentAndStored() {
    login(false);
    FragmentActivity out = hub(TelralorActivity.TELRALOR_SUGGEST);
    // With an empty token the login layout is visible.
    assertEquals(View.VISIBLE, out.findViewById(R.id.layout_login).getVisibility());

    login(true);
    FragmentActivity a = hub(TelralorActivity.TELRALOR_SUGGEST);
    assertEquals(View.GONE, a.findViewById(R.id.layout_login).getVisibility());
    ((EditText) a.findViewById(R.id.etSuggestTitle)).setText("Khatm for rain");
    EditText count = a.findViewById(R.id.etCount);
    // The count takes digits only, so a typed "abc" leaves it empty
    for (int i = 0; i < 3; i++) count.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
    // With the count still empty, sending shows the count error toast.
    a.findViewById(R.id.ivSendSuggest).performClick();
    assertEquals(a.getString(R.string.tvError_CountTelralor), ShadowToast.getTextOfLatestToast());
    count.setText("30");
    a.findViewById(R.id.ivSendSuggest).performClick();
    // The sent suggestion appears as the first row of the rci1Page list.
    RecyclerView list = rows(a, R.id.rci1Page);
    assertEquals("Khatm for rain", text(row(list, 0), R.id.tv_title_telralorList));
  }

  /** An activation reply ("$$") to a suggestion is still acted on (its prompt shows), and the loading dialog closes. */
  @Test
  public void activationReplyToASuggestionClosesTheLoadingDialog() {
    login(true);
    FragmentActivity a = hub(TelralorActivity.TELRALOR_SUGGEST);
    // The top fragment receives the suggestion request's replies, so after the send the reply is
    // delivered by calling onResponse directly.
    app.network3.ResponseListener f = (app.network3.ResponseListener) top(a);
    ((EditText) a.findViewById(R.id.etSuggestTitle)).setText("Khatm for rain");
    ((EditText) a.findViewById(R.id.etCount)).setText("30");
    a.findViewById(R.id.ivSendSuggest).performClick();
    f.onResponse(200, "$$Renew your subscription##105".getBytes(), "");
    StringBuilder shown = new StringBuilder();
    // Only dialogs still showing are read; a dialog holding blankImageView adds a loading| marker
    // before its texts.
    for (Dialog d : ShadowDialog.getShownDialogs())
      if (d.isShowing()) texts(d.getWindow().getDecorView(), shown.append(d.findViewById(R.id.blankImageView) != null ? "loading|" : ""));
    assertTrue(shown.toString(), shown.toString().contains("Renew your subscription"));
    assertFalse(shown.toString(), shown.toString().contains("loading|"));
  }

  /** A join's history row shows in the archive as name and round; recovery gives the user's rows back, another user's is answered with the server's word. */
  @Test
  public void joinShowsInArchiveAndIsRecoveredForTheSameUser() {
    login(true);
    HistoryStore.getDatabase().delete("TABALE_HISTORY", null, null);
    FragmentActivity list = hub(TelralorActivity.TELRALOR_NEW_GROUP);
    row(rows(list, R.id.fragment_telralor_list_mrecyclerVeiw), 0).performClick();
    ShadowLooper.idleMainLooper();
    Dialog d = ShadowDialog.getLatestDialog();
    ((EditText) d.findViewById(R.id.etAyeNumber)).append("2");
    d.findViewById(R.id.btnSave).performClick();
    // The table was cleared first, so a length of 1 means exactly this join's row.
    await(() -> HistoryStore.getHistory().length == 1);

    FragmentActivity a = hub(TelralorActivity.TELRALOR_ARCHIVE_GROUP);
    View row = row(rows(a, R.id.list_personal_telralor), 0);
    assertEquals("Khatm for the new year", text(row, R.id.telralor_card_name_text));
    assertEquals(a.getString(R.string.khatm_round) + "1", text(row, R.id.telralor_card_dore_text));
    // The confirm text must name the 2 pages taken, with a space on each side.
    assertTrue(text(row, R.id.telralor_card_confirm_text).contains(" 2 "));

    HistoryStore.getDatabase().delete("TABALE_HISTORY", null, null);
    // With local history cleared, a refresh must bring this user's rows back from the server.
    top(a).requireView().findViewById(R.id.iconRefresh).performClick();
    await(() -> HistoryStore.getHistory().length > 0);

    // Token t2 belongs to another user; the refresh then gets the server's answer, which must show
    // in a dialog.
    AppPreferences.getInstance(app).sharedPreferences.edit().putString("token", "t2").commit();
    top(a).requireView().findViewById(R.id.iconRefresh).performClick();
    await(() -> {
      StringBuilder shown = new StringBuilder();
      texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
      return shown.toString().contains("no khatm for this code");
    });
    // Ends with an empty token and the profile flag cleared.
    login(false);
  }

}
