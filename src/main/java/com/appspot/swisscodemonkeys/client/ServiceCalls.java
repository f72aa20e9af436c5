package com.appspot.swisscodemonkeys.client;

import android.content.Context;
import android.widget.Toast;

import cmn.cc;

import java.io.IOException;

import app.ads.c_2;

public final class ServiceCalls {
    /**
     * On either failure a long toast is shown and null is returned, so callers must handle null.
     */
    public static <T> T callOrToast(Context context, cc<T> call) {
        try {
            return call.a();
        } catch (c_2 e) {
            showError(context, e);
        } catch (IOException e) {
            Toast.makeText(context, com.appspot.swisscodemonkeys.R.string.network_error, Toast.LENGTH_LONG).show();
        }
        return null;
    }

    public static void showError(Context context, c_2 e) {
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
