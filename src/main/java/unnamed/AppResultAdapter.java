package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;

import java.util.ArrayList;

/**
 * A list of apps shown in any screen (context): a tap starts the app (ClickHandler3 kind 8), a long
 * press opens its ActionPopup (ItemLongClickListener kind 1).
 */
public final class AppResultAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items = new ArrayList();
    public final Vibrator vibrator;
    public final Rect tempRect = new Rect();
    public ActionPopup popup;
    public boolean alternateAction;

    public AppResultAdapter(Context context) {
        this.context = context;
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppItemHolder holder = (AppItemHolder) viewHolder;
        ItemIntent item = (ItemIntent) items.get(position);
        holder.iconView.setImageDrawable(item.icon);
        holder.titleView.setText(item.title);
        holder.itemView.setOnClickListener(new ClickHandler3(8, this, holder));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder, position));
    }
}
