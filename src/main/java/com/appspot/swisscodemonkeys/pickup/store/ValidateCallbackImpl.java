/*
 * Reacts to the server's verdict on a purchase passed to PurchaseFlow.validatePurchase. A valid
 * purchase is consumed and the store is reloaded, and an invalid one is consumed as well. An error
 * leaves the purchase unconsumed. userInitiated chooses how the user hears of it:
 * StoreCreditsFragment messages only while the fragment is visible, or else toasts and
 * ServiceCalls.showError while it is added.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import android.widget.Toast;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.ServiceCalls;

import app.ads.ServiceException;

final class ValidateCallbackImpl implements ValidateListener {
  final PurchaseFlow owner;
  final com.appbrain.a.r purchase;
  final boolean userInitiated;

  ValidateCallbackImpl(PurchaseFlow owner, com.appbrain.a.r purchase, boolean userInitiated) {
    this.owner = owner;
    this.purchase = purchase;
    this.userInitiated = userInitiated;
  }

  @Override
  public final void onBusy() {
    StoreCreditsFragment.TRACE.begin("validatePurchase.onBusy");
    StoreCreditsFragment.TRACE.end();
  }

  @Override
  public final void onSuccess(String message) {
    StoreCreditsFragment.TRACE.begin("validatePurchase.onSuccess");

    // Purchase is valid. Consume the purchase now, and then update the store data.
    StoreCreditsFragment.TRACE.log("Consume IAB purchase");
    // The purchase is consumed before the store reload starts.
    owner.fragment.getCreditsModel().consumePurchase(purchase);

    // Notify user of success
    if (owner.fragment.isVisible() && userInitiated) {
      StoreCreditsFragment.showSuccessMessage(owner.fragment, message);
    }

    // Refresh the store
    owner.reloadData();

    StoreCreditsFragment.TRACE.end();
  }

  @Override
  public final void onError(Throwable ex) {
    StoreCreditsFragment.TRACE.begin("validatePurchase.onError");
    // A ServiceException's own message is used, and other errors fall back to the generic
    // validation text.
    if (ex instanceof ServiceException) {
      final ServiceException serviceException = (ServiceException) ex;
      if (userInitiated) {
        if (owner.fragment.isVisible()) {
          StoreCreditsFragment.showErrorMessage(owner.fragment,
                  serviceException.getMessage());
        }
      } else {
        if (owner.fragment.isAdded()) {
          ServiceCalls.showError(owner.fragment.getActivity(), serviceException);
        }
      }
    } else {
      if (userInitiated) {
        if (owner.fragment.isVisible()) {
          StoreCreditsFragment.showErrorMessage(owner.fragment,
                  owner.fragment.getString(R.string.store_validation_error));
        }
      } else {
        if (owner.fragment.isAdded()) {
          // A duration of 0 is Toast.LENGTH_SHORT.
          Toast.makeText(owner.fragment.getActivity(), R.string.store_validation_error,
                  0).show();
        }
      }
    }

    StoreCreditsFragment.TRACE.end();
  }

  @Override
  public final void onFail(String message) {
    StoreCreditsFragment.TRACE.begin("validatePurchase.onFail");
    // Purchase is not valid. Consume it immediately.
    owner.fragment.getCreditsModel().consumePurchase(purchase);

    // Notify user of the failure
    if (userInitiated) {
      if (owner.fragment.isVisible()) {
        StoreCreditsFragment.showErrorMessage(owner.fragment, message);
      }
    } else {
      if (owner.fragment.isAdded()) {
        Toast.makeText(owner.fragment.getActivity(), message, 0).show();
      }
    }

    StoreCreditsFragment.TRACE.end();
  }
}
