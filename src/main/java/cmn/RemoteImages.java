package cmn;

import android.widget.ImageView;

/**
 * Shows an image from a URL in an ImageView. It is fetched off the UI thread; a failed fetch
 * leaves the view as it was.
 */
public final class RemoteImages {
  private RemoteImages() {}

  public static void load(ImageView view, String url) {
    ImageLoader.getInstance(view.getContext()).load(view, url);
  }
}
