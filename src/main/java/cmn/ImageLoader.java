/*
 * Fetches image bytes off the main thread with a background task, then sets the decoded bitmap on
 * the view on the main thread.
 */
package cmn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;

/** Loads remote images into image views in the background. */
public final class ImageLoader {
  private static final ImageLoader instance = new ImageLoader();

  public static ImageLoader getInstance(Context context) {
    return instance;
  }

  public void load(final ImageView view, final String url) {
    new BackgroundTask<String, Void, Bitmap>() {
      @Override
      protected Bitmap doInBackground(String... params) {
        try {
          byte[] data = JsonLoader.fetch(params[0]);
          // decodeByteArray returns null for bytes that are not an image, which is handled the
          // same as a failed fetch.
          return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
          return null;
        }
      }

      @Override
      protected void onPostExecute(Bitmap bitmap) {
        // A null bitmap leaves the view unchanged, so it keeps whatever it showed before.
        if (bitmap != null) {
          view.setImageBitmap(bitmap);
        }
      }
    }.execute(url);
  }
}
