/*
 * Holds the fixed content of one ad and turns it into views on request. Each createView call packs
 * the stored title, message, icon and click listener, together with the requested style, into
 * AdViewArgs and hands them to the stored AdViewBuilder. getDescription returns the stored debug
 * string.
 */
package appbrain.internal;

import android.content.Context;
import android.view.View;

/**
 * Source of ad views built from a fixed title, message and icon.
 */
final class AdViewSource implements ViewSource {

  AdViewSource(SizeConfig config, String title, String message, AdIcon icon,
               View.OnClickListener clickCallback, AdViewBuilder adViewBuilder,
               Context context, String debugString) {
    this.config = config;
    this.title = title;
    this.message = message;
    this.icon = icon;
    this.clickCallback = clickCallback;
    this.adViewBuilder = adViewBuilder;
    this.context = context;
    this.debugString = debugString;
  }

  @Override
  public View createView(int style) {
    // A new AdViewArgs is built on every call, so one source can produce views in several styles.
    AdViewArgs args = new AdViewArgs(
        title, message, icon, style, clickCallback);
    return adViewBuilder.build(context, args);
  }

  @Override
  public String getDescription() {
    return debugString;
  }

  final SizeConfig config;
  final String title;
  final String message;
  final AdIcon icon;
  final View.OnClickListener clickCallback;
  final AdViewBuilder adViewBuilder;
  final Context context;
  final String debugString;
}
