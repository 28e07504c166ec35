package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;

/** A result row of the search screen (layout search_result_item). */
public final class SearchItemHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;

    public SearchItemHolder(View itemView) {
        super(itemView);
        this.iconView = itemView.findViewById(R.id.search_result_icon);
        this.titleView = itemView.findViewById(R.id.search_result_title);
    }

    public void bind(ItemIntent item) {
        iconView.setImageDrawable(item.icon);
        titleView.setText(item.title);
    }
}
