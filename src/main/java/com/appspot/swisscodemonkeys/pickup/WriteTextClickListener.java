/*
 * Opens the write-text dialog through the details activity's fragment manager, titled with a
 * localized string, on every click.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.view.View;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.pickup.fragments.WriteTextDialog;

final class WriteTextClickListener implements View.OnClickListener {
	final BlurbDetailsActivity activity;

	WriteTextClickListener(
			BlurbDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		WriteTextDialog.show(
				activity.fragmentManager, activity.getString(R.string.write_text_title));
	}
}
