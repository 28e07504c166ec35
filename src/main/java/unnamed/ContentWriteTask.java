/*
 * Writes an item's pending values through a ContentResolver update, then passes the item id, the
 * item and a stack trace to LauncherModel.checkItemInfo. The values come from the ContentWriter
 * evaluated against the context when the task runs, not when it was built.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.sp.launcher.LauncherModel;
import com.gardera.launcher.model.data.ItemInfo;
import com.gardera.launcher.util.ContentWriter;

public final class ContentWriteTask implements Runnable {

    public final long id;

    public final ContentWriter writer;

    public final ContentResolver resolver;

    public final Uri uri;

    public final Context context;

    public final ItemInfo item;

    public final StackTraceElement[] stackTrace;

    public ContentWriteTask(long id, ContentWriter writer, ContentResolver resolver, Uri uri, Context context, ItemInfo item, StackTraceElement[] stackTrace) {
        this.id = id;
        this.writer = writer;
        this.resolver = resolver;
        this.uri = uri;
        this.context = context;
        this.item = item;
        this.stackTrace = stackTrace;
    }

    @Override
    public final void run() {
        ContentWriter contentWriter = writer;
        contentWriter.toString();
        ContentValues values = contentWriter.getValues(context);
        // Selection and arguments are null, so the update applies to every row the uri addresses;
        // the returned row count is not checked.
        resolver.update(uri, values, null,
                null);
        long itemId = id;

        StackTraceElement[] trace = stackTrace;
        // Runs only after the update and receives the stack trace given to the constructor, not
        // one taken on the thread running this task.
        LauncherModel.checkItemInfo(itemId, item, trace);

    }

}
