/*
 * Turns a CallResult into its value for UI code, showing a long toast and returning null when the
 * call failed.
 */
package com.appspot.swisscodemonkeys.client;

import android.content.Context;
import android.widget.Toast;

import cmn.CallResult;

import java.io.IOException;

import app.ads.ServiceException;

public final class ServiceCalls {
    /**
     * A service error shows its own message; an IOException shows the generic network error
     * string.
     */
    public static <T> T callOrToast(Context context, CallResult<T> call) {
        try {
            return call.get();
        } catch (ServiceException e) {
            showError(context, e);
        } catch (IOException e) {
            Toast.makeText(context, com.appspot.swisscodemonkeys.R.string.network_error, Toast.LENGTH_LONG).show();
        }
        return null;
    }

    public static void showError(Context context, ServiceException e) {
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
