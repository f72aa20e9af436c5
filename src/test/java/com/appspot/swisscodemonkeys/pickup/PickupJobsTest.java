/*
 * Starts the main joke screen, JokeCategoryActivity used through its Pickup type, from
 * launcher-style intents. It checks the screen's tabs, feeds, menus, sharing, search and back
 * handling against the RatingsServer held by AppStart. It also supplies static helpers used by the
 * other screen tests: find locates a view of a type, shownTexts reads the text rows of a list,
 * feed and scrolledToTheEnd reach a tab's adapter and its full content, jokes reads a category's
 * texts from the server, and writeJoke and writeInDialog drive the write dialog. The seeded data
 * these checks depend on holds four momma jokes and four pickup jokes.
 */
package com.appspot.swisscodemonkeys.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cmn.AppUsage;
import cmn.ThemeManager;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.client.Ratings$JokeEventType;
import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.gcm.GcmRegistrar;
import com.appspot.swisscodemonkeys.pickup.fragments.JokeScrollFragment;
import com.appspot.swisscodemonkeys.yomomma.JokeCategoryActivity;
import com.appspot.swisscodemonkeys.yomomma.Prefs;
import com.viewpagerindicator.TabPageIndicator;
import com.zalnonex.login.LoginSystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.ratings.RatingsServer;

import testutil.AppStart;

