/*
 * Shows a PopupWindow below the anchor view, holding a vertical list of white-text rows with icons
 * on the popup background colour. Clicking a row dismisses the window and then runs its action.
 * Callers can set a dismiss listener, which is also called when a row click closes the window.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.R;

/** A drop-down list of actions under the action-menu item; a click runs one and closes it. */
final class ActionPopup {
  final View anchor;
  final LinearLayout list;
  final PopupWindow window;

  ActionPopup(View anchor) {
    this.anchor = anchor;
    Context context = anchor.getContext();
    list = new LinearLayout(context);
    list.setOrientation(LinearLayout.VERTICAL);
    list.setBackgroundResource(R.color.popup_background);
    // The last argument makes the window focusable, so it takes key input and the back key closes
    // it.
    window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, true);
  }

  void addItem(int icon, int text, final Runnable action) {
    TextView item = new TextView(anchor.getContext());
    item.setText(text);
    item.setTextColor(Color.WHITE);
    item.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    // The right padding is twice the others, leaving room after the label.
    item.setPadding(24, 24, 48, 24);
    item.setCompoundDrawablePadding(24);
    item.setGravity(Gravity.CENTER_VERTICAL);
    item.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        action.run();
      }
    });
    list.addView(item);
  }

  void setOnDismissListener(PopupWindow.OnDismissListener listener) {
    window.setOnDismissListener(listener);
  }

  void show() {
    window.showAsDropDown(anchor);
  }

  void dismiss() {
    window.dismiss();
  }
}
