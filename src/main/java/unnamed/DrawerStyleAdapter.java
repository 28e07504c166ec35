/*
 * Shows a list of drawer-style choices as RecyclerView rows, one per entry of titles. Each row has
 * an optional icon and a checkbox that is ticked on selectedIndex. Row clicks go to
 * ListRowClickListener with the row position and this adapter. titles and context must be set
 * before the first layout; icons, when set, must be at least as long as titles.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;

public final class DrawerStyleAdapter extends RecyclerView.Adapter {

   public int selectedIndex;
   public String[] titles;
   public Context context;

   public int[] icons;

   @Override
   public int getItemCount() {
      return titles.length;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      DrawerStyleViewHolder item = (DrawerStyleViewHolder)holder;

      // Set icon.
      if (icons == null) {
         // A null icons array hides the icon in every row.
         item.icon.setVisibility(View.GONE);
      } else {
         int icon = icons[position];
         if (icon != 0) {
            item.icon.setBackgroundResource(icon);
         } else {
            // A zero resource id clears any icon left over from a recycled row.
            item.icon.setBackgroundDrawable(null);
         }
      }

      // Set title and summary.
      android.widget.TextView titleView = item.title;
      View summaryView = item.summary;
      titleView.setText(titles[position]);
      summaryView.setVisibility(View.GONE);


      // Check selected item.
      item.checkbox.setChecked(this.selectedIndex == position);

      // The listener keeps the position as it was at this bind.
      item.itemView.setOnClickListener(new ListRowClickListener(position, 0, this));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View root = LayoutInflater.from(this.context).inflate(R.layout.pref_drawer_style_rv_row, parent, false);
      DrawerStyleViewHolder holder = new DrawerStyleViewHolder(root);
      holder.title = root.findViewById(R.id.titleId);
      holder.summary = root.findViewById(R.id.summaryId);
      holder.icon = root.findViewById(R.id.iconId);
      holder.checkbox = root.findViewById(R.id.checkboxId);
      return holder;
   }
}