/** The jobs of the app's start, each from the launcher against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PickupJobsTest {
  /**
   * Fresh for each test; start.server is stopped or replaced by the failure tests.
   */
  private AppStart start;

  @Before
  public void setUp() throws Exception {
    start = new AppStart();
  }

  @After
  public void tearDown() throws Exception {
    start.stop();
  }

  static JokeScrollFragment feed(Pickup pickup, int tab) {
    // Casts the tab's fragment; every index the tests use holds a JokeScrollFragment.
    return (JokeScrollFragment) pickup.tabsAdapter.getFragment(tab);
  }

  static List<String> shownTexts(JokeScrollFragment feed) {
    // The list is the first child of the fragment's view.
    return shownTexts((ViewGroup) ((ViewGroup) feed.getView()).getChildAt(0));
  }

  static List<String> shownTexts(ViewGroup list) {
    List<String> texts = new ArrayList<String>();
    // Only direct children that are TextViews are read, so rows of other view types are skipped.
    for (int i = 0; i < list.getChildCount(); i++) {
      if (list.getChildAt(i) instanceof TextView) {
        texts.add(((TextView) list.getChildAt(i)).getText().toString());
      }
    }
    return texts;
  }

  @Test
  public void applicationStartWiresServicesLoginAndConfig() {
    assertNotNull(RatingsService.getInstance());
    assertNotNull(LoginSystem.getInstance());
    assertEquals("momma", AppConfig.getInstance().defaultCategory);
    assertEquals(2, ThemeManager.themes.length);
    assertTrue(LayoutInflater.from(start.app).getFactory() instanceof InflaterViewFactory);
    assertEquals("Write", start.app.getString(AppConfig.getInstance().writeMenuTitle));
  }

  /** Shows the tab and scrolls its list to the end, a page at a time; returns its jokes' texts. */
  static List<String> scrolledToTheEnd(Pickup pickup, int tab) throws Exception {
    pickup.viewPager.setCurrentItem(tab);
    // Waits for the adapter to exist and for its first page to arrive.
    AppStart.waitFor(() -> feed(pickup, tab).feedAdapter != null
        && feed(pickup, tab).feedAdapter.pageData.size() > 0);
    FeedAdapter adapter = feed(pickup, tab).feedAdapter;
    while (!adapter.pageData.lastPage) {
      int size = adapter.pageData.size();
      // Reports a scroll whose visible items reach the total (first 0, count size, total size),
      // for example 10 of 10, which makes the adapter load the next page.
      adapter.scrollListener.onScroll(null, 0, size, size);
      // Waits until the list grows or the adapter marks its last page, then loops until lastPage
      // is set.
      AppStart.waitFor(() -> adapter.pageData.size() > size || adapter.pageData.lastPage);
    }
    List<String> texts = new ArrayList<String>();
    for (Ratings$Blurb blurb : adapter.pageData.items) {
      texts.add(blurb.getText());
    }
    return texts;
  }

  @Test
  public void mainScreenShowsSixTabsAndTheFeedsInTheirOrders() throws Exception {
    List<Ratings$Blurb> momma = RatingsService.getInstance().fetchJokes(50, "momma", null).get()
        .blurbs;
    // The second and third momma jokes get 5 and 2 stars, and the events are sent before launch,
    // so the Top tab ranks them.
    EventTracker.getInstance(start.app).trackEvent(Ratings$JokeEventType.RATING, momma.get(1).id,
        5.0, null);
    EventTracker.getInstance(start.app).trackEvent(Ratings$JokeEventType.RATING, momma.get(2).id,
        2.0, null);
    EventTracker.getInstance(start.app).send().get();
    final JokeCategoryActivity pickup =
        Robolectric.buildActivity(JokeCategoryActivity.class).setup().get();
    TabPageIndicator tabs = (TabPageIndicator) pickup.findViewById(R.id.tab_indicator);
    // The tab labels are read from the indicator's first child.
    assertEquals(Arrays.asList("Top", "New", "Random", "Me", "Favorites", "Feed"),
        shownTexts((ViewGroup) tabs.getChildAt(0)));
    String organised = momma.get(0).getText();
    String fast = momma.get(1).getText();
    String tidy = momma.get(2).getText();
    String patient = momma.get(3).getText();
    // Top: the best rated first, then the newest of those with no votes.
    assertEquals(Arrays.asList(fast, tidy, patient, organised), scrolledToTheEnd(pickup, 0));
    assertEquals(fast, shownTexts(feed(pickup, 0)).get(0));
    // New is newest first, the reverse of the order fetchJokes returns.
    assertEquals(Arrays.asList(patient, tidy, fast, organised), scrolledToTheEnd(pickup, 1));
    List<String> random = scrolledToTheEnd(pickup, 2);
    // Random differs from both fixed orders but holds the same set of jokes.
    assertNotEquals(scrolledToTheEnd(pickup, 0), random);
    assertNotEquals(scrolledToTheEnd(pickup, 1), random);
    assertEquals(new HashSet<String>(momma.stream().map(Ratings$Blurb::getText)
        .collect(Collectors.toList())), new HashSet<String>(random));
  }

  static JokeCategoryActivity launch(Intent intent) {
    return Robolectric.buildActivity(JokeCategoryActivity.class, intent).setup().get();
  }

  static <T extends View> T find(View root, Class<T> type) {
    // Depth-first, root first; returns the first match found, or null if no view in the tree has
    // the type.
    if (type.isInstance(root)) {
      return type.cast(root);
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        T found = find(((ViewGroup) root).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  static List<String> jokes(String category) throws Exception {
    List<String> texts = new ArrayList<String>();
    for (Ratings$Blurb blurb : RatingsService.getInstance().fetchJokes(50, category, null)
        .get().blurbs) {
      texts.add(blurb.getText());
    }
    return texts;
  }

  /** Writes the text in the dialog the write menu item opens, and confirms it. */
  static void writeJoke(Pickup pickup, String text) throws Exception {
    // Write is the first item of the options menu.
    shadowOf(pickup).clickMenuItem(shadowOf(pickup).getOptionsMenu().getItem(0).getItemId());
    writeInDialog(text);
  }

  /** Writes the text in the write dialog just opened, and confirms it. */
  static void writeInDialog(String text) {
    // Idles the main looper so that the dialog is showing before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // Types into the first EditText found in the dialog.
    find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
  }

  @Test
  public void writtenJokeIsPostedToTheCategoryAndShown() throws Exception {
    writeJoke(launch(new Intent()), "Yo momma is so kind, she thanks the rain.");
    AppStart.waitFor(() -> "Yo momma is so kind, she thanks the rain."
        .equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(jokes("momma").contains("Yo momma is so kind, she thanks the rain."));
  }

  @Test
  public void writeInTheVideoCategoryPointsToTheYouTubeApp() throws Exception {
    Pickup pickup = launch(new Intent().putExtra("category", "video"));
    // In the video category the write dialog's positive button points to another app, and the
    // screen answers with its not-executable toast.
    shadowOf(pickup).clickMenuItem(shadowOf(pickup).getOptionsMenu().getItem(0).getItemId());
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("This app is not executable.", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void menuKeyOpensTheActionPopupWhoseReloadReloadsTheTab() throws Exception {
    final Pickup pickup = launch(new Intent());
    // The first page shows the four seeded momma jokes.
    AppStart.waitFor(() -> feed(pickup, 0).feedAdapter.pageData.size() == 4);
    // A joke is added on the server after the page has loaded, so only a reload can show it.
    RatingsService.getInstance().addJokes("Yo momma is so calm, she naps in storms.", "momma",
        null).get();
    pickup.onKeyDown(KeyEvent.KEYCODE_MENU,
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
    List<String> items = shownTexts(pickup.actionPopup.list);
    // The popup's seven items, in order.
    assertEquals(Arrays.asList("Videos", "Refresh", "Settings", "About", "More apps", "Share",
        "Clear cache"), items);
    // Refresh sits at index 1; it closes the popup and reloads the tab, from 4 jokes to 5.
    pickup.actionPopup.list.getChildAt(1).performClick();
    assertNull(pickup.actionPopup);
    AppStart.waitFor(() -> feed(pickup, 0).feedAdapter.pageData.size() == 5);
    pickup.onKeyDown(KeyEvent.KEYCODE_MENU,
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
    // Settings sits at index 2 and starts Prefs.
    pickup.actionPopup.list.getChildAt(2).performClick();
    Intent settings = shadowOf(pickup).getNextStartedActivity();
    assertEquals(Prefs.class.getName(), settings.getComponent().getClassName());
    Prefs prefs = Robolectric.buildActivity(Prefs.class, settings).setup().get();
    assertNotNull(prefs.findPreference("pref_enable_notifications"));
  }

  @Test
  public void sharedVideoLinkIsLookedUpConfirmedAndPosted() throws Exception {
    // Shared text containing a short video link makes the screen look up the video and open a
    // dialog for an added note.
    Pickup pickup = launch(new Intent(Intent.ACTION_SEND)
        .putExtra(Intent.EXTRA_TEXT, "Look: https://youtu.be/cat0piano01 !"));
    AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    find(dialog.getWindow().getDecorView(), EditText.class).setText("So good");
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // peek leaves the intent in place, so the following get still returns it.
    AppStart.waitFor(() -> shadowOf(pickup).peekNextStartedActivity() != null);
    assertEquals(BlurbDetailsActivity.class.getName(),
        shadowOf(pickup).getNextStartedActivity().getComponent().getClassName());
    List<Ratings$Blurb> videos =
        RatingsService.getInstance().fetchJokes(50, "video", null).get().blurbs;
    Ratings$Blurb posted = videos.get(videos.size() - 1);
    // The posted text is the video's looked-up title, a newline, then the typed note; it is the
    // last joke of the video category.
    assertEquals("A cat plays the piano\nSo good", posted.getText());
    // The stored link ends with "?v=" and the id taken from the short link.
    assertTrue(posted.getLink().endsWith("?v=cat0piano01"));
  }

  @Test
  public void resumeRegistersForPushAndHoldsBackLocationNotifications() throws Exception {
    launch(new Intent());
    // Launching and resuming sets PlotFilterReceiver's lastFilterTime and the app's lastUseTime,
    // the latter in seconds and within the last minute.
    assertTrue((int) ReflectionHelpers.getStaticField(PlotFilterReceiver.class, "lastFilterTime")
        > 0);
    assertTrue(AppUsage.get(start.app).lastUseTime > System.currentTimeMillis() / 1000 - 60);
    final GcmRegistrar registrar = GcmRegistrar.getInstance(start.app);
    // Resuming also registers for push, so a registration id appears.
    AppStart.waitFor(() -> registrar.getRegistrationId() != null);
  }

  @Test
  public void backReturnsToTheFirstTabThenFinishes() {
    Pickup pickup = launch(new Intent());
    // From tab 4 the first back returns to tab 0 and the second finishes the screen.
    pickup.viewPager.setCurrentItem(4);
    pickup.onBackPressed();
    assertEquals(0, pickup.viewPager.getCurrentItem());
    assertFalse(pickup.isFinishing());
    pickup.onBackPressed();
    assertTrue(pickup.isFinishing());
  }

  @Test
  public void failedLoadShowsTheLoadErrorViewOnResume() throws Exception {
    // With the server stopped before launch, the first page fails and the adapter shows "retry".
    start.server.stop();
    ActivityController<JokeCategoryActivity> controller =
        Robolectric.buildActivity(JokeCategoryActivity.class).setup();
    final JokeCategoryActivity pickup = controller.get();
    AppStart.waitFor(() -> feed(pickup, 0).feedAdapter.getItem(0).equals("retry"));
    // Pausing and resuming shows load_error_view for the failed load.
    controller.pause().resume();
    assertEquals(View.VISIBLE, pickup.findViewById(R.id.load_error_view).getVisibility());
  }

  @Test
  public void searchFromTheMainScreenListsTheCategorysMatchesAndKeepsItsCategory() throws Exception {
    Pickup pickup = launch(new Intent().putExtra("category", "momma")
        .putExtra("title", "Mommas"));
    // The query "TIDY" finds a lowercase text, so the search ignores case.
    pickup.startActivity(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "TIDY"));
    Intent search = shadowOf(pickup).getNextStartedActivity();
    SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
    final BlurbListWidget list = find(activity.getWindow().getDecorView(), BlurbListWidget.class);
    AppStart.waitFor(
        () -> list.getCount() == 1 && list.getItemAtPosition(0) instanceof Ratings$Blurb);
    assertEquals("Yo momma is so tidy, dust books an appointment first.",
        ((Ratings$Blurb) list.getItemAtPosition(0)).getText());
    TextView title = (TextView) ((ViewGroup) list.getParent()).getChildAt(0);
    // The header, the first child of the list's parent, reads "in " plus the "title" extra.
    assertEquals("in Mommas", title.getText().toString());
    // A new search without a query keeps the category in its intent.
    activity.startActivity(new Intent(Intent.ACTION_SEARCH));
    Intent noQuery = shadowOf(activity).getNextStartedActivity();
    assertEquals("momma", noQuery.getStringExtra("category"));
    // Without a query the search lists all of the category's jokes.
    final BlurbListWidget all = find(Robolectric.buildActivity(SearchActivity.class, noQuery)
        .setup().get().getWindow().getDecorView(), BlurbListWidget.class);
    int momma = jokes("momma").size();
    // Without a query the list holds every joke of the category.
    AppStart.waitFor(() -> all.getCount() == momma);
  }

  @Test
  public void feedsPageThroughAllTheirJokesOnceAndShowTheCategoryOfTheIntent() throws Exception {
    // Thirteen new jokes plus the four seeded ones make 17 in pickup.
    for (int i = 0; i < 13; i++) {
      RatingsService.getInstance().addJokes("Pickup line " + i, "pickup", null).get();
    }
    final Pickup pickup = launch(new Intent().putExtra("category", "pickup"));
    final JokeScrollFragment feed = feed(pickup, 0);
    // The first page holds 10 jokes, so a second page brings the other 7.
    AppStart.waitFor(() -> feed.feedAdapter.pageData.size() == 10);
    assertEquals(10, feed.feedAdapter.getCount());
    List<String> all = jokes("pickup");
    for (int tab = 0; tab < 3; tab++) {
      List<String> shown = scrolledToTheEnd(pickup, tab);
      // Each of the first three tabs pages through all 17 jokes exactly once.
      assertEquals(17, shown.size());
      assertEquals(new HashSet<String>(all), new HashSet<String>(shown));
    }
    // The first tab's adapter keeps all 17 jokes after being scrolled to the end.
    assertEquals(17, feed.feedAdapter.getCount());
    // The Feed tab: the recent jokes of every category, newest first.
    List<String> recent = scrolledToTheEnd(pickup, 5);
    assertEquals(23, new HashSet<String>(recent).size());
    assertEquals(23, recent.size());
    assertEquals("Pickup line 12", recent.get(0));
  }

  @Test
  public void emptyFavouritesShowTheirMessage() throws Exception {
    final Pickup pickup = launch(new Intent());
    pickup.viewPager.setCurrentItem(4);
    AppStart.waitFor(() -> feed(pickup, 4).feedAdapter != null
        && "no results".equals(feed(pickup, 4).feedAdapter.getItem(0)));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList("No favorites yet."), shownTexts(feed(pickup, 4)));
  }

  @Test
  public void emptyJokeIsRefusedWithTheServersMessage() throws Exception {
    writeJoke(launch(new Intent()), " ");
    AppStart.waitFor(() -> "A joke needs some text.".equals(ShadowToast.getTextOfLatestToast()));
    // The blank joke was refused, so momma still holds its four seeded jokes.
    assertEquals(4, jokes("momma").size());
  }

  @Test
  public void failedPageIsLoadedAgainByTheRetryButton() throws Exception {
    int port = Integer.parseInt(start.server.httpUrl().replaceAll(".*:", ""));
    start.server.stop();
    final Pickup pickup = launch(new Intent());
    AppStart.waitFor(() -> "retry".equals(feed(pickup, 0).feedAdapter.getItem(0)));
    // A new server on the same port with the seeded jokes file makes the address the app already
    // uses answer again.
    start.server = new RatingsServer(port, 0, "stubs/server/stubs/ratings/jokes.txt");
    ListView list = (ListView) ((ViewGroup) feed(pickup, 0).getView()).getChildAt(0);
    // The retry button in the list loads the page again, bringing back the four jokes.
    find(list, Button.class).performClick();
    AppStart.waitFor(() -> feed(pickup, 0).feedAdapter.pageData.size() == 4);
  }

  @Test
  public void sharedTextWithoutAKnownVideoEndsTheScreen() throws Exception {
    Pickup noLink = launch(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "hi"));
    // Text with no video link toasts and finishes the screen at once.
    assertEquals("No video link found.", ShadowToast.getTextOfLatestToast());
    assertTrue(noLink.isFinishing());
    final Pickup unknown = launch(new Intent(Intent.ACTION_SEND)
        .putExtra(Intent.EXTRA_TEXT, "http://youtube.com/watch?v=gone0000001&t=1"));
    // A link whose video is unknown finishes the screen only after the lookup has answered.
    AppStart.waitFor(unknown::isFinishing);
    assertEquals("Video not found.", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void backLeavesAtOnceWhenBackToFirstTabIsOff() {
    // "backexp" set to "0" turns off the return to the first tab, so the first back finishes the
    // screen.
    PreferenceManager.getDefaultSharedPreferences(start.app).edit().putString("backexp", "0")
        .commit();
    Pickup pickup = launch(new Intent());
    pickup.viewPager.setCurrentItem(4);
    pickup.onBackPressed();
    assertTrue(pickup.isFinishing());
  }
}
