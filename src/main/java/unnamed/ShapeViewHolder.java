package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

/** One shape cell: a check box in the shape picker, or an icon, label and check mark in the icon editor. */
public final class ShapeViewHolder extends RecyclerView.ViewHolder {
    public AppCompatCheckBox checkBox;
    public ImageView icon;
    public TextView label;
    public ImageView check;

    public ShapeViewHolder(View itemView) {
        super(itemView);
    }
}
