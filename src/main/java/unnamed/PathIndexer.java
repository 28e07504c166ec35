package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

/** Writes a decoded resource to a cache file; indexOf names how it is stored (Glide's encode strategy). */
public interface PathIndexer {
    boolean encode(Object data, File file, Options options);

    int indexOf(Options options);
}
