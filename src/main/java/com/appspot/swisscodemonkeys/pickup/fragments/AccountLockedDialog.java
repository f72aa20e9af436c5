package com.appspot.swisscodemonkeys.pickup.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.login.proto.AccountStatus;
import com.zalnonex.login.LoginSystem;

/** Tells the user that their account is locked (the server's account status is not valid). */
public class AccountLockedDialog extends DialogFragment {
  /** Shows the dialog when the signed-in account is locked, and tells whether it did. */
  public static boolean showIfLocked(FragmentManager fragmentManager) {
    AccountStatus status = LoginSystem.getInstance().store.getAccountStatus();
    if (status == null || status.valid_) {
      return false;
    }
    new AccountLockedDialog().show(fragmentManager, "account_locked");
    return true;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(getActivity()).setMessage(R.string.account_locked)
        .setPositiveButton(android.R.string.ok, null).create();
  }
}
