/*
 * Dialog button listener that asks Video.launchApp to open the YouTube app package, using the
 * activity that the YouTube dialog belongs to.
 */
package com.appspot.swisscodemonkeys.pickup;

/**
 * Click listener that opens the YouTube app package.
 */
final class OpenYouTubeClickListener implements
		android.content.DialogInterface.OnClickListener {
	final Video.YouTubeDialog dialog;

	OpenYouTubeClickListener(final Video.YouTubeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(final android.content.DialogInterface dialogInterface,
			final int which) {
		Video.launchApp(dialog.getActivity(), "com.google.android.youtube");
	}
}
