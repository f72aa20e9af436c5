package com.appspot.swisscodemonkeys.pickup;

import android.view.View;

/**
 * Click listener that opens the login info page.
 */
final class LoginInfoClickListener implements View.OnClickListener {
	final PickupLoginActivity activity;

	LoginInfoClickListener(final PickupLoginActivity act) {
		activity = act;
	}

	@Override
	public void onClick(final View v) {
		// Opens the help page for LOGIN_INFO (path /info/login) on any click.
		WebHelpActivity.start(activity, InfoPage.LOGIN_INFO);
	}
}
