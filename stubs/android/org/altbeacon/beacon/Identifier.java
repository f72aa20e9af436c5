// Stand-in for the AltBeacon Android library's Identifier.
package org.altbeacon.beacon;

/** Stand-in: one beacon identifier, kept as its text. */
public class Identifier {
  private final String value;

  private Identifier(String value) {
    this.value = value;
  }

  public static Identifier parse(String value) {
    return new Identifier(value);
  }

  public int toInt() {
    return Integer.parseInt(value);
  }
}
