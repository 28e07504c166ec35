/*
 * Caches the title, icon, preview and badge views of one list row, looked up once when the holder
 * is created so that binding does not repeat the findViewById calls.
 */
package unnamed;

import com.sp.launcher.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView icon;
    public final ImageView preview;
    public final ImageView badge;

    public ItemViewHolder2(View itemView) {
        super(itemView);
        title = (TextView)itemView.findViewById(R.id.title);
        icon = (ImageView)itemView.findViewById(R.id.icon);
        preview = (ImageView)itemView.findViewById(R.id.preview);
        badge = (ImageView)itemView.findViewById(R.id.badge);
    }
}
