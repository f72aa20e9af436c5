/*
 * Singleton pool of bitmaps and per-bitmap canvases, with every public method synchronized on the
 * one instance. obtainBitmap hands out a pooled bitmap of the same width, height and config, or
 * creates a new one. If creation runs out of memory, allocateAfterGc recycles the whole pool and
 * retries after garbage collection. getCanvas reuses one canvas per bitmap while both are still
 * reachable.
 */
package com.appspot.swisscodemonkeys.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class BitmapCache {
    private static BitmapCache instance = null;
    /**
     * Weak keys drop an entry once its bitmap is unreachable, and the weak value lets the canvas
     * be collected and rebuilt on demand.
     */
    private final Map<Bitmap, WeakReference<Canvas>> canvasCache = new WeakHashMap<Bitmap, WeakReference<Canvas>>();
    private final Map<Bitmap, WeakReference<BitmapShader>> shaderCache = new WeakHashMap<Bitmap, WeakReference<BitmapShader>>();
    /**
     * Soft references let the collector reclaim pooled bitmaps under memory pressure; obtainBitmap
     * prunes cleared or recycled entries as it scans.
     */
    private final List<SoftReference<Bitmap>> recycledBitmaps = new ArrayList<SoftReference<Bitmap>>();
    private final ReferenceQueue<Bitmap> recycleQueue = new ReferenceQueue<Bitmap>();
    private final Map extras = new WeakHashMap();
    private final Paint paint = new Paint();
    private final Paint filterPaint = new Paint();
    private int createCount;
    private final List<SoftReference<int[]>> intArrayCache;
    private int reuseCount;


    private BitmapCache() {
        filterPaint.setFilterBitmap(true);
        
        intArrayCache = new LinkedList<SoftReference<int[]>>();
    }
    
    private synchronized Bitmap obtainBitmap(final int width, final int height, final Bitmap.Config config) {

        int index = 0;
        while (index < recycledBitmaps.size()) {
            Bitmap bitmap = recycledBitmaps.get(index).get();

            if (bitmap == null || bitmap.isRecycled()) {
                recycledBitmaps.remove(index);
                // Paired with the index++ below so that the element shifted into this slot is
                // checked next: with a pool of [cleared, A], A moves to slot 0 and is examined.
                index--;
            } else if (bitmap.getWidth() == width && bitmap.getHeight() == height && bitmap.getConfig() == config) {
                // Taken out of the pool so that only this caller holds it.
                recycledBitmaps.remove(index);
                reuseCount++;

                return bitmap;
            }
            index++;
        }

        try {
            createCount++;
            return Bitmap.createBitmap(width, height, config);
        } catch (final OutOfMemoryError oom) {
            // Still runs under this instance's lock, since obtainBitmap is synchronized.
            return allocateAfterGc(width, height, config);
        }
    }

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }
    
    // Recycles all pooled bitmaps and retries the allocation after garbage collection.
    private Bitmap allocateAfterGc(final int width, final int height, final Bitmap.Config config) {
        recycledBitmaps.size();
        
        // Every pooled bitmap is recycled and errors are swallowed, so one bad entry cannot stop
        // the rest.
        for (final SoftReference<Bitmap> ref : recycledBitmaps) {
            try {
                final Bitmap bitmap = ref.get();
                if (bitmap != null) {
                    bitmap.recycle();
                }
            } catch (final Throwable ignore) {
            }
        }

        recycledBitmaps.clear();

        new StringBuilder("---> mem kb ").append(Runtime.getRuntime().freeMemory() / 1024L).append(" ")
                .append(Runtime.getRuntime().totalMemory() / 1024L);

        // Up to three tries. After a failed try, an int array of width*height is allocated before
        // collecting again, and an OutOfMemoryError from that array is caught by the outer catch.
        for (int i = 0; i < 3; i++) {
            try {
                try {
                    System.gc();
                    return Bitmap.createBitmap(width, height, config);
                } catch (final OutOfMemoryError oom) {
                    final int[] dummy = new int[width * height];
                    new StringBuilder(" dummy length: ").append(dummy.length);
                    System.gc();
                }
            } catch (final OutOfMemoryError oom) {
                // try again
            }
        }

        System.gc();

        // may still throw OutOfMemoryError
        return Bitmap.createBitmap(width, height, config);
    }

    public final synchronized Bitmap obtainArgb8888Bitmap(final int width, final int height) {
        return obtainBitmap(width, height, Bitmap.Config.ARGB_8888);
    }


    /**
     * The same canvas comes back for a bitmap while it is still reachable, so transforms or clips
     * set on it carry over between callers.
     */
    public final synchronized Canvas getCanvas(final Bitmap bitmap) {
        Canvas canvas = null;
        final WeakReference<Canvas> ref = canvasCache.get(bitmap);
        if (ref != null) {
            canvas = ref.get();
        }
        if (canvas == null) {
            canvas = new Canvas(bitmap);
            canvasCache.put(bitmap, new WeakReference<Canvas>(canvas));
        }

        return canvas;
    }
}
