/*
 * Shows a centered popup with a message line and a progress indicator while a store purchase runs.
 * attachProgressListener opens the popup in its buying state and returns a PopupProgressListener.
 * That listener later switches the popup to the outcome message, hides the progress and arranges
 * dismissal. Every method acts on the single PopupWindow and views created in the constructor.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.R;

public class PopupController {
  private static final String TAG = PopupController.class.getSimpleName();

  private View rootView;
  private TextView messageView;
  private View progressView;
  PopupWindow popupWindow;

  public PopupController(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // The view is inflated without a parent, and the window then gives it full width and the
    // height of its content.
    rootView = inflater.inflate(R.layout.store_popup, null);
    messageView = (TextView) rootView.findViewById(R.id.popup_message);
    progressView = rootView.findViewById(R.id.popup_progress);
    popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setBackgroundDrawable(null);
    setProgressHidden(true);
  }

  public final ProgressListener attachProgressListener(
      ProgressListener listener, View view) {
    // The text and the progress are set before showAt, so the popup appears already in its buying
    // state. The returned wrapper forwards to listener.
    showMessage(R.string.store_buying);
    setProgressHidden(false);
    showAt(view);
    return new PopupProgressListener(this, listener);
  }

  public final void setDismissOnClick() {
    rootView.setOnClickListener(new DismissClickListener(this));
  }

  public final void showMessage(int messageStringId) {
    messageView.setText(messageStringId);
  }

  public final void dismissAfter(long delay) {
    // The Handler binds to the calling thread's Looper, so this must be called from a thread that
    // has one, such as the UI thread. DismissRunnable runs after delay milliseconds.
    new Handler().postDelayed(new DismissRunnable(this), delay);
  }

  public final void showAt(View anchor) {
    // The popup is centered in the window that holds anchor, with no offset.
    popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
  }

  public final void showMessageText(String text) {
    messageView.setText(text);
  }

  public final void setProgressHidden(boolean hidden) {
    progressView.setVisibility(hidden ? View.GONE : View.VISIBLE);
  }
}
