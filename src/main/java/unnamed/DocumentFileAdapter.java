/*
 * Shows a list of DocumentFile entries in a RecyclerView, one title row each. The diff callback
 * given to ListAdapter decides how submitted lists update the rows, and each bound row gets a
 * click listener that carries the file and the holder's owner.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;

import java.util.Objects;

//  DocumentFileAdapter
public final class DocumentFileAdapter extends ListAdapter {
    public final UiCallback listener;

    public DocumentFileAdapter(UiCallback listener) {
        super(new DocumentFileDiffCallback());
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        Object item = this.getItem(position);

        DocumentFile file = (DocumentFile) item;
        TextView titleView = holder.titleView;
        String name = file.getName();

        // A file with no name gets empty text instead of a display name.
        titleView.setText(name != null ? StringUtils.displayName(name) : null);
        holder.itemView.setOnClickListener(new SwitchClickListener(4, holder.owner, file));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bg_item_list, parent, false);

        return new CategoryViewHolder(this, Objects.requireNonNull(view));

    }
}
