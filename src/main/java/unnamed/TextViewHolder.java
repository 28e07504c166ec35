/*
 * Item holder whose titleView the constructor leaves null until it is assigned.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public TextViewHolder(View view) {
        super(view);
    }
}
