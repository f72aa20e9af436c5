/*
 * Wraps a nullable value: null becomes None, anything else becomes Some.
 */
package com.calravik.retail.android.util;

public final class Options {

	public static <T> Option<T> of(T value) {
		return value == null
				? NoneOption.<T>getInstance()
				: new SomeOption<>(value);
	}

}
