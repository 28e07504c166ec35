/*
 * Creates a ResourceFetcher over the held Resources, with resourceType choosing the loader taken
 * from the key: 0 gives Uri to AssetFileDescriptor, 1 gives Uri to ParcelFileDescriptor, and 2
 * gives Uri to InputStream.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class ResourceLoaderFactory implements Provider2 {

    public final Resources resources;
    public final int resourceType;

    public ResourceLoaderFactory(Resources resources, int resourceType) {
        this.resourceType = resourceType;
        this.resources = resources;
    }

    @Override
    public final Connection create(RequestKey key) {
        switch (this.resourceType) {
            case 0:
                return new ResourceFetcher(this.resources, key.getLoader(
                        Uri.class, AssetFileDescriptor.class));
            case 1:
                return new ResourceFetcher(this.resources, key.getLoader(
                        Uri.class, ParcelFileDescriptor.class));
            case 2:
                return new ResourceFetcher(this.resources, key.getLoader(
                        Uri.class, InputStream.class));
            // Any other resourceType ignores the key and uses TypeTokens.DEFAULT_TYPE. Because
            // resourceType is final, one factory always yields the same kind of fetcher.
            default:
                return new ResourceFetcher(this.resources, TypeTokens.DEFAULT_TYPE);
        }
    }
}
