/*
 * Loader whose behaviour is chosen by kind: handles decides whether a media-store Uri is accepted,
 * and buildLoadData builds a Uri-keyed cache key and a fetcher for it. Kind 0 accepts every
 * media-store Uri, kind 1 only those without a "video" path segment, and any other kind only those
 * with one. Kinds other than 0 build thumbnail fetchers for small requests only and otherwise
 * return null to decline.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;

public final class VideoUriModelLoader implements Connection {

    public final int kind;
    public final Context context;

    public VideoUriModelLoader(Context context, int kind) {
        this.kind = kind;
        // Kinds 1 and 2 keep the application context; any other kind keeps the given context as
        // is.
        switch (kind) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            case 2:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }

    @Override
    public final boolean handles(Object model) {
        switch (this.kind) {
            case 0:
                // The model is cast to Uri, so a model of any other type throws
                // ClassCastException.
                Uri uri = (Uri) model;
                return CollectionsBase.isMediaStoreUri(uri);
            case 1:
                Uri uri2 = (Uri) model;
                return CollectionsBase.isMediaStoreUri(uri2) && !uri2.getPathSegments().contains("video");
            default:
                Uri uri3 = (Uri) model;
                return CollectionsBase.isMediaStoreUri(uri3) && uri3.getPathSegments().contains("video");
        }
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                Uri uri = (Uri) model;
                // Kind 0 always yields load data, with no size limit.
                return new LoadData(new UriKey(uri),
                        new MultiSourceFetcher(0, context, uri));
            case 1:
                Uri originalUri = (Uri) model;
                // Integer.MIN_VALUE is Glide's original-size marker, so only known sizes within
                // 512 by 384 pass: 400 x 300 qualifies, while 600 x 300 or an original-size
                // request returns null.
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    return new LoadData(new UriKey(originalUri),
                            new UriFetcher(1, originalUri, new PaletteDispatcher(
                                    com.bumptech.glide.a.b(this.context)
                                            .d.f(),
                                    new MediaThumbQuery(this.context.getContentResolver(), 0),
                                    com.bumptech.glide.a.b(this.context).e,
                                    this.context.getContentResolver())));
                }
                return null;
            default:
                Uri mediaItem = (Uri) model;
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    // Also requires the TARGET_FRAME option to be present and equal to -1; a
                    // missing option or any other frame returns null.
                    Long l = (Long) options.get(VideoFrameOptions.TARGET_FRAME);
                    if (l != null && l.longValue() == -1) {
                        return new LoadData(new UriKey(mediaItem), new UriFetcher(1, mediaItem, new PaletteDispatcher(
                                com.bumptech.glide.a.b(this.context)
                                        .d.f(),
                                new MediaThumbQuery(this.context.getContentResolver(), 1),
                                com.bumptech.glide.a.b(this.context).e,
                                this.context.getContentResolver())));
                    }
                }
                return null;
        }
    }
}
