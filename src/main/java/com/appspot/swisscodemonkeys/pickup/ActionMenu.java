/*
 * Builds an AlertDialog whose only content is a vertical list of text rows, each with an icon on
 * its left; addItem appends rows and show opens it.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A popup list of actions, each an icon and a label; a click closes it and runs the action. */
final class ActionMenu {
  private final LinearLayout items;
  private final AlertDialog dialog;

  ActionMenu(Context context) {
    items = new LinearLayout(context);
    items.setOrientation(LinearLayout.VERTICAL);
    // The dialog is created once around the list, so rows added after creation still appear in it.
    dialog = new AlertDialog.Builder(context).setView(items).create();
  }

  void addItem(int icon, int text, final Runnable action) {
    TextView item = new TextView(items.getContext());
    item.setText(text);
    item.setTextSize(20);
    item.setPadding(24, 24, 24, 24);
    item.setCompoundDrawablePadding(24);
    item.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    item.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Dismissing first leaves the dialog closed even if the action throws.
        dialog.dismiss();
        action.run();
      }
    });
    items.addView(item);
  }

  void show() {
    dialog.show();
  }
}
