package unnamed;

import android.view.View;

/**
 * A tap on an empty "add" cell of the favourite-apps grid opens the app picker. kind tells the
 * grid's layout the cell belongs to: 0 the seven-app one, 1 the full one.
 */
public final class PlaceholderClickListener implements View.OnClickListener {
    public final AppsGridAdapter adapter;
    public final int kind;

    public PlaceholderClickListener(AppsGridAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.pickApps();
    }
}
