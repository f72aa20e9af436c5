/*
 * Compound view that inflates a profile layout and fills it from a user profile: name, linkified
 * description, gender and age line, photo, stats, and follow, email and edit buttons. loadProfile
 * fetches the profile in the background through LoadProfileTask, and showProfile fills in the
 * views. Subclasses choose the layout through getLayoutResId and the photo-tap behavior through
 * onPhotoClick. The email, follow and edit buttons and the stats text are null-checked so a layout
 * may leave them out; the name, details, info and image views are not, so every layout needs them.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.AlertDialog;
import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cmn.RemoteImages;

import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfile;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfile$Gender;
import com.zalnonex.login.LoginSystem;

/**
 * Shows the details about an author together with related actions.
 */
public class AboutAuthorView extends LinearLayout {
  /**
   * Filled from the profile in showProfile; updateFollowButton reads isFollowing to choose the
   * label.
   */
  boolean isFollowing = false;
  boolean canEdit = false;
  boolean loggedIn = false;
  /** The host's edit listener of the own profile, if any: the edit button hands on to it. */
  OnClickListener editProfileListener;

  public AboutAuthorView(Context context) {
    super(context);
    init(context);
  }

  public AboutAuthorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    // Called from the constructor, so an override runs before subclass fields are initialized and
    // must not depend on them.
    int layoutResId = getLayoutResId();
    // Attaches to this view as parent, so the layout's contents become children of this
    // LinearLayout.
    LayoutInflater.from(context).inflate(layoutResId, this, true);
    setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.FILL_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT));
  }

  final void updateFollowButton() {
    Button btnFollow = (Button) findViewById(ViewIds.btn_follow);
    // Does nothing when the layout has no follow button.
    if (btnFollow != null) {
      int label = isFollowing ? StringIds.unfollow : StringIds.follow;
      btnFollow.setText(label);
    }
  }

  /**
   * Opens the about author screen for the given profile.
   */
  private void startAboutAuthor(Ratings$UserProfile profile) {
    AboutAuthor.start(getContext(), profile);
  }

  protected int getLayoutResId() {
    return LayoutIds.about_author;
  }

  /**
   * Default tap: show the photo if there is one, otherwise open the author's screen.
   */
  protected void onPhotoClick(Ratings$UserProfile profile) {
    if (profile.hasPhotoUrl()) {
      showPhotoDialog(profile);
    } else {
      startAboutAuthor(profile);
    }
  }

  /**
   * Loads the profile of this about author. Will modify UI on the UI thread.
   */
  public final void loadProfile(RatingsService session, long id,
      boolean includePosts, final Runnable onDone) {

    // Loads the user profile in the background.
    LoadProfileTask task = new LoadProfileTask(
        this, session, id, includePosts, onDone);
    task.start(new Void[0]);
  }

  public final void showProfile(final Ratings$UserProfile profile) {
    TextView txtName = (TextView) findViewById(ViewIds.txt_name);
    txtName.setText(profile.getNickname());

    TextView detailsView = (TextView) findViewById(ViewIds.txt_details);
    detailsView.setText(profile.getDescription());
    Linkify.addLinks(detailsView, Linkify.ALL);

    TextView infoView = (TextView) findViewById(ViewIds.txt_info);
    String age = "";
    if (profile.hasAge()) {
      // Ages of 60 and up collapse to ">= 60". For example, age 34 gives "/34" and age 72 gives
      // "/>= 60".
      age = "/" + (profile.getAge() >= 60 ? ">= 60" : profile.getAge());
    }
    StringBuilder gender = new StringBuilder();
    Context context = getContext();
    // Genders other than MALE and FEMALE add nothing, so the line may be only the age part or
    // empty.
    if (profile.hasGender()) {
      if (profile.getGender() == Ratings$UserProfile$Gender.MALE) {
        gender.append(context.getString(StringIds.male));
      } else if (profile.getGender() == Ratings$UserProfile$Gender.FEMALE) {
        gender.append(context.getString(StringIds.female));
      }
    }
    gender.append(age);
    infoView.setText(gender.toString());

    ImageView img = (ImageView) findViewById(ViewIds.img_author);
    if (profile.hasPhotoUrl()) {
      // Without a photo URL the image keeps its layout default, but it still gets the click
      // listener.
      RemoteImages.load(img, EditProfile.getPhotoUrl(profile));
    }
    // The same listener serves both the image and the email button.
    OnClickListener profileClickListener = new ProfileClickListener(this, img, profile);
    img.setOnClickListener(profileClickListener);

    Button btnEmail = (Button) findViewById(ViewIds.btn_email);
    Button btnFollow = (Button) findViewById(ViewIds.btn_follow);
    Button btnEditProfile = (Button) findViewById(ViewIds.btn_edit_profile);

    if (btnEmail != null) {
      btnEmail.setOnClickListener(profileClickListener);
    }

    isFollowing = profile.getFollowing();
    canEdit = profile.getCanEdit();
    loggedIn = LoginSystem.getInstance().isSignedIn();
    updateFollowButton();

    if (btnFollow != null) {
      btnFollow.setOnClickListener(new FollowClickListener(
          this, profile, btnFollow));
    }

    if (btnEditProfile != null) {
      // Shown only when profile.getCanEdit is true.
      btnEditProfile.setVisibility(canEdit ? VISIBLE : GONE);
      btnEditProfile.setOnClickListener(new EditProfileButtonListener(this, profile));
    }

    TextView statsTxt = (TextView) findViewById(ViewIds.txt_stats);
    if (statsTxt != null) {
      // The blurb and follower counts replace {1} and {2}. For example, "{1} blurbs, {2}
      // followers" with 5 and 12 gives "5 blurbs, 12 followers".
      statsTxt.setText(getResources()
          .getText(StringIds.profile_stats)
          .toString()
          .replace("{1}", "" + profile.getBlurbCount())
          .replace("{2}", "" + profile.getFollowerCount()));
    }
  }

  protected final void openAboutAuthor(Ratings$UserProfile profile) {
    startAboutAuthor(profile);
  }

  /**
   * Shows a dialog with the full-size profile photo, if the profile has one.
   */
  protected final void showPhotoDialog(Ratings$UserProfile profile) {
    if (profile.hasPhotoUrl()) {
      FrameLayout layout = new FrameLayout(getContext());
      ImageView image = new ImageView(getContext());

      image.setScaleType(ImageView.ScaleType.FIT_CENTER);
      // 250dp in pixels; on a density-2.0 screen the frame is 500x500 px.
      int imageSize = (int) (getResources().getDisplayMetrics().density * 250.0f);
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
          imageSize, imageSize, Gravity.CENTER);
      layout.addView(image, layoutParams);

      // Ask for a larger version of the photo
      String url = EditProfile.getPhotoUrl(profile);
      // A trailing =s100 becomes =s512, so ".../p=s100" becomes ".../p=s512"; the 5 removed
      // characters are the suffix. Other URLs are used unchanged.
      if (url.endsWith("=s100")) {
        url = url.substring(0, url.length() - 5) + "=s512";
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
          .setView(layout)
          .setPositiveButton(android.R.string.ok, new PhotoDialogOkListener(this))
          .setTitle(profile.getNickname());

      // The image is only loaded after show succeeds. Any exception from showing is swallowed.
      try {
        builder.show();
        RemoteImages.load(image, url);
      } catch (Exception e) {
        // Ignore failures to show the dialog
      }
    }
  }
}
