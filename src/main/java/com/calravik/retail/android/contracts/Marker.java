package com.calravik.retail.android.contracts;

/** Marker interface. */
public interface Marker {}
