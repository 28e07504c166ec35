package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the drawer style list (DrawerStyleAdapter): icon, title, summary and check box. */
public final class DrawerStyleViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public View summary;
    public ImageView icon;
    public CompoundButton checkbox;

    public DrawerStyleViewHolder(View itemView) {
        super(itemView);
    }
}
