/*
 * Base type for beacon and location triggers, holding the settings they share. Subclasses assign
 * the protected fields in their constructors, and the final getters expose them.
 */
package com.calravik.retail.android.model;

import java.util.List;

public abstract class Trigger {
    protected String id;
    protected String message;
    protected List<Timespan> timespans;
    protected String data;
    protected int matchRange;
    protected boolean triggerOnExit;
    protected int dwellingMinutes;
    protected List<CooldownGroup> cooldownGroups;

	/**
	 * Returns null unless a subclass overrides it; Message does, Beacon does not.
	 */
	@SuppressWarnings({"SameReturnValue", "WeakerAccess"})
    public Location2 getLocation() {
        return null;
    }

    public final String getData() {
        return data;
    }

    public final String getId() {
        return id;
    }

    public final String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, so changes made through it reach this trigger.
     */
    public final List<Timespan> getTimespans() {
        return timespans;
    }

    public final int getMatchRange() {
        return matchRange;
    }

	@SuppressWarnings("WeakerAccess")
    public final boolean isTriggerOnExit() {
        return triggerOnExit;
    }

    public final int getDwellingMinutes() {
        return dwellingMinutes;
    }

    public final List<CooldownGroup> getCooldownGroups() {
        return cooldownGroups;
    }
}
