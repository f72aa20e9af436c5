/*
 * List of blurbs, with an AboutAuthorView header in profile modes. load shows the caller's own
 * profile (user id 0), loadForUser shows another user's profile, and loadFavorites shows the
 * favorites feed with no header. All three go through loadBlurbs, which may run only once per
 * instance. The list widget is created in the constructor, so the header and loader are attached
 * to it later.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.appspot.swisscodemonkeys.client.Ratings$EventOrigin;
import com.appspot.swisscodemonkeys.client.RatingsService;

/**
 * Shows the about author information and below the list of blurbs
 * that the user has posted.
 */
public class AboutAuthorWithBlurbsView extends LinearLayout {
  private long userId = 0;
  private boolean loaded = false;
  private RatingsService session;

  /**
   * Built at construction from the field value (user id 0), then replaced in loadBlurbs with the
   * source for the chosen mode.
   */
  private BlurbLoader blurbLoader
      = BlurbLoaderFactory.create(FeedRequest.forUser(userId));

  private View headerView;
  private View.OnClickListener editProfileListener;
  BlurbListWidget blurbList;

  public AboutAuthorWithBlurbsView(Context context) {
    super(context);
    setupList();
  }

  public AboutAuthorWithBlurbsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupList();
  }

  public void setEditProfileListener(View.OnClickListener listener) {
    editProfileListener = listener;
  }

  private void loadBlurbs(RatingsService session, long userId, boolean favorites) {
    // A second call throws; to show new content, callers create a new view.
    if (loaded) {
      throw new IllegalStateException("Can only load once!");
    }

    loaded = true;
    this.session = session;
    this.userId = userId;

    AboutAuthorView authorView = null;
    if (!favorites) {
      // blurbList is used as parent for layout params, but the view is not attached here;
      // addHeader attaches it.
      headerView =
          LayoutInflater.from(getContext()).inflate(
              LayoutIds.about_author_list_header,
              blurbList,
              false);
      blurbList.addHeader(headerView);
      authorView = (AboutAuthorView) headerView
          .findViewById(ViewIds.about_author_view);
      // Copied at load time, so setEditProfileListener must be called before any load method to
      // reach the header.
      authorView.editProfileListener = editProfileListener;
    }

    // User id 0 means the caller's own profile: the follow button is hidden, the empty text is
    // no_own_blurbs, and posts are not requested.
    boolean myProfile = userId == 0;
    if (myProfile && !favorites && authorView.findViewById(ViewIds.btn_follow) != null) {
      authorView.findViewById(ViewIds.btn_follow).setVisibility(
          View.INVISIBLE);
    }

    // Set appropriate data source
    FeedRequest blurbSource;
    int noResId;
    if (favorites) {
      blurbSource =
          new FeedRequest(FeedType.FAVORITES, Ratings$EventOrigin.FAVORITES_FEED);
      noResId = StringIds.no_favorites;
    } else {
      blurbSource = FeedRequest.forUser(userId);
      noResId = myProfile ? StringIds.no_own_blurbs : StringIds.no_user_blurbs;
    }

    blurbLoader = BlurbLoaderFactory.create(blurbSource);
    blurbList.setBlurbLoader(blurbLoader);
    blurbList
        .setEmptyString(getResources().getString(noResId));
    blurbList.reload();

    if (!favorites) {
      // Posts are requested only for other users; ProfileLoadedCallback is passed as the
      // completion callback.
      authorView.loadProfile(session, userId, !myProfile,
          new ProfileLoadedCallback(this));
      if (headerView != null) {
        Button buttonEdit = (Button) headerView.findViewById(ViewIds.btn_edit);
        Button buttonPost = (Button) headerView.findViewById(ViewIds.btn_post);

        // The edit button is shown and enabled only for the own profile with a listener set; the
        // post button ends up hidden in both branches.
        if (myProfile && editProfileListener != null) {
          buttonEdit.setVisibility(View.VISIBLE);
          buttonEdit.setEnabled(true);
          buttonEdit.setOnClickListener(editProfileListener);
        } else {
          buttonPost.setVisibility(View.GONE);
        }
        buttonPost.setVisibility(View.GONE);
        // Header contents changed, so the list is told to update its header.
        blurbList.updateHeader();
      }
    }
  }

  private void setupList() {
    blurbList = new BlurbListWidget(getContext());
    BlurbItemClickListener listener =
        new BlurbItemClickListener(this);
    blurbList.setOnItemClickListener(listener);
    addView(blurbList, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.FILL_PARENT,
        LinearLayout.LayoutParams.FILL_PARENT));
  }

  /**
   * Reloads only the list; the header profile is not fetched again.
   */
  public final void refresh() {
    blurbList.reload();
  }

  /**
   * Load this view. This must be called once the view is added into the UI.
   */
  public final void load(RatingsService session) {
    loadBlurbs(session, 0, false);
  }

  public final void loadForUser(RatingsService session, long userId) {
    loadBlurbs(session, userId, false);
  }

  public final void loadFavorites(RatingsService session) {
    loadBlurbs(session, 0, true);
  }
}
