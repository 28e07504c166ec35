package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The search screen's top-site list (TargetActionRunnable kind 28 swaps in items); the code says no more of it. */
public abstract class TopSitesAdapter extends RecyclerView.Adapter {
    public List items;
}
