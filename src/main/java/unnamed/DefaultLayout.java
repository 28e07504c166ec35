package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * The default dock and first-screen layout the loader builds on a fresh start: each item by its
 * index in items, and all of them in order in list, to be written to the database on the main
 * thread.
 */
public final class DefaultLayout {
    public final SparseArray items = new SparseArray();
    public final ArrayList list = new ArrayList();
}
