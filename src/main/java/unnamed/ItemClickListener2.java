package unnamed;

import android.view.View;

/**
 * A click on the row at position of a list; mode picks the list (target's type). 0: the drawer
 * style list (DrawerStyleAdapter) checks the clicked row.
 */
public final class ItemClickListener2 implements View.OnClickListener {
    public final int position;
    public final int mode;
    public final Object target;

    public ItemClickListener2(int position, int mode, Object target) {
        this.position = position;
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                DrawerStyleAdapter adapter = (DrawerStyleAdapter) target;
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }
}
