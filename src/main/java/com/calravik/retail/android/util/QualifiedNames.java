/*
 * Prefixes a simple name with the app package, e.g. "com.example" and "Foo" give
 * "com.example.Foo".
 */
package com.calravik.retail.android.util;

import android.content.Context;

public final class QualifiedNames
{
	public static String qualify(Context context, String simpleName) {
		return context.getPackageName() + "." + simpleName;
	}
}
