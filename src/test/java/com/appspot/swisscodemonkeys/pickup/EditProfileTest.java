package com.appspot.swisscodemonkeys.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfile;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfile$Gender;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testutil.RatingsRule;

/** The profile editor against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditProfileTest {
  @Rule public final RatingsRule ratings = new RatingsRule();

  private EditProfile open() {
    ActivityController<EditProfile> controller =
        Robolectric.buildActivity(EditProfile.class).setup();
    ShadowLooper.idleMainLooper();
    return controller.get();
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  @Test
  public void editedProfileAndPhotoReadBack() throws Exception {
    EditProfile editor = open();
    type(editor, R.id.edit_nickname, "Mo");
    type(editor, R.id.edit_description, "Tells them all");
    type(editor, R.id.edit_age, "33");
    ((RadioGroup) editor.findViewById(R.id.edit_gender)).check(R.id.gender_female);
    editor.findViewById(R.id.btn_save).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(editor.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

    Ratings$UserProfile saved = ratings.service.fetchUserProfile(0, true).get();
    assertEquals("Mo", saved.getNickname());
    assertEquals("Tells them all", saved.getDescription());
    assertEquals(33, saved.getAge());
    assertEquals(Ratings$UserProfile$Gender.FEMALE, saved.getGender());
    assertFalse(saved.hasPhotoUrl());

    // A second visit shows the saved profile; a picked photo is uploaded and then shown.
    editor = open();
    assertEquals("Mo", ((EditText) editor.findViewById(R.id.edit_nickname)).getText().toString());
    assertEquals(R.id.gender_female,
        ((RadioGroup) editor.findViewById(R.id.edit_gender)).getCheckedRadioButtonId());
    editor.findViewById(R.id.btn_photo).performClick();
    Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
    Uri picked = Uri.parse("content://media/photo/1");
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    shadowOf(editor.getContentResolver())
        .registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
    shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    ShadowLooper.idleMainLooper();

    Ratings$UserProfile withPhoto = ratings.service.fetchUserProfile(0, true).get();
    assertEquals(ratings.server.httpUrl() + "/image/" + withPhoto.getUserId() + "=s100",
        EditProfile.getPhotoUrl(withPhoto));
    assertNotNull(((ImageView) editor.findViewById(R.id.edit_photo)).getDrawable());
    assertFalse(editor.isFinishing());
  }

  @Test
  public void emptyNicknameKeepsTheOldOneAndAFailedSaveKeepsTheEditorOpen() throws Exception {
    EditProfile editor = open();
    type(editor, R.id.edit_nickname, "Mo");
    editor.findViewById(R.id.btn_save).performClick();
    ShadowLooper.idleMainLooper();

    editor = open();
    type(editor, R.id.edit_nickname, "  ");
    type(editor, R.id.edit_age, "");
    editor.findViewById(R.id.btn_save).performClick();
    ShadowLooper.idleMainLooper();
    Ratings$UserProfile saved = ratings.service.fetchUserProfile(0, false).get();
    assertEquals("Mo", saved.getNickname());
    assertFalse(saved.hasAge());

    editor = open();
    ratings.server.stop();
    editor.findViewById(R.id.btn_save).performClick();
    ShadowLooper.idleMainLooper();
    assertFalse(editor.isFinishing());
    assertEquals(editor.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
  }
}
