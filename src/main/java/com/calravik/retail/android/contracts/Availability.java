/*
 * Contract for anything that can report whether it is currently available.
 */
package com.calravik.retail.android.contracts;

public interface Availability {
	boolean isAvailable();
}
