package unnamed;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.DiffUtil;

/** Two list entries are the same file when their URIs are equal; its name is its visible content. */
public final class DocumentFileDiffCallback extends DiffUtil.ItemCallback<DocumentFile> {
    @Override
    public boolean areItemsTheSame(DocumentFile oldItem, DocumentFile newItem) {
        return oldItem.getUri().equals(newItem.getUri());
    }

    @Override
    public boolean areContentsTheSame(DocumentFile oldItem, DocumentFile newItem) {
        String a = oldItem.getName();
        String b = newItem.getName();
        return a == null ? b == null : a.equals(b);
    }
}
