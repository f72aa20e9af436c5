package testutil;

import java.lang.reflect.Field;

/**
 * Clears a once-per-process static (such as RatingsService's instance), so that each test can
 * set it up again as the application does at its start.
 */
public final class Statics {
  public static void reset(Class<?> owner, String field) throws Exception {
    Field f = owner.getDeclaredField(field);
    f.setAccessible(true);
    f.set(null, null);
  }
}
