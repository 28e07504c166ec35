package com.lib.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

/** The theme resources' requests. */
public final class Request {
    public static final Companion Companion = new Companion();

    private Request() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Loads the image at url, blocking (call it off the main thread); previewUrl is tried when
         * url fails or is empty. Returns null when neither loads.
         */
        public Bitmap loadBitmap(Context context, String url, String previewUrl) {
            Bitmap bitmap = load(context, url);
            return bitmap != null ? bitmap : load(context, previewUrl);
        }

        private static Bitmap load(Context context, String url) {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            try {
                return Glide.with(context.getApplicationContext()).asBitmap().load(url).submit().get();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
