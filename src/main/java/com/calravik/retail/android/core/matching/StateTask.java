/*
 * Declares a single run method with no arguments or result.
 */
package com.calravik.retail.android.core.matching;

public interface StateTask {
    void run();
}
