/*
 * Shows a dialog with a three-line text field and, on OK, sends the entered text as a local
 * broadcast that a WriteTextDialog$Receiver turns back into a string. The title travels in the
 * fragment arguments so the dialog can be rebuilt with it; cancel sends nothing.
 */
package com.appspot.swisscodemonkeys.pickup.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;

import com.appspot.swisscodemonkeys.pickup.AppConfig;

/** Asks for a text and sends it as the local broadcast ACTION_TEXT_WRITTEN. */
public final class WriteTextDialog {
  /**
   * Receivers register for this action with LocalBroadcastManager; the text, possibly empty, is
   * under EXTRA_TEXT.
   */
  public static final String ACTION_TEXT_WRITTEN = "scm.TEXT_WRITTEN";
  static final String EXTRA_TEXT = "text";

  public static void show(FragmentManager fragmentManager, String title) {
    Fragment dialog = new Fragment();
    Bundle args = new Bundle();
    args.putString("title", title);
    dialog.setArguments(args);
    dialog.show(fragmentManager, "write");
  }

  /** The dialog itself. */
  public static class Fragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      final EditText input = new EditText(getActivity());
      input.setMinLines(3);
      int prompt = AppConfig.getInstance().addJokePrompt;
      // Zero means no prompt resource is configured, so the hint stays unset.
      if (prompt != 0) {
        input.setHint(prompt);
      }
      return new AlertDialog.Builder(getActivity())
          .setTitle(getArguments().getString("title"))
          .setView(input)
          .setNegativeButton(android.R.string.cancel, null)
          .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // Delivered only to receivers registered with this app's LocalBroadcastManager.
              LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(
                  ACTION_TEXT_WRITTEN).putExtra(EXTRA_TEXT, input.getText().toString()));
            }
          }).create();
    }
  }
}
