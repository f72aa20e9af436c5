/*
 * An immutable pair of optional start and end dates, compared and hashed on both.
 */
package com.calravik.retail.android.model;

import com.calravik.retail.android.util.Option;

import java.util.Date;

/**
 * A timespan. Cannot be modified.
 */
public final class Timespan {
    public final Option<Date> startDate;
    public final Option<Date> endDate;

    public Timespan(Option<Date> startDate, Option<Date> endDate) {
        // Rejecting null Options here lets equals and hashCode use both fields without null
        // checks. A missing date has to be passed as an Option, not as null.
        if (endDate == null || startDate == null) {
            throw new NullPointerException();
        }
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Timespan timespan = (Timespan) o;

        //noinspection SimplifiableIfStatement
        if (!endDate.equals(timespan.endDate)) return false;
        return startDate.equals(timespan.startDate);
    }

    @Override
    public int hashCode() {
        int result = startDate.hashCode();
        result = 31 * result + endDate.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Timespan{" +
            "startDate=" + startDate +
            ", endDate=" + endDate +
            '}';
    }
}
