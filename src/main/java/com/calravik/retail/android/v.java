package com.calravik.retail.android;

/**
 * The SDK's start configuration, handed to {@link f#a}: the public token, whether the service is
 * enabled on its first run ({@code c}) and the app cooldown in seconds.
 */
public final class v {
  public final String publicToken;
  /** Enable on first run. */
  public boolean c = true;
  public int cooldownPeriod;

  public v(String publicToken) {
    this.publicToken = publicToken;
  }
}
