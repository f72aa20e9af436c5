/*
 * Empty Option shared as one instance for every type parameter.
 */
package com.calravik.retail.android.util;

public final class NoneOption<T> implements Option<T> {

    private static final NoneOption<Object> NONE = new NoneOption<>();

    private NoneOption() {
    }

    @SuppressWarnings("unchecked")
    public static <T> NoneOption<T> getInstance() {
        // The unchecked cast is harmless because the instance holds no value of type T.
        return (NoneOption<T>) NONE;
    }

    @Override
    public final T get() {
        // Callers must check isEmpty or use orElse; get always throws here.
        throw new IndexOutOfBoundsException("Option is empty");
    }

    @Override
    public final T orElse(T nullObject) {
        return nullObject;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        // All NoneOption instances are equal, which matches the constant hash code of 0.
        return o != null && o.getClass().equals(getClass());
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "None";
    }

}
