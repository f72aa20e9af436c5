/*
 * Drives EditProfile in Robolectric and reads each saved profile back through
 * RatingsService.fetchUserProfile from the RatingsServer held by AppStart. The open helper builds
 * the editor and waits until the nickname field shows the expected saved value, which marks the
 * profile load as finished. The save helper clicks save, then waits for either outcome: a
 * successful save finishes the editor, and a failed one shows a new toast. Each test gets a fresh
 * AppStart in setUp, which tearDown stops.
 */
package com.appspot.swisscodemonkeys.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfile;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfile$Gender;
import com.appspot.swisscodemonkeys.client.RatingsService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import testutil.AppStart;

/** The profile editor in the running app, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EditProfileTest {
  /**
   * Fresh for each test; tests stop its server to make a save fail.
   */
  private AppStart start;
  private RatingsService service;

  @Before
  public void setUp() throws Exception {
    start = new AppStart();
    service = RatingsService.getInstance();
  }

  @After
  public void tearDown() throws Exception {
    start.stop();
  }

  /** Opens the editor once it shows the saved nickname. */
  private static EditProfile open(String nickname) throws Exception {
    EditProfile editor = Robolectric.buildActivity(EditProfile.class).setup().get();
    // Matching the saved nickname, even an empty one for a new user, shows that the editor has
    // filled its fields from the server.
    AppStart.waitFor(() -> ((EditText) editor.findViewById(R.id.edit_nickname)).getText()
        .toString().equals(nickname));
    return editor;
  }

  /** Saves and waits for the answer. */
  private static void save(EditProfile editor) throws Exception {
    // Counting toasts before the click keeps a toast from an earlier step from ending the wait
    // early.
    int toasts = ShadowToast.shownToastCount();
    editor.findViewById(R.id.btn_save).performClick();
    AppStart.waitFor(() -> editor.isFinishing() || ShadowToast.shownToastCount() > toasts);
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  @Test
  public void editedProfileAndPhotoReadBack() throws Exception {
    // A new user has no nickname yet, so the editor opens with an empty field.
    EditProfile editor = open("");
    type(editor, R.id.edit_nickname, "Mo");
    type(editor, R.id.edit_description, "Tells them all");
    // The age is typed as text, and the profile read back holds the number 33.
    type(editor, R.id.edit_age, "33");
    ((RadioGroup) editor.findViewById(R.id.edit_gender)).check(R.id.gender_female);
    save(editor);
    assertTrue(editor.isFinishing());
    // A successful save finishes the editor with RESULT_OK.
    assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

    Ratings$UserProfile saved = service.fetchUserProfile(0, true).get();
    assertEquals("Mo", saved.getNickname());
    assertEquals("Tells them all", saved.getDescription());
    assertEquals(33, saved.getAge());
    assertEquals(Ratings$UserProfile$Gender.FEMALE, saved.getGender());
    // No photo URL exists until a photo is picked.
    assertFalse(saved.hasPhotoUrl());

    // A second visit shows the saved profile; a picked photo is uploaded and then shown.
    editor = open("Mo");
    assertEquals(R.id.gender_female,
        ((RadioGroup) editor.findViewById(R.id.edit_gender)).getCheckedRadioButtonId());
    editor.findViewById(R.id.btn_photo).performClick();
    // The photo button starts a chooser for a result, not a direct pick.
    Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
    Uri picked = Uri.parse("content://media/photo/1");
    // A 4x4 PNG is registered in the content resolver under the picked Uri, so the editor has real
    // image bytes to read.
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        .compress(Bitmap.CompressFormat.PNG, 100, png);
    shadowOf(editor.getContentResolver())
        .registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
    // Returning the Uri as the result data starts the upload, and the drawable appearing marks it
    // as shown.
    shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    ImageView photo = (ImageView) editor.findViewById(R.id.edit_photo);
    AppStart.waitFor(() -> photo.getDrawable() != null);

    Ratings$UserProfile withPhoto = service.fetchUserProfile(0, true).get();
    // getPhotoUrl builds the server's image address; for userId 5 it would be httpUrl +
    // "/image/5=s100".
    assertEquals(start.server.httpUrl() + "/image/" + withPhoto.getUserId() + "=s100",
        EditProfile.getPhotoUrl(withPhoto));
    // Picking a photo does not finish the editor.
    assertFalse(editor.isFinishing());
  }

  @Test
  public void emptyNicknameKeepsTheOldOneAndAFailedSaveKeepsTheEditorOpen() throws Exception {
    EditProfile editor = open("");
    type(editor, R.id.edit_nickname, "Mo");
    save(editor);

    editor = open("Mo");
    // A nickname of only spaces is not stored, and the earlier "Mo" remains.
    type(editor, R.id.edit_nickname, "  ");
    save(editor);
    Ratings$UserProfile saved = service.fetchUserProfile(0, false).get();
    assertEquals("Mo", saved.getNickname());

    editor = open("Mo");
    // With the server stopped, the save fails: the editor stays open and network_error is toasted.
    start.server.stop();
    save(editor);
    assertFalse(editor.isFinishing());
    assertEquals(editor.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
  }
}
