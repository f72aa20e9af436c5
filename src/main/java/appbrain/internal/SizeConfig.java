/*
 * Plain mutable holder of width, height, gravity and padding, plus two shared static int tables.
 */
package appbrain.internal;

public final class SizeConfig {
  public static final int[] sizeIds = { 11, 12, 13 };
  public static final int[] edgeSizes = { 4, 3, 9, 8 };
  public int width;
  public int height;
  public int gravity;
  public int padding;
}
