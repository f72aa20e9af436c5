/*
 * Forwards every click on its view to the host's process method, whichever view fired it.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
	final ProcessingCallback host;

	ButtonClickListener(
			ProcessingCallback host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		host.process();
	}
}
