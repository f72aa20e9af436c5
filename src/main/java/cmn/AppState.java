package cmn;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Per-install state sent with every rpc call: the session key of this install's account and the
 * device id. Both are made once and kept in preferences.
 */
public final class AppState {
  private static AppState instance;

  public final Account account = new Account();
  public String deviceId;

  /** The account the calls are made for. */
  public static final class Account {
    public String sessionKey;
  }

  private AppState(Context context) {
    SharedPreferences prefs = context.getSharedPreferences("app_state", Context.MODE_PRIVATE);
    account.sessionKey = readOrCreate(prefs, "session_key");
    deviceId = readOrCreate(prefs, "device_id");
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
