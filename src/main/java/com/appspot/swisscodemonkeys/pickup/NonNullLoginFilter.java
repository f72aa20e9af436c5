/*
 * Login validator that accepts any account status that is present and rejects null, without
 * checking any field of the status.
 */
package com.appspot.swisscodemonkeys.pickup;

import com.zalnonex.login.LoginValidator;
import com.appspot.swisscodemonkeys.login.proto.AccountStatus;

final class NonNullLoginFilter implements LoginValidator {
	final PickupBaseApplication application;

	NonNullLoginFilter(final PickupBaseApplication app) {
		application = app;
	}

	@Override
	public boolean isAccountValid(final AccountStatus account) {
		return account != null;
	}
}
