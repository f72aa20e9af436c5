/*
 * Covers the secondary screens: recent comments, user favourites, the preferences screen and the
 * web-based author profile, each built directly from an intent with Robolectric. Each test gets a
 * fresh AppStart in setUp; its server answers the screens' requests, and its app records the
 * services they start. The preference tests go through change, which calls a preference's change
 * listener the way a user edit would and returns whether the listener accepted it. They then
 * inspect the started service actions or the push registration that follow.
 */
package com.appspot.swisscodemonkeys.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import cmn.AppState;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.client.Ratings$EventOrigin;
import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.gcm.GcmRegistrar;
import com.appspot.swisscodemonkeys.pickup.store.StoreActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import testutil.AppStart;

/** The screens of other versions, each started by intent against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OtherScreensTest {
  /**
   * Fresh for each test; start.app receives the started services and start.server can be stopped.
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

  @Test
  public void recentCommentsListTheNewestJokesAndOpenTheirDetails() throws Exception {
    Ratings$Blurb posted =
        RatingsService.getInstance().addJokes("A joke made for this run.", "momma", null).get()
            .blurb;
    // The newest joke has just been posted, so it leads the list.
    RecentCommentsActivity activity =
        Robolectric.buildActivity(RecentCommentsActivity.class).setup().get();
    // The load-more button is enabled once the first page has arrived.
    AppStart.waitFor(() -> activity.loadMoreButton.isEnabled());
    // The screen's current page equals the pageId the server gave the new joke.
    assertEquals(posted.pageId, activity.currentPage);
    assertEquals("A joke made for this run.",
        PickupJobsTest.shownTexts(activity.blurbList).get(0));
    activity.blurbList.performItemClick(null, 0, 0);
    Intent details = shadowOf(activity).getNextStartedActivity();
    // A click opens the details by "blurbId", with an eventInfo whose origin is COMMENTS.
    assertEquals(posted.id, details.getLongExtra("blurbId", 0));
    assertEquals(Ratings$EventOrigin.COMMENTS,
        ((EventInfo) details.getSerializableExtra("eventInfo")).origin);
  }

  @Test
  public void confirmedCheckForCommentsToastsANetworkError() throws Exception {
    RecentCommentsActivity activity =
        Robolectric.buildActivity(RecentCommentsActivity.class).setup().get();
    AppStart.waitFor(() -> activity.loadMoreButton.isEnabled());
    // The server is stopped after the first load, so the check that follows fails.
    start.server.stop();
    ((Button) activity.findViewById(R.id.load_more_button)).performClick();
    // Load more first asks for confirmation; only the positive button sends the request, which
    // ends in the network_error toast.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    AppStart.waitFor(() -> activity.getString(R.string.network_error)
        .equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void favouritesListTheUsersFavouritesOrTheirEmptyText() throws Exception {
    UserFavoritesActivity empty =
        Robolectric.buildActivity(UserFavoritesActivity.class).setup().get();
    ListView list = PickupJobsTest.find(empty.getWindow().getDecorView(), ListView.class);
    // "no results" as the adapter's first item marks an empty answer; idling then lets the list
    // draw its message row.
    AppStart.waitFor(() -> "no results".equals(list.getAdapter().getItem(0)));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList("You have no favorite jokes yet."),
        PickupJobsTest.shownTexts(list));

    RatingsService service = RatingsService.getInstance();
    // changeBlurbState on the second momma joke makes it a favourite, so the next favourites
    // screen holds exactly that one joke.
    Ratings$Blurb second = service.fetchJokes(2, "momma", null).get().getBlurbs(1);
    service.changeBlurbState(second).get();
    UserFavoritesActivity favourites =
        Robolectric.buildActivity(UserFavoritesActivity.class).setup().get();
    FeedAdapter shown = (FeedAdapter) PickupJobsTest.find(favourites.getWindow().getDecorView(),
        ListView.class).getAdapter();
    AppStart.waitFor(() -> shown.pageData.size() == 1);
    assertEquals(second.getText(), shown.pageData.itemAt(0).getText());
  }

  private static boolean change(Preference preference, boolean value) {
    // Calls the listener directly with the new value, the same path a user's edit takes, and
    // returns its accept flag.
    return preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
  }

  @Test
  public void geofencingPreferenceTurnsTheLocationNotificationsOnAndOff() throws Exception {
    PickupPreferences prefs = Robolectric.buildActivity(PickupPreferences.class).setup().get();
    Preference geofencing = prefs.findPreference("pref_notify_geofencing");
    // Turning geofencing off is accepted and starts the location service with the stop action;
    // turning it on starts it with the start action.
    assertTrue(change(geofencing, false));
    assertTrue(shadowOf(start.app).getNextStartedService().getAction()
        .endsWith("plot.internal.stop_service"));
    assertTrue(change(geofencing, true));
    assertTrue(shadowOf(start.app).getNextStartedService().getAction()
        .endsWith("plot.internal.start_service"));
  }

  @Test
  public void commentNotifyChangesRegisterForPushThreeSecondsLater() throws Exception {
    PickupPreferences prefs = Robolectric.buildActivity(PickupPreferences.class).setup().get();
    Preference comments = prefs.findPreference("pref_notify_comments");
    GcmRegistrar registrar = GcmRegistrar.getInstance(start.app);
    change(comments, false);
    // Advances the main looper clock by two seconds, then turns comment notifications back on.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    change(comments, true);
    // Registration has not happened yet at two seconds.
    assertNull(registrar.getRegistrationId());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // One second after the second change, registering is set, so that change did not restart the
    // three-second delay.
    assertTrue(ReflectionHelpers.getField(registrar, "registering"));
    AppStart.waitFor(() -> registrar.getRegistrationId() != null);
    // notifyPending is cleared once registration has finished.
    assertFalse(prefs.notifyPending.get());
  }

  @Test
  public void notificationsSwitchCarriesGeofencingAndRemoveAdsOpensTheStore() throws Exception {
    PickupPreferences prefs = Robolectric.buildActivity(PickupPreferences.class).setup().get();
    Preference notifications = prefs.findPreference("pref_enable_notifications");
    // Turning notifications off stops the location service.
    change(notifications, false);
    assertTrue(shadowOf(start.app).getNextStartedService().getAction()
        .endsWith("plot.internal.stop_service"));
    notifications.getSharedPreferences().edit().putBoolean("pref_notify_geofencing", false)
        .commit();
    // With geofencing stored as off, turning notifications back on still sends the stop action, so
    // the geofencing setting decides.
    change(notifications, true);
    assertTrue(shadowOf(start.app).getNextStartedService().getAction()
        .endsWith("plot.internal.stop_service"));

    Preference ads = prefs.findPreference("disable_ads");
    // A click on disable_ads opens StoreActivity.
    prefs.onPreferenceTreeClick(prefs.getPreferenceScreen(), ads);
    Intent store = shadowOf(prefs).getNextStartedActivity();
    assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
  }

  @Test
  public void webProfileLoadsTheServersProfilePageOfTheUser() throws Exception {
    Intent intent = new Intent().putExtra("user_id", 42L).putExtra("title", "Sam");
    AboutAuthorWebBased activity =
        Robolectric.buildActivity(AboutAuthorWebBased.class, intent).setup().get();
    AppState state = AppState.getInstance(activity);
    // The URL is built from host + "/profile?user_id=42&scmid=" + deviceId + "&nscm=" + sessionKey
    // + "&lang=en&app=" + the package name, and the title comes from the "title" extra.
    assertEquals(RatingsService.getInstance().host + "/profile?user_id=42&scmid="
        + state.deviceId + "&nscm=" + state.account.sessionKey + "&lang=en&app="
        + activity.getPackageName(), shadowOf(activity.webView).getLastLoadedUrl());
    assertEquals("Sam", activity.getTitle());
  }

  @Test
  public void webProfileWithoutExtrasSaysSoAndItsLoadBarAndErrorPageWork() throws Exception {
    AboutAuthorWebBased activity =
        Robolectric.buildActivity(AboutAuthorWebBased.class).setup().get();
    // Without a "user_id" extra the screen toasts and loads nothing.
    assertEquals("No profile selected.", ShadowToast.getTextOfLatestToast());
    WebView web = activity.webView;
    assertNull(shadowOf(web).getLastLoadedUrl());
    // The load bar is the first child of the WebView's parent.
    View loadBar = ((ViewGroup) web.getParent()).getChildAt(0);
    // Progress 79 keeps the bar visible and 80 hides it, so the bar is hidden from 80 upward.
    shadowOf(web).getWebChromeClient().onProgressChanged(web, 79);
    assertEquals(View.VISIBLE, loadBar.getVisibility());
    shadowOf(web).getWebChromeClient().onProgressChanged(web, 80);
    assertEquals(View.GONE, loadBar.getVisibility());
    // Progress 10 shows the bar again; the error that follows loads an inline page holding the
    // close_networkerror text and hides the bar.
    shadowOf(web).getWebChromeClient().onProgressChanged(web, 10);
    shadowOf(web).getWebViewClient().onReceivedError(web, -2, "failed", "http://x");
    assertTrue(shadowOf(web).getLastLoadData().data
        .contains(activity.getString(R.string.close_networkerror)));
    assertEquals(View.GONE, loadBar.getVisibility());
  }
}
