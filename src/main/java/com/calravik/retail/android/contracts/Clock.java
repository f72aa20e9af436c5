/*
 * Source of the current time as a Date, as a Calendar or as a millisecond count.
 */
package com.calravik.retail.android.contracts;

import java.util.Calendar;
import java.util.Date;

public interface Clock {
    Date currentDate();
	Calendar currentCalendar();
    long currentTimeMillis();
}
