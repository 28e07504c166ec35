package com.gardera.launcher.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardera.launcher.widget.model.WidgetItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the widget list: each shows a widget's picture, its label and its size in cells.
 * A click or long press on a row goes to the listeners with the row's {@link PendingAddWidgetInfo}
 * as the view's tag.
 */
public class WidgetsListAdapter extends RecyclerView.Adapter<WidgetsListAdapter.Holder> {

    /** 0: the picture beside the label; 1: the picture above the label (set by the application). */
    public static int layoutMode = 0;

    public final List<WidgetItem> items = new ArrayList<>();
    public View.OnClickListener clickListener;
    /** The package whose widgets are shown expanded, if any (a grouped list's header toggles it). */
    public com.gardera.launcher.util.PackageUserKey expandedKey;
    /** The package whose header was toggled last. */
    public com.gardera.launcher.util.PackageUserKey lastToggledKey;

    /** Shows the rows again after a header changed which package is expanded. */
    public void updateVisibleEntries() {
        notifyDataSetChanged();
    }

    public void setWidgets(List<WidgetItem> widgets) {
        items.clear();
        items.addAll(widgets);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(layoutMode == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView preview = new ImageView(context);
        int size = (int) (56 * density);
        row.addView(preview, new LinearLayout.LayoutParams(size, size));
        TextView label = new TextView(context);
        label.setPadding(pad, 0, pad, 0);
        row.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row, preview, label);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WidgetItem item = items.get(position);
        holder.label.setText(item.label + "  " + item.spanX + "×" + item.spanY);
        holder.preview.setImageDrawable(loadPreview(holder.itemView.getContext(), item));
        // The row carries what a drag from the list places on a page.
        holder.itemView.setTag(new PendingAddWidgetInfo(item.widgetInfo));
        holder.itemView.setOnClickListener(clickListener);
    }

    private static Drawable loadPreview(Context context, WidgetItem item) {
        try {
            if (item.widgetInfo.isCustomWidget) {
                int res = item.widgetInfo.previewImage != 0 ? item.widgetInfo.previewImage : item.widgetInfo.icon;
                return res != 0 ? context.getDrawable(res) : null;
            }
            return item.widgetInfo.loadPreviewImage(context, 0);
        } catch (Exception e) {
            // A missing picture leaves the row with its label only.
            return null;
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView preview;
        public final TextView label;

        Holder(View itemView, ImageView preview, TextView label) {
            super(itemView);
            this.preview = preview;
            this.label = label;
        }
    }
}
