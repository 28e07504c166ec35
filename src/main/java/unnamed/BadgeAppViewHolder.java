package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the badge app list: icon, name and the badge check box (BadgeAppAdapter). */
public final class BadgeAppViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public CheckBox checkBox;
    public View container;

    public BadgeAppViewHolder(View itemView) {
        super(itemView);
    }
}
