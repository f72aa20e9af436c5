/*
 * Anything that exposes a string identifier through getIdentifier.
 */
package com.calravik.retail.android.contracts;

public interface Identifiable {

	String getIdentifier();

}
