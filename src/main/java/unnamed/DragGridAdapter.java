/*
 * Binds items to grid cells in one of two modes fixed by the constructor: mode 0 shows ItemInfo
 * entries owned by a DraggableGridViewPagerTestActivity, mode 1 shows AppItem entries for an
 * IconPackChooser. In mode 0, getCount, getItem, insert and remove all go to the activity's items
 * field, read again on each call, instead of ArrayAdapter's own storage. Mode 1 uses
 * ArrayAdapter's storage throughout. getView reuses the given view when there is one, fills in an
 * icon and a title, and in mode 0 tags the cell with its item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.loader.R;

import com.sp.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.gardera.launcher.model.data.ItemInfo;

import java.util.ArrayList;

public final class DragGridAdapter extends ArrayAdapter {
    /**
     * 0 when built from a DraggableGridViewPagerTestActivity and 1 when built from an
     * IconPackChooser; every override branches on it.
     */
    public final int mode;
    /**
     * The activity or chooser passed in. Each branch casts it back to the type its mode implies,
     * so mode and source must agree.
     */
    public final Object source;
    public final int itemLayoutId;

    /**
     * Mode-1 constructor: the layout id is fixed rather than passed in, and iconList becomes
     * ArrayAdapter's storage for getCount, getItem, insert and remove.
     */
    public DragGridAdapter(IconPackChooser context, Context resource, ArrayList iconList) {
        super(resource, 2131558707, iconList);
        this.mode = 1;
        this.source = context;
        this.itemLayoutId = 2131558707;
    }

    /**
     * Mode-0 constructor: items is also handed to ArrayAdapter, but the overrides read the
     * activity's items field instead, so replacing that field on the activity changes what the
     * grid shows.
     */
    public DragGridAdapter(DraggableGridViewPagerTestActivity activity, Context context, int layoutId, ArrayList items) {
        super(context, layoutId, items);
        this.mode = 0;
        this.source = activity;
        this.itemLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        int mode = this.mode;
        if (mode == 0) {
            ArrayList items = ((DraggableGridViewPagerTestActivity)this.source).items;
            // A missing list counts as empty, so the grid shows no cells instead of failing.
            return items != null ? items.size() : 0;
        } else {
            return super.getCount();
        }
    }

    @Override
    public Object getItem(int position) {
        int mode = this.mode;
        if (mode == 0) {
            ArrayList items = ((DraggableGridViewPagerTestActivity)this.source).items;
            // There is no null or range check here: position must index an existing item, and
            // every element must be an ItemInfo.
            return (ItemInfo) items.get(position);
        } else {
            return super.getItem(position);
        }
    }

    @Override
    public final View getView(int index, View v, ViewGroup parent) {
        int mode = this.mode;
        int itemLayoutId = this.itemLayoutId;
        Object context = this.source;
        View rootView;
        switch (mode) {
            case 0:
                DraggableGridViewPagerTestActivity activity = (DraggableGridViewPagerTestActivity)context;
                if (v == null) {
                    // The view is inflated against parent without attaching it, so the layout's
                    // params apply while the AdapterView still adds the view itself.
                    rootView = activity.getLayoutInflater().inflate(itemLayoutId, parent, false);
                } else {
                    rootView = v;
                }
                ArrayList iconList = activity.items;
                if (iconList == null) {
                    // With no list, the cell is returned unbound and untagged.
                    return rootView;
                }
                ItemInfo itemInfo = (ItemInfo) iconList.get(index);
                // App items show a single icon; any other item shows the folder preview instead.
                if (itemInfo instanceof AppInfo) {
                    ImageView imageCountView = rootView.findViewById(com.sp.launcher.R.id.drag_image);
                    ConstraintLayout folderView = rootView.findViewById(com.sp.launcher.R.id.drag_folder);
                    // In this branch the folder container may be missing from the layout, so it is
                    // hidden only when it is found.
                    if (folderView != null) {
                        folderView.setVisibility(View.INVISIBLE);
                    }
                    imageCountView.setVisibility(View.VISIBLE);
                    TextView titleView = rootView.findViewById(com.sp.launcher.R.id.drag_text);
                    titleView.setText(itemInfo.title);
                    AppInfo appInfo = (AppInfo) itemInfo;
                    Bitmap iconBitmap = appInfo.iconBitmap;
                    // A recycled bitmap cannot be drawn, so it falls back to the activity's
                    // placeholder just like a missing one.
                    if (iconBitmap != null && !iconBitmap.isRecycled()) {
                        imageCountView.setImageBitmap(appInfo.iconBitmap);
                    } else {
                        imageCountView.setImageDrawable(activity.placeholderDrawable);
                    }
                } else {
                    ImageView imageView = rootView.findViewById(com.sp.launcher.R.id.drag_image);
                    imageView.setVisibility(View.INVISIBLE);
                    ConstraintLayout folderView = rootView.findViewById(com.sp.launcher.R.id.drag_folder);
                    // This branch requires the layout to contain the folder container, unlike the
                    // app branch, which allows it to be missing.
                    folderView.setVisibility(View.VISIBLE);
                    if (itemInfo instanceof FolderInfo2) {
                        int childCount = folderView.getChildCount();

                        // Each child of the folder preview shows one of the folder's icons.
                        for (int indexChild = 0; indexChild < childCount; ++indexChild) {
                            // Every child must be an ImageView. Each is cleared first so that a
                            // reused cell shows no icons left over from another folder.
                            ImageView childView = (ImageView) folderView.getChildAt(indexChild);
                            childView.setImageBitmap(null);
                            ArrayList listIcon = ((FolderInfo2)itemInfo).contents;
                            // Children beyond the folder's content count stay empty; for example,
                            // 2 contents and 4 children fill only children 0 and 1. The contents
                            // must be LauncherShortcutInfo.
                            if (listIcon.size() > indexChild) {
                                BitmapInfo holder = ((LauncherShortcutInfo)listIcon.get(indexChild)).bitmapInfo;
                                if (holder != null) {
                                    childView.setImageBitmap(holder.bitmap);
                                }
                            }
                        }
                    }

                    TextView textView = rootView.findViewById(com.sp.launcher.R.id.drag_text);
                    textView.setText(itemInfo.title);

                }

                // The tag lets code that holds only the view get back the ItemInfo it shows.
                rootView.setTag(itemInfo);
                return rootView;
            default:
                if (v == null) {
                    // The chooser's lock field must hold a LayoutInflater. Because the parent is
                    // null, layout params on the item's root are not applied.
                    LayoutInflater inflater = ((LayoutInflater)((IconPackChooser)context).lock);
                    rootView = inflater.inflate(itemLayoutId, null, false);
                } else {
                    rootView = v;
                }

                AppItem larchAppItem = (AppItem) this.getItem(index);
                TextView labelView = rootView.findViewById(R.id.text);
                labelView.setText(larchAppItem.label);

                ImageView launcherImage = (ImageView) rootView.findViewById(R.id.icon);
                // The image is cleared first so a reused row never keeps a previous app's icon
                // when the checks below fail.
                launcherImage.setImageDrawable(null);

                // A null icon, or one that is not a BitmapDrawable, throws here and the exception
                // is swallowed, which leaves the image empty.
                try {
                    Bitmap bitmap = ((BitmapDrawable) larchAppItem.icon).getBitmap();
                    if (!bitmap.isRecycled()) {
                        launcherImage.setImageDrawable(larchAppItem.icon);
                    } else {
                        // The recycled drawable is dropped from the item, so later binds take the
                        // null path.
                        larchAppItem.icon = null;
                    }
                } catch (Exception e) { }

                return rootView;
        }
    }

    @Override
    public void insert(Object object, int position) {
        int mode = this.mode;
        if (mode == 0) {
            ItemInfo itemInfo = (ItemInfo)object;
            ArrayList items = ((DraggableGridViewPagerTestActivity)this.source).items;
            // Mode 0 edits the activity's list directly and skips ArrayAdapter's change
            // notification, so callers must call notifyDataSetChanged themselves.
            items.add(position, itemInfo);
        } else {
            super.insert(object, position);
        }
    }

    @Override
    public void remove(Object object) {
        int mode = this.mode;
        if (mode == 0) {
            ItemInfo itemInfo = (ItemInfo)object;
            ArrayList items = ((DraggableGridViewPagerTestActivity)this.source).items;
            // Removes the first element equal to itemInfo; no notification is sent here either.
            items.remove(itemInfo);
        } else {
            super.remove(object);
        }
    }
}
