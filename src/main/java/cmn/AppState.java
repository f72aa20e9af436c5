package cmn;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * State sent with every rpc call: the session key of this install's account and the device id.
 * Each is made when missing and kept in preferences.
 */
public final class AppState {
  private static AppState instance;

  public final Account account = new Account();
  public String deviceId;

  /** The account the calls are made for. */
  public static final class Account {
    public String sessionKey;
  }

  /**
   * The session key lives with the sign-in state, so signing out (which removes login_sid) starts
   * a new session at the next start; the device id stays for the life of the install.
   */
  private AppState(Context context) {
    account.sessionKey = readOrCreate(context.getSharedPreferences("login", 0), "login_sid");
    deviceId = readOrCreate(context.getSharedPreferences("app_state", 0), "device_id");
  }

  private static String readOrCreate(SharedPreferences prefs, String key) {
    String value = prefs.getString(key, null);
    if (value == null) {
      value = UUID.randomUUID().toString();
      prefs.edit().putString(key, value).apply();
    }
    return value;
  }

  public static synchronized AppState getInstance(Context context) {
    if (instance == null) {
      instance = new AppState(context.getApplicationContext());
    }
    return instance;
  }
}
