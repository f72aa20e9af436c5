/*
 * Contract for reporting an event, a session or an install by id and text, with an optional
 * Throwable.
 */
package com.calravik.retail.android.contracts;

import com.calravik.retail.android.util.Option;

public interface Reporter {

    void reportEvent(String id, String body, Option<Throwable> error);

    void reportSession(String id, String body, Option<Throwable> error);

    void reportInstall(String id, String body, Option<Throwable> error);
}
