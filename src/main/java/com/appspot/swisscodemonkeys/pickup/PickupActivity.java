/*
 * Base for the jokes app's activities. onCreate installs the layout factory before the superclass
 * adds views, sets up shared helpers, and starts Plot only when a token is configured in app
 * metadata. It provides shared menu behaviour: an optional search item, an action menu item that
 * opens or closes an ActionPopup with app-wide actions, and up navigation. Search requests, and
 * ACTION_SEARCH intents started through the activity, carry the category and title from subclasses
 * that implement CategoryProvider. runWithProgress runs a ProgressTask behind a spinner dialog
 * through ActivityTaskRunner.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.support.v4.view.MenuItemCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import appbrain.internal.FeedbackConfig;

import cmn.ActivityHolder;
import cmn.ApiCompat;
import cmn.AppMetadata;
import cmn.BaseActivity;
import cmn.Logger;
import cmn.SCMActionBarActivity;

import com.appspot.swisscodemonkeys.gcm.GcmRegistrar;
import com.appspot.swisscodemonkeys.res.Drawables;
import com.appspot.swisscodemonkeys.res.Strings;

import vw.ViewHelper;

/**
 * Base activity for the "jokes" app.
 */
public abstract class PickupActivity extends SCMActionBarActivity {

  /**
   * Used both as the menu item id and with findViewById, to find the item's view as the popup
   * anchor and as the target of Pickup's menu-key click.
   */
  protected static final int actionMenuId = ApiCompat.getInstance().generateViewId();

  /**
   * Base state read by subclasses; showSearchMenu decides whether onCreateOptionsMenu adds the
   * search item.
   */
  protected boolean popupEnabled = true;
  boolean showSearchMenu;

  private static final int searchMenuId = ApiCompat.getInstance().generateViewId();

  ActionPopup actionPopup;

  protected final void setViewVisible(int id) {
    View view = findViewById(id);
    if (view != null) {
      // The view is visible only while LoadErrorListener reports an error; an id with no view is
      // ignored.
      view.setVisibility(LoadErrorListener.hasLoadError() ? View.VISIBLE
          : View.GONE);
    }
  }

  /**
   * Adds an action menu item to the menu.
   *
   * Only works if you call this.addActionMenuItem in
   * your onCreateOptionsMenu and then call handleActionMenu
   * from your onOptionsItemSelected.
   */
  protected static void addActionMenuItem(Menu menu) {
    MenuItem item = menu.add(0, actionMenuId, 0, "Menu")
        .setIcon(Drawables.actionMenuIcon);
    MenuItemCompat.setShowAsAction(item,
        MenuItem.SHOW_AS_ACTION_ALWAYS);
  }

  /**
   * Handles the action menu case (to be called by onOptionsItemSelected)
   * @param reloadRunnable : if given, add a "Refresh" item to call this.
   * @return true if the item was handled by this (return value of
   * onOptionsItemSelected).
   */
  protected final boolean handleActionMenu(MenuItem item,
      boolean allowVideo, final Runnable reloadRunnable) {
    // Acts as a toggle: a tap while the popup is open dismisses it and clears the field, and the
    // next tap builds a fresh one.
    if (item.getItemId() == actionMenuId) {
      if (actionPopup != null) {
        actionPopup.dismiss();
        actionPopup = null;
      } else {
        actionPopup = new ActionPopup(findViewById(actionMenuId));
        if (allowVideo) {
          actionPopup.addItem(Drawables.videoModeIcon,
              Strings.videoMode, new VideoModeAction(this));
        }

        // Items appear in this order: video mode and Refresh when requested, then settings, about,
        // more apps, share and clear cache.
        if (reloadRunnable != null) {
          actionPopup.addItem(Drawables.reloadIcon,
              Strings.reload, new ReloadAction(this, reloadRunnable));
        }
        actionPopup.addItem(
            Drawables.settingsIcon,
            Strings.settings,
            new SettingsAction(this));

        actionPopup.addItem(
            Drawables.aboutIcon,
            Strings.about,
            new AboutAction(this));

        actionPopup.addItem(
            Drawables.moreAppsIcon,
            Strings.moreApps,
            new MoreAppsAction(this));

        actionPopup.addItem(
            Drawables.shareIcon,
            Strings.share,
            new ShareAction(this));

        actionPopup.addItem(Icons.clearCache,
            Strings.clearCache,
            new ClearCacheAction(this));

        actionPopup.setOnDismissListener(new PopupDismissListener(this));
        actionPopup.show();
      }
      // Returns true for the action item whether the popup was opened or closed, so the caller
      // reports the item as handled.
      return true;
    }
    return false;
  }

