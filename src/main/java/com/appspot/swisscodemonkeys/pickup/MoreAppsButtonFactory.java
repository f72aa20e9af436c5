/*
 * Implements FeatureConfig by creating a new plain Button labelled "More apps" in the given
 * context on each call to a.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import appbrain.internal.FeatureConfig;

/**
 * Factory for the "More apps" button.
 */
final class MoreAppsButtonFactory implements FeatureConfig {
	final PickupApplication application;

	MoreAppsButtonFactory(final PickupApplication app) {
		application = app;
	}

	@Override
	public View a(final Context context) {
		final Button button = new Button(context);
		// The label is a fixed string, not a string resource.
		button.setText("More apps");
		return button;
	}

}
