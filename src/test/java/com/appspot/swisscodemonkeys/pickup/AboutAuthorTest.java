/*
 * Opens the author screens in an app started by AppStart and checks what they show and do, against
 * the local server. author() posts as another user by swapping the account's session key, then
 * restores it. open() builds AboutAuthor from the intent the start methods sent. pageOf, jokes and
 * emptyText wait for the asynchronous loads before reading views. The tests cover a visitor's
 * view, the user's own profile both as a screen and as the main activity's fourth tab, following,
 * joke clicks, and anonymous or unknown authors.
 */
package com.appspot.swisscodemonkeys.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cmn.AppState;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.client.Ratings$Image;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfile;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfile$Gender;
import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.pickup.fragments.AboutAuthorFragment;
import com.appspot.swisscodemonkeys.yomomma.JokeCategoryActivity;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.AppStart;
import testutil.SignIn;

/** The author screens' jobs in the running app, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AboutAuthorTest {
  private AppStart start;
  private RatingsService service;

  @Before
  public void setUp() throws Exception {
    start = new AppStart();
    service = RatingsService.getInstance();
  }

  @After
  public void tearDown() throws Exception {
    start.stop();
  }

  /** Makes the calls as another user (a session of its own), who sets a profile and posts. */
  private Ratings$Blurb author(Ratings$UserProfile profile, boolean photo, String... jokes)
      throws Exception {
    // The server ties calls to the session key, so "author-" plus the nickname, e.g. "author-Mo",
    // acts as a separate user until the key is put back.
    AppState.Account account = AppState.getInstance(start.app).account;
    String mine = account.sessionKey;
    account.sessionKey = "author-" + profile.getNickname();
    // A profile without a nickname, such as the default instance, is not written, leaving that
    // author anonymous.
    if (profile.hasNickname()) {
      service.updateUserProfile(profile).get();
    }
    if (photo) {
      service.updateImage(Ratings$Image.newBuilder()
          .setData(ByteString.copyFrom(new byte[] {1, 2})).build()).get();
    }
    // Returns the last joke posted, or null when no jokes are given.
    Ratings$Blurb blurb = null;
    for (String joke : jokes) {
      blurb = service.addJokes(joke, "momma", null).get().blurb;
    }
    account.sessionKey = mine;
    return blurb;
  }

  private Ratings$Blurb jokeByMo() throws Exception {
    return author(Ratings$UserProfile.newBuilder().setNickname("Mo").build(), false, "Hi");
  }

  /** Opens AboutAuthor with the intent that its start method sent. */
  private AboutAuthor open() {
    // The start methods call startActivity on the application, so the intent is read from its
    // shadow.
    Intent intent = shadowOf(start.app).getNextStartedActivity();
    return Robolectric.buildActivity(AboutAuthor.class, intent).setup().get();
  }

  /** The author page of the joke's author, once it shows the author's nickname. */
  private AboutAuthor pageOf(Ratings$Blurb joke) throws Exception {
    AboutAuthor.startFromBlurb(start.app, joke);
    AboutAuthor page = open();
    // The page fills in asynchronously; the nickname showing marks the profile as loaded.
    AppStart.waitFor(() -> text(page, R.id.txt_name).equals(joke.getAuthorNickname()));
    return page;
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static List<String> jokes(Activity activity) throws Exception {
    BlurbListWidget list = PickupJobsTest.find(activity.getWindow().getDecorView(),
        BlurbListWidget.class);
    // Loading is over once the adapter exists and the last row is no longer the "loading in
    // progress" marker.
    AppStart.waitFor(() -> list.adapter != null
        && !"loading in progress".equals(list.getItemAtPosition(list.getCount() - 1)));
    List<String> texts = new ArrayList<String>();
    // Header rows are skipped, and rows that are not blurbs come out as "".
    for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
      Object item = list.getItemAtPosition(i);
      texts.add(item instanceof Ratings$Blurb ? ((Ratings$Blurb) item).getText() : "");
    }
    return texts;
  }

  /** The text the list shows when it has no jokes. */
  private static String emptyText(Activity activity) throws Exception {
    // Called only to wait for loading to end; with no jokes, row 0 of the adapter is the
    // empty-list message.
    jokes(activity);
    BlurbListWidget list = PickupJobsTest.find(activity.getWindow().getDecorView(),
        BlurbListWidget.class);
    return ((TextView) list.adapter.getView(0, null, list)).getText().toString();
  }

  @Test
  public void authorPageShowsTheProfileStatsPhotoAndTheirJokes() throws Exception {
    // Worked example: age 72 with MALE shows "Male/>= 60", and two posted jokes give "2 jokes, 0
    // followers".
    Ratings$Blurb joke = author(Ratings$UserProfile.newBuilder().setNickname("Mo")
        .setDescription("Tells them all").setAge(72).setGender(Ratings$UserProfile$Gender.MALE)
        .build(), true, "Yo momma is so old, her first joke was carved.", "Yo momma is so neat.");
    AboutAuthor page = pageOf(joke);
    assertEquals("About Mo", page.getTitle().toString());
    assertEquals("Tells them all", text(page, R.id.txt_details));
    assertEquals("Male/>= 60", text(page, R.id.txt_info));
    assertEquals("2 jokes, 0 followers", text(page, R.id.txt_stats));
    // Viewing someone else: both edit buttons are gone and Follow is shown.
    assertEquals(View.GONE, page.findViewById(R.id.btn_edit).getVisibility());
    assertEquals(View.GONE, page.findViewById(R.id.btn_edit_profile).getVisibility());
    assertEquals(View.VISIBLE, page.findViewById(R.id.btn_follow).getVisibility());
    List<String> jokes = jokes(page);
    assertEquals(2, jokes.size());
    assertEquals("Yo momma is so neat.", jokes.get(1));
    AppStart.waitFor(() -> ((ImageView) page.findViewById(R.id.img_author)).getDrawable() != null);

    // The photo opens larger in a dialog titled with the nickname.
    page.findViewById(R.id.img_author).performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Mo", shadowOf(dialog).getTitle().toString());
  }

  @Test
  public void ownProfileWithoutExtrasAndInTheTabHasTheEditButtons() throws Exception {
    // An intent without extras opens the user's own profile.
    start.app.startActivity(new Intent(start.app, AboutAuthor.class));
    AboutAuthor mine = open();
    assertEquals("My profile", mine.getTitle().toString());
    AppStart.waitFor(
        () -> mine.findViewById(R.id.btn_edit_profile).getVisibility() == View.VISIBLE);
    assertEquals(View.INVISIBLE, mine.findViewById(R.id.btn_follow).getVisibility());
    assertTrue(mine.findViewById(R.id.btn_edit).isEnabled());
    assertEquals("You have not posted any jokes yet.", emptyText(mine));
    mine.findViewById(R.id.btn_edit).performClick();
    ShadowActivity.IntentForResult edit = shadowOf(mine).getNextStartedActivityForResult();
    // The edit screen is started for a result with request code 100.
    assertEquals(100, edit.requestCode);
    // A saved edit shows the profile again.
    service.updateUserProfile(Ratings$UserProfile.newBuilder().setNickname("Zed").build()).get();
    shadowOf(mine).receiveResult(edit.intent, Activity.RESULT_OK, null);
    AppStart.waitFor(() -> text(mine, R.id.txt_name).equals("Zed"));

    service.addJokes("Yo momma is so mine.", "momma", null).get();
    // Page 3 of the main activity's pager is the user's own profile as an AboutAuthorFragment.
    JokeCategoryActivity main = Robolectric.buildActivity(JokeCategoryActivity.class).setup().get();
    ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
    AboutAuthorFragment tab = (AboutAuthorFragment) ((Pickup) main).tabsAdapter.getFragment(3);
    AppStart.waitFor(() -> tab.getView() != null
        && tab.getView().findViewById(R.id.btn_edit).getVisibility() == View.VISIBLE);
    assertEquals("[Yo momma is so mine.]", jokes(main).toString());
    // Both edit buttons, the tab's and its profile header's, show the saved profile on the tab.
    for (int button : new int[] {R.id.btn_edit, R.id.btn_edit_profile}) {
      // Appending the button id gives each pass its own nickname, so the wait cannot match the
      // previous pass's text.
      String name = "Ann" + button;
      AppStart.waitFor(() -> tab.getView().findViewById(button).getVisibility() == View.VISIBLE);
      tab.getView().findViewById(button).performClick();
      edit = shadowOf(main).getNextStartedActivityForResult();
      assertEquals(EditProfile.class.getName(), edit.intent.getComponent().getClassName());
      service.updateUserProfile(Ratings$UserProfile.newBuilder().setNickname(name)
          .setDescription("Likes " + name).build()).get();
      shadowOf(main).receiveResult(edit.intent, Activity.RESULT_OK, null);
      AppStart.waitFor(() -> text(main, R.id.txt_name).equals(name));
      assertEquals("Likes " + name, text(main, R.id.txt_details));
    }
  }

  @Test
  public void followCountsAtTheAuthorAndUnfollowTakesItBack() throws Exception {
    // Sets up the account with SignIn.account(true) so that following is allowed.
    SignIn.account(true);
    Ratings$Blurb joke = jokeByMo();
    Button follow = (Button) pageOf(joke).findViewById(R.id.btn_follow);
    follow.performClick();
    AppStart.waitFor(() -> follow.getText().toString().equals("Unfollow"));
    assertEquals(1, service.fetchUserProfile(joke.getAuthorId(), false).get().getFollowerCount());
    assertTrue(follow.isEnabled());
    follow.performClick();
    AppStart.waitFor(() -> follow.getText().toString().equals("Follow"));
    assertEquals(0, service.fetchUserProfile(joke.getAuthorId(), false).get().getFollowerCount());

    // A failed call leaves the label and enables the button again.
    start.server.stop();
    follow.performClick();
    AppStart.waitFor(follow::isEnabled);
    assertEquals("Follow", follow.getText().toString());
    assertEquals(start.app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void userNotSignedInOrLockedFollowsNoOne() throws Exception {
    // Without SignIn set up, a follow click asks for sign-in, opens EditProfile and finishes the
    // page.
    Ratings$Blurb joke = jokeByMo();
    AboutAuthor page = pageOf(joke);
    page.findViewById(R.id.btn_follow).performClick();
    assertEquals("Please sign in and set up your profile first.",
        ShadowToast.getTextOfLatestToast());
    assertEquals(EditProfile.class.getName(),
        shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    assertTrue(page.isFinishing());

    // With SignIn.account(false), the click shows a dialog and the follower count stays 0.
    SignIn.account(false);
    AboutAuthor locked = pageOf(joke);
    locked.findViewById(R.id.btn_follow).performClick();
    AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null);
    assertEquals("Follow", text(locked, R.id.btn_follow));
    assertEquals(0, service.fetchUserProfile(joke.getAuthorId(), false).get().getFollowerCount());
  }

  @Test
  public void jokeClickOpensItsDetails() throws Exception {
    Ratings$Blurb joke = jokeByMo();
    AboutAuthor.startFromBlurb(start.app, joke);
    AboutAuthor page = open();
    jokes(page);
    ListView list = PickupJobsTest.find(page.getWindow().getDecorView(), BlurbListWidget.class);
    // The first joke sits just after the header rows; clicking it starts BlurbDetailsActivity with
    // the joke's id.
    list.performItemClick(null, list.getHeaderViewsCount(), 0);
    Intent details = shadowOf(page).getNextStartedActivity();
    assertEquals(BlurbDetailsActivity.class.getName(), details.getComponent().getClassName());
    assertEquals(joke.id, details.getLongExtra("blurbId", 0));
  }

  @Test
  public void authorWithoutNicknameIsAnonymousAndAnUnknownUserIsReported() throws Exception {
    // With the default profile no nickname is set, so the title reads "About Anonymous" and the
    // name field is empty.
    Ratings$Blurb joke = author(Ratings$UserProfile.getDefaultInstance(), false, "Nameless joke");
    AboutAuthor.startFromBlurb(start.app, joke);
    AboutAuthor page = open();
    assertEquals("About Anonymous", page.getTitle().toString());
    AppStart.waitFor(() -> text(page, R.id.txt_stats).equals("1 jokes, 0 followers"));
    assertEquals("", text(page, R.id.txt_name));
    // Without a photo the header's image does nothing.
    page.findViewById(R.id.img_author).performClick();
    // Without a photo, clicking the image opens no dialog.
    assertNull(ShadowDialog.getLatestDialog());

    // User id 999 does not exist: the server's message is toasted, the stats stay empty and the
    // list shows the wording used for other authors.
    AboutAuthor.start(start.app, Ratings$UserProfile.newBuilder().setUserId(999).build());
    AboutAuthor unknown = open();
    AppStart.waitFor(() -> "No such user: 999".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("", text(unknown, R.id.txt_stats));
    assertEquals("This author has not posted any jokes yet.", emptyText(unknown));
  }
}
