/*
 * Item holder with a title and an icon view, both left null by the constructor until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleIconViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView iconView;

    public TitleIconViewHolder(View view) {
        super(view);
    }
}
