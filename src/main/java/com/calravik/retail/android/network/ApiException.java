package com.calravik.retail.android.network;

import com.calravik.retail.android.util.Option;

public final class ApiException extends RuntimeException
{
    public ApiException()
    {
    }

    public ApiException(final Option<String> errorMessage, final Option<String> errorCode)
    {
        // The message has the form errorMessage<errorCode>. With both empty it is "No
        // message<Unknown>".
        this((!errorMessage.isEmpty() ? errorMessage.get() : "No message") + "<" +
                (!errorCode.isEmpty() ? errorCode.get() : "Unknown") + ">");
    }

    private ApiException(final String message)
    {
        super(message);
    }
}
