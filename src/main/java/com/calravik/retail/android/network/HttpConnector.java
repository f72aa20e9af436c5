/*
 * Runs HTTP requests with HttpURLConnection and reports each outcome as a Result, which
 * RequestTask turns into a ResponseCallback call. send posts a RequestRunnable to the main-thread
 * Handler, and that runnable starts a RequestTask whose background step calls execute. execute
 * sets the method, timeouts, identifying headers, caller headers, Basic authorization and an
 * optional UTF-8 JSON body, then reads the whole response body from the input or error stream. A
 * 2xx status gives a successful Result, and any other status gives a failed Result that still
 * carries the response. Any exception gives a failed Result carrying only the exception.
 */
package com.calravik.retail.android.network;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.calravik.retail.android.util.NoneOption;
import com.calravik.retail.android.util.SomeOption;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;

public final class HttpConnector implements RequestSender
{
    private final String  plotVersion;
    private final String  appName;
    private final boolean customSsl;

    /**
     * Values are in seconds and are multiplied by 1000 in execute, because HttpURLConnection takes
     * milliseconds; 30 gives 30000.
     */
    private final int readTimeoutSeconds    = 30;
    private final int connectTimeoutSeconds = 30;

    public HttpConnector(final String plotVersion, final String appName)
    {
        this.plotVersion = plotVersion;
        this.appName = appName;
        customSsl = false;
    }

    final Result execute(final HttpRequest request)
    {
        final HttpURLConnection urlConnection;
        try
        {
            // Opening can fail before a connection object exists, so this failure returns early
            // without reaching the finally block that disconnects.
            urlConnection = (HttpURLConnection) request.uri.toURL().openConnection();
        }
        catch (IOException e)
        {
            return new Result(false, NoneOption.<HttpResponse>getInstance(),
                new SomeOption<Exception>(e));
        }

        try
        {
            urlConnection.setRequestMethod(request.method.toString());
            urlConnection.setReadTimeout(readTimeoutSeconds * 1000);
            urlConnection.setConnectTimeout(connectTimeoutSeconds * 1000);

            // The user agent is appName followed by the version in parentheses; app Shop and
            // version 1.2 give Shop (1.2).
            urlConnection.setRequestProperty("user-agent", appName + " (" + plotVersion + ")");
            urlConnection.setRequestProperty("x-plot-version", plotVersion);

            // Caller headers are set after the two fixed ones and replace them on a name clash,
            // while the Authorization header set below replaces a caller header of that name.
            for (final Map.Entry<String, String> entry : request.headers.entrySet())
            {
                urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }

            // should be applied before reading body
            if(!request.credentials.isEmpty())
            {
                final Credentials credentials = request.credentials.get();
                // User name and password are joined with a colon and Base64-encoded without line
                // breaks; user u and password p give Basic dTpw.
                final String input = String.format("%s:%s", credentials.username, credentials.password);
                final String authHeader = "Basic " + Base64.encodeToString(input.getBytes("UTF-8"), Base64.NO_WRAP);
                urlConnection.setRequestProperty("Authorization", authHeader);
            }

            // Request uncompressed responses on Android 2.2 and older
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO)
            {
                urlConnection.setRequestProperty("Accept-Encoding", "Identity");
            }

            if (!request.body.isEmpty())
            {
                // Output has to be enabled explicitly before Android 4.0 and on the JVM
                urlConnection.setDoOutput(true);
                urlConnection.setRequestProperty("Content-type", "application/json");

                // The body is written before getResponseCode below, which sends the request; with
                // no body, no output stream is opened.
                final byte[] body = request.body.get().getBytes("UTF-8");
                urlConnection.getOutputStream().write(body);
            }

            if (customSsl && urlConnection instanceof HttpsURLConnection)
            {
                ((HttpsURLConnection)urlConnection).setHostnameVerifier(SslHelper.getHostnameVerifier());
                ((HttpsURLConnection)urlConnection).setSSLSocketFactory(SslHelper.createSocketFactory());
            }

            final String requestMethod = urlConnection.getRequestMethod();
            final String url = urlConnection.getURL().toString();

            final int responseCode = urlConnection.getResponseCode();
            final Map<String, List<String>> headers = urlConnection.getHeaderFields();
            // Non-2xx answers come from the error stream, which can be null when there is no body
            // to read; the body then stays empty.
            final InputStream stream = responseCode >= 200 && responseCode < 300 ? urlConnection.getInputStream() : urlConnection.getErrorStream();

            String responseBody = "";
            if (stream != null)
            {
                // The \A delimiter matches only at the start of input, so next returns the whole
                // stream as one token; an empty stream gives hasNext false and an empty body.
                final Scanner scanner = new Scanner(stream, "UTF-8").useDelimiter("\\A");
                responseBody = scanner.hasNext() ? scanner.next() : "";
            }

            final HttpResponse httpResponse = new HttpResponse(responseCode, responseBody, headers);

            if (responseCode >= 200 && responseCode < 300)
            {
                return new Result(true, new SomeOption<HttpResponse>(httpResponse), NoneOption
                    .<Exception>getInstance());
            }
            else
            {
                return new Result(false, new SomeOption<HttpResponse>(httpResponse), NoneOption
                    .<Exception>getInstance());
            }
        }
        catch (Exception e)
        {
            // A failure after opening, such as a timeout or an error while writing or reading,
            // becomes a failed Result without a response, even if a status code had already been
            // read.
            return new Result(false, NoneOption.<HttpResponse>getInstance(),
                new SomeOption<Exception>(e));
        }
        finally
        {
            // This runs on every path once the connection exists, and the body has already been
            // copied into a String by then.
            urlConnection.disconnect();
        }
    }

    @Override
    public final void send(final HttpRequest request, final ResponseCallback callback)
    {
        // Posting to the main looper means the AsyncTask is created and started from the main
        // thread, whatever thread called send.
        final Looper mainLooper = Looper.getMainLooper();
        new Handler(mainLooper).post(new RequestRunnable(this, request, callback));
    }
}
