/*
 * Names a cooldown group with a duration in seconds, and gives it value equality on both fields.
 */
package com.calravik.retail.android.model;

public final class CooldownGroup {
    public final String name;
    public final int duration;
    public CooldownGroup(String name, int durationInSeconds) {
        this.name = name;
        this.duration = durationInSeconds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CooldownGroup that = (CooldownGroup) o;
        // name is used without a null check here and in hashCode, so every group needs a non-null
        // name.
        if(!name.equals(that.name)) return false;
        return duration == that.duration;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + duration;
        return result;
    }
}
