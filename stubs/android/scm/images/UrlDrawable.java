package scm.images;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * Stand-in for the image loader's drawable of a web image: it fetches nothing and shows its
 * default image.
 */
public final class UrlDrawable extends DrawableWrapper {
  public UrlDrawable(Context context, int defaultImage, String url) {
    super(context.getDrawable(defaultImage));
  }
}
