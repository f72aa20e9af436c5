package com.appspot.swisscodemonkeys.pickup;

import android.os.Bundle;
import android.widget.FrameLayout;

import cmn.Compat;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings;
import com.appspot.swisscodemonkeys.pickup.fragments.JokeScrollFragment;

public class UserFavoritesActivity extends PickupActivity {
	private static final int containerId = Compat.getInstance().generateViewId();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		c().a(true);
		FrameLayout contentContainer = new FrameLayout(this);
		contentContainer.setId(containerId);
		setContentView(ContentWrapper.wrap(this, contentContainer));
		setTitle(R.string.favorites);
		JokeScrollFragment fragment = JokeScrollFragment.newInstance(new BlurbRequest(
				RequestType.FAVORITES, Ratings.EventOrigin.FAVORITES_FEED), true);
		fragment.setEmptyString(getResources().getString(R.string.no_favorites));
		android.support.v4.app.ab transaction = fragmentManager.a();
		transaction.a(containerId, fragment);
		transaction.a();
	}

	@Override
	protected void onResume() {
		super.onResume();
		reload();
	}
}
