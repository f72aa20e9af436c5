/*
 * Wraps a caller's ProgressListener so that a purchase's outcome is shown in the popup before it
 * is passed on. On success the popup shows the success text, and on failure it shows a text for
 * the reason. In both cases it hides the progress, lets a tap dismiss it, schedules dismissal, and
 * calls the wrapped listener last if there is one.
 */
package com.appspot.swisscodemonkeys.pickup.store;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$StoreResponse$BuyFailedReason;

import app.ads.ServiceException;

final class PopupProgressListener implements ProgressListener {
  final PopupController popup;
  final ProgressListener listener;

  PopupProgressListener(PopupController popup, ProgressListener listener) {
    this.popup = popup;
    this.listener = listener;
  }

  @Override
  public final void onDone() {
    popup.showMessage(R.string.store_buy_success);
    popup.setProgressHidden(true);
    popup.setDismissOnClick();
    // A success stays up for 2000 ms, while a failure stays up longer, at 3000 ms.
    popup.dismissAfter(2000L);
    if (listener != null) {
      listener.onDone();
    }
  }

  @Override
  public final void onFailed(Throwable t, Ratings$StoreResponse$BuyFailedReason reason) {
    // A server-given reason comes before the exception. A ServiceException message is shown as it
    // is, and anything else falls back to the generic purchase error.
    if (reason != null) {
      switch (reason) {
        case UNKNOWN_ITEM :
          popup.showMessage(R.string.store_unknown_item);
          break;
        case ITEM_NOT_AVAILABLE :
          popup.showMessage(R.string.store_item_not_available);
          break;
        case NOT_ENOUGH_CREDITS :
          popup.showMessage(R.string.store_not_enough_credits);
          break;
        case REPEAT_TRANSACTION :
          // A repeat transaction is treated like a duplicate buy.
        case DUPLICATE_BUY :
          popup.showMessage(R.string.store_buy_duplicate);
          break;
        default :
          popup.showMessage(R.string.store_purchase_error);
          break;
      }
    } else if (t != null && t instanceof ServiceException) {
      popup.showMessageText(t.getMessage());
    } else {
      popup.showMessage(R.string.store_purchase_error);
    }
    popup.setProgressHidden(true);
    popup.setDismissOnClick();
    popup.dismissAfter(3000L);
    if (listener != null) {
      listener.onFailed(t, reason);
    }
  }
}
