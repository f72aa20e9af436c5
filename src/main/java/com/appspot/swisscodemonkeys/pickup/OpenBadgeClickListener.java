/*
 * Opens BadgeDetailsActivity with the author view's context for the badge id held by the given
 * BadgeView. The id is read at click time, so a later change to the view's badge is picked up.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.view.View;

import com.appspot.swisscodemonkeys.pickup.store.BadgeDetailsActivity;
import com.appspot.swisscodemonkeys.pickup.store.BadgeView;

/**
 * Listener invoked when user clicks the badge image view.
 */
final class OpenBadgeClickListener implements View.OnClickListener {
	final AboutAuthorView authorView;
	final BadgeView badgeView;

	OpenBadgeClickListener(final AboutAuthorView authorView, final BadgeView badgeView) {
		this.authorView = authorView;
		this.badgeView = badgeView;
	}

	@Override
	public void onClick(final View view) {
		BadgeDetailsActivity.start(authorView.getContext(), badgeView.badgeId);
	}
}
