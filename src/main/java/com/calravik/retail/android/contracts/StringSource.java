/*
 * Supplies a single string value on request through getValue.
 */
package com.calravik.retail.android.contracts;

public interface StringSource {
    String getValue();
}
