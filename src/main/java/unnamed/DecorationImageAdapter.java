package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.launcher.R;

import java.io.File;

/**
 * The images a decoration can show (TextureItems by name): a bundled drawable when one exists,
 * otherwise a file in the external decoration folder. A tap hands the item to listener.
 */
public final class DecorationImageAdapter extends ListAdapter {
    public final DecorationFragment fragment;
    public final OptionCallback listener;

    public DecorationImageAdapter(DecorationFragment fragment, OptionCallback listener) {
        super(new TextureItemDiff());
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_texture, parent, false);
        return new TextureViewHolder((ImageView) view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextureItem item = (TextureItem) getItem(position);
        Context context = fragment.requireContext();
        ImageView imageView = ((TextureViewHolder) holder).imageView;
        int id = context.getResources().getIdentifier(item.name, "drawable", context.getPackageName());
        if (id != 0) {
            imageView.setImageResource(id);
        } else {
            File dir = context.getExternalFilesDir(null);
            File file = new File((dir != null ? dir.getAbsolutePath() : null) + "/icon_studio/decoration/" + item.name);
            // A missing file clears the image a recycled holder may still show.
            imageView.setImageBitmap(file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null);
        }
        imageView.setOnClickListener(v -> listener.invoke(item));
    }
}
