/*
 * RecyclerView adapter that shows a CardManager's entries as rows, each with a title and a done
 * icon. Each bind reads the CardEntry at its position, styles the row by the entry's selected
 * flag, and gives the icon a new click listener that holds the adapter, the entry and the holder.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.CardManager;
import com.sp.launcher.R;

public final class CardAdapter extends RecyclerView.Adapter
{
    /**
     * The row source: the item count and binding both read its items list directly, so the adapter
     * has to be notified whenever that list changes.
     */
    public final CardManager cards;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.cards.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TitleIconViewHolder holder = (TitleIconViewHolder) viewHolder;
        CardEntry card = (CardEntry) this.cards.items.get(position);
        holder.titleView.setText(card.title);
        // Selected cards get the done icon and darker grey text; unselected cards get the
        // alternate icon and lighter grey text.
        if (card.selected) {
            holder.iconView.setImageResource(R.drawable.icons_done);
            holder.titleView.setTextColor(Color.parseColor("#ff666666"));
        } else {
            holder.iconView.setImageResource(R.drawable.icons_ic_done2);
            holder.titleView.setTextColor(Color.parseColor("#ffcccccc"));
        }
        // A new listener is set on every bind because holders are recycled across positions, and
        // the listener must hold the card shown now.
        holder.iconView.setOnClickListener(new CardClickListener(this, 2, card, holder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching, because RecyclerView adds item views to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_item, viewGroup, false);
        TitleIconViewHolder titleIconViewHolder = new TitleIconViewHolder(view);
        titleIconViewHolder.titleView = (TextView) view.findViewById(R.id.card_title);
        titleIconViewHolder.iconView = (ImageView) view.findViewById(R.id.card_done);
        ImageView actionView = (ImageView) view.findViewById(R.id.card_action);
        return titleIconViewHolder;
    }

    public CardAdapter(CardManager cardManager) {
        this.cards = cardManager;
    }
}
