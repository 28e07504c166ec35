package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the prime feature lists (PrimeItemAdapter, PrimeShowAdapter), holding its binding. */
public final class PrimeItemHolder extends RecyclerView.ViewHolder {
    public PrimeShowItemBinding binding;

    public PrimeItemHolder(View itemView) {
        super(itemView);
    }
}
