/*
 * Opens the credits info page through WebHelpActivity when the bound view is clicked, using the
 * login activity as context.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.view.View;

final class CreditsInfoClickListener implements View.OnClickListener {
	final PickupLoginActivity activity;

	CreditsInfoClickListener(final PickupLoginActivity act) {
		activity = act;
	}

	@Override
	public void onClick(final View v) {
		WebHelpActivity.start(activity, InfoPage.CREDITS_INFO);
	}
}
