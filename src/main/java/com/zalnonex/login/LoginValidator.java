package com.zalnonex.login;

import com.appspot.swisscodemonkeys.login.proto.AccountStatus;

/**
 * Used to verify whether a logged-in account is valid.
 */
public interface LoginValidator {
	/**
	 * Receives null when no account status has been stored.
	 */
	public boolean isAccountValid(AccountStatus accountStatus);
}
