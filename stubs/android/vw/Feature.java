package vw;

import android.content.Context;

import cmn.AppInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's remotely configured features. It keeps the registry of feature
 * factories by name; the stand-in SDK fetches no configuration and makes no feature from it.
 */
public abstract class Feature {
  public static final Map<String, Object> registry = new HashMap<String, Object>();

  protected Feature(Context context) {}

  public abstract FeatureInstance createInstance(Context context, AppInfo appInfo, Runnable onClick);

  protected void parseConfig(JSONObject config) throws JSONException {}
}
