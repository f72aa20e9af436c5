package com.calravik.retail.android;

/**
 * Marks the app's notification filter service; the SDK offers notifications to the single
 * manifest service that implements it.
 */
public interface NotificationFilterService {}
