package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;

/** An app row of AppResultAdapter's list (layout search_result_item). */
public final class AppItemHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;

    public AppItemHolder(View itemView) {
        super(itemView);
        this.iconView = itemView.findViewById(R.id.search_result_icon);
        this.titleView = itemView.findViewById(R.id.search_result_title);
    }
}
