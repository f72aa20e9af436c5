/*
 * Executes one request on an AsyncTask. doInBackground calls HttpConnector.execute off the main
 * thread, then onPostExecute calls onResponse for a successful Result and onError otherwise.
 */
package com.calravik.retail.android.network;

import android.os.AsyncTask;

final class RequestTask extends AsyncTask<Void, Void, Result>
{
    final RequestRunnable runnable;

    RequestTask(final RequestRunnable runnable)
    {
        super();
        this.runnable = runnable;
    }

    @Override
    protected final Result doInBackground(Void... params)
    {
        return runnable.client.execute(runnable.request);
    }

    @Override
    protected final void onPostExecute(final Result result)
    {
        if (result.success)
        {
            // execute sets success only together with a present response, so get needs no check
            // here.
            runnable.callback.onResponse(result.response.get());
        }
        else
        {
            runnable.callback.onError(result.response, result.error);
        }
    }
}
