/*
 * Keeps one shared instance that passes view id generation and view background setting straight to
 * the platform View calls.
 */
package cmn;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Platform calls used across API levels. */
public final class ApiCompat {
  /**
   * Created when the class loads, so getInstance returns this same object to every caller.
   */
  private static final ApiCompat instance = new ApiCompat();

  public static ApiCompat getInstance() {
    return instance;
  }

  public int generateViewId() {
    return View.generateViewId();
  }

  public void setBackground(View view, Drawable drawable) {
    view.setBackground(drawable);
  }
}
