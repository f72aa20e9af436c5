/*
 * An on/off flag, read as a raw Option or as a plain boolean.
 */
package com.calravik.retail.android.contracts;

import com.calravik.retail.android.util.Option;

public interface Toggle {

	Option<Boolean> getEnabledFlag();

	void setEnabledFlag(boolean enable);

	boolean isEnabled();

}
