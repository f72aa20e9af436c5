/*
 * Builds the two static RPC clients at startup, one on the secure server and one on the plain
 * server. Each URL comes from preference overrides, falling back to defaults, plus an RPC path.
 * Both clients share one LoadErrorListener, the plain client backs RatingsService, and the login
 * system is set up with both clients. The static clients are assigned in onCreate, so they are
 * null until the application has been created.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import appbrain.internal.FeedbackConfig;

import cmn.AppDefaults;
import cmn.AppMetadata;
import cmn.HttpTransport;

import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.facebook.FacebookApp;
import com.appspot.swisscodemonkeys.res.Strings;
import com.zalnonex.login.LoginConfig;
import com.zalnonex.login.LoginManager;
import com.zalnonex.login.LoginSystem;
import com.zalnonex.login.SocialLoginActivity;

import scm.rpc.RpcClient;

/**
 * Base application class for joke application, activities that don't need
 * advanced functionality such as the settings screen can use this application
 * class.
 */
public class PickupBaseApplication extends Application {
  public static RpcClient secureRpcClient;
  public static RpcClient insecureRpcClient;

  private static String buildRpcUrl(Context context,
      SharedPreferences sp, boolean isSecure,
      String serverKey, String service) {
    // The server defaults to the hard-coded URL for the chosen security. The path defaults to
    // "/proto_api/" plus the service name plus "?type=", so the result is server, then
    // "/proto_api/<service>?type=".
    String server =  sp.getString(
        serverKey, getDefaultServerUrl(context, isSecure));
    // The "rpcPath" preference overrides the path for both clients at once.
    String rpcPath = sp.getString("rpcPath", "/proto_api/" + service
        + "?type=");
    return server + rpcPath;
  }

  private static String getDefaultServerUrl(Context context, boolean isSecure) {
    if (isSecure) {
      LoginManager.get(context);
      return "https://secure.server.example/service";
    } else {
      LoginManager.get(context);
      return "http://www.server.example";
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Initialize the defaults.
    AppDefaults.init(this);

    com.appbrain.g.b(this);
    FeedbackConfig.setupFeedback();

    // serviceName from app metadata names the service in both RPC paths.
    AppMetadata config = AppMetadata.getInstance(this);

    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
    String secureRpcServer = PickupBaseApplication
        .buildRpcUrl(this, sp, true, "secureRpcServer",
            config.serviceName);
    String insecureRpcServer = PickupBaseApplication
        .buildRpcUrl(this, sp, false, "insecureRpcServer",
            config.serviceName);

    RpcClient.setApplicationName(getString(Strings.rpcApplicationName));
    secureRpcClient = new PickupRequest(
        this, new HttpTransport(secureRpcServer));
    insecureRpcClient = new PickupRequest(
        this, new HttpTransport(insecureRpcServer));

    // A single listener instance is attached to both clients, so load errors from either one reach
    // the same object.
    LoadErrorListener loadListener = new LoadErrorListener(this);
    secureRpcClient.setLoadListener(loadListener);
    insecureRpcClient.setLoadListener(loadListener);

    RatingsService.initialize(this, insecureRpcClient);
    // Set up the login system.
    LoginConfig loginConfig = new LoginConfig(this);
    // Attach to the secure server.
    loginConfig.loginUrl = PickupBaseApplication.getDefaultServerUrl(this, true);
    // Name used by the login system.
    loginConfig.clientName = getString(Strings.loginClientName);
    // Set the request sender objects to use.
    loginConfig.insecureRpcClient = insecureRpcClient;
    // The login URL uses the default secure server, not any secureRpcServer preference override.
    loginConfig.secureRpcClient = secureRpcClient;
    loginConfig.showAccountPicker = false;
    loginConfig.loginActivityClass = SocialLoginActivity.class;
    loginConfig.loginFilter = new NonNullLoginFilter(this);
    LoginManager.get(this);
    loginConfig.facebookApp = FacebookApp.create(this);
    // Called only after every loginConfig field has been set.
    LoginSystem.init(loginConfig);
  }

}
