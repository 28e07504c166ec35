package unnamed;

import android.content.DialogInterface;

/**
 * Cancel of the theme page's font scan dialog (kind 7): the scan stops at its next file and the
 * dialog closes.
 */
public final class SelectionClickListener implements DialogInterface.OnClickListener {
    public final ItemSelection selection;
    public final int kind;

    public SelectionClickListener(ItemSelection selection, int kind) {
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        selection.scanning = false;
        dialog.dismiss();
    }
}
