// Stand-in for the AltBeacon Android library's Beacon.
package org.altbeacon.beacon;

/** Stand-in: a ranged beacon with its major (id2) and minor (id3) identifiers. */
public class Beacon {
  private final Identifier id2;
  private final Identifier id3;

  public Beacon(Identifier id2, Identifier id3) {
    this.id2 = id2;
    this.id3 = id3;
  }

  public Identifier getId2() {
    return id2;
  }

  public Identifier getId3() {
    return id3;
  }
}
