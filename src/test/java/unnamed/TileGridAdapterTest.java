package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tile of the option grid, badged as the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class TileGridAdapterTest {
    @Test
    public void aChosenTileBoundAgainShowsOneBadge() {
        Context context = RuntimeEnvironment.getApplication();
        ThumbnailPage tile = new ThumbnailPage() {
            @Override public int getLayoutResId() { return R.layout.icon_color_item; }
            @Override public String getTitle() { return "Blue"; }
            @Override public boolean isActive(OptionsSaver saver) { return false; }
            @Override public void bindThumbnailTile(View view) { }
        };
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new LinearLayoutManager(context));
        GridPageAttacher page = new GridPageAttacher(grid, Collections.singletonList(tile));
        page.width = 3;
        page.visibleItems.add(tile);
        TileGridAdapter adapter = new TileGridAdapter(page, null);
        TileViewHolder holder = (TileViewHolder) adapter.onCreateViewHolder(grid, tile.getLayoutResId());
        adapter.onBindViewHolder(holder, 0);
        // The tile turns pending and is bound again: its badge changes, and the old one goes.
        page.pendingItems.add(tile);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(1, ((LayerDrawable) holder.thumbnailView.getForeground()).getNumberOfLayers());
    }
}
