package com.appspot.swisscodemonkeys.pickup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.appspot.swisscodemonkeys.R;

/**
 * Factory that creates views using the given inflater and applies the theme background to
 * plain buttons and to the styled image button.
 */
final class InflaterViewFactory implements LayoutInflater.Factory {

	/** The inflater used to create the views. */
	final LayoutInflater origInflater;

	/**
	 * Keeps the inflater so views can be built without calling back into this factory.
	 */
	InflaterViewFactory(final LayoutInflater inflater) {
		origInflater = inflater;
	}

	@Override
	public View onCreateView(final String name, final Context context,
			final AttributeSet attrs) {

		// Inflate the view as normal
		View v = null;
		try {
			boolean notFound = false;
			try {
				// Short tag names such as "Button" are tried under android.widget first; a
				// ClassNotFoundException falls back to the name as written.
				v = origInflater.createView(name, "android.widget.", attrs);
			} catch (final ClassNotFoundException e) {
				notFound = true;
			}
			if (notFound || v == null) {
				v = origInflater.createView(name, null, attrs);
			}
		} catch (final Exception e) {
			// Let the inflater create the view itself.
			return null;
		}

		// Apply the theme background if necessary
		if (v != null) {
			// Only an exact Button gets the background, not its subclasses; an ImageButton gets it only
			// with the styled_image_button id.
			if ((v instanceof Button)
					&& (v.getClass() == Button.class)) {
				PickupApplication.applyThemeBackground(context, v);
			} else if ((v instanceof ImageButton)
					&& (v.getId() == R.id.styled_image_button)) {
				PickupApplication.applyThemeBackground(context, v);
			}
		}
		return v;
	}

}
