/*
 * Image helpers for rotating a bitmap a quarter turn and for starting the gallery chooser (request
 * code 100) or the camera (request code 101) from an activity. The camera writes into one fixed
 * file on external storage.
 */
package com.appspot.swisscodemonkeys.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class ImageUtils {
    public static final Bitmap.CompressFormat imageFormat = Bitmap.CompressFormat.JPEG;
    private static final String logTag = ImageUtils.class.getSimpleName();
    private final static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd kk.mm.ss");
    
    private ImageUtils() { }
    
    /**
     * Returns null for null input; otherwise it returns a new bitmap with width and height
     * swapped, such as 640x480 becoming 480x640, and leaves the original as it was.
     */
    public static Bitmap rotateBitmap(final Bitmap bitmap) {
        Bitmap rotatedBitmap = null;

        if (bitmap != null) {
            System.gc();

            final Matrix matrix = new Matrix();
            matrix.postRotate(90);
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        
        return rotatedBitmap;
    }
    
    public static File getPictureFile() {
        final File dir = Environment.getExternalStorageDirectory();
        // The same path every time, so each capture replaces the previous picture.
        return new File(dir + File.separator + "scm_pic" + "." + "jpg");
    }
    
    public static void pickImage(final Activity activity) {
        final Intent pickIntent = new Intent("android.intent.action.GET_CONTENT");
        pickIntent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(pickIntent, "Get a Picture"), 100);
    }
    
    public static void captureImage(final Activity activity) {
        try {
            final Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            final File imageFile = getPictureFile();
            
            try {
                imageFile.delete();
            } catch (final Exception e) { /* ignore */ }
            
            final Uri imageUri = Uri.fromFile(imageFile);
            // EXTRA_OUTPUT makes the camera app write the full picture to this file rather than
            // returning it in the result intent.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            
            activity.startActivityForResult(openCameraIntent, 101);
        } catch (final Exception e) {
            new StringBuilder().append(e);
            Toast.makeText(activity, "Error while opening camera", Toast.LENGTH_SHORT).show();
        }
    }
}
