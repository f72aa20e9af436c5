package com.appspot.swisscodemonkeys.pickup.store;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The image of a badge; badgeId is the store item (SKU) it shows. */
public class BadgeView extends ImageView {
  public String badgeId;

  public BadgeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
