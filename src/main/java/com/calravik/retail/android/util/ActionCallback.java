package com.calravik.retail.android.util;

/**
 * General callback for actions.
 */
public interface ActionCallback
{
	/**
	 * Takes no arguments and returns nothing; the caller supplies the action.
	 */
	void invoke();
}
