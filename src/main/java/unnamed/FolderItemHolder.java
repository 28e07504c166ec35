package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.BubbleTextView;

/** One app of a folder expanded in place (FolderExpandAdapter): its icon view. */
public final class FolderItemHolder extends RecyclerView.ViewHolder {
    public BubbleTextView bubbleView;

    public FolderItemHolder(BubbleTextView itemView) {
        super(itemView);
        this.bubbleView = itemView;
    }
}
