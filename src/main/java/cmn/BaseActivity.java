package cmn;

/** An activity that runs the app's background tasks. */
public interface BaseActivity {
}
