/*
 * Describes a trigger tied to a geographic location, carrying the shared trigger settings
 * inherited from Trigger. It exposes the location through getLocation. The constructor fills the
 * protected inherited fields directly, and equals, hashCode and toString cover them alongside the
 * location.
 */
package com.calravik.retail.android.model;

import java.util.List;

public final class Message extends Trigger {
    /**
     * May be null; equals and hashCode both check for that.
     */
    public final Location2 location;

    public Message(String id, Location2 location, String message, List<Timespan> timespans, String data,
                   int matchRange, boolean triggerOnExit, int dwellingMinutes, List<CooldownGroup> cooldownGroups) {
        this.id = id;
        this.location = location;
        this.message = message;
        this.timespans = timespans;
        this.data = data;
        this.matchRange = matchRange;
        this.triggerOnExit = triggerOnExit;
        this.dwellingMinutes = dwellingMinutes;
        this.cooldownGroups = cooldownGroups;
    }

    /**
     * Replaces Trigger's null default, so callers holding a Trigger get the stored location for
     * messages.
     */
    @Override
    public Location2 getLocation() {
        return location;
    }

    /**
     * Primitive fields are compared first, reference fields use null-safe equals, and
     * cooldownGroups is compared last. The exact-class check keeps a Message from equalling a
     * Beacon that has the same shared fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Message that = (Message) o;
        //noinspection SimplifiableIfStatement
        if (dwellingMinutes != that.dwellingMinutes) return false;
        if (matchRange != that.matchRange) return false;
        if (triggerOnExit != that.triggerOnExit) return false;
        if (data != null ? !data.equals(that.data) : that.data != null) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        // This goes through Location2.equals, so a Location2 and a LocationWithAccuracy at the
        // same coordinates do not match.
        if (location != null ? !location.equals(that.location) : that.location != null) return false;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        if (timespans != null ? !timespans.equals(that.timespans) : that.timespans != null) return false;
        return cooldownGroups != null ? cooldownGroups.equals(that.cooldownGroups) : that.cooldownGroups == null;
    }

    /**
     * cooldownGroups is left out of the hash. Example: with all reference fields null, matchRange
     * 5, triggerOnExit true and dwellingMinutes 0, the steps give 5, then 31*5+1=156, then
     * 31*156+0=4836.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (timespans != null ? timespans.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + matchRange;
        result = 31 * result + (triggerOnExit ? 1 : 0);
        result = 31 * result + dwellingMinutes;
        return result;
    }

    @Override
    public String toString() {
        // The string is labelled "Notification", not "Message", which matters when searching log
        // output.
        return "Notification{" +
            "id='" + id + '\'' +
            ", location=" + location +
            ", message='" + message + '\'' +
            ", timespans=" + timespans +
            ", data='" + data + '\'' +
            ", matchRange='" + matchRange + '\'' +
            ", triggerOnExit='" + triggerOnExit + '\'' +
            ", dwellingMinutes='" + dwellingMinutes + '\'' +
            ", cooldownGroups='" + cooldownGroups + '\'' +
            '}';
    }
}
