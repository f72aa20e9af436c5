/*
 * Exercises the store screens by starting StoreActivity and BadgeDetailsActivity through their own
 * start methods. Each activity is built from the intent recorded on the application shadow, and
 * AppStart supplies the app and a ratings server. Most tests go through openStore, which waits
 * until the featured list and the offers group each hold two entries. They also use buy, which
 * calls the loader directly and returns the popup's final message. Balances follow from 30
 * starting credits, with a star badge at 20 and a crown at 50.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppStart.waitFor;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.appbrain.a.BillingService;
import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$PurchaseDetails;
import com.appspot.swisscodemonkeys.client.Ratings$StoreResponse;
import com.appspot.swisscodemonkeys.client.RatingsService;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import testutil.AppStart;

/**
 * The store's jobs, from StoreActivity (and BadgeDetailsActivity) started as their callers start
 * them, against the stand-in ratings server on 127.0.0.1. Each new user starts with 30 credits.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StoreActivityTest {
  private AppStart start;
  private Application app;

  @Before
  public void setUp() throws Exception {
    // owned is static and outlives a test, so leftover held purchases would otherwise be validated
    // when the next store opens.
    BillingService.owned.clear();
    start = new AppStart();
    app = start.app;
  }

  @After
  public void tearDown() throws Exception {
    start.stop();
  }

  private <T extends Activity> T started(Class<T> type) {
    return Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity()).setup().get();
  }

  private StoreActivity openStore() throws Exception {
    StoreActivity.start(app);
    final StoreActivity store = started(StoreActivity.class);
    // Both lists fill asynchronously from the server. Waiting for two entries in each keeps the
    // tests from reading a half-filled screen.
    waitFor(() -> count(store, R.id.store_featured) == 2 && count(store, R.id.store_offers) == 2);
    return store;
  }

  private static int count(Activity activity, int id) {
    View view = activity.findViewById(id);
    // Featured, owned and transactions are ListViews counted through their adapter, while offers
    // is a plain ViewGroup counted by its children.
    return view instanceof ListView ? ((ListView) view).getAdapter().getCount()
        : ((ViewGroup) view).getChildCount();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static String popupText(StoreActivity store) {
    return text(store.popup.popupWindow.getContentView(), R.id.popup_message);
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** Buys through the popup as the store screen does; returns the popup's last message. */
  private String buy(final StoreActivity store, String sku) throws Exception {
    store.loader.buyItem(sku, 0, store.popup.attachProgressListener(null, store.getWindow()
        .getDecorView()));
    // The buying message is set as soon as the call starts, so it can be checked before waiting.
    // The wait ends on the first different message, which is the outcome.
    assertEquals(app.getString(R.string.store_buying), popupText(store));
    waitFor(() -> !popupText(store).equals(app.getString(R.string.store_buying)));
    return popupText(store);
  }

  private static Object row(Activity activity, int id, int position) {
    return ((ListView) activity.findViewById(id)).getAdapter().getItem(position);
  }

  @Test
  public void openingTheStoreShowsItemsBalanceAndTransactions() throws Exception {
    StoreActivity store = openStore();
    assertEquals("Crown badge (50 credits)", row(store, R.id.store_featured, 0));
    assertEquals("Star badge (20 credits)", row(store, R.id.store_featured, 1));
    assertEquals("Your credits: 30", text(store, R.id.store_balance));
    assertEquals(0, count(store, R.id.store_owned));
    // Transactions load separately, so the empty-history row is waited for rather than asserted.
    waitFor(() -> app.getString(R.string.store_no_transactions)
        .equals(row(store, R.id.store_transactions, 0)));
  }

  @Test
  public void aStoreThatCannotLoadShowsTheLoadError() throws Exception {
    // Stopping the server before the activity starts makes its first load fail.
    start.server.stop();
    StoreActivity.start(app);
    final StoreActivity store = started(StoreActivity.class);
    waitFor(() -> text(store, R.id.store_status).equals(app.getString(R.string.store_load_error)));
  }

  @Test
  public void buyingAnItemWithCreditsDebitsThemAndShowsSuccess() throws Exception {
    final StoreActivity store = openStore();
    ListView featured = store.findViewById(R.id.store_featured);
    // Row 1 is the star badge, so the balance drops from 30 to 10 and one item becomes owned.
    featured.performItemClick(null, 1, 1);
    assertEquals(app.getString(R.string.store_buying), popupText(store));
    waitFor(() -> popupText(store).equals(app.getString(R.string.store_buy_success)));
    waitFor(() -> count(store, R.id.store_owned) == 1
        && text(store, R.id.store_balance).equals("Your credits: 10"));
  }

  @Test
  public void aRefusedBuyShowsTheServersReason() throws Exception {
    final StoreActivity store = openStore();
    // The crown costs 50 against 30 credits and is refused, then the star succeeds and leaves 10,
    // so a second star is a duplicate. The order matters because each check depends on the balance
    // and ownership the one before left.
    assertEquals(app.getString(R.string.store_not_enough_credits), buy(store, "badge_crown"));
    assertEquals(app.getString(R.string.store_buy_success), buy(store, "badge_star"));
    assertEquals(app.getString(R.string.store_buy_duplicate), buy(store, "badge_star"));
    assertEquals(app.getString(R.string.store_item_not_available), buy(store, "badge_retired"));
    assertEquals(app.getString(R.string.store_unknown_item), buy(store, "badge_none"));
    // Only the one accepted buy debited anything: 30 - 20 = 10.
    waitFor(() -> text(store, R.id.store_balance).equals("Your credits: 10"));
    start.server.stop();
    // With the server gone the request itself fails, which yields the generic purchase error
    // rather than a server reason.
    assertEquals(app.getString(R.string.store_purchase_error), buy(store, "badge_crown"));
  }

  @Test
  public void refreshingShowsNewCreditsAndChosenItemsComeFirst() throws Exception {
    final StoreActivity store = openStore();
    // Credits that arrive elsewhere show once the store is refreshed.
    Ratings$StoreResponse grant = RatingsService.getInstance().callRpc(
        Ratings$PurchaseDetails.newBuilder().setSku("credits_100").build(), "PurchaseDetails",
        Ratings$StoreResponse.getDefaultInstance()).get();
    // The grant goes straight to the server by RPC, so the server holds 30 + 100 = 130 while the
    // screen shows 30 until the refresh.
    assertEquals(130, grant.creditsBalance_);
    store.findViewById(R.id.store_refresh).performClick();
    waitFor(() -> text(store, R.id.store_balance).equals("Your credits: 130"));

    buy(store, "badge_star");
    buy(store, "badge_crown");
    // After buying the star and then the crown, 130 - 20 - 50 = 60 remain, and the crown is listed
    // first.
    assertEquals("Crown badge (50 credits)", row(store, R.id.store_owned, 0));
    ListView owned = store.findViewById(R.id.store_owned);
    // Clicking the star row saves it as the chosen item. Once the save finishes, the star moves to
    // the top and is checked.
    owned.performItemClick(null, 1, 1);
    waitFor(() -> !store.store.skuIds.loading);
    assertEquals(Arrays.asList("badge_star"), store.store.skuIds.value);
    assertEquals("Star badge (20 credits)", row(store, R.id.store_owned, 0));
    assertTrue(((ListView) store.findViewById(R.id.store_owned)).isItemChecked(0));

    // An item the user does not own is refused, and the server's choice stays.
    final Boolean[] saved = new Boolean[1];
    // Setting pendingValue by hand pushes a choice the user does not own. The refresh reports
    // false, and get() still returns the server's saved choice.
    store.store.skuIds.pendingValue = Arrays.asList("badge_none");
    store.loader.refreshPurchases(result -> saved[0] = (Boolean) result);
    waitFor(() -> saved[0] != null);
    assertFalse(saved[0]);
    assertEquals(Arrays.asList("badge_star"), store.store.skuIds.get());
  }

  @Test
  public void aBillingPurchaseFromTheAppEndsUnpaid() throws Exception {
    final StoreActivity store = openStore();
    StoreCreditsFragment credits = (StoreCreditsFragment) store.getSupportFragmentManager()
        .findFragmentById(R.id.store_credits);
    assertTrue(credits.getCreditsModel().remainingPurchases.isEmpty());
    // The offer click below needs the transaction token loaded first.
    waitFor(() -> store.store.transactionToken.hasValue());
    ((ViewGroup) store.findViewById(R.id.store_offers)).getChildAt(0).performClick();
    // After the click the test expects a timestamp of -1, nothing held by billing and no SKU
    // pending, and after a refresh the balance is still 30.
    assertEquals(-1L, store.store.transactionToken.timestamp);
    assertTrue(BillingService.owned.isEmpty());
    assertTrue(store.loader.pendingSkus.isEmpty());
    store.findViewById(R.id.store_refresh).performClick();
    waitFor(() -> !store.loader.creditsLoading);
    assertEquals("Your credits: 30", text(store, R.id.store_balance));
  }

  @Test
  public void purchasesBillingHoldsAreValidatedWhenTheStoreOpens() throws Exception {
    BillingService.owned.add(new com.appbrain.a.r("credits_500"));
    BillingService.owned.add(new com.appbrain.a.r("badge_star"));
    final StoreActivity store = openStore();
    // Opening the store validates the held purchases and empties the owned list. The toast shows
    // the validation error, yet after a refresh the balance is 30 + 500 = 530.
    waitFor(() -> BillingService.owned.isEmpty());
    assertEquals(app.getString(R.string.store_validation_error),
        ShadowToast.getTextOfLatestToast());
    store.findViewById(R.id.store_refresh).performClick();
    waitFor(() -> text(store, R.id.store_balance).equals("Your credits: 530"));
  }

  @Test
  public void badgeDetailsShowTheBadgeFromTheServer() throws Exception {
    BadgeDetailsActivity.start(app, "badge_star");
    final BadgeDetailsActivity badge = started(BadgeDetailsActivity.class);
    // Name and price arrive asynchronously from the server, so the name is waited for before the
    // price is checked.
    waitFor(() -> text(badge, R.id.badge_name).equals("Star badge"));
    assertEquals("20 credits", text(badge, R.id.badge_price));

    BadgeDetailsActivity.start(app, "badge_none");
    final BadgeDetailsActivity unknown = started(BadgeDetailsActivity.class);
    String unknownItem = app.getString(R.string.store_unknown_item);
    // An unknown SKU shows the unknown-item message where the badge name would be.
    waitFor(() -> text(unknown, R.id.badge_name).equals(unknownItem));
  }
}
