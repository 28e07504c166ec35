package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.gardera.launcher.model.data.ItemInfo;

/** The draggable grid test screen's item taps: shows the tapped item's title. */
public final class TestItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Object tag = view.getTag();
        CharSequence title = tag instanceof ItemInfo ? ((ItemInfo) tag).title : null;
        Toast.makeText(view.getContext(), title != null ? title : String.valueOf(position), Toast.LENGTH_SHORT).show();
    }
}
