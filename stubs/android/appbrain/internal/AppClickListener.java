package appbrain.internal;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's click on a promoted app's row. The stand-in SDK shows no rows, so no
 * click reaches it.
 */
final class AppClickListener implements View.OnClickListener {
  AppClickListener(AppListFeature feature, String href, Context context, Runnable onClick) {}

  @Override
  public void onClick(View view) {}
}
