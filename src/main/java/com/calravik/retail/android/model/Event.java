/*
 * Holds a recorded event with an id, a type, a time and a map of extra string values. Events are
 * compared and hashed on all four fields.
 */
package com.calravik.retail.android.model;

import java.util.Date;
import java.util.Map;

public final class Event {
    public final String id;
    public final String type;
    public final Date time;
    public final Map<String, String> extra;

    /**
     * The Date and the map are stored as given. A later change made through another reference to
     * either one shows up in this event and in its hash.
     */
    public Event(String id, String type, Date time, Map<String, String> extra) {
        this.id = id;
        this.type = type;
        this.time = time;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // All four fields are used without null checks in equals and hashCode, so each must be
        // non-null.
        Event event = (Event) o;

        //noinspection SimplifiableIfStatement
        if (!extra.equals(event.extra)) return false;
        if (!id.equals(event.id)) return false;
        if (!time.equals(event.time)) return false;
        return type.equals(event.type);
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + time.hashCode();
        result = 31 * result + extra.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Event{" +
            "id='" + id + '\'' +
            ", type='" + type + '\'' +
            ", time=" + time +
            ", extra=" + extra +
            '}';
    }
}
