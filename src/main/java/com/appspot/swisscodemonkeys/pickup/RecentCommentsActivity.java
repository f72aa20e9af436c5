/*
 * Screen listing recent comments in a blurb list widget that loads through a BlurbListLoader tied
 * to the comments event origin. The options menu adds a refresh action. The load-more button
 * starts disabled, and its clicks go through ShowDialogClickListener. createConfirmDialog builds
 * the confirmation dialog, whose OK button is wired to ConfirmClickListener.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;

import cmn.ApiCompat;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$EventOrigin;

/**
 * Shows recent comments.
 */
public class RecentCommentsActivity extends PickupActivity {
	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, RecentCommentsActivity.class));
	}

	/**
	 * Generated once when the class loads and reused for every menu built, so
	 * onOptionsItemSelected can match the refresh item by this id.
	 */
	private static final int refreshMenuId = ApiCompat.getInstance().generateViewId();
	BlurbListWidget blurbList;
	Button loadMoreButton;
	int currentPage;

	/**
	 * OK is handled by ConfirmClickListener; Cancel has no listener and only closes the dialog.
	 */
	static AlertDialog createConfirmDialog(RecentCommentsActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(R.string.recent_comments_dialog_message);
		builder.setPositiveButton(R.string.ok, new ConfirmClickListener(activity));
		builder.setNegativeButton(R.string.cancel, null);
		return builder.create();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.recent_comments, null);
		Ratings$EventOrigin origin = Ratings$EventOrigin.COMMENTS;
		blurbList = (BlurbListWidget) layout.findViewById(
				R.id.blurb_list);
		blurbList
				.setEmptyString(getString(R.string.no_recent_comments));
		blurbList.setClickListener(new BlurbClickHandler(this, this));
		loadMoreButton = (Button) layout.findViewById(R.id.load_more_button);
		loadMoreButton.setOnClickListener(new ShowDialogClickListener(this));
		loadMoreButton.setEnabled(false);
		setContentView(layout);
		setTitle(R.string.recent_comments);
		BlurbListLoader loader = new BlurbListLoader(this);
		blurbList.setBlurbLoader(origin, loader, true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuItem menuItem = menu.add(0, refreshMenuId, 0, R.string.refresh)
				.setIcon(R.drawable.ic_refresh);
		// SHOW_AS_ACTION_ALWAYS keeps refresh visible in the action bar instead of moving it into
		// the overflow menu.
		MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
		addActionMenuItem(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The shared action-menu handling gets the first chance at the item, so only items it
		// leaves unclaimed reach the refresh check.
		if (handleActionMenu(item, false, null)) {
			return true;
		}
		if (item.getItemId() == refreshMenuId) {
			// Refresh is delegated to the list widget, which holds the loader set in onCreate.
			blurbList.refresh();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
