package com.appspot.swisscodemonkeys.pickup;

final class FlagRunnable implements Runnable {
	final BlurbOptionsClickListener owner;

	FlagRunnable(
			BlurbOptionsClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Passes the blurb, and the feed it was opened from, to the flag screen.
		FlagActivity.startForBlurb(owner.activity,
				owner.activity.detailsView.getBlurb(), owner.activity.flagOrigin);
	}
}
