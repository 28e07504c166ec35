package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.gardera.launcher.model.data.ItemInfo;

/** The draggable grid test screen's long presses: shows the item's title and takes the press. */
public final class TestItemLongClickListener implements AdapterView.OnItemLongClickListener {
    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        Object tag = view.getTag();
        CharSequence title = tag instanceof ItemInfo ? ((ItemInfo) tag).title : null;
        Toast.makeText(view.getContext(), (title != null ? title : String.valueOf(position)) + " long clicked", Toast.LENGTH_SHORT).show();
        return true;
    }
}
