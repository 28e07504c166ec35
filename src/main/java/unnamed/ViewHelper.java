package unnamed;

import android.view.View;

/** Ties a paged view to the helper state it keeps about it (the view it was made for). */
public final class ViewHelper {
    public final View view;

    public ViewHelper(View view) {
        this.view = view;
    }
}
