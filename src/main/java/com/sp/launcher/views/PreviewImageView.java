/*
 * An ImageView subclass that adds public previewCanvas and previewBitmap fields, left unset here.
 * Both constructors pass straight through to ImageView.
 */
package com.sp.launcher.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class PreviewImageView extends ImageView {

    public Canvas previewCanvas;
    public Bitmap previewBitmap;

    public PreviewImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
