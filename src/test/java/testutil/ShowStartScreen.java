package testutil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.yomomma.JokeCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The start command (README): starts the stand-in servers, starts the app against them, launches
 * JokeCategoryActivity and prints the titles and texts of the visible views once the first feed
 * has loaded. Run by name: mvn -B -q test -Dtest=ShowStartScreen
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShowStartScreen {
  @Test
  public void show() throws Exception {
    AppStart start = new AppStart();
    final JokeCategoryActivity activity =
        Robolectric.buildActivity(JokeCategoryActivity.class).setup().get();
    AppStart.waitFor(() -> activity.getTitle() != null && print(activity.getWindow()
        .getDecorView(), new StringBuilder()).indexOf("Yo momma") >= 0);
    System.out.println(print(activity.getWindow().getDecorView(), new StringBuilder()));
    start.stop();
  }

  private static StringBuilder print(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      return out;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), out);
      }
    }
    return out;
  }
}
