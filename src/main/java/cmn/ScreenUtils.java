/*
 * Converts dp to pixels with the system display density; 1.5 dp at density 1.5 is 2.25, which
 * rounds to 2.
 */
package cmn;

import android.content.res.Resources;

/** Screen measures. */
public final class ScreenUtils {
  private ScreenUtils() {}

  public static int dpToPx(float dp) {
    return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
  }
}
