package com.appspot.swisscodemonkeys.pickup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cmn.HostFragment;
import cmn.ImageLoader;
import cmn.JsonLoader;
import cmn.SCMActionBarActivity;
import cmn.ToastHelper;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$Blurb;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import vw.Analytics;

/**
 * Collection of static video-related helper functions.
 */
public final class Video {

	/**
	 * Pops up a dialog box that asks the user to confirm to post a video.
	 * 
	 * @param fragment
	 *          Fragment that is responsible for posting.
	 * @param videoTitle
	 *          Title of the video
	 * @param thumbnail
	 *          Thumbnail URI to display
	 * @param videoId
	 *          ID of the video
	 * @param category
	 *          Category the video is posted in
	 */
	public static Dialog createDialog(final HostFragment fragment,
			final String videoTitle, final String thumbnail,
			final String videoId, final String category) {
		Activity activity = fragment.getHostActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		LayoutInflater layoutInflater = activity.getLayoutInflater();
		View dialogView = layoutInflater.inflate(
				R.layout.video_dialog, null);
		final EditText editText = (EditText) dialogView
				.findViewById(R.id.comment_text);
		ImageView thumbnailView = (ImageView) dialogView
				.findViewById(
						R.id.video_thumbnail);
		TextView titleView = (TextView) dialogView.findViewById(
				R.id.video_title);
		ImageLoader.getInstance(activity).load(
				thumbnailView, thumbnail);
		titleView.setText(videoTitle);
		// The listener receives the EditText itself, not its text at this moment.
		PostJokeClickListener listener = new PostJokeClickListener(
				videoTitle, editText, fragment, category, videoId, activity);
		return builder
				.setTitle(
						activity.getString(AppConfig.getInstance().appName))
				.setView(dialogView)
				.setNegativeButton(activity.getString(R.string.cancel), null)
				.setPositiveButton(
						activity.getString(R.string.ok), listener)
				.setIcon(android.R.drawable.ic_menu_add).create();
	}

	/**
	 * List of YouTube URL prefixes that we'll try to extract video IDs from.
	 */
	private static final String[] youtubeUrlPrefixes = {
			"www.youtube.com/watch?", "youtube.com/watch?",
			"m.youtube.com/watch?", "youtu.be/" };

	/**
	 * Dialog with the app name as title and a YouTube related message.
	 */
	public static class YouTubeDialog extends DialogFragment {

		public static void show(FragmentManager fragmentManager) {
			DialogFragment dialog = new YouTubeDialog();
			dialog.show(fragmentManager, null);
		}

		@Override
		public final Dialog onCreateDialog(Bundle savedInstanceState) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					getActivity());
			OpenYouTubeClickListener listener = new OpenYouTubeClickListener(this);
			builder.setTitle(getString(AppConfig.getInstance().appName))
					.setMessage(R.string.youtube_dialog_message)
					.setNegativeButton(R.string.cancel, null)
					.setPositiveButton(
							R.string.youtube_dialog_button,
							listener).create();

			// Create the AlertDialog object and return it
			Dialog dialog = builder.create();
			// Only the buttons or Back close it; a touch outside is ignored.
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}
	}

	/**
	 * Returns the ID of the YouTube video that is found in the link text.
	 */
	private static String extractVideoId(String linkText) {
		int slashesIndex = linkText.indexOf("//");
		if (slashesIndex == -1) {
			return null;
		} else {
			String relevantPart = linkText.substring(slashesIndex + 2);

			// The link may sit inside longer text, so only the part up to the first space is
			// examined.
			int spaceIndex = relevantPart.indexOf(' ');
			if (spaceIndex >= 0) {
				relevantPart = relevantPart.substring(0, spaceIndex);
			}

			for (String prefix : youtubeUrlPrefixes) {
				if (relevantPart.startsWith(prefix)) {
					String rest = relevantPart.substring(prefix.length());
					if (prefix.endsWith("/")) {
						// Cut off at first "/" or "?"
						int slashIndex = rest.indexOf('/');
						if (slashIndex == -1) {
							slashIndex = rest.indexOf('?');
						}
						if (slashIndex == -1) {
							return rest;
						} else {
							return rest.substring(0, slashIndex);
						}
					} else if (prefix.endsWith("?")) {
						// Find "v=" parameter
						String[] parts = rest.split("&");
						for (String part : parts) {
							if (part.startsWith("v=")) {
								return part.substring(2);
							}
						}
					}
				}
			}
			return null;
		}
	}

	/**
	 * Fetches information about the YouTube video with the given ID.
	 */
	public static JSONObject fetchVideoInfo(Context context, String videoId) throws IOException, JSONException {
		// Network and JSON failures are passed on to the caller.
		String urlText = String.format(PreferenceManager.getDefaultSharedPreferences(context)
				.getString("videoServer", "http://gdata.youtube.com")
				+ "/feeds/api/videos/%s?v=2&alt=jsonc", videoId);
		return JsonLoader.load(context, urlText);
	}

	/**
	 * Opens a video in the YouTube app.
	 */
	public static void openVideo(Context context, Ratings$Blurb rating) {
		// Unlike extractVideoId, this reads "v=" from whatever follows the first "?". youtu.be
		// links therefore have no ID here and open as the raw link.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		String url = rating.getLink();
		int questionMarkIndex = url.indexOf("?");
		// With no "?", indexOf returns -1 and the whole link is split.
		String parameters = url.substring(questionMarkIndex + 1);
		String[] paramArray = parameters.split("&");

		String videoId = null;
		// There is no break, so the last "v=" parameter wins, whereas extractVideoId takes the
		// first.
		for (String param : paramArray) {
			if (param.startsWith("v=")) {
				videoId = param.substring(2);
			}
		}

		if (videoId != null) {
			// Open the video by its ID.
			intent.setData(Uri.parse("vnd.youtube:" + videoId));
		} else {
			intent.setData(Uri.parse(rating.getLink()));
		}
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// Fall back to the mobile website.
			if (videoId != null) {
				intent.setData(Uri.parse("http://m.youtube.com/watch?v=" + videoId));
				context.startActivity(intent);
			}
		}
	}

	/**
	 * Finishes the activity when the text has no recognizable link. Otherwise it hands the ID to
	 * VideoLookupTask through executeTask and returns.
	 */
	public static void playVideo(SCMActionBarActivity activity, String videoLink) {
		final String videoId = extractVideoId(videoLink);
		if (videoId == null) {
			// No video link found.
			Analytics.logEvent("video", "no_link", "", 0);
			ToastHelper.show(activity, R.string.no_video_link);
			activity.finish();
		} else {
			PickupActivity.executeTask(activity,
					new VideoLookupTask(activity, videoId));
		}
	}

	/**
	 * True only when the link holds an ID that extractVideoId can read.
	 */
	public static boolean isYouTubeBlurb(Ratings$Blurb rating) {
		return rating.hasLink() && extractVideoId(rating.getLink()) != null;
	}

	/**
	 * Starts the app with the given package name, or shows a toast if that
	 * fails.
	 */
	static void launchApp(Context context, String packageName) {
		// A failing lookup and a null intent both end in the first toast; a failing start gives
		// the second.
		Intent intent = null;
		try {
			intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		} catch (Exception e) {
			// Treated as not launchable below.
		}
		if (intent == null) {
			Toast.makeText(context, "This app is not executable.", Toast.LENGTH_LONG).show();
		} else {
			try {
				context.startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(context, "This app unfortunately cannot be launched.", Toast.LENGTH_LONG).show();
			}
		}
	}
}
