package cmn;

import android.app.Activity;

/** Base of the app's plain (non action bar) screens. */
public class SCMApp extends Activity {
}
