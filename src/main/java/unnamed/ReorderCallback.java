/*
 * Lets the user drag decoration rows to reorder them while the last row stays fixed. Each accepted
 * move swaps the same two positions in the adapter's decorations and in the shared items list, so
 * both keep one order. It then tells the adapter and the app that something changed.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.iconlib.edit.studio.MainActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class ReorderCallback extends ItemTouchHelper.SimpleCallback {
    public final DecorationAdapter adapter;
    public final ArrayList items;
    public final DecorationFragment fragment;

    public ReorderCallback(DecorationAdapter decorationAdapter, ArrayList arrayList, DecorationFragment decorationFragment) {
        // 15 is UP|DOWN|LEFT|RIGHT (1, 2, 4, 8) as drag directions; 0 turns swiping off.
        super(15, 0);
        this.adapter = decorationAdapter;
        this.items = arrayList;
        this.fragment = decorationFragment;
    }


    @Override
    public final boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        recyclerView.getClass();
        viewHolder.getClass();
        viewHolder2.getClass();
        // Nothing can be dropped onto the last row; with four rows, position 3 is never a target.
        return viewHolder2.getAdapterPosition() != this.adapter.getItemCount() - 1;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        recyclerView.getClass();
        viewHolder.getClass();
        // The last row gets no movement flags, so it cannot be picked up.
        return viewHolder.getBindingAdapterPosition() == this.adapter.getItemCount() - 1 ? ItemTouchHelper.Callback.makeMovementFlags(0, 0) : super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        recyclerView.getClass();
        viewHolder.getClass();
        viewHolder2.getClass();
        int adapterPosition = viewHolder.getAdapterPosition();
        int adapterPosition2 = viewHolder2.getAdapterPosition();
        DecorationAdapter decorationAdapter = this.adapter;
        // Checked again here in case a move still names the last row; returning false leaves both
        // lists unchanged.
        if (adapterPosition == decorationAdapter.getItemCount() - 1 || adapterPosition2 == decorationAdapter.getItemCount() - 1) {
            return false;
        }
        Collections.swap(decorationAdapter.decorations, adapterPosition, adapterPosition2);
        Collections.swap(this.items, adapterPosition, adapterPosition2);
        decorationAdapter.notifyItemMoved(adapterPosition, adapterPosition2);
        int currentLayerId = MainActivity.currentLayerId;
        Context requireContext = this.fragment.requireContext();
        requireContext.getClass();
        // Runs after both swaps, so whatever is notified sees the new order.
        AppUtils.notifyChanged(requireContext);
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // Swipe directions are 0, so a swipe never reaches here and nothing is done.
        viewHolder.getClass();
    }
}
