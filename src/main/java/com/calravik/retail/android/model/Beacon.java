/*
 * Describes a trigger tied to a beacon, identified by a major id and an optional minor id, and
 * carries the shared trigger settings inherited from Trigger. It also gives beacons value
 * equality, hashing and a debug string. The constructor fills both its own fields and the
 * protected inherited ones, so the Trigger getters return what was passed here.
 */
package com.calravik.retail.android.model;

import com.calravik.retail.android.util.Option;

import java.util.List;

/**
 * Beacon does not override getLocation, so a beacon always reports a null location through
 * Trigger.
 */
public final class Beacon extends Trigger {
    public final int majorId;
    /**
     * hashCode and toString call isEmpty on this Option, so they need a non-null value here.
     */
    public final Option<Integer> minorId;

    @SuppressWarnings("SameParameterValue")
    public Beacon(String id, int majorId, Option<Integer> minorId, String title, List<Timespan> timespans, String data,
                  int matchRange, boolean triggerOnExit, int dwellingMinutes, List<CooldownGroup> cooldownGroups) {
        this.id = id;
        this.majorId = majorId;
        this.minorId = minorId;
        // The title parameter is stored in the inherited message field, so getMessage returns it.
        this.message = title;
        this.timespans = timespans;
        this.data = data;
        this.matchRange = matchRange;
        this.triggerOnExit = triggerOnExit;
        this.dwellingMinutes = dwellingMinutes;
        this.cooldownGroups = cooldownGroups;
    }

    /**
     * Compares every field, including cooldownGroups, and uses null-safe checks on the reference
     * fields. The primitive comparisons come first, so most mismatches exit early. The exact-class
     * check means a Beacon never equals a Message, even when their shared fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Beacon beacon = (Beacon) o;

        //noinspection SimplifiableIfStatement
        if(dwellingMinutes != beacon.dwellingMinutes) return false;
        if(matchRange != beacon.matchRange) return false;
        if(triggerOnExit != beacon.triggerOnExit) return false;
        if(data != null ? !data.equals(beacon.data) : beacon.data != null) return false;
        if (id != null ? !id.equals(beacon.id) : beacon.id != null) return false;
        if(majorId != beacon.majorId) return false;
        if(minorId != null ? !minorId.equals(beacon.minorId) : beacon.minorId != null) return false;
        if(message != null ? !message.equals(beacon.message) : beacon.message != null) return false;
        if(timespans != null ? !timespans.equals(beacon.timespans) : beacon.timespans != null) return false;
        return cooldownGroups != null ? cooldownGroups.equals(beacon.cooldownGroups) : beacon.cooldownGroups == null;
    }

    /**
     * Uses the multiply-by-31 scheme over all fields except cooldownGroups. Beacons that differ
     * only in cooldown groups hash alike but still compare unequal. Example: with a null id and
     * majorId 2, the result is 2 after the majorId step.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + majorId;
        // An empty minorId adds 0, the same as a minor id of 0.
        result = 31 * result + (minorId.isEmpty() ? 0 : minorId.get());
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
        // An empty minor id prints as nothing after "minorId=", and the numeric and boolean fields
        // are printed inside quotes.
        return "Beacon{" +
            "id='" + id + '\'' +
            ", majorId=" + majorId +
            ", minorId=" + (minorId.isEmpty() ? "" : minorId.get()) +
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
