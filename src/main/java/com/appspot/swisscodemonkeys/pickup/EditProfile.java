package com.appspot.swisscodemonkeys.pickup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import cmn.CallResult;
import cmn.RemoteImages;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$Image;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfile;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfile$Builder;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfile$Gender;
import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.client.ServiceCalls;
import com.appspot.swisscodemonkeys.image.ImageUtils;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.io.InputStream;

/**
 * Edits the user's own profile: nickname, description, age, gender and photo. A saved profile
 * gives RESULT_OK. An empty nickname is not sent, so the profile keeps the one it had (or stays
 * anonymous).
 */
public class EditProfile extends Activity implements View.OnClickListener {
  private static boolean itemsChanged;
  private EditText nickname;
  private EditText description;
  private EditText age;
  private RadioGroup gender;
  private ImageView photo;

  /** The photo server scales to the size its URL asks for; profiles show 100 px. */
  public static String getPhotoUrl(Ratings$UserProfile profile) {
    return profile.getPhotoUrl() + "=s100";
  }

  /** The user's store items changed: an open editor loads the profile again when it resumes. */
  public static void onUserItemsChanged(Context context) {
    itemsChanged = true;
  }

  /** Opens the editor; the caller gets request code 100 with RESULT_OK once a change is saved. */
  static void start(Activity activity) {
    activity.startActivityForResult(new Intent(activity, EditProfile.class), 100);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.edit_profile);
    nickname = (EditText) findViewById(R.id.edit_nickname);
    description = (EditText) findViewById(R.id.edit_description);
    age = (EditText) findViewById(R.id.edit_age);
    gender = (RadioGroup) findViewById(R.id.edit_gender);
    photo = (ImageView) findViewById(R.id.edit_photo);
    findViewById(R.id.btn_photo).setOnClickListener(this);
    findViewById(R.id.btn_save).setOnClickListener(this);
    new ProfileCall().execute();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (itemsChanged) {
      itemsChanged = false;
      new ProfileCall().execute();
    }
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.btn_photo) {
      ImageUtils.pickImage(this);
      return;
    }
    Ratings$UserProfile$Builder profile = Ratings$UserProfile.newBuilder();
    String name = nickname.getText().toString().trim();
    if (name.length() > 0) {
      profile.setNickname(name);
    }
    profile.setDescription(description.getText().toString());
    if (age.getText().length() > 0) {
      profile.setAge(Integer.parseInt(age.getText().toString()));
    }
    int checked = gender.getCheckedRadioButtonId();
    if (checked != -1) {
      profile.setGender(checked == R.id.gender_male
          ? Ratings$UserProfile$Gender.MALE : Ratings$UserProfile$Gender.FEMALE);
    }
    new ProfileCall().execute(profile.build());
  }

  /** ImageUtils.pickImage answers with request code 100 and the picked image's uri. */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
      new ProfileCall().execute(data.getData());
    }
  }

  private void show(Ratings$UserProfile profile) {
    nickname.setText(profile.getNickname());
    description.setText(profile.getDescription());
    age.setText(profile.hasAge() ? String.valueOf(profile.getAge()) : "");
    if (profile.hasGender()) {
      gender.check(profile.getGender() == Ratings$UserProfile$Gender.MALE
          ? R.id.gender_male : R.id.gender_female);
    }
    if (profile.hasPhotoUrl()) {
      RemoteImages.load(photo, getPhotoUrl(profile));
    }
  }

  /**
   * One server call: with no argument it loads the own profile, with a profile it saves it (and
   * the screen closes), with an image uri it uploads the photo (and the profile is loaded again).
   */
  private final class ProfileCall extends AsyncTask<Object, Void, CallResult<?>> {
    private Object change;

    @Override
    protected CallResult<?> doInBackground(Object... args) {
      RatingsService service = RatingsService.getInstance();
      change = args.length > 0 ? args[0] : null;
      if (change instanceof Ratings$UserProfile) {
        return service.updateUserProfile((Ratings$UserProfile) change);
      }
      if (change instanceof Uri) {
        try (InputStream in = getContentResolver().openInputStream((Uri) change)) {
          return service.updateImage(
              Ratings$Image.newBuilder().setData(ByteString.readFrom(in)).build());
        } catch (IOException e) {
          return CallResult.fail(e);
        }
      }
      return service.fetchUserProfile(0, true);
    }

    @Override
    protected void onPostExecute(CallResult<?> result) {
      Object value = ServiceCalls.callOrToast(EditProfile.this, result);
      if (value instanceof Ratings$UserProfile) {
        show((Ratings$UserProfile) value);
      } else if (Boolean.TRUE.equals(value)) {
        setResult(RESULT_OK);
        if (change instanceof Uri) {
          new ProfileCall().execute();
        } else {
          finish();
        }
      }
    }
  }
}
