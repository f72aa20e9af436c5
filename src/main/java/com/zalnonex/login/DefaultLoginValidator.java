package com.zalnonex.login;

import com.appspot.swisscodemonkeys.login.proto.AccountStatus;

/** The default login validator accepts an account whose status is marked valid. */
public final class DefaultLoginValidator implements LoginValidator {
	@Override
	public final boolean isAccountValid(AccountStatus accountStatus) {
		// A missing stored status counts as invalid rather than an error.
		return accountStatus!= null && accountStatus.valid_;
	}
}
