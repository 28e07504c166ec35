package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lib.request.Request;

import java.util.ArrayList;

/**
 * The online wallpaper grid's cells: each shows one WallpaperItem's thumbnail, itemSize wide and
 * high, and carries the item as its tag (WallpaperOnlineView opens the cropper with it).
 */
public final class WallpaperOnlineAdapter extends BaseAdapter {
    public Context context;
    public ArrayList downloadedFiles;
    public int itemSize;
    public LayoutInflater inflater;

    @Override
    public final int getCount() {
        return downloadedFiles == null ? 0 : downloadedFiles.size();
    }

    @Override
    public final Object getItem(int position) {
        return downloadedFiles.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        cell.setLayoutParams(new AbsListView.LayoutParams(itemSize > 0 ? itemSize : ViewGroup.LayoutParams.MATCH_PARENT, itemSize > 0 ? itemSize : ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        WallpaperItem item = (WallpaperItem) downloadedFiles.get(position);
        String picture = !TextUtils.isEmpty(item.thumbnailUrl) ? item.thumbnailUrl
                : !TextUtils.isEmpty(item.thumbnail) ? item.thumbnail : !TextUtils.isEmpty(item.imageUrl) ? item.imageUrl : item.path;
        // Online pictures come from the stand-in server; local ones are files.
        if (picture != null && picture.startsWith("http")) {
            picture = Request.localUrl(picture);
        }
        if (TextUtils.isEmpty(picture)) {
            cell.setImageDrawable(null);
        } else {
            Glide.with(cell).load(picture).into(cell);
        }
        cell.setTag(item);
        return cell;
    }
}
