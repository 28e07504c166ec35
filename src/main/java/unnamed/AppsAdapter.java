package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.liblauncher.compat.ComponentKey;
import com.welrovan.select.activities.ChoseAppsActivity;

/**
 * The app picker's list (com.welrovan.select ChoseAppsActivity): one row per app of allApps with
 * its icon, label and a check box. Tapping a row adds its app to selectedApps or takes it out;
 * past maxSelectCount nothing more is added.
 */
public final class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.Row> {
    public final ChoseAppsActivity activity;

    public AppsAdapter(ChoseAppsActivity activity) {
        this.activity = activity;
        if (activity.emptyView != null) {
            activity.emptyView.setVisibility(activity.allApps == null || activity.allApps.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;
        public final CheckBox check;

        Row(LinearLayout root, ImageView icon, TextView label, CheckBox check) {
            super(root);
            this.icon = icon;
            this.label = label;
            this.check = check;
        }
    }

    /** The key an app is kept under in selectedApps. */
    public static ComponentKey keyOf(AppEntry app) {
        return new ComponentKey(app.componentName, UserHandles.getUserHandle(app.userHandle));
    }

    @Override
    public int getItemCount() {
        return activity.allApps == null ? 0 : activity.allApps.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        android.content.Context c = parent.getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, c.getResources().getDisplayMetrics());
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, c.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad / 2, pad, pad / 2);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(c);
        root.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView label = new TextView(c);
        label.setSingleLine(true);
        label.setPadding(pad, 0, pad, 0);
        root.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        CheckBox check = new CheckBox(c);
        check.setClickable(false);
        check.setFocusable(false);
        root.addView(check, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Row(root, icon, label, check);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        final AppEntry app = (AppEntry) activity.allApps.get(position);
        if (app.bitmap != null && !app.bitmap.isRecycled()) {
            row.icon.setImageBitmap(app.bitmap);
        } else if (app.icon instanceof Bitmap) {
            row.icon.setImageBitmap((Bitmap) app.icon);
        } else if (app.icon instanceof Drawable) {
            row.icon.setImageDrawable((Drawable) app.icon);
        } else {
            row.icon.setImageDrawable(null);
        }
        row.label.setText(app.label);
        final ComponentKey key = keyOf(app);
        row.check.setChecked(activity.selectedApps != null && activity.selectedApps.contains(key));
        row.itemView.setOnClickListener(v -> {
            if (activity.selectedApps == null) {
                return;
            }
            if (activity.selectedApps.contains(key)) {
                activity.selectedApps.remove(key);
            } else if (activity.selectedApps.size() >= activity.maxSelectCount) {
                Toast.makeText(activity, String.valueOf(activity.maxSelectCount), Toast.LENGTH_SHORT).show();
                return;
            } else {
                activity.selectedApps.add(key);
            }
            notifyItemChanged(row.getBindingAdapterPosition());
        });
    }
}
