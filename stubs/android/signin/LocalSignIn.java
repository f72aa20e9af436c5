package signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Google and Twitter sign-in services; it reaches neither. Signing in returns
 * the device's local account for the service: an id made once and kept, and the name "Local
 * User".
 */
public final class LocalSignIn {
  private LocalSignIn() {}

  /** The local account as {id, name}. */
  public static String[] signIn(Context context, String service) {
    SharedPreferences prefs = context.getSharedPreferences("local_sign_in", 0);
    String id = prefs.getString(service, null);
    if (id == null) {
      id = service.toLowerCase() + ":" + UUID.randomUUID();
      prefs.edit().putString(service, id).apply();
    }
    return new String[] {id, "Local User"};
  }
}
