package com.appspot.swisscodemonkeys.pickup;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import cmn.BaseActivity;

/**
 * Click listener of the joke dialog that posts the entered text. Parameters
 * needed to add the video are passed in the ctor.
 */
final class PostJokeClickListener implements DialogInterface.OnClickListener {
	final String prefix;
	final EditText input;
	final BaseActivity taskActivity;
	final String category;
	final String videoId;
	final Activity activity;

	PostJokeClickListener(final String prefix, final EditText input,
			final BaseActivity taskActivity, final String category, final String videoId,
			final Activity activity) {
		this.prefix = prefix;
		this.input = input;
		this.taskActivity = taskActivity;
		this.category = category;
		this.videoId = videoId;
		this.activity = activity;
	}

	@Override
	public void onClick(final android.content.DialogInterface dialog,
			final int which) {
		// The prefix goes on its own first line and only the typed text is capped to four lines;
		// prefix "A" and input "b" give "A\nb".
		final String text = prefix + "\n" + Pickup.formatText(input.getText().toString());
		// This listener is passed to the task so it can read the category, video id and input.
		PickupActivity.executeTask(taskActivity, new PostJokeTask(this, text));
	}
}
