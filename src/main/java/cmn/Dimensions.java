package cmn;

import android.content.res.Resources;

/** Sizes in the screen's pixels. */
public final class Dimensions {
  private Dimensions() {}

  public static int dpToPx(int dp) {
    return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
  }
}
