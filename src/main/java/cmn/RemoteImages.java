package cmn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows an image from a URL in an ImageView. It is fetched off the UI thread; a failed fetch
 * leaves the view as it was.
 */
public final class RemoteImages {
  private RemoteImages() {}

  public static void load(final ImageView view, final String url) {
    new AsyncTask<Void, Void, Bitmap>() {
      @Override
      protected Bitmap doInBackground(Void... params) {
        try (InputStream in = new URL(url).openStream()) {
          return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
          return null;
        }
      }

      @Override
      protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
          view.setImageBitmap(bitmap);
        }
      }
    }.execute();
  }
}
