package unnamed;

import android.view.View;

/**
 * A tap in the search screen's card list. Kind 2, the done icon of a row (adapter CardAdapter, card
 * the row's CardEntry, holder its view holder): the card is switched between shown and hidden and
 * its row drawn again.
 */
public final class CardClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int kind;
    public final Object card;
    public final Object holder;

    public CardClickListener(Object adapter, int kind, Object card, Object holder) {
        this.adapter = adapter;
        this.kind = kind;
        this.card = card;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (kind == 2) {
            CardEntry entry = (CardEntry) card;
            entry.selected = !entry.selected;
            int position = ((TitleIconViewHolder) holder).getAdapterPosition();
            if (position != -1) {
                ((CardAdapter) adapter).notifyItemChanged(position);
            }
        }
    }
}
