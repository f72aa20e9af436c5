/*
 * Application class that installs a custom view factory on the application's layout inflater and
 * sets up login and the app-list feature when the app starts. Activities must install the same
 * factory on their own inflater before their superclass onCreate runs. applyThemeBackground paints
 * tab backgrounds, reading tab colors from the theme and keeping them in static fields until a
 * different theme is seen.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieSyncManager;

import appbrain.internal.AppListFeature;

import cmn.ApiCompat;

import com.appspot.swisscodemonkeys.res.Attrs;
import com.appspot.swisscodemonkeys.res.Drawables;
import com.appspot.swisscodemonkeys.res.Ids;
import com.zalnonex.login.LoginManager;

import scm.graphics.TabDrawables;

/**
 * Custom application class that installs the layout factory.
 */
public class PickupApplication extends PickupBaseApplication {
  public static int pendingCount = 0;

  /**
   * Installs the custom layout factory.
   *
   * @param context the application or activity context to install the factory
   *        for. For activities, this must be called before onCreate of
   *        super.
   */
  static void installLayoutFactory(Context context) {
    LayoutInflater layoutInflater = LayoutInflater.from(context);

    InflaterViewFactory factory = new InflaterViewFactory(layoutInflater);
    // LayoutInflater accepts a factory only once and throws if one is already set, which is why
    // installation must come before any inflation.
    layoutInflater.setFactory(factory);
  }

  // Received from attrs.
  private static int defaultColor;
  private static int selectedColor;
  private static Resources.Theme cachedTheme = null;

  public static void applyThemeBackground(Context context, View view) {
    boolean active = (view.getId() == Ids.activeTab);
    // The cache is keyed by theme identity and shared by all contexts; attributes are read again
    // only when a different theme arrives. A missing color reads as 0.
    if (context.getTheme() != cachedTheme) {
      cachedTheme = context.getTheme();
      TypedArray attributes = cachedTheme.obtainStyledAttributes(
          new int[]{Attrs.tabColor, Attrs.tabSelectedColor});
      defaultColor = attributes.getColor(0, 0);
      selectedColor = attributes.getColor(1, 0);
      attributes.recycle();
    }
    // Only the view whose id equals Ids.activeTab gets the selected color; every other view gets
    // the default color.
    int color = active ? selectedColor : defaultColor;

    Drawable top = context.getResources().getDrawable(Drawables.tabBackgroundTop);
    Drawable bottom = context.getResources().getDrawable(
        Drawables.tabBackgroundBottom);
    Drawable shadow = TabDrawables.create(context, top, bottom, color, 57.0f * 3f);
    ApiCompat.getInstance().setBackground(view, shadow);

  }

  @Override
  public void onCreate() {
    super.onCreate();
    CookieSyncManager.createInstance(getApplicationContext());
    installLayoutFactory(this);

    LoginManager.get(this);
    AppListFeature.registerFeature();
    AppListFeature.configure(Drawables.appListIcon,
        new MoreAppsButtonFactory(this));
  }
}
