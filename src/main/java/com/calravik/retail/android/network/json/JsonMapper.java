/*
 * Converts one JSONObject into a value of type T, throwing JSONException on bad input.
 */
package com.calravik.retail.android.network.json;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonMapper<T> {
    T parse(final JSONObject json) throws JSONException;
}
