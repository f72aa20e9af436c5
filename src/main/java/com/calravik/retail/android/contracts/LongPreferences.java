/*
 * Key-value store of long values, read back as an Option, with a clear.
 */
package com.calravik.retail.android.contracts;

import com.calravik.retail.android.util.Option;

public interface LongPreferences {

    void saveLong(String key, long value);

    Option<Long> loadLong(String key);

    void clear();

}
