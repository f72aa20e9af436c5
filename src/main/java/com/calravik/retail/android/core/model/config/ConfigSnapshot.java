package com.calravik.retail.android.core.model.config;

import com.calravik.retail.android.model.Beacon;
import com.calravik.retail.android.model.Message;
import com.calravik.retail.android.util.Option;

import java.util.List;

/**
 * Configuration values. Every field except rules is an Option, so a missing value is an empty
 * Option rather than null.
 */
public final class ConfigSnapshot {

	public final List<Message> rules;

	public final Option<Integer> limit;

	public final Option<List<Beacon>> items;

	public final Option<Long> timestamp;

	public final Option<String> label;

	public final Option<Integer> count;

	public ConfigSnapshot(List<Message> rules, Option<Integer> limit,
		Option<List<Beacon>> items, Option<Long> timestamp, Option<String> label,
		Option<Integer> count) {

		this.rules = rules;
		this.limit = limit;
		this.items = items;
		this.timestamp = timestamp;

		this.label = label;
		this.count = count;
	}
}
