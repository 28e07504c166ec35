package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the icon editor home's config list: the config's title. */
public final class ConfigViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public ConfigViewHolder(TextView title) {
        super(title);
        this.title = title;
    }
}
