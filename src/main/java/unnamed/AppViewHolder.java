package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A cell of the favourite-apps grid: one TextView showing the app's icon above its label.
 */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public AppViewHolder(TextView itemView) {
        super(itemView);
        this.textView = itemView;
    }
}
