package com.appspot.swisscodemonkeys.pickup;

import android.view.View;

import com.appspot.swisscodemonkeys.pickup.store.StoreActivity;

/**
 * Listener that is invoked when user clicks on the store icon.
 */
final class OpenStoreClickListener implements View.OnClickListener {
	final AboutAuthorView authorView;

	OpenStoreClickListener(final AboutAuthorView authorView) {
		this.authorView = authorView;
	}

	@Override
	public void onClick(final View view) {
		// Starts the store from the author view's context; the clicked view does not matter.
		StoreActivity.start(authorView.getContext());
	}
}
