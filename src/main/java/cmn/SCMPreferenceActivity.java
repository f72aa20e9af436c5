/*
 * A settings screen that has each subclass add its preferences right after the base onCreate has
 * run.
 */
package cmn;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/** A settings screen; subclasses add their preferences. */
public abstract class SCMPreferenceActivity extends PreferenceActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferences();
  }

  protected abstract void addPreferences();
}
