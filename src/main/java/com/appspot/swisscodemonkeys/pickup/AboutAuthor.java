/*
 * Screen that shows one user's profile with their blurbs, the caller's own profile, or the
 * caller's favorites, chosen from the launch extras. The static start helpers build the intent
 * with user_id as a long and a title. onCreate picks an AboutAuthorWithBlurbsView and a load mode
 * and wraps the view in a FrameLayout container so it can be swapped later. onActivityResult
 * rebuilds the own-profile view after a successful request 100.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfile;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfile$Builder;
import com.appspot.swisscodemonkeys.client.RatingsService;

public class AboutAuthor extends PickupActivity {
  private final Ratings$UserProfile currentProfile =
      Ratings$UserProfile.newBuilder().build();
  /**
   * Holds the single content view; onActivityResult replaces its child to refresh.
   */
  private ViewGroup container;
  private final RatingsService session = RatingsService.getInstance();

  public static void startFromBlurb(Context context, Ratings$Blurb blurb) {
    Ratings$UserProfile$Builder profileBuilder = Ratings$UserProfile.newBuilder();
    if (blurb.hasAuthorNickname()) {
      profileBuilder.setNickname(blurb.getAuthorNickname());
    }

    // The author id is narrowed to int for the profile, then widened back to long in
    // startWithIntent.
    Ratings$UserProfile profile = profileBuilder.setUserId((int) blurb.getAuthorId()).build();
    start(context, profile);
  }

  public static void start(Context context, Ratings$UserProfile profile) {
    startWithIntent(context, profile, new Intent(context, AboutAuthor.class));
  }

  /**
   * Uses the given name as the title as is, without the about-author title format.
   */
  public static void startWithUserId(Context context, long userId, String profileName) {
    Intent intent = new Intent(context, AboutAuthor.class);
    intent.putExtra("user_id", userId);
    intent.putExtra("title", profileName);
    context.startActivity(intent);
  }

  private static void startWithIntent(Context context, Ratings$UserProfile profile, Intent intent) {
    intent.putExtra("user_id", (long) profile.getUserId());
    // When the profile has no nickname, the anonymous string is filled into the about_author_title
    // format instead.
    String nickname = profile.hasNickname() ? profile.getNickname()
        : context.getString(StringIds.anonymous);
    intent.putExtra("title", context.getString(StringIds.about_author_title, nickname));
    context.startActivity(intent);
  }

  /**
   * false shows the own profile (user id 0 via load) with an edit listener; true shows the
   * favorites feed with no header.
   */
  private View createView(boolean favorites) {
    AboutAuthorWithBlurbsView contents = new AboutAuthorWithBlurbsView(this);
    if (!favorites) {
      contents.setEditProfileListener(new EditOwnProfileClickListener(this));
      contents.load(session);
    } else {
      contents.loadFavorites(session);
    }
    return contents;
  }

  /**
   * Same extras as start, but opens the web-based profile page.
   */
  public static void startWebBased(Context context, Ratings$UserProfile profile) {
    startWithIntent(context, profile, new Intent(context, AboutAuthorWebBased.class));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for request code 100 rebuilds the view. A new
    // AboutAuthorWithBlurbsView is created because each instance can load only once.
    if (requestCode == 100
        && resultCode == RESULT_OK
        && container != null) {
      // Refresh myself!
      container.removeAllViews();
      container.addView(createView(false /* favorites */));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle params = getIntent().getExtras();
    View viewToShow;
    String title = "";
    if (params != null) {
      // With user_id, that user's profile is shown. Without it, the favorites flag picks own
      // profile or favorites, and the default title is the favorites string in both cases.
      if (params.containsKey("user_id")) {
        long userId = params.getLong("user_id");
        AboutAuthorWithBlurbsView view = new AboutAuthorWithBlurbsView(this);
        view.loadForUser(session, userId);
        viewToShow = view;
      } else {
        viewToShow = createView(params.getBoolean("favorites"));
        title = getResources().getString(StringIds.favorites);
      }

      // An explicit title extra overrides either default.
      if (params.containsKey("title")) {
        title = getIntent().getExtras().getString("title");
      }
    } else {
      // With no extras at all, the own profile is shown.
      viewToShow = createView(false);
      title = getResources().getString(StringIds.my_profile);
    }

    container = new FrameLayout(this);
    container.addView(viewToShow);
    setTitle(title);
    setContentView(BlurbDetailsActivity.createContentView(this, container));
    // Action-bar actions are routed to AboutAuthorActionListener.
    activityHelper.listener = new AboutAuthorActionListener(this);

    if (activityHelper.activity.getActionBar() != null) {
      activityHelper.activity.getActionBar().show();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    if (currentProfile != null) {
      outState.putLong("user_id", currentProfile.getUserId());
    }
  }
}
