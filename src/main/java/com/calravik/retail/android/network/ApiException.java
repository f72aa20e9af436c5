package com.calravik.retail.android.network;

import com.calravik.retail.android.util.Option;

public final class ApiException extends RuntimeException
{
    public ApiException()
    {
    }

    public ApiException(final Option<String> primary, final Option<String> secondary)
    {
        // The message has the form primary<secondary>. With both empty it is "No
        // message<Unknown>".
        this((!primary.isEmpty() ? primary.get() : "No message") + "<" +
                (!secondary.isEmpty() ? secondary.get() : "Unknown") + ">");
    }

    private ApiException(final String throwable)
    {
        super(throwable);
    }
}
