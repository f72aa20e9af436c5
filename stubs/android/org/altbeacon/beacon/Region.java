// Stand-in for the AltBeacon Android library's Region.
package org.altbeacon.beacon;

/** Stand-in: a ranging region, a unique id and up to three identifiers (null matches any). */
public class Region {
  public Region(String uniqueId, Identifier id1, Identifier id2, Identifier id3) {}
}
