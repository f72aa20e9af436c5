/*
 * Registers a feature factory under a fixed key and parses the feature's JSON config into four
 * parallel lists of names, packages, image URLs and store links. It also builds clickable
 * icon-and-name rows for those apps. configure sets static styling that every row shares.
 * createInstance refuses to make a new instance within three minutes of the shared lastFetchTime.
 */
package appbrain.internal;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cmn.AppInfo;
import cmn.ScreenUtils;
import scm.images.UrlDrawable;
import vw.Feature;
import vw.FeatureInstance;

/**
 * Feature that shows a list of promoted apps read from its JSON configuration.
 */
public final class AppListFeature extends Feature {
  private static final String PACKAGE_PREFIX = "com.appspot.swisscodemonkeys.";
  private static final String FEATURE_NAME = "SCMFeat";

  protected AppListFeature(Context context) {
    super(context);
    appPackage = AppInfo.get(context).packageName;
    // Apps in the prefixed namespace are known by their short name, which later forms the campaign
    // part of each default store link.
    if (appPackage.startsWith(PACKAGE_PREFIX)) {
      appPackage = appPackage.substring(PACKAGE_PREFIX.length());
    }
  }

  /**
   * Builds a clickable row showing an app's icon and name.
   */
  static View createAppRow(AppListFeature feature, Context context, String name,
      String imageUrl, String href, Runnable onClick, int height) {
    LinearLayout row = new LinearLayout(context);
    row.setOrientation(LinearLayout.HORIZONTAL);
    ImageView icon = new ImageView(context);
    icon.setImageDrawable(
        new UrlDrawable(context, android.R.drawable.sym_def_app_icon, imageUrl));
    icon.setScaleType(ImageView.ScaleType.FIT_XY);
    int padding = ScreenUtils.dpToPx(5.0f);
    // The icon fills the row height minus the padding on both sides: with a 60 px row and 5 dp
    // coming to 10 px, the icon is 40 by 40 px.
    icon.setLayoutParams(
        new LinearLayout.LayoutParams(height - padding * 2, height - padding * 2));
    icon.setPadding(padding, padding, padding, padding);
    ((LinearLayout.LayoutParams) icon.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
    row.addView(icon);
    TextView label = new TextView(context);
    label.setText(name);
    // Zero width with weight 1 lets the label take all the space left beside the icon.
    label.setLayoutParams(
        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT));
    ((LinearLayout.LayoutParams) label.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
    ((LinearLayout.LayoutParams) label.getLayoutParams()).weight = 1.0f;
    label.setTextColor(textColor);
    // Text size scales with row height, so a 76 px row gets 20 px text.
    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 3.8f);
    row.addView(label);
    row.setClickable(true);
    row.setFocusable(true);
    row.setOnClickListener(new AppClickListener(feature, href, context, onClick));
    row.setGravity(Gravity.CENTER_HORIZONTAL);
    return row;
  }

  public static void registerFeature() {
    // Leaves any factory already registered under this name in place, so repeated calls have no
    // effect.
    if (!Feature.registry.containsKey(FEATURE_NAME)) {
      Feature.registry.put(FEATURE_NAME, new AppListFeatureFactory());
    }
  }

  public static void configure(int iconResId, FeatureConfig config) {
    AppListFeature.iconResId = iconResId;
    textColor = Color.WHITE;
    featureConfig = config;
  }

  @Override
  public FeatureInstance createInstance(
      Context context, AppInfo appData, Runnable onAdClick) {
    // Returns no instance while lastFetchTime lies within the last 180000 ms of elapsed realtime.
    // With the initial value 0, this check also blocks instances during the first three minutes
    // after boot.
    if (lastFetchTime > SystemClock.elapsedRealtime() - 3 * 60 * 1000) {
      return null;
    }
    return new AppListFeatureInstance(this, appData, context, onAdClick);
  }

  @Override
  protected void parseConfig(JSONObject jsonObject) throws JSONException {
    super.parseConfig(jsonObject);
    JSONArray apps = jsonObject.optJSONArray("apps");
    imagePrefix =
      jsonObject.optString("imgprefix", "http://www.app-images.example/static/");
    if (apps != null) {
      for (int i = 0; i < apps.length(); i++) {
        JSONObject app = apps.getJSONObject(i);
        // A missing pkg or name throws JSONException and stops parsing. The name is read before
        // anything is appended, so the lists stay aligned.
        String pkg = app.getString("pkg");
        // A package name without a dot is a short name and gets the prefix, so "foo" becomes the
        // prefixed full name.
        if (!pkg.contains(".")) {
          pkg = PACKAGE_PREFIX + pkg;
        }
        names.add(app.getString("name"));
        packages.add(pkg);
        String pkgWithoutPrefix = pkg.startsWith(PACKAGE_PREFIX) ? pkg
            .substring(PACKAGE_PREFIX.length()) : pkg;
        // The default image URL uses the short form, giving imagePrefix plus the short name plus
        // .png.
        imageUrls.add(app.optString("img", imagePrefix + pkgWithoutPrefix
            + ".png"));
        // Without an explicit href, the link opens the store page with a referrer that names this
        // app's short package.
        hrefs
            .add(app.optString(
                "href",
                "market://details?id="
                    + pkg
                    + "&referrer=utm_source%3Dscm_feat%26utm_medium%3Dscmref%26utm_campaign%3D"
                    + appPackage));
      }
    }
  }

  /**
   * These four lists are parallel: index i in each describes the same app, since parseConfig
   * appends to all of them for each entry.
   */
  List<String> packages = new ArrayList<String>();
  List<String> names = new ArrayList<String>();
  List<String> imageUrls = new ArrayList<String>();
  List<String> hrefs = new ArrayList<String>();

  private String appPackage;
  private String imagePrefix;
  static int iconResId = -1;
  static int textColor = Color.WHITE;
  static FeatureConfig featureConfig = null;
  static volatile long lastFetchTime = 0;
}
