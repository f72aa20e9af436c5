/*
 * Drives the Facebook sign-in activity and the photo share activity under Robolectric, with the
 * Facebook class's static photos list recording each upload. setUp clears that list and registers
 * one receiver with the local broadcast manager for both the "scm.FACEBOOK" and the
 * "scm.AUTH_EVENT" actions, gathering intents in arrival order. signIn starts the login as
 * AuthManager does and waits until two broadcasts have arrived. share serves bytes from a
 * registered content URI in an ACTION_SEND intent. The tests then check the broadcasts, the
 * signed-in user, the toasts and what was posted.
 */
package com.appspot.swisscodemonkeys.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.auth.model.LoginProvider;
import com.appspot.swisscodemonkeys.authnew.AuthManager;
import com.appspot.swisscodemonkeys.authnew.FacebookAuthActivity;
import com.facebook.android.Facebook;
import com.shared.resources.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testutil.AppStart;

/** The Facebook sign-in screen and the photo share screen, against the Facebook stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FacebookScreensTest {
  /**
   * The receiver appends here and the tests read it, relying on arrival order: token broadcast
   * first, auth event second.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  private final List<Intent> events = new ArrayList<Intent>();

  @Before
  public void setUp() {
    // photos is static, so uploads from earlier tests would otherwise count here.
    Facebook.photos.clear();
    BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        events.add(intent);
      }
    };
    // One receiver under two filters, so both kinds of event land in the single ordered list.
    LocalBroadcastManager.getInstance(app).registerReceiver(receiver,
        new IntentFilter("scm.FACEBOOK"));
    LocalBroadcastManager.getInstance(app).registerReceiver(receiver,
        new IntentFilter("scm.AUTH_EVENT"));
  }

  /** Signs in as AuthManager does for its Facebook button; returns the screen. */
  private FacebookAuthActivity signIn() throws Exception {
    // login needs an activity to start the sign-in screen from; the intent it starts is then used
    // to build the real FacebookAuthActivity.
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    AuthManager.instance.login(host, LoginProvider.FACEBOOK);
    Intent started = shadowOf(host).getNextStartedActivity();
    FacebookAuthActivity auth =
        Robolectric.buildActivity(FacebookAuthActivity.class, started).setup().get();
    // Sign-in finishes asynchronously; two events means both the token and the auth event were
    // broadcast.
    AppStart.waitFor(() -> events.size() == 2);
    return auth;
  }

  /** Shares the photo as a gallery app does. */
  private FacebookUploadActivity share(byte[] photo) {
    // The URI path carries the photo's length, so photos of different sizes get different URIs.
    Uri uri = Uri.parse("content://gallery.example/photo/" + photo.length);
    shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(photo));
    Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, uri);
    // Resolving through the package manager makes the test fail unless some manifest activity
    // accepts an image/png ACTION_SEND.
    intent.setComponent(app.getPackageManager().resolveActivity(intent, 0)
        .activityInfo.getComponentName());
    return Robolectric.buildActivity(FacebookUploadActivity.class, intent).setup().get();
  }

  @Test
  public void signingInBroadcastsTheTokenAndTheUser() throws Exception {
    FacebookAuthActivity auth = signIn();
    // The sign-in screen finishes once the user is known.
    assertTrue(auth.isFinishing());
    assertEquals("scm.FACEBOOK", events.get(0).getAction());
    assertNotNull(events.get(0).getStringExtra("accessToken"));
    assertEquals("scm.AUTH_EVENT", events.get(1).getAction());
    assertEquals(Facebook.LOCAL_NAME, AuthManager.instance.getUser().getName());
    assertEquals(Facebook.LOCAL_ID, AuthManager.instance.getUser().getId());
  }

  @Test
  public void theShareScreenPostsThePhotoWithTheMessage() throws Exception {
    FacebookUploadActivity upload = share(new byte[] {1, 2, 3});
    // The disclaimer's %s is filled with the app name; the expected text is built the same way.
    assertEquals(app.getString(R.string.disclaimer).replace("%s", app.getString(
        com.appspot.swisscodemonkeys.R.string.app_name)),
        ((TextView) upload.findViewById(R.id.disclaimer)).getText().toString());
    ((EditText) upload.findViewById(R.id.message)).setText("Look at this");
    upload.findViewById(R.id.post).performClick();
    // Posting runs asynchronously; the screen finishes after the upload.
    AppStart.waitFor(upload::isFinishing);
    assertEquals(1, Facebook.photos.size());
    assertEquals("Look at this", Facebook.photos.get(0).getString("message"));
    assertNotNull(Facebook.photos.get(0).getByteArray("source"));
    assertEquals(app.getString(R.string.share_posted), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aSharedTextWithoutAPhotoIsSentAndTheRefusalShown() throws Exception {
    // No type and no stream: the shared text fills the message box, but there is no photo to post.
    Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "Just words");
    FacebookUploadActivity upload =
        Robolectric.buildActivity(FacebookUploadActivity.class, intent).setup().get();
    assertEquals("Just words", ((EditText) upload.findViewById(R.id.message)).getText().toString());
    upload.findViewById(R.id.post).performClick();
    // Waits for any toast, because this screen need not finish when the post is refused.
    AppStart.waitFor(() -> ShadowToast.getLatestToast() != null);
    assertEquals(app.getString(R.string.share_failed), ShadowToast.getTextOfLatestToast());
    assertEquals(0, Facebook.photos.size());
  }

  @Test
  public void afterASignInTheShareScreenGetsPublishRightsAndPosts() throws Exception {
    // The plain sign-in's token lacks publish_stream: the share screen signs in for it.
    signIn();
    // Two shares in a row both post; the second's message ends up at index 1.
    for (String message : new String[] {"One", "Two"}) {
      FacebookUploadActivity upload = share(new byte[] {1, 2});
      ((EditText) upload.findViewById(R.id.message)).setText(message);
      upload.findViewById(R.id.post).performClick();
      AppStart.waitFor(upload::isFinishing);
    }
    assertEquals("Two", Facebook.photos.get(1).getString("message"));
    // Clearing events makes the next signIn wait for two new broadcasts, not ones left from
    // before.
    events.clear();
    assertTrue(signIn().isFinishing());
  }
}
