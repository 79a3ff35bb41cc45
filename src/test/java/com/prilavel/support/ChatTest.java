/*
 * Drives the ticket chat of the support screen against the backend started once for the class.
 * chat() logs in, opens the ticket list on its first tab and taps one row; row() and status() then
 * read back the chat row that carries a given user text. Each test waits on those readers, because
 * answers arrive after the call returns, and asserts on the row's status label, the chat list's
 * item count or the input box's visibility. Views are measured and laid out by hand before any
 * child row is read, because the list holds no child views until a layout pass.
 */
package com.prilavel.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.prefs.AppPreferences;
import com.prilavel.babonnaeim.R;
import com.prilavel.payment.LoginTest;
import com.prilavel.support.ui.SupportActivity;
import com.prilavel.ticket.ui.ShowBigImageActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The ticket chat from the ticket list: history with files, a sent text or picture joins it, a failed one is resent, a closed ticket hides the input. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
  /**
   * Passed through LoginTest.toOtp before the code is entered, so every test logs in as the same
   * user and sees the same two tickets.
   */
  private static final String OWNER = "9123456790";

  /**
   * Runs once before any test of the class; every test then reaches the same backend through
   * chat() and its login.
   */
  @BeforeClass
  public static void backend() throws Exception {
    com.prilavel.stubs.Backend.start();
  }

  private static void login() throws InterruptedException {
    // Clearing the token first means the wait below passes only once this login has stored a new,
    // non-empty token, not one left from an earlier call.
    AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveToken("");
    LoginTest.enterCode(LoginTest.toOtp(OWNER), "12345");
    assertTrue(LoginTest.await(() -> !AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getToken().isEmpty()));
  }

  private static void layout(SupportActivity s) {
    // Measures and lays out the whole window at a fixed 1080 by 1920 pixels, both exact. A
    // RecyclerView creates its child rows only during layout, so getChildAt and the edge checks in
    // the tests need this call after the lists change.
    View root = s.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
  }

  /** Logs in as the owner of the backend's two stored tickets and opens the chat of the ticket at row (0 open, 1 closed), once at least its stored messages show. */
  private static SupportActivity chat(int row, int messages) throws InterruptedException {
    login();
    // The tab extra 0 opens the ticket list page, and setup() runs the activity through create,
    // start and resume.
    SupportActivity s = Robolectric.buildActivity(SupportActivity.class, new Intent().putExtra("tab", 0)).setup().get();
    layout(s);
    RecyclerView list = s.findViewById(R.id.rcTicketList);
    // Fails the test unless the adapter exists and holds both stored tickets in time.
    assertTrue(LoginTest.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
    // The first layout pass ran before the adapter was filled; this second pass binds rows 0 and 1
    // as children so the click has a view.
    layout(s);
    list.getChildAt(row).performClick();
    // Runs what the row click posted to the main looper, so the chat view exists before it is
    // looked up.
    ShadowLooper.idleMainLooper();
    RecyclerView chat = s.findViewById(R.id.rvChatList);
    // messages is a lower bound on the stored history: 3 for the open ticket and 2 for the closed
    // one in the tests below.
    assertTrue(LoginTest.await(() -> chat != null && chat.getAdapter().getItemCount() >= messages));
    return s;
  }

  /** Sends a text from the chat's input. */
  private static void send(SupportActivity s, String text) {
    ((EditText) s.findViewById(R.id.edtOpinion)).setText(text);
    s.findViewById(R.id.btnSendNewOpinion).performClick();
  }

  /** The chat row showing the user text, once laid out. */
  private static View row(SupportActivity s, String text) {
    layout(s);
    RecyclerView chat = s.findViewById(R.id.rvChatList);
    for (int i = 0; i < chat.getChildCount(); i++) {
      TextView t = chat.getChildAt(i).findViewById(R.id.tv_user_message);
      // contentEquals compares the shown CharSequence directly; rows whose layout has no
      // tv_user_message are skipped, so they never match.
      if (t != null && text.contentEquals(t.getText())) return chat.getChildAt(i);
    }
    // Null while no laid-out child shows the text yet, as before a sent message has been added.
    return null;
  }

  private static String status(SupportActivity s, String text) {
    View row = row(s, text);
    // Null while the row is missing, so the wait conditions check for null before they compare the
    // label with sending or try_again.
    return row == null ? null : ((TextView) row.findViewById(R.id.tv_status)).getText().toString();
  }

  @Test
  public void historyShowsItsFilesAndASentTextJoinsIt() throws InterruptedException {
    SupportActivity s = chat(0, 3);
    layout(s);
    RecyclerView chat = s.findViewById(R.id.rvChatList);
    // The third stored message carries the file; a tap on its ivFile must start the full-size
    // image screen.
    chat.getChildAt(2).findViewById(R.id.ivFile).performClick();
    Intent big = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(ShowBigImageActivity.class.getName(), big.getComponent().getClassName());
    assertTrue(big.getStringExtra("imageLink").endsWith("files/attachment.png"));
    // Building an activity from the started intent checks that the image screen accepts the extra
    // it was given.
    assertNotNull(Robolectric.buildActivity(ShowBigImageActivity.class, big).setup().get());

    // Counted before the send, so the wait below asks for exactly one new row.
    int before = chat.getAdapter().getItemCount();
    send(s, "Here is the page.");
    String sending = s.getString(R.string.sending);
    // The new row must exist and its status must have left the sending label, which happens once
    // the server's answer is applied.
    assertTrue(LoginTest.await(() -> chat.getAdapter().getItemCount() == before + 1 && status(s, "Here is the page.") != null
        && !sending.equals(status(s, "Here is the page."))));
    assertEquals(View.VISIBLE, s.findViewById(R.id.opinionTextBox).getVisibility());
  }

  /** Once a sent text is answered, the send button takes the next one. */
  @Test
  public void sendingIsOpenAgainOnceATextIsAnswered() throws InterruptedException {
    SupportActivity s = chat(0, 3);
    send(s, "First question.");
    String sending = s.getString(R.string.sending);
    // The button's enabled state is read only after the status has left the sending label.
    assertTrue(LoginTest.await(() -> status(s, "First question.") != null && !sending.equals(status(s, "First question."))));
    assertTrue(s.findViewById(R.id.btnSendNewOpinion).isEnabled());
  }

  @Test
  public void aTextTheServerRefusesIsMarkedForResending() throws Exception {
    SupportActivity s = chat(0, 3);
    String token = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getToken();
    // Calls the backend endpoint named in the URL with the current token and requires a 200
    // answer, so the refusal that follows comes from the server and not from a failed request.
    HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("backend.url") + "removeDevice.php?token=" + token).openConnection();
    assertEquals(200, c.getResponseCode());
    send(s, "Is anyone there?");
    String again = s.getString(R.string.try_again);
    // The refused text keeps its row, and that row shows the try_again label.
    assertTrue(LoginTest.await(() -> again.equals(status(s, "Is anyone there?"))));
    // Logs in again, so the test ends with a token obtained after the endpoint call.
    login();
  }

  @Test
  public void theChatShowsItsHistoryAboveTheLabelledInput() throws InterruptedException {
    SupportActivity s = chat(0, 3);
    layout(s);
    // Compares window edges: the toolbar ends at or above the chat list's top, the list ends at or
    // above the input, and the attachment button ends at or left of the input's start.
    assertTrue(s.findViewById(R.id.toolbar).getBottom() <= s.findViewById(R.id.rvChatList).getTop());
    assertTrue(s.findViewById(R.id.rvChatList).getBottom() <= s.findViewById(R.id.edtOpinion).getTop());
    assertTrue(s.findViewById(R.id.btnAddAttachment).getRight() <= s.findViewById(R.id.edtOpinion).getLeft());
    assertEquals(s.getString(R.string.send), ((TextView) s.findViewById(R.id.btnSendNewOpinion)).getText().toString());
  }

  @Test
  public void aClosedTicketOpensWithoutTheTextBox() throws InterruptedException {
    // Row 1 is the closed ticket, which has two stored messages.
    SupportActivity s = chat(1, 2);
    assertEquals(View.GONE, s.findViewById(R.id.opinionTextBox).getVisibility());
    assertEquals(View.VISIBLE, s.findViewById(R.id.endOfChat).getVisibility());
  }

  @Test
  public void aClosedTicketRefusesTheTextAndHidesTheInput() throws InterruptedException {
    SupportActivity s = chat(1, 2);
    send(s, "One more question.");
    // the box is hidden from the start on a closed ticket: wait for the server's answer instead
    assertTrue(LoginTest.await(() -> s.getString(R.string.ticket_closed).equals(status(s, "One more question."))));
    assertEquals(View.GONE, s.findViewById(R.id.opinionTextBox).getVisibility());
  }

  @Test
  public void aPictureIsAttachedAndSentWithItsCaption() throws Exception {
    SupportActivity s = chat(0, 3);
    int before = ((RecyclerView) s.findViewById(R.id.rvChatList)).getAdapter().getItemCount();
    // The picked file is a temporary copy of the backend's stored attachment; the source path is
    // relative to the directory the tests run in.
    java.io.File picture = java.io.File.createTempFile("photo", ".png");
    java.nio.file.Files.copy(java.nio.file.Paths.get("stubs/server/data/files/attachment.png"), picture.toPath(),
        java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    s.findViewById(R.id.btnAddAttachment).performClick();
    // The attachment button must start a document picker for a result; the test answers it with a
    // file Uri, as a user's pick would.
    org.robolectric.shadows.ShadowActivity.IntentForResult pick = Shadows.shadowOf(s).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
    Shadows.shadowOf(s).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
    // Runs the work posted by the result, so the file preview container is shown before it is
    // checked.
    ShadowLooper.idleMainLooper();
    assertEquals(View.VISIBLE, s.findViewById(R.id.fileContainer).getVisibility());
    send(s, "See the picture.");
    String sending = s.getString(R.string.sending);
    // The picture counts as sent only when its status is neither sending nor try_again.
    assertTrue(LoginTest.await(() -> status(s, "See the picture.") != null && !sending.equals(status(s, "See the picture."))
        && !s.getString(R.string.try_again).equals(status(s, "See the picture."))));
    assertEquals(before + 1, ((RecyclerView) s.findViewById(R.id.rvChatList)).getAdapter().getItemCount());
    // The new row holds the file view, so the picture was sent along with its caption.
    assertTrue(row(s, "See the picture.").findViewById(R.id.ivFile) != null);
  }
}
