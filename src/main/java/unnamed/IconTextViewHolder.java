/*
 * Caches the icon, badge and title views for a RecyclerView row; the constructor leaves all three
 * null for the caller to assign.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconTextViewHolder extends RecyclerView.ViewHolder {
	public ImageView iconView;
	public ImageView badgeView;
	public TextView titleView;

	public IconTextViewHolder(View itemView) {
		super(itemView);
	}
}
