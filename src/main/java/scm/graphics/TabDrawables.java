package scm.graphics;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/** A tab background: the tab color with a top and a bottom edge of the given height. */
public final class TabDrawables {
  public static Drawable create(Context context, Drawable top, Drawable bottom, int color,
      float height) {
    LayerDrawable layers = new LayerDrawable(new Drawable[] {new ColorDrawable(color), top, bottom});
    int edge = (int) (height / 8);
    layers.setLayerInset(1, 0, 0, 0, (int) height - edge);
    layers.setLayerInset(2, 0, (int) height - edge, 0, 0);
    return layers;
  }
}
