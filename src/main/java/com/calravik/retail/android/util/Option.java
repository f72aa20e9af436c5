package com.calravik.retail.android.util;

/**
 * Holds either exactly one non-null value or nothing.
 */
public interface Option<T> {

    /**
     * Convenience method for retrieving value directly without checking
     * for empty
     */
    T get();

    /**
     * Returns the contained value if it exists, returns {@code nullObject}
     * otherwise
     *
     * @return Nullable option value
     */
    T orElse(T nullObject);

    /**
     * Checks if the option is empty
     */
    boolean isEmpty();

}
