/*
 * Fans every event, session and install report out to each reporter in a collection, in the
 * collection's iteration order and with the same id, text and error.
 */
package com.calravik.retail.android.contracts;

import java.util.Collection;

import com.calravik.retail.android.util.Option;

public final class CompositeReporter implements Reporter {
	private final Collection<Reporter> reporters;

	public CompositeReporter(final Collection<Reporter> reporters) {
		// The collection is kept by reference, so a caller that changes it later also changes who
		// is notified.
		this.reporters = reporters;
	}

	@Override
	final public void reportEvent(String id, String type, Option<Throwable> error) {
		for(Reporter reporter : reporters) {
			// An exception from one reporter ends the loop, so the reporters after it do not get
			// that report.
			reporter.reportEvent(id, type, error);
		}
	}

	@Override
	final public void reportSession(String id, String type, Option<Throwable> error) {
		for(Reporter reporter : reporters) {
			reporter.reportSession(id, type, error);
		}
	}

	@Override
	final public void reportInstall(String id, String type, Option<Throwable> error) {
		for(Reporter reporter : reporters) {
			reporter.reportInstall(id, type, error);
		}
	}
}
