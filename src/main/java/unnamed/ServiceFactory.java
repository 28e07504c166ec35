/*
 * Returns a different object from invoke depending on kind: a main-thread coroutine scope, a
 * single-thread executor, a main-looper Handler, a shared disk cache holder, registrar lists, a
 * disk cache sized from its volume, or LiveData holders. Any other kind returns the current time
 * in milliseconds. Most kinds build a new object on every call. Kind 3 instead returns the value
 * held by SchedulerHolder.scheduler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.JobKt;
import okio.FileSystem;
import okio.Path;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.concurrent.Executors;

public final class ServiceFactory implements ActionSupplier {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ArrayList list = null;
        switch (this.kind) {
            case 0:
                // A scope of its own job, on the main thread.
                return new CoroutineScopeWrapper(JobKt.Job(null).plus(MainDispatcher.dispatcher));
            case 1:
                // Each call makes a new executor with its own worker thread.
                return Executors.newSingleThreadExecutor();
            case 2: {
                Handler handler = new Handler(Looper.getMainLooper());
                return handler;
            }
            case 3:
                return (DiskCacheHolder) SchedulerHolder.scheduler.getValue();
            case 4: {
                // The entries are sorted with comparator kind 19, or 20 for kind 5. An empty list
                // yields a fresh empty ArrayList.
                List sorted = CollectionUtils.sortedWith((List) ThemeStore.primaryEntries.getValue(), new SortComparator(19));
                ArrayList arrayList = new ArrayList();
                if (sorted.size() <= 0) {
                    list = arrayList;
                } else {
                    // No registrar type is declared, so a loaded entry cannot be turned into one.
                    throw new ClassCastException(sorted.get(0).getClass().getName());
                }
                return list;
            }
            case 5: {
                List sorted = CollectionUtils.sortedWith((List) ThemeStore.secondaryEntries.getValue(), new SortComparator(20));
                ArrayList arrayList = new ArrayList();
                if (sorted.size() <= 0) {
                    list = arrayList;
                } else {
                    // No registrar type is declared, so a loaded entry cannot be turned into one.
                    throw new ClassCastException(sorted.get(0).getClass().getName());
                }
                return list;
            }
            case 6: {
                Iterator iterator;
                try {
                    // The array is empty, so the result is always an empty immutable list. Any
                    // failure while building the iterator is rethrown as a
                    // ServiceConfigurationError.
                    iterator = Arrays.asList(new ThemeRegistrar[0]).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return CoreUtils.immutableCopy(SequenceUtils.toList(SequenceUtils.fromIterator(iterator)));
            }
            case 7: {
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new ImageRegistrar[0]).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return CoreUtils.immutableCopy(SequenceUtils.toList(SequenceUtils.fromIterator(iterator)));
            }
            case 8:
                return new MutableLiveData<>();
            case 9: {
                FileSystem cacheKeyFactory = FileSystem.SYSTEM;
                Path directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
                // This is the starting size, and it is kept if the directory cannot be measured.
                long maxSize = 10485760L;
                try {
                    File file = directory.toFile();
                    // Creates the directory so that StatFs has a path that exists. The call does
                    // nothing if the directory is already there.
                    file.mkdir();
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    long blockCount = statFs.getBlockCountLong();
                    // Takes 2% of the volume's total bytes and keeps the result between the two
                    // bounds. For example, 4096-byte blocks × 15,625,000 gives 64,000,000,000
                    // bytes, whose 2% of 1,280,000,000 is capped at 262144000. A 500,000,000-byte
                    // volume gives 10,000,000, which is raised to 10485760.
                    maxSize = CoreUtils.clamp((long) (0.02d * (statFs.getBlockSizeLong() * blockCount)), 10485760L, 262144000L);
                } catch (Exception e) {
                    // Keeps the minimum size when the directory cannot be measured.
                }
                return new DiskCacheHolder(cacheKeyFactory, directory, maxSize);
            }
            case 10:
                return new MutableLiveData<>();
            case 11:
                return new MutableLiveData<>();
            case 12:
                // Starts as false, while the other LiveData kinds start with no value.
                return new MutableLiveData<>(Boolean.FALSE);
            case 13:
                return new MutableLiveData<>();
            default:
                // Any kind outside 0 to 13 returns the current time as a boxed Long.
                return System.currentTimeMillis();
        }
    }
}
