/*
 * Reads an ImageView's android:src and android:background resource ids for GIF handling. Each id
 * is kept only when it names a supported resource type and GifViewUtils.setResource returns false
 * for it; otherwise 0 is stored. The no-argument constructor leaves both ids at 0.
 */
package unnamed;

import android.util.AttributeSet;
import android.widget.ImageView;

import pl.droidsonroids.gif.GifViewUtils;

public final class GifImageAttrs extends GifViewAttrs {

    public final int sourceResId;
    public final int backgroundResId;

    public GifImageAttrs(ImageView imageView, AttributeSet attrs, int defStyleRes) {
        super(imageView, attrs, defStyleRes);
        this.sourceResId = resolveGifResId(imageView, attrs, true);
        this.backgroundResId = resolveGifResId(imageView, attrs, false);
    }

    public static int resolveGifResId(ImageView imageView, AttributeSet attrs, boolean src) {
        // 0 is the default when the attribute is absent, and it fails the > 0 test below.
        int attributeResourceValue = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", src ? "src" : "background", 0);
        if (attributeResourceValue > 0 && GifViewUtils.SUPPORTED_RESOURCE_TYPE_NAMES.contains(imageView.getResources().getResourceTypeName(attributeResourceValue)) && !GifViewUtils.setResource(imageView, src, attributeResourceValue)) {
            return attributeResourceValue;
        }
        return 0;
    }

    public GifImageAttrs() {
        this.sourceResId = 0;
        this.backgroundResId = 0;
    }
}
