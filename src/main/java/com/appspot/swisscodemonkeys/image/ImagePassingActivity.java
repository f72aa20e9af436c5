package com.appspot.swisscodemonkeys.image;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import cmn.SCMApp;

import java.util.concurrent.TimeUnit;

/**
 * Base class for activities that display images but get them passed from
 * another activity (or by other means).
 */
abstract public class ImagePassingActivity extends SCMApp {
  static final String TAG = ImagePassingActivity.class.getSimpleName();

  /**
   * The static bitmap reference passed in from another activity.
   */
  private static Bitmap pendingBitmap;
  /**
   * Static flag that decides whether onDestroy recycles this instance's bitmap.
   */
  private static boolean ownsBitmap;

  AsyncTask loadTask;
  /**
   * ImageLoader for loading the image
   */
  ImageLoader imageLoader;

  /**
   * Bitmap controlled by this activity instance.
   */
  protected Bitmap bitmap;
  /**
   * URI of the encoded file.
   */
  Uri imageUri;

  /**
   * Returns the name of the temporary file to view in this activity.
   */
  protected final String getTempFileName() {
    // Hashes package plus class name, so each subclass in each app gets its own file. The hash can
    // be negative, giving a name like "tmp_-123.png".
    return "tmp_" + (getPackageName()
        + getClass().getCanonicalName()).hashCode() + ".png";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    imageLoader = ImageLoader.create(this);

    imageUri = null;

    // We can be restored from a saved instance state (if our process is killed by the
    // OS), or just initialized from our environment
    if (savedInstanceState != null) {
      // After the process is killed, the static handoff is gone, so the image is reloaded from the
      // saved URI. No URI means nothing to show.
      imageUri = savedInstanceState.getParcelable("imageUri");
      if (imageUri != null) {
        bitmap = imageLoader.load(imageUri, 2048);
      } else {
        finish();
      }
    } else {
      bitmap = pendingBitmap;
      // Cleared so a passed bitmap is taken by exactly one activity.
      pendingBitmap = null;
      if (bitmap != null) {
        // This bitmap is just newly coming in
        loadTask = new LoadImageTask(this);
        loadTask.execute((Object[]) null);
      }
    }

    // Neither the restore path nor the handoff produced a bitmap.
    if (bitmap == null) {
      finish();
      return;
    }
  }

  @Override
  protected void onDestroy() {
    if (ownsBitmap && bitmap != null) {
      bitmap.recycle();
    }
    super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    if (bitmap == null) {
      // Nothing to save
    } else {
      // Waits up to 5 seconds for the load task so the saved URI reflects it. On timeout or error,
      // the current URI is saved anyway.
      if (loadTask != null) {
        try {
          // Wait to make sure it's done
          loadTask.get(5000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
          // Save what we have
        }
      }

      outState.putParcelable("imageUri", imageUri);
      // The superclass state is saved only when a bitmap exists.
      super.onSaveInstanceState(outState); // Not done if we don't have a bitmap
    }
  }
}
