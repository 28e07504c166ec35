/*
 * Binds texture names to image tiles in a list that diffs its items. Each name is looked up first
 * as a drawable in the app package, which is shown tinted white. Failing that, it is loaded as an
 * image file from icon_studio/texture under the app's external files folder. Each tile gets a
 * click listener that carries its item.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;

import java.io.File;

public final class IconTextureAdapter extends ListAdapter {
    public final TextureEditFragment fragment;
    public final ShapeListObserver listener;

    public IconTextureAdapter(final TextureEditFragment fragment, final ShapeListObserver listener) {
        // TextureItemDiff decides which items changed when a new list is submitted.
        super(new TextureItemDiff());
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final TextureViewHolder textureViewHolder = (TextureViewHolder)viewHolder;
        final TextureItem textureItem = (TextureItem)this.getItem(n);
        final TextureEditFragment fragment = this.fragment;
        final Context context = fragment.getContext();
        // getIdentifier returns 0 when no drawable has this name, which sends the tile to the file
        // branch.
        final int identifier = context.getResources().getIdentifier(textureItem.name, "drawable", fragment.requireContext().getPackageName());
        final ImageView imageView = textureViewHolder.imageView;
        if (identifier != 0) {
            imageView.setImageResource(identifier);
            // The other branch clears the filter because holders are reused.
            imageView.setColorFilter(Color.WHITE);
        }
        else {
            // Not a bundled drawable: load from the external texture folder
            imageView.clearColorFilter();
            final Context context2 = fragment.requireContext();
            final File externalFilesDir = context2.getExternalFilesDir(null);
            // If the external files folder is unavailable, the path starts with the text "null",
            // the file check below fails and the tile is cleared.
            final String path = (externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null) + "/icon_studio/texture/" + textureItem.name;
            final File file = new File(path);
            // When the file is missing, the view shows no image.
            if (file.exists()) {
                // decodeFile returns null for an unreadable image, which also leaves the tile
                // empty.
                imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            }
            else {
                imageView.setImageDrawable(null);
            }
        }
        // A new listener on every bind, so a reused holder's click always refers to the item now
        // bound.
        imageView.setOnClickListener(new SwitchClickListener(8, this, textureItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.item_icon_texture, viewGroup, false);
        // The layout's root must be an ImageView, or this cast throws.
        return new TextureViewHolder((ImageView)inflate);
    }
}
