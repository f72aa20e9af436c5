/*
 * Runs the ratings RPCs end to end through RatingsService, wired as the application wires it to a
 * PickupRequest client that talks to a local RatingsServer started for each test. setUp clears the
 * RatingsService and AppState singletons before initializing, so each test gets a new client and
 * an unused server, and tearDown stops that server. Many tests chain calls whose later results
 * depend on earlier writes, such as a posted joke showing in the next page or a follow raising a
 * follower count. Failures are checked both as ServiceException thrown from get() and through
 * ServiceCalls.callOrToast, which shows a toast and returns null.
 */
package com.appspot.swisscodemonkeys.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Pair;

import app.ads.ServiceException;

import cmn.AppState;
import cmn.HttpTransport;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.pickup.LoadErrorListener;
import com.appspot.swisscodemonkeys.pickup.PickupRequest;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import scm.rpc.BaseRequest;
import scm.rpc.RpcClient;
import scm.rpc.proto.Params;

import stubs.ratings.RatingsServer;

import testutil.Statics;

/**
 * The ratings calls, made through RatingsService as the application wires it, against the
 * stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatingsServiceTest {
  /**
   * Robolectric's application, used as the context for preferences, clients, string lookups and
   * toasts.
   */
  private Application app;
  /**
   * Started fresh in setUp and stopped in tearDown; one test also stops it early to force a
   * network failure.
   */
  private RatingsServer server;
  private RatingsService service;
  /**
   * Base RPC URL built in setUp; the recent-activity test reuses it for a second client that acts
   * as another user.
   */
  private String url;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    server = RatingsServer.start();
    // Clearing both singletons lets initialize below install a service bound to this test's
    // server, and gives AppState a new account and device id.
    Statics.reset(RatingsService.class, "instance");
    Statics.reset(AppState.class, "instance");
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);
    // apply updates the in-memory preferences at once, so the getString calls just below already
    // read this server's addresses.
    sp.edit().putString("insecureRpcServer", server.httpUrl())
        .putString("secureRpcServer", server.httpsUrl()).apply();
    // Unless "rpcPath" is stored, the default path is appended, giving server.httpUrl() +
    // "/proto_api/jokes?type=".
    url = sp.getString("insecureRpcServer", "http://www.server.example")
        + sp.getString("rpcPath", "/proto_api/jokes?type=");
    RpcClient.setApplicationName("jokes");
    RpcClient insecureRpcClient = new PickupRequest(app, new HttpTransport(url));
    // This listener records transport failures; the network-error test reads that record back
    // through LoadErrorListener.hasLoadError().
    insecureRpcClient.setLoadListener(new LoadErrorListener(app));
    // initialize must come before getInstance, which hands back the service built around this
    // client.
    RatingsService.initialize(app, insecureRpcClient);
    service = RatingsService.getInstance();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * Collects each blurb's text in list order; an empty list yields an empty result.
   */
  private static List<String> texts(Ratings$BlurbList list) {
    List<String> texts = new ArrayList<String>();
    for (int i = 0; i < list.getBlurbsCount(); i++) {
      texts.add(list.getBlurbs(i).getText());
    }
    return texts;
  }

  @Test
  public void jokesArePagedByCategoryAndAPostedJokeComesInTheNextPage() throws Exception {
    // Paging trace: a page of 3 "momma" jokes, then the page after its third joke holds 1. After
    // one more post, the same cursor gives 2, with the new joke last.
    Ratings$BlurbList first = service.fetchJokes(3, "momma", null).get();
    assertEquals(3, first.getBlurbsCount());
    assertTrue(first.getBlurbs(0).getText().startsWith("Yo momma"));
    // The id of a page's last joke, as a string, is the cursor for the page after it.
    String last = Long.toString(first.getBlurbs(2).id);
    Ratings$BlurbList second = service.fetchJokes(3, "momma", last).get();
    assertEquals(1, second.getBlurbsCount());

    Ratings$Blurb posted = service.addJokes("Yo momma is so kind, spam sends her thanks.",
        "momma", null).get().blurb;
    Ratings$BlurbList next = service.fetchJokes(3, "momma", last).get();
    assertEquals(2, next.getBlurbsCount());
    assertEquals(posted.id, next.getBlurbs(1).id);
    // Categories stay apart: the new "momma" joke is not among up to 20 "pickup" jokes.
    assertFalse(texts(service.fetchJokes(20, "pickup", null).get()).contains(posted.getText()));

    // callJokes takes a raw request builder; with recentOnly set, the joke just posted comes
    // first.
    Ratings$BlurbList recent = service.callJokes(
        Ratings$GetJokesRequest.newBuilder().setRecentOnly(true)).get();
    assertEquals(posted.id, recent.getBlurbs(0).id);
  }

  @Test
  public void fetchJokeReturnsTheJokeAndItsDetails() throws Exception {
    Ratings$Blurb joke = service.fetchJokes(1, "pickup", null).get().getBlurbs(0);
    // fetchJoke pairs the joke with its details. The details' URL id is the joke id as text, and a
    // joke from the server's own data is not owned by this session's user.
    Pair<Ratings$Blurb, Ratings$BlurbDetails> fetched = service.fetchJoke(joke.id).get();
    assertEquals(joke.getText(), fetched.first.getText());
    assertEquals(Long.toString(joke.id), fetched.second.getUrlId());
    assertFalse(fetched.second.ownedByUser);

    Ratings$Blurb own = service.addJokes("Mine", "pickup", null).get().blurb;
    // A joke posted in this session comes back owned by the user.
    assertTrue(service.fetchBlurbDetails(own).get().ownedByUser);
  }

  @Test
  public void addJokeWithAVideoSourceGivesAVideoJoke() throws Exception {
    // A source of the form "yt:<id>" makes a video blurb whose link ends in "v=<id>"; a null
    // source makes a plain one.
    Ratings$Blurb blurb = service.addJokes("Watch this", "video", "yt:abc123").get().blurb;
    assertEquals("Watch this", blurb.getText());
    assertTrue(blurb.hasVideo());
    assertTrue(blurb.getLink().endsWith("v=abc123"));
    assertFalse(service.addJokes("No video", "video", null).get().blurb.hasVideo());
  }

  @Test
  public void profileIsWrittenAndReadBackWithItsImage() throws Exception {
    // Both updates report success as true; the image data is a small UTF-8 payload.
    assertTrue(service.updateUserProfile(Ratings$UserProfile.newBuilder().setNickname("Tester")
        .setAge(30).setGender(Ratings$UserProfile$Gender.FEMALE).build()).get());
    assertTrue(service.updateImage(Ratings$Image.newBuilder()
        .setData(ByteString.copyFromUtf8("png")).build()).get());

    // User id 0 with true reads the caller's own profile: editable, and with a photo URL ending in
    // "/image/" plus the user id. Asking for the same id with false gives a profile without a
    // photo URL.
    Ratings$UserProfile mine = service.fetchUserProfile(0, true).get();
    assertEquals("Tester", mine.getNickname());
    assertEquals(30, mine.getAge());
    assertEquals(Ratings$UserProfile$Gender.FEMALE, mine.getGender());
    assertTrue(mine.getCanEdit());
    assertTrue(mine.getPhotoUrl().endsWith("/image/" + mine.getUserId()));
    assertFalse(service.fetchUserProfile(mine.getUserId(), false).get().hasPhotoUrl());
  }

  @Test
  public void followAndFavouriteReadBackOn() throws Exception {
    Ratings$Blurb joke = service.fetchJokes(1, "momma", null).get().getBlurbs(0);
    // A change-state request naming a user follows that user when state is true; on a fresh server
    // the count then reads 1.
    Ratings$ChangeStateRequest$Builder follow = Ratings$ChangeStateRequest.newBuilder();
    follow.setUserId(joke.getAuthorId());
    follow.setState(true);
    assertTrue(service.callChangeState(follow).get());
    Ratings$UserProfile author = service.fetchUserProfile(joke.getAuthorId(), false).get();
    assertTrue(author.getFollowing());
    assertEquals(1, author.getFollowerCount());

    // changeBlurbState turns the favourite on, so the details flip from false to true.
    assertFalse(service.fetchBlurbDetails(joke).get().getFavorited());
    assertTrue(service.changeBlurbState(joke).get());
    assertTrue(service.fetchBlurbDetails(joke).get().getFavorited());
  }

  @Test
  public void recentActivityTellsOfAFavouriteOnTheUsersJoke() throws Exception {
    Ratings$Blurb mine = service.addJokes("My joke", "pickup", null).get().blurb;
    // A joke just posted has no recent activity on its page.
    assertFalse(service.fetchRecentActivity(mine.pageId).get());

    // A second client whose params carry a different session key and device id, so the server
    // treats its calls as coming from another user.
    RpcClient other = new BaseRequest(app, new HttpTransport(url)) {
      @Override
      protected Params createRequest(GeneratedMessageLite request, String requestType) {
        Params params = super.createRequest(request, requestType);
        params.sessionKey = "another-user";
        params.deviceId = "another-device";
        params.bitField |= 0x14000;
        return params;
      }
    };
    Ratings$ChangeStateRequest$Builder favourite = Ratings$ChangeStateRequest.newBuilder();
    favourite.setBlurbId(mine.id).setState(true);
    // enabledNow reports that this call switched the favourite on; another user's favourite is
    // what gives recent activity.
    assertTrue(other.call(favourite.build(), "ChangeStateRequest",
        Ratings$ChangeStateResponse.getDefaultInstance()).get().enabledNow);
    assertTrue(service.fetchRecentActivity(mine.pageId).get());
  }

  @Test
  public void gcmRegistrationTurnsOnAndOff() throws Exception {
    // Sequence: registering an id with enable gives true; a null id with enable still gives true
    // while the server holds the id. Disabling gives false, and afterwards a null id with enable
    // stays false because the server no longer holds one.
    assertTrue(service.registerGcm("registration-1", true, 0).get());
    assertTrue(service.registerGcm(null, true, 5).get());
    assertFalse(service.registerGcm(null, false, 5).get());
    assertFalse(service.registerGcm(null, true, 5).get());
  }

  @Test
  public void storeCallReadsTheStoreAndRefusesABuyWithoutCredits() throws Exception {
    Ratings$StoreRequest$Builder read = Ratings$StoreRequest.newBuilder();
    read.setIncludeItems(true).setIncludeCredits(true);
    // callRpc takes the request type name as a string, taken here from the request class's simple
    // name.
    Ratings$StoreResponse store = service.callRpc(read.build(),
        Ratings$StoreRequest.class.getSimpleName(),
        Ratings$StoreResponse.getDefaultInstance()).get();
    assertTrue(store.hasCreditsBalance());
    // The store reads back a balance of 30 credits, a transaction token and two featured items.
    assertEquals(30, store.creditsBalance_);
    assertTrue(store.hasTransactionToken());
    assertEquals(2, store.featuredItems_.size());

    Ratings$StoreResponse buy = service.callRpc(Ratings$StoreRequest.newBuilder()
        .setBuySku(store.featuredItems_.get(0).getSku()).build(),
        Ratings$StoreRequest.class.getSimpleName(),
        Ratings$StoreResponse.getDefaultInstance()).get();
    // Buying the first featured item's SKU fails with NOT_ENOUGH_CREDITS, even with those 30
    // credits.
    assertFalse(buy.success_);
    assertEquals(Ratings$StoreResponse$BuyFailedReason.NOT_ENOUGH_CREDITS, buy.buyFailedReason);
  }

  @Test
  public void callOrToastShowsTheServersErrorAndReturnsNull() {
    // Text that is only a space makes the server answer with an error; callOrToast toasts the
    // server's message and returns null in place of a result.
    assertNull(ServiceCalls.callOrToast(app, service.addJokes(" ", "pickup", null)));
    assertEquals("A joke needs some text.", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void callOrToastShowsTheNetworkErrorAndTheLoadErrorIsSet() {
    server.stop();
    // With the server down the call fails in transport, so the toast is the app's network_error
    // string rather than a server message.
    assertNull(ServiceCalls.callOrToast(app, service.fetchJokes(5, "pickup", null)));
    assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    assertTrue(LoadErrorListener.hasLoadError());
  }

  @Test
  public void anErrorReplyBecomesAServiceExceptionWithTheServersMessage() throws Exception {
    try {
      // An error reply surfaces from get() as ServiceException carrying the server's text. It is
      // not a load error, so the flag below stays false.
      service.fetchJoke(9999).get();
      fail();
    } catch (ServiceException e) {
      assertEquals("No such joke: 9999", e.getMessage());
    }
    assertFalse(LoadErrorListener.hasLoadError());
  }

  @Test
  public void callsWithoutSessionKeyOrDeviceIdAreRefused() {
    // The refusal is thrown by fetchJokes itself, before any get(). The key is restored so the
    // second check tests only the missing device id.
    AppState state = AppState.getInstance(app);
    state.account.sessionKey = null;
    try {
      service.fetchJokes(5, null, null);
      fail();
    } catch (NullPointerException expected) {
      state.account.sessionKey = "key";
    }
    state.deviceId = null;
    try {
      service.fetchJokes(5, null, null);
      fail();
    } catch (NullPointerException expected) {
      // PickupRequest refuses to send a call without a device id.
    }
  }

  @Test
  public void theSecureClientReachesTheServerOverHttps() throws Exception {
    // Lets the HTTPS connection accept the server's certificate; without this the secure client
    // could not connect.
    RatingsServer.trustCertificate();
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);
    RpcClient secureRpcClient = new PickupRequest(app, new HttpTransport(
        sp.getString("secureRpcServer", null) + "/proto_api/jokes?type="));
    // This client is built directly from the secure preference instead of through RatingsService,
    // and its endpoint reports HTTPS.
    assertTrue(secureRpcClient.endpoint.isHttps());
    Ratings$GetJokesRequest$Builder request = Ratings$GetJokesRequest.newBuilder();
    request.setCategory("video");
    // The server's data holds two jokes in the "video" category.
    assertEquals(2, secureRpcClient.call(request.build(), "GetJokesRequest",
        Ratings$GetJokesResponse.getDefaultInstance()).get().blurbs.getBlurbsCount());
  }
}
