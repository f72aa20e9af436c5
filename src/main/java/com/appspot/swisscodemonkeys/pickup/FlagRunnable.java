package com.appspot.swisscodemonkeys.pickup;

final class FlagRunnable implements Runnable {
	final BlurbOptionsClickListener owner;

	FlagRunnable(
			BlurbOptionsClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Passes both the blurb key and the author key from the activity to the flag screen.
		FlagActivity.start(owner.activity,
				owner.activity.blurbKey, owner.activity.authorKey);
	}
}
