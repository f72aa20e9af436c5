/*
 * Shows a pop-up action menu of options for the blurb on the details screen. Owners get delete and
 * others get flag; share, block and dismiss always follow. Each item's handler gets this listener
 * to reach the activity.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.view.View;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$BlurbDetails;

final class BlurbOptionsClickListener implements View.OnClickListener {
	final BlurbDetailsActivity activity;

	BlurbOptionsClickListener(
			BlurbDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Ratings$BlurbDetails details = this.activity.detailsView.details;
		// A null details object counts as not owned, so the flag item is offered.
		boolean editable = (details != null && details.ownedByUser);
		ActionMenu menu = new ActionMenu(activity.menuContext);
		if (editable) {
			menu.addItem(R.drawable.ic_delete, R.string.delete,
					new DeleteConfirmRunnable(this));
		} else {
			menu.addItem(R.drawable.ic_flag, R.string.flag,
					new FlagRunnable(this));
		}
		menu.addItem(R.drawable.ic_share,
				R.string.share, new ShareClickListener(this));
		menu.addItem(R.drawable.ic_block,
				R.string.block, new BlockAuthorRunnable(this));
		menu.addItem(activity.iconSet.cancelIcon,
				R.string.dismiss, new DismissJokeRunnable(this));

		menu.show();
	}
}
