/*
 * Main tabbed joke screen. onCreate settles on a category and fills a ViewPager with six tabs in a
 * fixed order: three category feeds, an about-author tab, favorites and a jokes feed. It also
 * plays a video when the activity is started by a share intent. The back key first returns to the
 * first tab, then may show an exit offer or an interstitial before finishing. While resumed, the
 * activity listens for local broadcasts from the write-text dialog. The action menu's Refresh item
 * reloads whichever tab is showing.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import appbrain.internal.FinishActivityTask;

import cmn.ApiCompat;
import cmn.AppMetadata;
import cmn.ExitOffer;
import cmn.TabsAdapter;

import com.appspot.swisscodemonkeys.client.Ratings$EventOrigin;
import com.appspot.swisscodemonkeys.pickup.fragments.AboutAuthorFragment;
import com.appspot.swisscodemonkeys.pickup.fragments.JokeScrollFragment;
import com.appspot.swisscodemonkeys.pickup.fragments.WriteTextDialog;
import com.appspot.swisscodemonkeys.pickup.fragments.WriteTextDialog$Receiver;
import com.appspot.swisscodemonkeys.res.Drawables;
import com.appspot.swisscodemonkeys.res.Ids;
import com.appspot.swisscodemonkeys.res.Layouts;
import com.appspot.swisscodemonkeys.res.Strings;
import com.zalnonex.interstitial.InterstitialManager;
import com.viewpagerindicator.TabPageIndicator;

/**
 * The pickup jokes activity.
 */
public class Pickup extends PickupActivity implements CategoryProvider {

  private static final String TAG = PickupActivity.class.getSimpleName();

  ViewPager viewPager;
  TabsAdapter tabsAdapter;

  String category = "pickup";
  private String title;

  /*
   * Reacts to write text message.
   */
  private final WriteTextDialog$Receiver writeTextReceiver =
      new PickupWriteTextReceiver(this);
  /**
   * Passed to handleActionMenu so that the popup gets a Refresh item that reloads the visible tab.
   */
  private final Runnable reloadRunnable = new Runnable() {
    @Override
    public void run() {
      reloadCurrentTab();
    }
  };


  /**
   * One id per class, shared by onCreateOptionsMenu and onOptionsItemSelected to recognise the
   * write item.
   */
  private static final int writeMenuId = ApiCompat.getInstance().generateViewId();

  public static String formatText(String text) {
    // Double line breaks collapse in a single pass, so three line breaks in a row become two.
    text = text.replaceAll("\n\n", "\n");
    int pos = text.indexOf('\n');
    int separators = 0;
    // When the loop ends with pos not -1, pos holds the fourth line break. For example,
    // "a\nb\nc\nd\ne" finds breaks at 1, 3, 5 and 7.
    while (separators < 3 && pos != -1) {
      pos = text.indexOf('\n', pos + 1);
      ++separators;
    }
    if (pos != -1) {
      // The fourth and every later break become spaces. The example becomes "a\nb\nc\nd e", so at
      // most four lines remain.
      text = text.substring(0, pos) + text.substring(pos).replaceAll("\n", " ");
    }
    return text;
  }

  /**
   * Reloads the content of the currently shown tab.
   */
  private void reloadCurrentTab() {
    // Only the two reloadable fragment types are handled; any other tab is left alone.
    Fragment fragment = tabsAdapter.getFragment(viewPager.getCurrentItem());
    if (fragment instanceof JokeScrollFragment) {
      JokeScrollFragment jokeFragment = (JokeScrollFragment) fragment;
      // If the joke fragment has no feedAdapter yet, nothing is reloaded.
      if (jokeFragment.feedAdapter != null) {
        jokeFragment.feedAdapter.reload();
      }
    } else if (fragment instanceof AboutAuthorFragment) {
      ((AboutAuthorFragment) fragment).reload();
    }
  }

  @Override
  public final void applyPreferences(SharedPreferences pref) {
    super.applyPreferences(pref);
    PickupSettings.apply(pref);
  }

  @Override
  public final String getCategory () {
    return category;
  }

  @Override
  public final String getSearchTitle() {
    return title;
  }

