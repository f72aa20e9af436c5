package cmn;

/** The app's themes; SCMActionBarActivity applies the first. */
public final class ThemeManager {
  public static int[] themes;
}
