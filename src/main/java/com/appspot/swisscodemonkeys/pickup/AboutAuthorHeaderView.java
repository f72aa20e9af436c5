/*
 * AboutAuthorView variant that inflates the header layout used above an author's blurb list.
 * Unlike the base class, a photo tap on a profile without a photo does nothing instead of opening
 * the author screen.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.content.Context;
import android.util.AttributeSet;

import com.appspot.swisscodemonkeys.client.Ratings$UserProfile;

/**
 * Alternate view for the author's details as the header for the author's blurbs.
 */
public class AboutAuthorHeaderView extends AboutAuthorView {

  public AboutAuthorHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AboutAuthorHeaderView(Context context) {
    super(context);
  }

  @Override
  protected final int getLayoutResId() {
    return LayoutIds.about_author_header;
  }

  @Override
  protected final void onPhotoClick(Ratings$UserProfile profile) {
    if (profile.hasPhotoUrl()) {
      showPhotoDialog(profile);
    }
  }
}
