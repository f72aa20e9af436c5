/*
 * Drives BlurbDetailsActivity end to end in Robolectric against the RatingsServer held by
 * AppStart, and checks both the views and what RatingsService then reports from the server. setUp
 * builds a fresh AppStart for each test and tearDown stops it, so jokes added, deleted, blocked or
 * flagged in one test do not carry into the next. Most tests reach the screen the way a user does:
 * clickFound runs a search and clicks the first result, and open builds the details screen from
 * the intent that click started. The choose and click helpers then work through the options dialog
 * and whichever dialog is showing last. Server answers arrive later, so each check that depends on
 * one first waits with AppStart.waitFor.
 */
package com.appspot.swisscodemonkeys.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import chooser.ShareActivity;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.client.Ratings$Image;
import com.appspot.swisscodemonkeys.client.Ratings$JokeEventType;
import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.pickup.fragments.JokeScrollFragment;
import com.appspot.swisscodemonkeys.res.Ids;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.ratings.RatingsServer;

import testutil.AppStart;
import testutil.SignIn;

/**
 * The joke details screen, opened by a click on a joke in the search results of the running app,
 * against the stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BlurbDetailsActivityTest {
  /**
   * Created fresh in setUp; its stop in tearDown ends this test's run.
   */
  private AppStart start;
  /**
   * Same object as start.server: tests read recorded flags from it, or stop it to make every later
   * request fail.
   */
  private RatingsServer server;
  /**
   * Reaches the server directly, bypassing the UI, both to seed jokes and to check what the screen
   * changed.
   */
  private RatingsService service;

  @Before
  public void setUp() throws Exception {
    start = new AppStart();
    server = start.server;
    service = RatingsService.getInstance();
  }

  @After
  public void tearDown() throws Exception {
    start.stop();
  }

  /** Searches for the text and clicks the first joke found. */
  private static SearchActivity clickFound(String text) throws Exception {
    // The query travels as the SearchManager.QUERY extra of an ACTION_SEARCH intent, the same form
    // a system search delivers.
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
        new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, text)).setup().get();
    final BlurbListWidget list =
        PickupJobsTest.find(search.getWindow().getDecorView(), BlurbListWidget.class);
    // The wait needs a real Ratings$Blurb at position 0, not just a non-empty list, because the
    // list can hold other items before results arrive and a click on one of those would not open a
    // joke.
    AppStart.waitFor(() -> list.getCount() > 0 && list.getItemAtPosition(0) instanceof Ratings$Blurb);
    // Only the position decides which joke opens, so no row view is passed.
    list.performItemClick(null, 0, 0);
    return search;
  }

  private static BlurbDetailsActivity open(String text) throws Exception {
    // Builds the details screen from the exact intent the search screen started, so the extras
    // arrive as the app sets them.
    final BlurbDetailsActivity activity = Robolectric.buildActivity(BlurbDetailsActivity.class,
        shadowOf(clickFound(text)).getNextStartedActivity()).setup().get();
    // details stays null until the server's answer for this joke has arrived; the assertions that
    // follow read it.
    AppStart.waitFor(() -> activity.detailsView.details != null);
    // Guards against the search having opened a joke other than the one searched for.
    assertTrue(activity.detailsView.getBlurb().getText().contains(text));
    return activity;
  }

  @Test
  public void aClickOnAJokeInTheMainScreensFeedOpensItsDetails() throws Exception {
    Pickup pickup = PickupJobsTest.launch(new Intent().putExtra("category", "momma"));
    final JokeScrollFragment tab = PickupJobsTest.feed(pickup, 0);
    // Waits for the first page so that position 0 holds a joke before it is read and clicked.
    AppStart.waitFor(() -> tab.feedAdapter.pageData.size() > 0);
    ListView list = PickupJobsTest.find(tab.getView(), ListView.class);
    Ratings$Blurb first = (Ratings$Blurb) list.getItemAtPosition(0);
    list.performItemClick(null, 0, 0);
    final BlurbDetailsActivity activity = Robolectric.buildActivity(BlurbDetailsActivity.class,
        shadowOf(pickup).getNextStartedActivity()).setup().get();
    AppStart.waitFor(() -> activity.detailsView.details != null);
    assertEquals(first.getText(), activity.detailsView.getBlurb().getText());
  }

  @Test
  public void textsWrittenFromTheDetailsArePostedInTheJokesCategory() throws Exception {
    BlurbDetailsActivity activity = open("my type");
    // Each text is written separately; the toast that echoes the text marks that post as accepted
    // before the next one starts.
    for (String text : new String[] {"Are you a clock? Time stops.", "Are you tea? I steep."}) {
      activity.findViewById(ViewIds.write_button).performClick();
      PickupJobsTest.writeInDialog(text);
      AppStart.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
    // Six jokes after two posts means the pickup category starts with four, and the second text at
    // index 5 shows that fetchJokes lists new jokes last.
    assertEquals(6, PickupJobsTest.jokes("pickup").size());
    assertEquals("Are you tea? I steep.", PickupJobsTest.jokes("pickup").get(5));
    activity.findViewById(ViewIds.write_button).performClick();
    // A blank text is refused with the server's message instead of being posted.
    PickupJobsTest.writeInDialog(" ");
    AppStart.waitFor(() -> "A joke needs some text.".equals(ShadowToast.getTextOfLatestToast()));
  }

  /**
   * Collects the ids of at most 20 jokes in the category, which covers the small seeded
   * categories, so a deletion can be checked by membership.
   */
  private List<Long> feed(String category) throws Exception {
    List<Long> ids = new ArrayList<Long>();
    for (Ratings$Blurb blurb : service.fetchJokes(20, category, null).get().blurbs) {
      ids.add(blurb.id);
    }
    return ids;
  }

  /**
   * Asks the server for the joke's current published flag; the checked IOException becomes an
   * AssertionError, so callers need not handle it and a failed fetch still fails the test.
   */
  private boolean published(Ratings$Blurb blurb) {
    try {
      return service.fetchBlurbDetails(blurb).get().getPublished();
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** Clicks the options button, then the menu item with the given label. */
  private static void choose(BlurbDetailsActivity activity, int label) {
    activity.findViewById(ViewIds.options_button).performClick();
    // Assumes the latest dialog is the options menu and that its view is a ViewGroup whose direct
    // children are TextView items; any other layout makes these casts fail.
    ViewGroup items = (ViewGroup) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
    for (int i = 0; i < items.getChildCount(); i++) {
      TextView item = (TextView) items.getChildAt(i);
      // Items match by the resolved label string, so the lookup follows whatever the string
      // resource holds.
      if (item.getText().toString().equals(activity.getString(label))) {
        item.performClick();
        return;
      }
    }
    // Reached only when no item carries the label, for example when an option is not offered for
    // this joke.
    throw new AssertionError("No menu item " + activity.getString(label));
  }

  /**
   * Presses the given button, such as DialogInterface.BUTTON_POSITIVE, on the most recent dialog,
   * so it must run right after the dialog has opened.
   */
  private static void click(int button) {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
  }

  @Test
  public void showsTheJokeItsVotesAndItsDetailsFromTheServer() throws Exception {
    BlurbDetailsActivity activity = open("alphabetised");
    Ratings$Blurb joke = activity.detailsView.getBlurb();
    assertEquals("Yo momma is so organised, she alphabetised the alphabet.",
        text(activity, ViewIds.blurb_text));
    // With no votes both the count and the average read zero, and this form of the text ends in
    // "on average".
    assertEquals("0 votes, 0.0 stars on average", text(activity, ViewIds.votes));
    // For a joke the user does not own, the published checkbox and the note section are hidden.
    assertFalse(activity.detailsView.details.ownedByUser);
    assertEquals(View.GONE, activity.findViewById(ViewIds.published_checkbox).getVisibility());
    assertEquals(View.GONE, activity.findViewById(ViewIds.note_section).getVisibility());
    activity.findViewById(ViewIds.author_image).performClick();
    // A click on the author's picture starts AboutAuthor with the joke's userId in the "user_id"
    // extra.
    Intent profile = shadowOf(activity).getNextStartedActivity();
    assertEquals(AboutAuthor.class.getName(), profile.getComponent().getClassName());
    assertEquals(joke.userId, profile.getLongExtra("user_id", 0));

    // The home-screen widget hands the joke itself over.
    final BlurbDetailsActivity fromWidget = Robolectric.buildActivity(BlurbDetailsActivity.class,
        new Intent().putExtra("blurb", joke.toByteArray())).setup().get();
    // The widget passes the serialized joke in the "blurb" extra, so its text is shown at once,
    // before any server answer; the assertion therefore comes before the wait.
    assertEquals(joke.getText(), text(fromWidget, ViewIds.blurb_text));
    // Still waits so that the details fetch started by this screen completes within the test.
    AppStart.waitFor(() -> fromWidget.detailsView.details != null);
  }

  @Test
  public void aVoteReadsBackAndASecondFavouriteTogglesBack() throws Exception {
    final BlurbDetailsActivity activity = open("alphabetised");
    activity.findViewById(ViewIds.highlight_button).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((RatingBar) dialog.findViewById(ViewIds.rating_bar)).setRating(4);
    click(DialogInterface.BUTTON_POSITIVE);
    // After one 4-star vote the line reads "1 vote, 4.0 stars": singular, and without "on
    // average".
    AppStart.waitFor(() -> text(activity, ViewIds.votes).equals("1 vote, 4.0 stars"));
    assertEquals(1, service.fetchJoke(activity.detailsView.blurb.id).get().first.votes);
    activity.findViewById(ViewIds.highlight_button).performClick();
    // The rating bar shows 4 and the label shows rating_label_4, so the vote reads back into the
    // dialog.
    assertEquals(4f, ((RatingBar) dialog.findViewById(ViewIds.rating_bar)).getRating(), 0);
    assertEquals(activity.getString(R.string.rating_label_4),
        ((TextView) dialog.findViewById(ViewIds.rating_label)).getText().toString());

    final ImageButton favourite = (ImageButton) activity.findViewById(ViewIds.favorite_button);
    favourite.performClick();
    // The button stays disabled while the request runs and is enabled again once the server
    // answers, so a second click cannot overlap the first.
    assertFalse(favourite.isEnabled());
    AppStart.waitFor(() -> favourite.isEnabled());
    // The drawable's resource id tells the shown state, and the server confirms the favourite.
    assertEquals(R.drawable.favourite_on, shadowOf(favourite.getDrawable()).getCreatedFromResId());
    assertTrue(service.fetchBlurbDetails(activity.detailsView.blurb).get().getFavorited());
    favourite.performClick();
    // A second click turns the favourite off again, in both the view and the server.
    AppStart.waitFor(() -> favourite.isEnabled() && !activity.detailsView.favorited);
    assertEquals(R.drawable.favourite_off, shadowOf(favourite.getDrawable()).getCreatedFromResId());
    assertFalse(service.fetchBlurbDetails(activity.detailsView.blurb).get().getFavorited());
  }

  @Test
  public void ownJokeIsUnpublishedAndDeletedOnlyAfterConfirming() throws Exception {
    // Uploads a PNG from the app's resources, by a path relative to the working directory, as the
    // user's photo so that the author picture has an image to load.
    service.updateImage(Ratings$Image.newBuilder().setData(ByteString.copyFrom(
        Files.readAllBytes(Paths.get("src/main/res/drawable/favourite_on.png")))).build()).get();
    // The joke is added by this run's user, so the screen treats it as the user's own joke.
    long id = service.addJokes("My own joke", "momma", null).get().blurb.id;
    final BlurbDetailsActivity activity = open("My own joke");
    final ImageView photo = (ImageView) activity.findViewById(ViewIds.author_image);
    AppStart.waitFor(() -> photo.getDrawable() != null);
    final CheckBox published = (CheckBox) activity.findViewById(ViewIds.published_checkbox);
    assertEquals(View.VISIBLE, published.getVisibility());
    // An own joke shows the published checkbox, checked; one click unpublishes it on the server.
    assertTrue(published.isChecked());
    published.performClick();
    AppStart.waitFor(() -> !published(activity.detailsView.blurb));

    choose(activity, R.string.delete);
    // Cancelling the confirmation leaves the joke in the momma feed.
    click(DialogInterface.BUTTON_NEGATIVE);
    assertTrue(feed("momma").contains(id));
    choose(activity, R.string.delete);
    click(DialogInterface.BUTTON_POSITIVE);
    // Confirming deletes the joke and finishes the screen; the feed no longer holds its id.
    AppStart.waitFor(() -> activity.isFinishing());
    assertFalse(feed("momma").contains(id));
  }

  @Test
  public void shareButtonAndMenuShareTheJokeThroughTheChooser() throws Exception {
    BlurbDetailsActivity activity = open("keyboard");
    Ratings$Blurb joke = activity.detailsView.getBlurb();
    // The shared text is the joke's text, a blank line, and then the momma category footer.
    String shared = joke.getText() + "\n\n" + activity.getString(R.string.momma_footer);
    activity.findViewById(ViewIds.share_button).performClick();
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(ShareActivity.class.getName(), chooser.getComponent().getClassName());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(shared, share.getStringExtra(Intent.EXTRA_TEXT));
    assertEquals(activity.getString(R.string.email_subject_momma),
        share.getStringExtra(Intent.EXTRA_SUBJECT));
    // The "REPL_URL" extra points at the joke's web page; for id 7 it would be jokesWebHost +
    // "/joke/7".
    assertEquals(service.jokesWebHost + "/joke/" + joke.id, share.getStringExtra("REPL_URL"));

    choose(activity, R.string.share);
    // The menu's share goes through ShareActivity, which starts an ACTION_CHOOSER with the same
    // text and then finishes itself.
    ShareActivity shareActivity = Robolectric.buildActivity(ShareActivity.class,
        shadowOf(activity).getNextStartedActivity()).setup().get();
    Intent picker = shadowOf(shareActivity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
    assertEquals(shared, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT))
        .getStringExtra(Intent.EXTRA_TEXT));
    assertTrue(shareActivity.isFinishing());
  }

  @Test
  public void blockingTheAuthorEmptiesTheirJokesFromTheFeedsAndDismissCloses() throws Exception {
    final BlurbDetailsActivity activity = open("alphabetised");
    long author = activity.detailsView.getBlurb().userId;
    choose(activity, R.string.block);
    // Blocking the author finishes the details screen once the server has answered.
    AppStart.waitFor(() -> activity.isFinishing());
    // Checks the first 20 jokes of all three categories for any by the blocked author.
    for (String category : new String[] {"momma", "pickup", "video"}) {
      for (Ratings$Blurb left : service.fetchJokes(20, category, null).get().blurbs) {
        assertFalse(left.userId == author);
      }
    }
    BlurbDetailsActivity other = open("tidy");
    choose(other, R.string.dismiss);
    // Dismiss finishes the screen at once, with no server round trip to wait for.
    assertTrue(other.isFinishing());
  }

  @Test
  public void flagSendsTheChosenReasonWithTheListItCameFrom() throws Exception {
    BlurbDetailsActivity activity = open("map");
    choose(activity, R.string.flag);
    final FlagActivity flag = Robolectric.buildActivity(FlagActivity.class,
        shadowOf(activity).getNextStartedActivity()).setup().get();
    RadioGroup reasons = (RadioGroup) flag.findViewById(Ids.flagReasonGroup);
    // The flag screen offers nine reasons, and submit stays disabled until one is chosen.
    assertEquals(9, reasons.getChildCount());
    View submit = flag.findViewById(Ids.flagSubmitButton);
    assertFalse(submit.isEnabled());
    // check(2) selects the radio button whose id is 2, and that id is what the server records as
    // the reason.
    reasons.check(2);
    submit.performClick();
    AppStart.waitFor(() -> flag.isFinishing());
    // The origin is SEARCH because the details screen was opened from search results; the server
    // holds exactly this one flag.
    assertEquals("[ITEM_FLAG " + activity.detailsView.blurb.id + " reason 2 origin SEARCH]",
        server.flags().toString());
  }

  @Test
  public void aLockedAccountGetsTheLockedDialogInsteadOfTheFlagScreen() throws Exception {
    // The account is switched by SignIn.account(false) before the screen opens.
    SignIn.account(false);
    BlurbDetailsActivity activity = open("keyboard");
    choose(activity, R.string.flag);
    // Idling lets the flag choice run through to its dialog, so a null next activity shows that no
    // flag screen was started.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertEquals(activity.getString(R.string.account_locked), ((TextView) ShadowDialog
        .getLatestDialog().findViewById(android.R.id.message)).getText().toString());
  }

  @Test
  public void serverFailuresAreToastedAndLeaveTheScreenAsItWas() throws Exception {
    // Added by this run's user, so the delete option is on offer later in the test.
    service.addJokes("Soon gone", "pickup", null).get();
    final BlurbDetailsActivity activity = open("Soon gone");
    final ImageButton favourite = (ImageButton) activity.findViewById(ViewIds.favorite_button);
    server.stop();
    favourite.performClick();
    AppStart.waitFor(() -> favourite.isEnabled());
    // After the failed request the favourite state is unchanged and the network error is toasted.
    assertFalse(activity.detailsView.favorited);
    assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    choose(activity, R.string.delete);
    click(DialogInterface.BUTTON_POSITIVE);
    // The second toast comes from the failed delete, and the screen stays open.
    AppStart.waitFor(() -> ShadowToast.shownToastCount() == 2);
    assertFalse(activity.isFinishing());
  }

  @Test
  public void aJokeDeletedAfterTheListShowedItIsReportedByTheServer() throws Exception {
    long id = service.addJokes("Gone before it opens", "pickup", null).get().blurb.id;
    // The search result is listed while the joke still exists, so the click still starts the
    // details screen.
    SearchActivity search = clickFound("Gone before it opens");
    // Sending a DELETE event for the id removes the joke on the server before the details screen
    // asks for it.
    EventTracker.getInstance(search).trackEvent(Ratings$JokeEventType.DELETE, id, null, null);
    EventTracker.getInstance(search).send().get();
    BlurbDetailsActivity activity = Robolectric.buildActivity(BlurbDetailsActivity.class,
        shadowOf(search).getNextStartedActivity()).setup().get();
    AppStart.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("No such joke: " + id, ShadowToast.getTextOfLatestToast());
    // With no joke loaded, the text view stays empty.
    assertEquals("", text(activity, ViewIds.blurb_text));
  }
}
