/*
 * Decides whether the app is still inside a cooldown window that starts at the stored last match
 * timestamp and lasts cooldownPeriod seconds, measured against the supplied clock.
 */
package com.calravik.retail.android.core.matching;

import com.calravik.retail.android.contracts.Clock;
import com.calravik.retail.android.contracts.Preferences;
import com.calravik.retail.android.util.Option;

import java.util.Calendar;
import java.util.TimeZone;

final class CooldownUtil {
    public static boolean isInAppCooldown(final Preferences preferences, Clock clock, int cooldownPeriod) {
        if (cooldownPeriod <= 0) {
            return false;
        }

        final Option<Long> lastCooldownTime = preferences.getLastMatchTimestamp();
        
        if (lastCooldownTime.isEmpty()) {
            return false;
        }
        
        final Calendar lastCooldownDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        
        lastCooldownDate.setTimeInMillis(lastCooldownTime.get());
        
        final Calendar now = clock.currentCalendar();

        // A stored time later than now counts as no cooldown rather than a longer one.
        if (lastCooldownDate.after(now)) { 
            return false;
        }

        // Example: last match 12:00:00, period 300 gives 12:05:00; true at 12:04:59, false at
        // 12:05:00.
        lastCooldownDate.add(Calendar.SECOND, cooldownPeriod);

        return lastCooldownDate.after(now);
    }
}
