package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;
import com.sp.launcher.R;

import java.util.ArrayList;

/**
 * The search screen's result list: a tap starts the result (ClickHandler3 kind 7), a long press
 * opens its ActionPopup (ItemLongClickListener kind 0; alternateAction offers "position on the
 * home screen" instead of "send to desktop").
 */
public final class ActivityHost extends RecyclerView.Adapter {
    public final SearchActivity activity;
    public final Context context;
    public final ArrayList items = new ArrayList();
    public final Vibrator vibrator;
    public final Rect tempRect = new Rect();
    public ActionPopup popup;
    public boolean alternateAction;

    public ActivityHost(SearchActivity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchItemHolder holder = (SearchItemHolder) viewHolder;
        ItemIntent item = (ItemIntent) items.get(position);
        holder.bind(item);
        holder.itemView.setOnClickListener(new ClickHandler3(7, this, item));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, position, holder));
    }
}
