/*
 * Non-empty Option; the constructor rejects null, so get never returns null.
 */
package com.calravik.retail.android.util;

public final class SomeOption<T> implements Option<T> {

    private final T value;

    public SomeOption(T value) {
        if (value == null) {
            throw new IllegalArgumentException("value can not be null");
        }
        this.value = value;
    }

    @Override
    public final T get() {
        return value;
    }

    @Override
    public final T orElse(T nullObject) {
        // The fallback is ignored because a value is always present.
        return value;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only to another SomeOption whose value is equal, so Some{1} never equals None.
        return o != null && o.getClass().equals(getClass()) && value.equals(((SomeOption) o).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "Some{" + value + "}";
    }

}
