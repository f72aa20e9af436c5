package chooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.appspot.swisscodemonkeys.R;

/** Lets the user pick the app that shares a joke: the chooser for the wrapped EXTRA_INTENT. */
public class ShareActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent share = getIntent().getParcelableExtra(Intent.EXTRA_INTENT);
    startActivity(Intent.createChooser(share, getString(R.string.share)));
    finish();
  }
}
