/*
 * Backs a list view in one of two modes, fixed at construction. In mode 0, built with the
 * activity, each item is a list of strings. A lone "image" makes a preview row, a lone string
 * starting with "<>" makes a header, and anything else makes a row of icons filled by a
 * WallpaperLoadTask. In mode 1, from the no-argument constructor, items holds AppInfo objects and
 * host holds a map from position to AppCellHolder. In that mode items, inflater and host stay null
 * until set from outside, and getCount needs items.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.editlib.ChangeIconSelectActivity;
import com.welrovan.editlib.view.IconSingleListItemView;
import com.sp.launcher.BubbleTextView;
import com.sp.launcher.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class IconSelectAdapter extends BaseAdapter {
    public final int mode;
    public ArrayList items;
    public LayoutInflater inflater;
    public Object host;


    public IconSelectAdapter() {
        this.mode = 1;
    }

    /**
     * The first activity becomes host; the second is used only to get the layout inflater.
     */
    public IconSelectAdapter(ChangeIconSelectActivity activity, ChangeIconSelectActivity iconSelectActivity) {
        this.mode = 0;
        host = activity;
        items = new ArrayList();
        inflater = (LayoutInflater) iconSelectActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (mode) {
            case 0:
                return items.get(position);
            default:
                return items.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        // Mode 1 reports 0 as the id of every item.
        switch (mode) {
            case 0:
                return position;
            default:
                return 0;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (this.mode) {
            case 0: {
                int i = position;
                View view = convertView;

                LayoutInflater renameInflater = this.inflater;
                ChangeIconSelectActivity activity = (ChangeIconSelectActivity) this.host;
                ArrayList entries = (ArrayList) items.get(i);

                // Image rows reuse convertView only when it is already an ImageView.
                if (entries.size() == 1 && ((String) entries.get(0)).equals("image")) {
                    if (!(view instanceof ImageView)) {
                        view = renameInflater.inflate(R.layout.rename_sheet_icon_view, null);
                    }
                    try {
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.img_rename_preview);
                        HashMap drawableMap = activity.iconLoader.drawableByComponent;
                        // Without a drawable map, the preview gets no click listener.
                        if (drawableMap != null) {
                            // The drawable name is looked up by the component's string form.
                            // getIdentifier returns 0 for an unknown name, and getDrawable(0) then
                            // throws; the catch absorbs this and leaves the preview empty.
                            int resourceId = activity.iconResources.getIdentifier((String) (drawableMap.get(activity.componentName.toString())), "drawable", activity.iconPackageName);
                            imageView2.setImageDrawable(activity.iconResources.getDrawable(resourceId));
                            imageView2.setOnClickListener(activity);
                        } else imageView2.setOnClickListener(null);
                    } catch (Exception ignored) {}
                    return view;
                }

                if (entries.size() == 1) {
                    String header = (String) entries.get(0);
                    // A header row shows the text after the "<>" marker, so "<>Recent" shows as
                    // "Recent".
                    if (header != null && header.startsWith("<>")) {
                        if (!(view instanceof TextView)) {
                            view = renameInflater.inflate(R.layout.row_header_icon_view, null);
                        }
                        ((TextView) view).setText(((String) entries.get(0)).substring(2));
                        return view;
                    }
                }

                if (view == null || view instanceof TextView || view instanceof LinearLayout) {
                    view = renameInflater.inflate(R.layout.single_icon_view, null);
                    IconSingleListItemView iconSingleListItemView = (IconSingleListItemView) view;

                    String packageName = activity.iconPackageName;

                    WallpaperLoadTask task = iconSingleListItemView.listener;
                    if (task != null) {
                        // A task already loading this position is left running and the view is
                        // returned as it is. A task for another position is cancelled.
                        if (i == task.configVersion) return view;
                        task.cancel(true);
                    }
                    int childCount = iconSingleListItemView.contentView.getChildCount();
                    // Images are set only when the row has at least as many slots as entries. With
                    // five slots and three entries, slots 0 to 2 get the loading image and a click
                    // listener, and slots 3 and 4 are cleared.
                    if (childCount >= entries.size()) {
                        ArrayList imageRefs = new ArrayList(childCount);
                        int childIndex = 0;
                        while (childIndex < childCount) {
                            View childAt = iconSingleListItemView.contentView.getChildAt(childIndex);
                            if (childAt instanceof FrameLayout) {
                                ImageView imageView = (ImageView) ((FrameLayout) childAt).getChildAt(0);
                                if (childIndex < entries.size()) {
                                    imageView.setOnClickListener(activity);
                                    imageView.setImageResource(R.drawable.image_loading);
                                } else {
                                    imageView.setImageBitmap(null);
                                }
                                // The task holds each image view only through a WeakReference.
                                imageRefs.add(new WeakReference(imageView));
                            }
                            childIndex++;
                        }

                        // The task is stored on the row view, so the next bind can find it and
                        // then compare or cancel it.
                        iconSingleListItemView.listener = new WallpaperLoadTask(iconSingleListItemView, i, entries, imageRefs, packageName);
                        iconSingleListItemView.listener.execute(new String[0]);
                    }
                }
                return view;
            }
            default: {
                HashMap hashMap = (HashMap) host;

                AppCellHolder cellHolder;
                BubbleTextView bubbleTextView;
                // Views are cached per position in the host map rather than recycled through
                // convertView. The first call for a position inflates a BubbleTextView and stores
                // its holder, and later calls reuse that holder.
                if (!hashMap.containsKey(position) || hashMap.get(position) == null) {
                    bubbleTextView = (BubbleTextView) inflater.inflate(R.layout.application, null);
                    cellHolder = new AppCellHolder();
                    cellHolder.textView = bubbleTextView;
                    bubbleTextView.applyAppInfo((AppInfo) items.get(position));
                    Intent intent = ((AppInfo) items.get(position)).intent;
                    hashMap.put(position, cellHolder);
                } else {
                    cellHolder = (AppCellHolder) hashMap.get(position);
                    bubbleTextView = cellHolder.textView;
                }

                // applyAppInfo runs on every call, so a cached cell shows whatever AppInfo
                // currently sits at that position.
                cellHolder.textView.applyAppInfo((AppInfo) items.get(position));
                cellHolder.textView.setFocusable(false);
                return bubbleTextView;
            }
        }

    }

}
