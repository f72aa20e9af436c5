/*
 * Unchecked wrapper thrown for JSON parse, JSON encode and date format failures across these
 * parsers.
 */
package com.calravik.retail.android.network.json;

public final class ResponseParseException extends RuntimeException {

    public ResponseParseException(final Throwable exception) {
        super(exception);
    }

    public ResponseParseException() {
        super();
    }
}
