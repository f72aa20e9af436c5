package cmn;

import android.app.Activity;
import android.widget.Toast;

/** Short toasts from string resources. */
public final class ToastHelper {
  public static void show(Activity activity, int resId) {
    Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
  }
}
