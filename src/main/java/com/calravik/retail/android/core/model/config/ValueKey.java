/*
 * Carries an outcome: a success flag plus an optional error message and code, with equality and
 * hashing over all three.
 */
package com.calravik.retail.android.core.model.config;

import com.calravik.retail.android.util.Option;

public class ValueKey {

	public final boolean success;

	public final Option<String> errorMessage;

	public final Option<String> errorCode;

	public ValueKey(boolean success, Option<String> errorMessage, Option<String> errorCode) {
		this.success = success;
		this.errorMessage = errorMessage;
		this.errorCode = errorCode;
	}

	/**
	 * Two keys are equal when success, errorMessage and errorCode all match. The getClass check
	 * keeps a ValueKey unequal to any subclass instance.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ValueKey valueKey = (ValueKey) o;

		if (success != valueKey.success) return false;
		// A null field compares equal only to null.
		if (errorCode != null ?
			!errorCode.equals(valueKey.errorCode) :
			valueKey.errorCode != null) return false;
		if (errorMessage != null ?
			!errorMessage.equals(valueKey.errorMessage) :
			valueKey.errorMessage != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, so equal keys hash alike; e.g. success true with
		// both Options null gives 1, then 31, then 961.
		int result = (success ? 1 : 0);
		result = 31 * result + (errorMessage != null ? errorMessage.hashCode() : 0);
		result = 31 * result + (errorCode != null ? errorCode.hashCode() : 0);
		return result;
	}
}
