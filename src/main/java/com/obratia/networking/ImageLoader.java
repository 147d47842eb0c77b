/*
 * Loads images into list-row ImageViews away from the main thread, checking a shared in-memory LRU
 * cache first, then a file in the app's cache directory, then an HTTP download. Each
 * queueImageRequest call starts its own thread. A downloaded bitmap is stored in both caches and
 * can be scaled to fit a width by height box while keeping its aspect ratio. The result is posted
 * to the view's UI thread and applied only if the view's tag still holds the requested list
 * position, so a recycled row doesn't show another row's image. The companion TextView is made
 * visible when there is no URL or loading fails.
 */
package com.obratia.networking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader {

    private static final String TAG = "ImageLoader";
    /**
     * Created on first use by initCache() and shared by all requests; keys come from getCacheId.
     */
    private static LruCache<String, Bitmap> sBitmapCache;

    public static void initCache() {
        if (sBitmapCache == null) {
            // For example, a 256 MB heap gives 262144 KB, so the cache holds 32768 KB of bitmaps.
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024); // in KB
            final int cacheSize = maxMemory / 8;
            sBitmapCache = new LruCache<String, Bitmap>(cacheSize) {
                // A 100 by 100 ARGB_8888 bitmap is 40000 bytes and counts as 39 KB after integer
                // division.
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // The cache size will be measured in kilobytes rather than
                    // number of items.
                    return bitmap.getByteCount() / 1024;
                }
            };
        }
    }

    /**
     * For id 5 and a URL ending "img/photo.webp", the key is "5_photo". A null URL, or one with no
     * dot after its last slash, makes substring throw, and the key falls back to "5".
     */
    private static String getCacheId(long id, String imageUrl) {
        String cacheName = "" + id;
        try {
            cacheName = id + "_" + imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.lastIndexOf("."));
        } catch (Exception e) {
            Logger.protectedError(TAG, "getCacheId exception: " + e.getMessage());
        }
        return cacheName;
    }

    public static void queueImageRequest(Context context, ImageView imageView, TextView textView, int position, String imageUrl, long id, int width, int height) {
        ImageRequest ir = new ImageRequest(context, imageView, textView, position, imageUrl, id, width, height);
        ir.start();
    }

    /**
     * Width and height of -1 turn scaling off, because start() checks only for a height of -1.
     */
    public static void queueImageRequest(Context context, ImageView imageView, TextView textView, int position, String imageUrl, long id) {
        ImageRequest ir = new ImageRequest(context, imageView, textView, position, imageUrl, id, -1, -1);
        ir.start();
    }

    /**
     * Inner class that fetches images lazily. Do NOT instantiate directly, use the queueImageRequest() method instead.
     */
    private static class ImageRequest {
        Context mContext;
        /**
         * Weak references keep a pending download from holding on to views the list has already
         * dropped.
         */
        WeakReference<ImageView> mImageView;
        WeakReference<TextView> mTextView;
        int mPosition;
        String mImageUrl;
        String mCacheName;
        int mWidth, mHeight;

        public ImageRequest(Context applicationContext, ImageView imageView, TextView textView, int posInList, String imageUrl, long id, int width, int height) {
            mContext = applicationContext;
            mImageView = new WeakReference<>(imageView);
            mTextView = new WeakReference<>(textView);
            mPosition = posInList;
            mImageUrl = imageUrl;
            // The cache key is worked out once here and reused for the memory and disk lookups.
            mCacheName = getCacheId(id, mImageUrl);
            mWidth = width;
            mHeight = height;
        }

        public void start() {
            // A new thread is started for every request; there is no pool or queue.
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    // With no URL, the only effect is showing the TextView on the UI thread.
                    if (mImageUrl == null) {
                        ImageView view = mImageView.get();
                        if (view != null) view.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mTextView != null && mTextView.get() != null) {
                                    mTextView.get().setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        return;
                    }
                    try {
                        URL aURL = new URL(mImageUrl);
                        if (mImageView != null) {
                            ImageView iv = mImageView.get();
                            // The view's tag must hold an Integer position; a null or non-Integer
                            // tag throws here and ends in the outer catch. A mismatch means the
                            // row was reused, so the TextView is shown but loading continues, and
                            // the final post checks the tag again.
                            if (iv != null && (int) iv.getTag() != mPosition) {
                                iv.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mTextView != null && mTextView.get() != null) {
                                            mTextView.get().setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                        } else {
                            mImageView.get().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mTextView != null && mTextView.get() != null) {
                                        mTextView.get().setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                        // Ensures the shared cache exists before the first get or put.
                        initCache();
                        Bitmap bm = null;

                        if (mCacheName != null) {
                            bm = sBitmapCache.get(mCacheName);
                        }

                        try {
                            // The disk is read only on a memory miss, and a hit there also fills
                            // the memory cache.
                            if (bm == null && mContext != null && mCacheName != null) {
                                File cacheDir = mContext.getCacheDir();
                                File imgCache = new File(cacheDir, mCacheName);

                                if (imgCache.exists()) {
                                    FileInputStream inStream = new FileInputStream(imgCache);
                                    bm = BitmapFactory.decodeStream(inStream);
                                    inStream.close();

                                    if (mCacheName != null) {
                                        sBitmapCache.put(mCacheName, bm);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Disk errors are only logged, and the code falls through to the
                            // network download.
                            Logger.protectedWarning(TAG, "Failed to load image from cache");
                        }

                        if (bm == null) {
                            HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
                            // Asks for WebP first, then any image type, and allows up to 15
                            // seconds each to connect and to read.
                            conn.setRequestProperty("accept", "image/webp, image/*");
                            conn.setConnectTimeout(15000);
                            conn.setReadTimeout(15000);
                            conn.setDoInput(true);
                            conn.connect();
                            InputStream is = conn.getInputStream();
                            bm = BitmapFactory.decodeStream(is);

                            if (mCacheName != null) {
                                sBitmapCache.put(mCacheName, bm);
                            }

                            try {
                                if (bm != null && mContext != null) {
                                    File cacheDir = mContext.getCacheDir();
                                    File imgCache = new File(cacheDir, mCacheName);
                                    // An existing file is never overwritten. PNG is lossless, so
                                    // the quality value of 100 has no effect.
                                    if (!imgCache.exists()) {
                                        imgCache.createNewFile();
                                        FileOutputStream outStream = new FileOutputStream(imgCache);
                                        bm.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                                        outStream.close();
                                    }
                                }
                            } catch (Exception e) {
                                Logger.protectedWarning(TAG, "Failed to download image or decode bitmap: " + e.getMessage());
                            }
                        }

                        // For a 400 by 200 bitmap and a 100 by 100 box, xRatio is 0.25 and yRatio
                        // is 0.5; the smaller ratio wins, giving 100 by 50. Smaller images are
                        // scaled up the same way.
                        if (mHeight != -1) {
                            int iw = bm.getWidth();
                            int ih = bm.getHeight();
                            float xRatio = (float) mWidth / iw;
                            float yRatio = (float) mHeight / ih;

                            int newWidth = mWidth;
                            int newHeight = mHeight;

                            if (xRatio < yRatio) {
                                newHeight = (int) ((float) ih * xRatio);
                            } else {
                                newWidth = (int) ((float) iw * yRatio);
                            }

                            // With filtering off, scaling samples the nearest pixel.
                            bm = Bitmap.createScaledBitmap(bm, newWidth, newHeight, false);
                        }

                        if (mImageView != null && mImageView.get() != null) {
                            final Bitmap finalBm = bm;
                            mImageView.get().post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (mImageView == null) {
                                            return;
                                        }
                                        ImageView iv = mImageView.get();
                                        // The tag is checked again on the UI thread because the
                                        // row may have been reused while the download ran.
                                        if (iv == null || (int) iv.getTag() != mPosition) {
                                            return;
                                        }
                                        iv.setImageBitmap(finalBm);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                    } catch (Exception ex) {
                        // Any failure along the way logs the URL and falls back to showing the
                        // TextView.
                        ex.printStackTrace();
                        Logger.protectedWarning("Image Loader", mImageUrl);
                        ImageView view = mImageView != null ? mImageView.get() : null;
                        if (view != null) {
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mTextView != null && mTextView.get() != null) {
                                        mTextView.get().setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    }
                }
            });
            thread.start();
        }
    }
}
