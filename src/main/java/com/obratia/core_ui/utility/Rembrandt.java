/*
 * Loads images through one shared Picasso instance with a bounded memory cache, exposed as a
 * lazily created singleton. init builds and installs that Picasso instance, and load wraps a
 * Picasso request in a RembrandtImage whose chained options are only read when into or preload
 * runs. into first asks for the image from cache only; if that fails, it shows a fallback bitmap
 * or retries with network access allowed. A null or empty URL yields a RembrandtImage with no
 * request, on which into and preload do nothing.
 */
package com.obratia.core_ui.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obratia.core_ui.R;
import com.obratia.networking.Logger;
import com.squareup.picasso.Callback;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Rembrandt utility wraps Picasso for image loading & caching logic
 * Rembrandt.getInstance().load(imageUrl)
 * .usePlaceholder()
 * .noFade()
 * .into(imageView);
 */
public class Rembrandt {

    private static Rembrandt rembrandt;

    /**
     * URLs whose entries clearCache drops from Picasso's memory cache; nothing in load adds to
     * this list.
     */
    ArrayList<String> cacheList = new ArrayList<>();

    private static final String TAG = "Rembrandt";

    /**
     * In megabytes; the LruCache gets at most 400 * 1024 * 1024 bytes, bounded by Picasso's heap-based default.
     */
    private static final int MAX_CACHE_SIZE = 400;


    /**
     * Must run once before the first Picasso.get() call, since that call would otherwise set up a
     * default instance. Cache bytes are min(400 * 1024 * 1024 = 419,430,400, the size Picasso's
     * own LruCache picks for this context), so a smaller default wins.
     */
    public static void init(Context context) {

        Picasso picassoSingleInstance = new Picasso.Builder(context)
                .memoryCache(new LruCache(Math.min(MAX_CACHE_SIZE * 1024 * 1024, new LruCache(context).maxSize())))
                .build();
        Picasso.setSingletonInstance(picassoSingleInstance);
    }

    public static Rembrandt getInstance() {
        if (rembrandt == null) {
            rembrandt = new Rembrandt();
        }

        return rembrandt;
    }

    public void clearCache() {
        for (String url : cacheList) {
            Picasso.get().invalidate(url);
        }
    }

    /**
     * A null or empty URL gives an image with no request, so later into or preload calls do
     * nothing instead of reaching Picasso.
     */
    public RembrandtImage load(String url) {
        if (Utility.isEmptyOrNull(url)) {
            return new RembrandtImage();
        }
        return new RembrandtImage(url, Picasso.get().load(url));
    }

    public RembrandtImage load(@DrawableRes int drawableRes) {
        return new RembrandtImage("" + drawableRes, Picasso.get().load(drawableRes));
    }

    /**
     * Cancel the asynchronous request to load the image into the given target.
     *
     * @param target for which the request should be canceled
     */
    public Rembrandt cancelRequest(ImageView target) {
        Picasso.get().cancelRequest(target);
        return this;
    }

    /**
     * Holds a pending Picasso request plus options; usePlaceholder and the fallback settings only
     * take effect inside into, after the cache-only attempt fails.
     */
    public static class RembrandtImage {

        private boolean usePlaceholder = false;
        private boolean useFallback = false;
        private Bitmap bitMapFallback = null;
        private RequestCreator picassoRequest;
        private String url;

        RembrandtImage() {
        }

        RembrandtImage(String url, RequestCreator req) {
            picassoRequest = req;
            this.url = url;
        }

        public RembrandtImage usePlaceholder() {
            usePlaceholder = true;
            return this;
        }

        public RembrandtImage noFade() {
            if (picassoRequest != null) {
                picassoRequest.noFade();
            }
            return this;
        }

        public RembrandtImage useFallback(boolean useFallback) {
            this.useFallback = useFallback;
            return this;
        }

        /**
         * The bitmap is kept only when a request exists, and it is shown only if useFallback(true)
         * was also set.
         */
        public RembrandtImage fallbackBitMap(Bitmap fallbackBitMap) {
            if (picassoRequest != null) {
                bitMapFallback = fallbackBitMap;
            }
            return this;
        }


        public void into(ImageView imageView) {
            into(imageView, null);
        }

        public void into(ImageView imageView, Runnable onSuccessRunnable) {
            if (picassoRequest != null) {
                // NetworkPolicy.OFFLINE limits this first attempt to cached copies, so an image
                // not yet cached goes to onError.
                picassoRequest.networkPolicy(NetworkPolicy.OFFLINE).into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (onSuccessRunnable != null) {
                            onSuccessRunnable.run();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (useFallback && bitMapFallback != null) {
                            imageView.setImageBitmap(bitMapFallback);
                        } else {
                            // load online if offline cache is not found the first time
                            RequestCreator tempRequest = Rembrandt.getInstance().load(url).picassoRequest;
                            if (usePlaceholder) {
                                tempRequest.placeholder(Objects.requireNonNull(ContextCompat.getDrawable(imageView.getContext(), R.drawable.packshot_placeholder)));
                            }
                            tempRequest.into(imageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    if (onSuccessRunnable != null) {
                                        onSuccessRunnable.run();
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    // A second failure is only logged, and onSuccessRunnable is
                                    // not run.
                                    Logger.protectedError(TAG, "Failed to load image from URL");
                                }
                            });
                        }
                    }
                });
            }
        }

        /**
         * Actually download the image
         */
        public void preload() {
            preload(null);

        }

        /**
         * Actually download the image and run the given runnable once done.
         */
        public void preload(@Nullable Runnable onComplete) {
            if (picassoRequest != null) {
                // fetch downloads into Picasso's caches without a target, which lets a later
                // cache-only into find the image.
                picassoRequest.fetch(new Callback() {
                    @Override
                    public void onSuccess() {
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // onComplete runs on failure too, so callers waiting on it proceed whether
                        // or not the image was cached.
                        Logger.protectedStackTrace(e);
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                });
            }
        }
    }


}
