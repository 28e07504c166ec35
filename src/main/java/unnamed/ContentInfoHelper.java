/*
 * Static shortcuts for making a ContentInfo.Builder, either from a clip and a source or as a copy
 * of an existing ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public abstract class ContentInfoHelper {

    public static ContentInfo.Builder newBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static ContentInfo.Builder newBuilderFrom(ContentInfo info) {
        return new ContentInfo.Builder(info);
    }

    public static void doNothing() {}
}
