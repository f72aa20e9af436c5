package com.appspot.swisscodemonkeys.pickup;

import android.view.View;

import com.appspot.swisscodemonkeys.client.RatingsService;

/**
 * Shares the joke's text, with the app's subject and footer, through the share chooser; the link
 * to the joke's web page goes along once its details have loaded.
 */
final class ShareClickListener implements View.OnClickListener, Runnable {
  final BlurbDetailsView view;

  ShareClickListener(BlurbOptionsClickListener owner) {
    this(owner.activity.detailsView);
  }

  ShareClickListener(BlurbDetailsView view) {
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    run();
  }

  @Override
  public void run() {
    AppConfig config = AppConfig.getInstance();
    view.getContext().startActivity(view.createShareIntent(config.emailSubject, config.footer,
        view.getBlurb().getText(), RatingsService.getInstance().jokesWebHost + "/joke/",
        "market://details?id=" + view.getContext().getPackageName()));
  }
}
