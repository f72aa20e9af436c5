package com.calravik.retail.android.notification;

import android.graphics.Bitmap;

/**
 * Restyle the notification content with a large image.
 * Note that this style only works on Jelly Bean and higher.
 */
@SuppressWarnings("WeakerAccess")
public final class PictureStyle extends Style {
   /**
    * This field is package-private, so only code in this package can set the picture.
    */
   Bitmap bigPicture;
}
