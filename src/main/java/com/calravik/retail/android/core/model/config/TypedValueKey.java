/*
 * Adds an optional typed value to ValueKey's success flag and error fields.
 */
package com.calravik.retail.android.core.model.config;

import com.calravik.retail.android.util.Option;

public final class TypedValueKey<T> extends ValueKey {

	public final Option<T> value;

	public TypedValueKey(boolean success, Option<T> value, Option<String> errorMessage,
		Option<String> errorCode) {
		super(success, errorMessage, errorCode);
		this.value = value;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// super.equals compares the three inherited fields, so two keys are equal only when those
		// and value all match.
		if (!super.equals(o)) return false;

		TypedValueKey that = (TypedValueKey) o;

		if (value != null ? !value.equals(that.value) : that.value != null) return false;

		return true;
	}

	@Override
	public final int hashCode() {
		int result = super.hashCode();
		// Folds value into the inherited hash so equal keys hash alike.
		result = 31 * result + (value != null ? value.hashCode() : 0);
		return result;
	}
}
