package cmn;

import android.content.res.Resources;
import android.util.TypedValue;

/** Reads values from a theme. */
public final class ThemeUtils {
  private ThemeUtils() {}

  /** The colour the theme gives the attribute, or defaultColor when it gives none. */
  public static int getColor(Resources.Theme theme, int attr, int defaultColor) {
    TypedValue value = new TypedValue();
    return theme.resolveAttribute(attr, value, true) ? value.data : defaultColor;
  }
}
