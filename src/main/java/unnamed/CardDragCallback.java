/*
 * Lets the user long-press a card and drag it up or down to reorder it. Each move swaps entries in
 * the card manager's list and tells its adapter about the move.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.search.CardManager;

import java.util.Collections;

public final class CardDragCallback extends ItemTouchHelper.Callback {
    public final CardManager cardManager;

    public CardDragCallback(CardManager cardManager) {
        super();
        this.cardManager = cardManager;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // makeFlag(2, 3) pairs the drag action state with the UP and DOWN directions. Swipe flags
        // are 0, so a swipe never starts.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.Callback.makeFlag(2, 3), 0);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final boolean isLongPressDragEnabled() {
        return true;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        int adapterPosition = viewHolder.getAdapterPosition();
        int adapterPosition2 = viewHolder2.getAdapterPosition();
        CardManager cardManager = this.cardManager;
        // The backing list is changed before notifyItemMoved, so the adapter finds each card at
        // its new position when it rebinds.
        Collections.swap(cardManager.cards, adapterPosition, adapterPosition2);
        cardManager.adapter.notifyItemMoved(adapterPosition, adapterPosition2);
        return true;
    }

    /**
     * Swiping is turned off in getMovementFlags, so this has no work to do.
     */
    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
