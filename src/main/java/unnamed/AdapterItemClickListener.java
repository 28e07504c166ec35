/*
 * Handles a click on a decoration list row by storing that row's position as the adapter's
 * selection and passing it to the adapter's primary callback; kind decides whether every row is
 * redrawn first.
 */
package unnamed;

import android.view.View;

public final class AdapterItemClickListener implements View.OnClickListener {

    public final int kind;

    public final DecorationAdapter adapter;

    public final DecorationViewHolder holder;

    public AdapterItemClickListener(DecorationAdapter adapter, DecorationViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0:
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                // is not bound, and that value is stored and passed on unchanged.
                adapter.selectedPosition = holder.getBindingAdapterPosition();
                // Rebinding every row before the callback lets the old and new selected rows
                // redraw with the new selectedPosition; the default branch skips this step.
                adapter.notifyDataSetChanged();
                adapter.primaryCallback.invoke(adapter.selectedPosition);
                break;

            default:
                adapter.selectedPosition = holder.getBindingAdapterPosition();
                adapter.primaryCallback.invoke(adapter.selectedPosition);

        }
    }

}
