package com.calravik.retail.android.core.model.config;

import com.calravik.retail.android.util.Option;

public class ValueKey {

	public final boolean enabled;

	public final Option<String> primary;

	public final Option<String> secondary;

	public ValueKey(boolean enabled, Option<String> primary, Option<String> secondary) {
		this.enabled = enabled;
		this.primary = primary;
		this.secondary = secondary;
	}

	/**
	 * Two keys are equal when enabled, primary and secondary all match. The getClass check keeps a
	 * ValueKey unequal to any subclass instance.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ValueKey valueKey = (ValueKey) o;

		if (enabled != valueKey.enabled) return false;
		if (secondary != null ?
			!secondary.equals(valueKey.secondary) :
			valueKey.secondary != null) return false;
		if (primary != null ?
			!primary.equals(valueKey.primary) :
			valueKey.primary != null) return false;

		return true;
	}

	/**
	 * Hashes the same three fields as equals, so equal keys hash alike. A null Option counts as 0.
	 */
	@Override
	public int hashCode() {
		int result = (enabled ? 1 : 0);
		result = 31 * result + (primary != null ? primary.hashCode() : 0);
		result = 31 * result + (secondary != null ? secondary.hashCode() : 0);
		return result;
	}
}
