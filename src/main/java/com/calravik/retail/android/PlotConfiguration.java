package com.calravik.retail.android;

/**
 * The SDK's start configuration, handed to {@link Plot#init}: the public token, whether the service
 * is enabled on its first run and the app cooldown in seconds.
 */
public final class PlotConfiguration {
  public final String publicToken;
  public boolean enableOnFirstRun = true;
  public int cooldownPeriod;

  public PlotConfiguration(String publicToken) {
    this.publicToken = publicToken;
  }
}
