/*
 * Contract for writing an object to a file with Glide Options, returning a boolean.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface FileSink {

	boolean writeToFile(Object object, File file, Options options);

}
