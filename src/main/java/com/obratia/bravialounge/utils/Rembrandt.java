/*
 * Wraps Picasso image loading. init installs a Picasso singleton with a byte-sized memory cache,
 * and load returns a RembrandtImage that first shows an image only from cache and falls back to a
 * normal request when that fails. init must run before anything calls Picasso.get(), because
 * Picasso refuses to replace a singleton once one exists. An empty or null URL yields a
 * RembrandtImage with no request, whose methods then do nothing.
 */
package com.obratia.bravialounge.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.obratia.bravialounge.R;
import com.obratia.core_ui.utility.Utility;
import com.squareup.picasso.Callback;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class Rembrandt {
    public static final String TAG = "Rembrandt";

    /**
     * Counted in megabytes; init multiplies it to 419,430,400 bytes, which still fits in an int.
     */
    private static final int MAX_CACHE_SIZE = 400;
    private static Rembrandt rembrandt;


    public static void init(Context appContext) {
        //Set the max cache size to be 400M
        Picasso.setSingletonInstance(new Picasso.Builder(appContext)
                                             .memoryCache(new LruCache(MAX_CACHE_SIZE * 1024 * 1024))
                                             .build());
    }

    /**
     * Lazily creates one shared instance on the first call; the instance carries no state of its
     * own.
     */
    public static Rembrandt getInstance() {
        if (rembrandt == null) {
            rembrandt = new Rembrandt();
        }
        return rembrandt;
    }

    public RembrandtImage load(String url) {
        if (Utility.isEmptyOrNull(url)) {
            return new RembrandtImage();
        } else {
            return new RembrandtImage(this, url, Picasso.get().load(url));
        }
    }

    public RembrandtImage load(int drawable) {
        return new RembrandtImage(this, "" + drawable, Picasso.get().load(drawable));
    }

    public Rembrandt cancelRequest(ImageView target) {
        Picasso.get().cancelRequest(target);
        return this;
    }

    public static class RembrandtImage {
        private RequestCreator picassoRequest;
        private Rembrandt rembrandt;
        private String url;
        private boolean usePlaceholder = false;

        RembrandtImage() {
        }

        RembrandtImage(Rembrandt rembrandt, String url, RequestCreator picassoRequest) {
            this.rembrandt = rembrandt;
            this.picassoRequest = picassoRequest;
            this.url = url;
        }

        public RembrandtImage usePlaceholder() {
            this.usePlaceholder = true;
            return this;
        }

        public RembrandtImage noFade() {
            if (picassoRequest != null) {
                picassoRequest.noFade();
            }

            return this;
        }

        /**
         * Loads with NetworkPolicy.OFFLINE, so at first only already cached images are shown. On
         * error a new request for the same url without that policy is sent, and the placeholder,
         * if requested, applies only to that second attempt.
         */
        public void into(ImageView target) {
            if (picassoRequest != null) {
                picassoRequest.networkPolicy(NetworkPolicy.OFFLINE)
                        .into(target, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {
                                RequestCreator onlineRequest = Rembrandt.getInstance().load(url).picassoRequest;
                                if (usePlaceholder) {
                                    onlineRequest.placeholder(ContextCompat.getDrawable(target.getContext(),
                                                                                        R.drawable.packshot_placeholder));
                                }
                                onlineRequest.into(target);
                            }
                        });
            }
        }

        /**
         * fetch() loads the image into Picasso's caches without a target, so a later into may be
         * served by its cache-only first attempt.
         */
        public void preload() {
            if (picassoRequest != null) {
                picassoRequest.fetch();
            }
        }
    }
}
