/*
 * A model loader for Uri models. canHandle accepts only the file, android.resource and content
 * schemes. buildLoadData pairs a UriKey for the Uri with a fetcher chosen by the holder's kind.
 * Kinds 0 and 1 give a ContentFetcher carrying that kind, and any other kind gives an
 * AssetFetcher.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.Options;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriModelLoader
implements Connection {
	/**
	 * An unmodifiable set of the accepted schemes. HashSet.contains(null) is false, so a Uri with
	 * no scheme is rejected.
	 */
	public static final Set supportedSchemes = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new String[]{"file",
			"android.resource", "content"})));
	public final ContentResolverHolder resolver;

	public UriModelLoader(ContentResolverHolder contentResolverHolder) {
		this.resolver = contentResolverHolder;
	}

	@Override
	public final boolean canHandle(Object model) {
		// The model must be a Uri, or the cast throws ClassCastException.
		Uri uri = (Uri) model;
		return supportedSchemes.contains(uri.getScheme());
	}

	@Override
	public final LoadData buildLoadData(Object model, int width, int height, Options decodeOptions) {
		Uri uri = (Uri) model;
		// The key that identifies this load is built from the Uri alone, whatever the requested
		// width and height.
		UriKey key = new UriKey(uri);
		ContentResolverHolder contentResolverHolder = this.resolver;
		DataFetcher fetcher;
		switch (contentResolverHolder.kind) {
			case 0: {
				ContentResolver contentResolver = contentResolverHolder.contentResolver;
				fetcher = new ContentFetcher(contentResolver, uri, 0);
				break;
			}
			case 1: {
				ContentResolver contentResolver = contentResolverHolder.contentResolver;
				fetcher = new ContentFetcher(contentResolver, uri, 1);
				break;
			}
			default: {
				Object sharedState = AssetFetcher.sharedState;
				ContentResolver contentResolver = contentResolverHolder.contentResolver;
				fetcher = new AssetFetcher(1, uri, contentResolver);
				break;
			}
		}
		return new LoadData(key, fetcher);
	}
}
