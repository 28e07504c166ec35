package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iconlib.edit.studio.HomeActivity;
import com.iconlib.edit.studio.bean.IconConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The icon editor home's list of saved configs (IconConfig). A tap opens the config in the editor
 * (SwitchClickListener kind 2); a long press asks to delete it (LongClickDeleteListener kind 0),
 * except for the built-in ones.
 */
public final class IconConfigAdapter extends RecyclerView.Adapter<ConfigViewHolder> {
    public final HomeActivity activity;
    public List items = new ArrayList();

    public IconConfigAdapter(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public ConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextSize(16);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ConfigViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ConfigViewHolder holder, int position) {
        IconConfig config = (IconConfig) items.get(position);
        holder.title.setText(config.getTitle());
        holder.itemView.setOnClickListener(new SwitchClickListener(2, holder, config));
        holder.itemView.setOnLongClickListener(new LongClickDeleteListener(this, position, activity, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
