/*
 * Describes an image fetch whose data arrives as an InputStream. Every shown method behaves the
 * same for each value of kind: the data class is InputStream and the data source code is 1.
 * cleanup and cancel do nothing.
 */
package unnamed;

import android.graphics.BitmapFactory;

import java.io.InputStream;

public final class ImageDecodeFetcher implements RequestInfo {

    public final int kind;

    public ImageDecodeFetcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Class getDataClass() {
        switch (kind) {

            case 0:
                return InputStream.class;

            default:
                return InputStream.class;
        }
    }

    @Override
    public final void cleanup() {
        switch (kind) {

            case 0:
                break;

            default:
                break;
        }
    }

    @Override
    public final void cancel() {
        switch (kind) {

            case 0:
                break;

            default:
                break;
        }
    }

    @Override
    public final int getDataSource() {
        switch (kind) {

            case 0:
                return 1;

            default:
                return 1;
        }
    }

    @Override
    public final void loadData(LoadPriority priority, LoadCallback callback) {
        switch (kind) {

            case 0:
                throw null;

            default:
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 8 decodes at one eighth of each dimension, so a 4000 x 3000
                // image would decode to 500 x 375, one sixty-fourth of the pixels.
                options.inSampleSize = 8;
                throw null;
        }
    }

    private final void prepareTask() {
    }

    private final void finishTask() {
    }

    private final void stopLoading() {
    }


    private final void resetState() {
    }

}
