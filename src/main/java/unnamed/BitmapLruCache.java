package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * Bitmap cache.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageCache {

    public BitmapLruCache() {
        this(defaultCacheSize());
    }

    /**
     * @param maxSize Maximum sum of the sizes of the Bitmaps in the cache (in kB).
     */
    public BitmapLruCache(int maxSize) {
        // maxSize and sizeOf must both be in kB.
        super(maxSize);
    }

    //Returns 1/8th of the maximum VM memory, in kB.
    public static int defaultCacheSize() {
        // For example, a 64 MB heap gives 65536 kB / 8 = 8192 kB.
        return (int) (Runtime.getRuntime().maxMemory()/1024) / 8;
    }

    /**
     * Measure item size in kilobytes rather than units which is more practical
     * for a bitmap cache
     */
    protected int bitmapSizeKb(String url, Bitmap bitmap) {
        // Integer division. A 100x100 ARGB_8888 bitmap is 400 x 100 = 40000 bytes, which counts as
        // 39 kB. Bitmaps under 1 kB count as 0.
        return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
    }


	@Override
	protected int sizeOf(String key, Bitmap value) {
		return bitmapSizeKb(key, value);
	}

	/**
	 * Gets the bitmap corresponding to the specified URL.
	 * 
	 * @param url the url
	 * @return the cached bitmap
	 */
	@Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

	/**
	 * Adds the bitmap to the cache.
	 * 
	 * @param url the url
	 * @param bitmap the bitmap
	 */
    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