  protected final void showDefault() {
    // Applies the same error-based visibility to the default load-error view id.
    setViewVisible(DefaultViews.loadError);
  }

  @Override
  protected void onResume() {
    super.onResume();

    GcmRegistrar.register(this);

    PlotFilterReceiver.recordFilterTime();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Install layout factory. Needs to happen before the superclass'
    // onCreate adds any views.
    PickupApplication.installLayoutFactory(this);
    super.onCreate(savedInstanceState);

    autoInit = false;

    Logger.log("Yeah baby!");

    ViewHelper.init(this);
    com.appbrain.g.a(this);
    FeedbackConfig.setupFeedback();

    // Set up Plot if a token is configured.
    String plotToken = getPlotToken(this);
    // Plot starts only with a non-empty token. If the notifications preference is off, it is
    // configured not to enable itself on first run.
    if (plotToken != null) {
      com.calravik.retail.android.PlotConfiguration config =
          new com.calravik.retail.android.PlotConfiguration(plotToken);

      boolean notificationsEnabled = PreferenceManager
          .getDefaultSharedPreferences(this)
          .getBoolean("pref_enable_notifications", true);
      if (!notificationsEnabled) {
        config.enableOnFirstRun = false;
      }

      com.calravik.retail.android.Plot.init(this, config);
    }
  }

  public static final String getPlotToken(Context context) {
    String token = AppMetadata.getValue(context, "plottoken");
    // Both a missing and an empty metadata value become null, so callers need only a null check.
    return TextUtils.isEmpty(token) ? null : token;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    if (showSearchMenu) {
      MenuItem item = menu.add(0, searchMenuId, 0, Strings.search)
          .setIcon(Drawables.searchIcon);
      MenuItemCompat.setShowAsAction(item,
          MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      Intent upIntent = NavUtils.getParentActivityIntent(this);
      // Navigates up only when this activity is the task root and has a declared parent. Otherwise
      // it just finishes and returns to whatever lies beneath it.
      if (upIntent != null && isTaskRoot()) {
        NavUtils.navigateUpTo(this, upIntent);
      } else {
        finish();
      }
      return true;
    } else if (item.getItemId() == searchMenuId) {
      onSearchRequested();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }


  @Override
  // Overwritten to be able to add more args to the startSearch() intent.
  public boolean onSearchRequested() {
    Bundle bundle = new Bundle();
    // A search starts only for a CategoryProvider with a non-null category. In every case true is
    // returned, so the request counts as consumed.
    if (this instanceof CategoryProvider) {
      String category = ((CategoryProvider) this).getCategory();
      if (category != null) {
        bundle.putString("category", category);
        String title = ((CategoryProvider) this).getSearchTitle();
        if (title != null) {
          bundle.putString("title", title);
        }
        // Pre-fills the last query from SearchActivity with the text selected, and does not use
        // global search.
        startSearch(SearchActivity.currentQuery, true, bundle, false);
      }
    }
    return true;
  }

  @Override
  public void startActivity(Intent intent) {
    // Adds the same category and title extras to search intents, so the search screen sees the
    // caller's category.
    if (Intent.ACTION_SEARCH.equals(intent.getAction())
        && this instanceof CategoryProvider) {
      String category = ((CategoryProvider) this).getCategory();
      if (category != null) {
        intent.putExtra("category", category);
        String title = ((CategoryProvider) this).getSearchTitle();
        if (title != null) {
          intent.putExtra("title", title);
        }
      }
    }
    super.startActivity(intent);
  }

  /** Runs the task off the UI thread; its result is shown on it. */
  static void executeTask(BaseActivity activity, PickupTask task) {
    task.execute();
  }

  /**
   * Runs a task while showing a progress dialog.
   *
   * @param activityHolder
   *          The class that holds the calling activity.
   * @param task
   *          The task to run.
   * @param params
   *          The params to pass to the task.
   */
  public static <Params, Progress, Result> void runWithProgress(
      ActivityHolder activityHolder,
      ProgressTask<Params, Progress, Result> task, Params... params) {
    Context context = activityHolder.getContext();
    // The spinner can be cancelled with back but not by touching outside it; ActivityTaskRunner
    // takes the dialog with the task.
    ProgressDialog progressDialog = new ProgressDialog(context);
    progressDialog.setMessage(context.getString(Strings.progressMessage));
    progressDialog.setIndeterminate(true);
    progressDialog.setCancelable(true);
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    new ActivityTaskRunner(activityHolder, progressDialog, task).start(params);
  }
}
