/*
 * Shows the user's favorites feed in a JokeScrollFragment placed in a container with a generated
 * id, with up navigation enabled. It asks the fragment's adapter to reload on every resume.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.os.Bundle;
import android.widget.FrameLayout;

import cmn.ApiCompat;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$EventOrigin;
import com.appspot.swisscodemonkeys.pickup.fragments.JokeScrollFragment;

public class UserFavoritesActivity extends PickupActivity {
	/**
	 * A generated id lets reload find the fragment again through findFragmentById.
	 */
	private static final int containerId = ApiCompat.getInstance().generateViewId();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		FrameLayout contentContainer = new FrameLayout(this);
		contentContainer.setId(containerId);
		setContentView(BlurbDetailsActivity.createContentView(this, contentContainer));
		setTitle(R.string.favorites);
		JokeScrollFragment fragment = JokeScrollFragment.newInstance(new FeedRequest(
				FeedType.FAVORITES, Ratings$EventOrigin.FAVORITES_FEED), true);
		fragment.setEmptyMessage(getResources().getString(R.string.no_favorites));
		android.support.v4.app.FragmentTransaction transaction =
				getSupportFragmentManager().beginTransaction();
		transaction.add(containerId, fragment);
		transaction.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on each resume, including the first, picks up changes made on other screens.
		reload();
	}

	/** Loads the list again, so a joke unfavoured meanwhile leaves it. */
	private void reload() {
		JokeScrollFragment fragment =
				(JokeScrollFragment) getSupportFragmentManager().findFragmentById(containerId);
		// The adapter can still be null before the fragment has built it; then there is nothing to
		// reload.
		if (fragment.feedAdapter != null) {
			fragment.feedAdapter.reload();
		}
	}
}