  @Override
  public void onBackPressed() {
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
    // The "backexp" preference defaults to "1". When it is on and the pager is not on tab 0, back
    // scrolls smoothly to tab 0 instead of leaving.
    if ("1".equals(sp.getString("backexp", "1"))
        && viewPager.getCurrentItem() != 0) {
      viewPager.setCurrentItem(0, true);
    } else if (getIntent().getBooleanExtra("istoplevel", true)) {
      // With a ready provider, a due exit offer is tried first. Otherwise an interstitial is
      // tried, with a FinishActivityTask handed over for when it closes. Returning skips the
      // finish call below.
      if (InterstitialManager.isProviderReady()) {
        if (ExitOffer.isDue(this, sp)) {
          AppMetadata.getInstance(this);
          if (ExitOffer.showIfDue(this, sp)) {
            return;
          }
        } else if (InterstitialManager.showInterstitial(this,
              new FinishActivityTask(this))) {
          return;
        }
      } else {
        // When the provider is not ready, the exit offer is tried only if the following check
        // returns false. In every other case the activity finishes straight away.
        com.appbrain.g.b();
        if (!appbrain.internal.d.a().b(this)) {
          AppMetadata.getInstance(this);
          if (ExitOffer.showIfDue(this, sp)) {
            return;
          }
        }
      }
      finish();
    } else {
      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Category precedence is the field default "pickup", then the AppConfig default, then a
    // "category" intent extra.
    if (AppConfig.getInstance().defaultCategory != null) {
      category = AppConfig.getInstance().defaultCategory;
    }
    if (getIntent().getExtras() != null
        && getIntent().getExtras().containsKey("category")) {
      // title is set only together with a category extra. Otherwise it stays null, and
      // getSearchTitle returns null.
      title = getIntent().getExtras().getString("title");
      setTitle(title);
      category = getIntent().getExtras().getString("category");
    }

    setContentView(Layouts.pickupActivity);

    tabsAdapter = new TabsAdapter(getSupportFragmentManager());

    int[] titles = new int[] {
        Strings.feedTabTitle1,
        Strings.feedTabTitle2,
        Strings.feedTabTitle3,
        Strings.aboutAuthorTab,
        Strings.favoritesTab,
        Strings.jokesFeedTab
    };

    int pos = 0;
    // Create fragments.
    int[] feeds = new int[] {-2, 0, -3};
    for (int i = 0; i < feeds.length; i++) {
      boolean preload = (feeds[i] == feeds[0]);
      tabsAdapter.addTab(
          JokeScrollFragment.newInstance(FeedRequest.create(
              feeds[i], category), preload),
          getString(titles[pos++]));
    }
    // Reserves title slot 3 for the about-author tab before favorites and the jokes feed take
    // slots 4 and 5. Tabs are added in the same order as the titles.
    int aboutAuthorIndex = pos++;
    JokeScrollFragment favoritesFragment = JokeScrollFragment.newInstance(new FeedRequest(
        FeedType.FAVORITES, Ratings$EventOrigin.FAVORITES_FEED), false);
    favoritesFragment.setEmptyMessage(getResources().getString(
          Strings.favoritesEmptyMessage));
    JokeScrollFragment jokesFeedFragment =
        JokeScrollFragment.newInstance(new FeedRequest(
          FeedType.JOKES_FEED, Ratings$EventOrigin.JOKES_FEED), false);
    jokesFeedFragment.setEmptyMessage(getResources().getString(
          Strings.jokesFeedEmptyMessage));

    AboutAuthorFragment aboutAuthorFragment = AboutAuthorFragment.newInstance();

    tabsAdapter.addTab(aboutAuthorFragment, getString(titles[aboutAuthorIndex]));
    tabsAdapter.addTab(favoritesFragment, getString(titles[pos++]));
    tabsAdapter.addTab(jokesFeedFragment, getString(titles[pos++]));


    // Set up the Adapter and Indicator.
    viewPager = (ViewPager) findViewById(Ids.viewPager);
    TabPageIndicator tabIndicator =
        (TabPageIndicator) findViewById(Ids.tabIndicator);

    viewPager.setAdapter(tabsAdapter);
    tabIndicator.setViewPager(viewPager);


    // A shared text is treated as a video URL and played if it is non-empty.
    if (Intent.ACTION_SEND.equals(getIntent().getAction())) {
      String url = getIntent().getStringExtra(Intent.EXTRA_TEXT);
      if (url != null && url.length() > 0) {
        Video.playVideo(this, url);
      }
      // Replaces the intent so that later getIntent calls no longer see the share action. The
      // empty intent also lacks istoplevel, so onBackPressed takes its default of true.
      setIntent(new Intent());
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    String writeMenu =
        getString(AppConfig.getInstance().writeMenuTitle);
    // The write item is always in the action bar; onOptionsItemSelected handles it by id.
    MenuItemCompat.setShowAsAction(menu.add(
        0, writeMenuId, 0, writeMenu).setIcon(Drawables.writeIcon),
        MenuItem.SHOW_AS_ACTION_ALWAYS);
    addActionMenuItem(menu);
    return true;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Opens the popup when the menu button is pressed.
    if (keyCode == KeyEvent.KEYCODE_MENU && event != null
        && event.getAction() == KeyEvent.ACTION_DOWN) {
      // The menu key clicks the action menu's view to open the popup. If that view is not found,
      // the key falls through to the default handling.
      View view = findViewById(actionMenuId);
      if (view != null) {
        view.performClick();
        return false;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == writeMenuId) {
      // The "video" category opens the YouTube dialog instead of the text-writing dialog.
      if ("video".equals(category)) {
        Video.YouTubeDialog.show(getSupportFragmentManager());
      } else {
        WriteTextDialog.show(getSupportFragmentManager(),
            getString(AppConfig.getInstance().writeDialogTitle));
      }
    } else {
      // Passes allowVideo true and the reload runnable, so the popup includes both the video mode
      // and the Refresh items.
      if (!handleActionMenu(item, true, reloadRunnable)) {
        return super.onOptionsItemSelected(item);
      }
    }
    return true;
  }


  @Override
  protected void onPause() {
    // Paired with the registration in onResume, so written-text broadcasts are handled only while
    // the activity is in the foreground.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(writeTextReceiver);

    super.onPause();
  }


  @Override
  protected void onResume() {
    super.onResume();

    // Shows or hides the load-error view according to LoadErrorListener.hasLoadError each time the
    // screen resumes.
    setViewVisible(Ids.loadErrorView);

    LocalBroadcastManager.getInstance(this).registerReceiver(writeTextReceiver,
        new IntentFilter(WriteTextDialog.ACTION_TEXT_WRITTEN));
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Don't show Toast on activity recreate.
    outState.putBoolean("showToast", false);
  }

}
