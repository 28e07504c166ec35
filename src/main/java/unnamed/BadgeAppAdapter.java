/*
 * Shows a list of apps as rows with an icon, a title and a checkbox, ticking the box for each app
 * whose package name appears in selectedPackages. onCreateViewHolder inflates a row and caches its
 * views in a BadgeAppViewHolder. onBindViewHolder fills those views from the AppInfo at the same
 * position in apps and attaches fresh click and check listeners. The public fields are read
 * directly, so apps and context must be set before the adapter is attached to a RecyclerView.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;

import java.util.ArrayList;
import java.util.List;

public final class BadgeAppAdapter extends RecyclerView.Adapter {
    public List apps;
    public Context context;
    public ArrayList selectedPackages;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.apps.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BadgeAppViewHolder itemViewHolder3 = (BadgeAppViewHolder) viewHolder;
        AppInfo appInfo = (AppInfo) this.apps.get(position);
        View view = itemViewHolder3.itemView;
        CompoundButton compoundButton = itemViewHolder3.checkBox;
        view.setOnClickListener(new ClickDispatcher(itemViewHolder3, 1));
        Bitmap bitmap = appInfo.icon;
        // A missing or recycled bitmap clears the icon, so a reused holder does not show the
        // previous row's icon.
        if (bitmap != null && !bitmap.isRecycled()) {
            itemViewHolder3.icon.setImageBitmap(appInfo.icon);
        } else {
            itemViewHolder3.icon.setImageDrawable(null);
        }
        itemViewHolder3.title.setText(appInfo.title);
        // The old listener is detached first so that setChecked below does not fire the listener
        // left over from the row this holder showed before.
        compoundButton.setOnCheckedChangeListener(null);
        ComponentName componentName = appInfo.componentName;
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            ArrayList arrayList = this.selectedPackages;
            // A null or empty selection leaves the box unchecked.
            compoundButton.setChecked(arrayList != null && !arrayList.isEmpty() && arrayList.contains(packageName));
        }
        compoundButton.setOnCheckedChangeListener(new BadgeCheckListener(this, appInfo));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.badge_item, viewGroup, false);
        BadgeAppViewHolder itemViewHolder3 = new BadgeAppViewHolder(inflate);
        itemViewHolder3.icon = (ImageView) inflate.findViewById(R.id.iv_app_icon);
        itemViewHolder3.title = (TextView) inflate.findViewById(R.id.tv_app_name);
        itemViewHolder3.checkBox = (CheckBox) inflate.findViewById(R.id.cb_badge_app);
        itemViewHolder3.container = inflate.findViewById(R.id.line);
        return itemViewHolder3;
    }
}
