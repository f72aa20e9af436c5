package appbrain.internal;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's hook through which an app supplies the view of its "More apps" entry.
 * The stand-in SDK shows no app list, so it never asks for the view.
 */
public interface FeatureConfig {
  View a(Context context);
}
