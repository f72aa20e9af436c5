package cmn;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens: applies the app theme, and records the app's use and applies the
 * preferences on every resume.
 */
public class SCMActionBarActivity extends FragmentActivity implements ActivityHolder, HostFragment {
  public boolean autoInit = true;
  public boolean initialized;
  public final ActivityHelper activityHelper = new ActivityHelper(this);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (ThemeManager.themes != null) {
      setTheme(ThemeManager.themes[0]);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    AppUsage.record(this);
    applyPreferences(PreferenceManager.getDefaultSharedPreferences(this));
  }

  public void applyPreferences(SharedPreferences preferences) {
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public Activity getHostActivity() {
    return this;
  }

  /** The action bar: setDisplayHomeAsUpEnabled(true) shows its up button. */
  public final ActionBarCalls getActionBarCalls() {
    return new ActionBarCalls();
  }

  /** Calls on the screen's action bar; a screen without one ignores them. */
  public final class ActionBarCalls {
    public void setDisplayHomeAsUpEnabled(boolean showUp) {
      if (getActionBar() != null) {
        getActionBar().setDisplayHomeAsUpEnabled(showUp);
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    if (activityHelper.listener != null) {
      activityHelper.listener.onCreateOptionsMenu(menu);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return activityHelper.listener != null && activityHelper.listener.onOptionsItemSelected(item)
        || super.onOptionsItemSelected(item);
  }
}
