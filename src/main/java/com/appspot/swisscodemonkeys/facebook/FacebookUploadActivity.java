/*
 * Lets the user post a shared image or text with a message to their Facebook photos. onCreate logs
 * in with the stored token and the photo permissions. Once onAccessToken fires, the share form is
 * built from the incoming EXTRA_STREAM image or EXTRA_TEXT and wired to post and cancel listeners.
 * startUpload shows a progress dialog and hands it to an UploadTask. postPhoto builds and sends
 * the me/photos request from the form and the stream URI.
 */
package com.appspot.swisscodemonkeys.facebook;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cmn.SCMApp;

import com.shared.resources.R;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Activity for uploading a photo to Facebook.
 */
public class FacebookUploadActivity extends SCMApp implements
    FacebookListener {

  private static final String TAG =
      FacebookUploadActivity.class.getSimpleName();

  /**
   * Passed to FacebookManager at login in onCreate.
   */
  private static final String[] PERMISSIONS = new String[] {
      "user_photos",
      "user_photo_video_tags",
      "friends_photos",
      "friends_photo_video_tags",
      "publish_stream"
  };

  /**
   * Shown in the disclaimer when the app's label resource cannot be read.
   */
  private String appName = "Android app";

  // Link to Facebook
  FacebookManager facebookManager;

  @Override
  public final void onAccessToken(String token) {
    // The form is only inflated after login, so the findViewById calls below and in postPhoto
    // depend on this having run.
    setContentView(R.layout.f_sharephoto);

    // Load application data

    try {
      // labelRes is 0 when the app label is a plain string; getString then throws, and appName
      // keeps its default.
      appName = getString(getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo
          .labelRes);
    } catch (Throwable t) {
      // Nothing we can do
    }

    ((TextView) findViewById(R.id.disclaimer)).setText(getResources().getString(
        R.string.disclaimer).replaceAll("%s", appName));

    // Set url / caption into the UI

    Uri uri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
    // With an image, the message starts empty. Without one, it is filled with the shared text, or
    // left empty if there is none.
    if (uri != null) {
      ((ImageView) findViewById(R.id.image)).setImageURI(uri);
      ((EditText) findViewById(R.id.message)).setText("");
    } else {
      ((EditText) findViewById(R.id.message)).setText((getIntent()
          .getStringExtra(Intent.EXTRA_TEXT) != null) ? getIntent().getStringExtra(
          Intent.EXTRA_TEXT) : "");
    }

    // Connect UI elements

    findViewById(R.id.post).setOnClickListener(new PostClickListener(
        this));
    findViewById(R.id.cancel).setOnClickListener(
        new CancelClickListener(this));
  }

  protected final void startUpload() {
    ProgressDialog dlg = new ProgressDialog(this);
    dlg.setMessage(getString(R.string.uploading));
    // Not cancelable, so the back key cannot dismiss it while the upload runs.
    dlg.setCancelable(false);
    dlg.show();

    new UploadTask(this, dlg).execute();
  }

  /**
   * Posts the photo to facebook.
   *
   * @return Facebook response
   */
  protected final String postPhoto() {
    // Returns the response string, or null if an IOException comes from opening or closing the
    // image stream or from the request.
    try {
      Bundle params = new Bundle();
      params.putString("message", ((EditText) findViewById(R.id.message))
          .getText().toString());

      // Stays null without a stream URI, or if it cannot be opened or holds no image, and the
      // request is then sent with a null source.
      byte[] binaryData = null;

      Uri stream = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
      if (stream != null) {
        // Closed once decoded.
        try (InputStream in = getContentResolver().openInputStream(stream)) {
          Bitmap bitmap = BitmapFactory.decodeStream(in);
          if (bitmap != null) {
            ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
            // Whatever image format was shared is re-encoded as JPEG at quality 97, so the source
            // bytes are always JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 97, jpegStream);
            binaryData = jpegStream.toByteArray();
            // The bitmap is freed right after encoding; only the byte array is kept.
            bitmap.recycle();
          }
        } catch (FileNotFoundException e) {
          // Continue without image data
        }
      }

      params.putByteArray("source", binaryData);
      // The response body is returned directly from this call, so the request completes before
      // postPhoto returns.
      return facebookManager.facebook.request("me/photos", params, "POST");
    } catch (IOException e) {
      return null;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Lets the SDK finish its login flow and then call onAccessToken.
    facebookManager.facebook.authorizeCallback(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Look up the stored access token
    String token = FacebookManager.loadAccessToken(this);

    // Unlike FacebookAuthActivity, this passes in the stored token along with the fixed photo
    // permissions.
    facebookManager = new FacebookManager(this, this, token, PERMISSIONS);
    facebookManager.login();
  }
}
